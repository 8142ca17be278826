/*
 * Draws one button-like element picked by kind when invoked with a composer and a changed mask.
 * Kind 0 puts an UpdateDialogContent in a full-width Card padded by the _16dp dimension, and hands
 * it onClick as the button action. Kinds 1 and 2 call ButtonKt.c with the update or done icon. Any
 * other kind shows an IconButton with the close icon.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.bellenor.diamonds.R

import icons.CommonIcons

class ButtonContent(private val onClick: () -> Unit,
                    private val changedFlags: Int, private val kind: Int ): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 0b1011 keeps bits 0, 1 and 3. The body is skipped only when the result is
        // exactly 0b0010 and the composer is skipping, so a mask of 0b0011 still draws.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            when (kind) {
                0 -> {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(R.dimen._16dp)),
                        content = composableLambda(composer, -1874380020, true,
                            UpdateDialogContent(changedFlags, 0,onClick))
                                as @Composable ColumnScope.() -> Unit
                    )
                }
                else -> {
                    if (kind == 1) {
                        // The three infix calls apply left to right. For changedFlags 0x400, shr 9
                        // gives 2, and 0xe keeps 2, and or 0x30000000 yields 0x30000002. Kind 2
                        // shifts by 12 instead.
                        ButtonKt.c(onClick, null, false, null, null, null, null, null, null, ButtonIcons.update,
                            composer, changedFlags shr 9 and 0xe or 0x30000000, 510)
                    } else if (kind == 2) {
                        ButtonKt.c(onClick, null, false, null, null, null, null, null, null, ButtonIcons.done,
                            composer, changedFlags shr 12 and 0xe or 0x30000000, 510)
                    } else {
                        IconButton(
                            onClick = onClick,
                            content = CommonIcons.closeIcon
                        )
                    }
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
