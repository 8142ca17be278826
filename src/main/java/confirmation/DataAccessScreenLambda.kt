/*
 * Draws the data-access confirmation screen as a scaffold with a title bar whose text is the
 * protection string. Its body is drawn by BonusScreenLambda, which receives the activity twice,
 * the settings state and an agreement flag.
 */
package confirmation

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.bonus.BonusScreenLambda
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.data_access_confirmation.DataAccessConfirmationActivity
import components.TitleBar

/** The data-access screen: what the app reads from the account, the terms, and the agreement. */
class DataAccessScreenLambda(
    private val activity: DataAccessConfirmationActivity,
    private val settings: State<*>,
    private val kind: Int,
) {
    @Composable
    fun renderContent() {
        // The flag is remembered, so it survives recomposition. It starts false each time this
        // screen enters composition, so the user must agree again.
        val agreed = remember { mutableStateOf(false) }
        Scaffold(topBar = { TitleBar(stringResource(R.string.protection), null) }) { padding ->
            BonusScreenLambda(activity, activity, settings, agreed)(padding)
        }
    }
}
