/*
 * Builds the join screen as three nested levels chosen by index. Any index above 1 applies the app
 * theme, 1 fills the screen with the theme's background colour, and 0 shows the confirm dialog,
 * whose confirm action finishes the activity.
 */
package app.gamejoin

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bellenor.diamonds.ui.screens.game_join.GameJoinActivity
import components.ConfirmDialog
import app.theme.AppTheme

internal class GameJoinContent(
    private val index: Int,
    private val activity: GameJoinActivity,
) {
    @Composable
    fun render() {
        when (index) {
            // Dialog state and snackbars come from the activity's view model and snackbar manager.
            0 -> ConfirmDialog(
                viewModel = activity.viewModel,
                snackBarManager = activity.snackBarManager,
                onConfirm = GameJoinCallback(0, activity),
            )
            1 -> Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background,
            ) {
                GameJoinContent(0, activity).render()
            }
            else -> AppTheme {
                GameJoinContent(1, activity).render()
            }
        }
    }
}
