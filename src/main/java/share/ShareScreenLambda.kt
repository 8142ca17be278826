package share

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.share.ShareActivity
import components.AppScaffold
import components.TitleBar

/** The share screen: the user's invite code and a button that shares it with the app's link. */
class ShareScreenLambda(
    private val activity: ShareActivity,
    private val isConnected: State<Boolean>,
    private val message: State<String>,
    private val isLoading: State<Boolean>,
    private val settings: State<*>,
    private val link: State<String>,
    private val kind: Int,
) {
    @Composable
    fun renderContent() {
        val title = stringResource(R.string.share_invite_code_link)
        val code = activity.viewModel.user.collectAsState().value?.referral?.promoCode.orEmpty()
        AppScaffold(
            Modifier, isLoading.value, message.value, isConnected.value, activity.shareHandler,
            activity.viewModel.dialogState.eventFlow, { TitleBar(title, activity::finish) },
        ) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(stringResource(R.string.make_sure_during_share))
                Text(code, style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
                Button(onClick = {
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "${link.value} $code".trim())
                    activity.startActivity(Intent.createChooser(send, title))
                }) { Text(title) }
            }
        }
    }
}
