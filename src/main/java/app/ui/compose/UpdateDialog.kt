package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.bellenor.diamonds.R

/**
 * Asks for an update while [visible]; it cannot be dismissed, so the app is not used until it is
 * updated.
 */
@Composable
fun UpdateDialog(visible: Boolean, onUpdate: () -> Unit) {
    if (visible) {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            Card(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen._16dp))) {
                UpdateDialogContent(0, 0, onUpdate).invoke(this)
            }
        }
    }
}
