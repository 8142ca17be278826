/*
 * Builds the profile list shown inside the main activity. The settings view model's session and
 * user flows are collected as Compose state. Each row pairs a string resource with a click action:
 * most rows start an activity, and the terms, privacy and logout rows hand off to NavigationAction
 * or LogoutReference. The scaffold shows the view model's loading flag and message, and takes its
 * snackbar manager from the activity, so the activity passed in must be a MainActivity.
 */
package screens

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings.NavigationAction
import app.settings.LogoutReference
import app.rules.RulesContentLambda
import androidx.compose.ui.unit.dp
import com.bellenor.diamonds.ui.screens.main.MainActivity
import components.ScreenScaffold
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.about.AboutActivity
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountActivity
import com.bellenor.diamonds.ui.screens.rules.RulesActivity
import com.bellenor.diamonds.ui.screens.settings.SettingsViewModel
import com.bellenor.diamonds.ui.screens.share.ShareActivity
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity
import navigation.mainViewModel

/** The main screen's own screens. */
object Screens {
    /** Profile: the wallet, sharing, the rules, about, the terms and policy, and deleting the account. */
    @Composable
    fun activityScreen(activity: Activity) {
        val viewModel = mainViewModel<SettingsViewModel>()
        val settings = viewModel.sessionState.collectAsState()
        val user = viewModel.localSession.user.collectAsState()
        // Every activity row starts its target with a bare explicit intent, so these targets get
        // no extras from this screen.
        val open = { screen: Class<*> -> activity.startActivity(Intent(activity, screen)) }
        // The list order is the display order. Terms and privacy both use NavigationAction and
        // differ only in its last argument, 0 or 1.
        val rows: List<Pair<Int, () -> Unit>> = listOf(
            R.string.wallet to { open(WalletActivity::class.java) },
            R.string.share_invite_code_link to { open(ShareActivity::class.java) },
            R.string.game_rules to { open(RulesActivity::class.java) },
            R.string.about_us to { open(AboutActivity::class.java) },
            R.string.term to NavigationAction(settings, viewModel, activity, 0),
            R.string.privacy_policy to NavigationAction(settings, viewModel, activity, 1),
            R.string.delete_account to { open(DeleteAccountActivity::class.java) },
            R.string.logout to LogoutReference(viewModel),
        )
        val status = viewModel.messageHandler
        // The cast to MainActivity throws ClassCastException if this screen is hosted by any other
        // activity.
        ScreenScaffold(
            status.isLoading.collectAsState().value, status.message.collectAsState().value, true,
            (activity as MainActivity).snackBarManager, status.eventFlow, 0.dp,
        ) {
            LazyColumn {
                // The first lazy item is the user card from RulesContentLambda with kind 3, called
                // with the item's scope.
                item { RulesContentLambda(user, 3)(this) }
                // Each row becomes its own lazy item, and the whole ListItem is clickable and runs
                // the paired action.
                rows.forEach { (label, action) ->
                    item { ListItem(headlineContent = { Text(stringResource(label)) }, modifier = Modifier.clickable(onClick = action)) }
                }
            }
        }
    }
}
