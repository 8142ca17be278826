/*
 * Supplies the update button's row content by handing the update string to UpdateDialogContent,
 * drawn inside the button's RowScope.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bellenor.diamonds.R

/** The update dialog's button label. */
object UpdateDialogLambdas {
    val updateButton: @Composable RowScope.() -> Unit = {
        UpdateDialogContent(0, 1, stringResource(R.string.update)).invoke(this)
    }
}
