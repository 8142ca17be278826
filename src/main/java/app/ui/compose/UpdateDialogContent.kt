/*
 * Composes either an update prompt or a single centered label, depending on kind. The prompt
 * stacks a spacer, the centered logo, a bold title, a message, and an update button whose click
 * runs the captured content. The label variant shows content as bold onPrimary text that fills the
 * row. Callers supply the scope through invoke's single untyped argument.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.bellenor.diamonds.R

import support.textSizeResource

/**
 * One class serves two content shapes, chosen by kind. Kind 0 draws the update dialog body in a
 * ColumnScope and needs content to be a () -> Unit. Any other kind draws a single Text in a
 * RowScope and needs content to be a String.
 */
class UpdateDialogContent(private val changedFlags: Int,private val kind: Int,private val content: Any) {

    /**
     * p1 is the scope receiver. Kind alone picks the branch, and kind is fixed at construction, so
     * one instance always draws the same shape.
     */
    @Composable
    fun invoke(p1: Any?) {
        when(kind){
            0->{
        // The scope arrives untyped, so it is cast here. A caller passing the wrong scope gets a
        // ClassCastException.
        val winScope = p1 as ColumnScope
        // with(winScope) puts ColumnScope in receiver position, which is what lets
        // Modifier.align(Alignment.CenterHorizontally) on the button resolve to the column-scope
        // overload.
        run {
            with(winScope){
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen._24dp),
                        vertical = dimensionResource(R.dimen._16dp)
                    )
            ) {
                // Vertical spacing runs 16dp, logo, 16dp, title, 16dp, message, 24dp, button, with
                // every gap read from dimension resources.
                Spacer(Modifier.height(dimensionResource(R.dimen._16dp)))

                // The Row only centers the logo horizontally and vertically, and leaves 8dp
                // beneath it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensionResource(R.dimen._8dp)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription leaves the logo without a spoken description for
                    // accessibility services.
                    Image(
                        painter = painterResource(R.drawable.logo),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen._96dp))
                    )
                }

                Spacer(Modifier.height(dimensionResource(R.dimen._16dp)))

                // Title
                Text(
                    text = stringResource(R.string.update_available),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = textSizeResource(R.dimen._24dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(dimensionResource(R.dimen._16dp)))

                // Message
                Text(
                    text = stringResource(R.string.update_message),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = textSizeResource(R.dimen._15dp),
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(dimensionResource(R.dimen._24dp)))
                // The cast only checks for a no-argument function, so String content fails here at
                // composition. The button label comes from UpdateDialogLambdas.updateButton.
                Button(
                    onClick = content as () -> Unit,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    content = UpdateDialogLambdas.updateButton
                )

            }
            }
        }
        }else->{
            // A ColumnScope passed with a nonzero kind fails this cast, just as the kind 0 branch
            // rejects a RowScope.
            val rowscope = p1 as RowScope
            run {
                with(rowscope){
                // fillMaxWidth together with TextAlign.Center centers the label across the whole
                // row instead of shrinking to the text.
                Text(
                    text = content as String,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = textSizeResource(R.dimen._16dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )}
            }
        }
        }

    }
}
