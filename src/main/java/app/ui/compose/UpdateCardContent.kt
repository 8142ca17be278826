/*
 * Shows a full-width Card padded by the _16dp dimension. Its body is a SignInCardContent built
 * from the captured update, dismiss and later callbacks, plus cardIndex and dismissible. Invoking
 * it runs the same skip test as the other content classes before composing.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.bellenor.diamonds.R

class UpdateCardContent(private val onUpdate: (Boolean) -> Unit,private val cardIndex: Int,private val onDismiss: () -> Unit,
                        private val dismissible: Boolean, private val onLater : (Boolean) -> Unit ) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The card is skipped only when the masked value equals 0b0010 and the composer is
        // skipping. Any other mask composes it.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            // A composable lambda compiles to (Composer, Int), so it runs with the given composer.
            val card: @Composable () -> Unit = { Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen._16dp)),
                content = composableLambda(composer, -1061277414, true,
                    SignInCardContent( onUpdate,cardIndex,onDismiss,dismissible,onLater))
                        as @Composable ColumnScope.() -> Unit
            ) }
            // Passing composer and changed straight through lets the card lambda join the caller's
            // composition.
            @Suppress("UNCHECKED_CAST")
            (card as (Composer, Int) -> Unit).invoke(composer, changed)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
