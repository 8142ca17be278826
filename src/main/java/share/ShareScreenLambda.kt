/*
 * Renders the share screen for a ShareActivity. The promo code comes from the view model's user
 * flow and is joined with the link into the share text. That text, the copied flag and a money
 * animation then go to ComposableScreen inside AppScaffold.
 */
package share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.quiz.ComposableScreen
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.share.ShareActivity
import components.AppScaffold
import components.TitleBar

/** The share screen: the user's invite code to copy, and the app's link with it to share. */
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
        val viewModel = activity.viewModel
        // A missing user, referral or code gives an empty code, and the share text is then just
        // the link.
        val code = viewModel.user.collectAsState().value?.referral?.promoCode.orEmpty()
        val codeState = rememberUpdatedState(code)
        val shareText = remember { mutableStateOf("") }
        // This runs on every recomposition. trim drops the joining space when a part is empty, so
        // an empty link with code AB12 gives "AB12".
        shareText.value = "${link.value} $code".trim()
        val copied = viewModel.copied.collectAsState()
        val animation = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.money))
        // The title bar's back action finishes the activity.
        AppScaffold(
            Modifier, isLoading.value, message.value, isConnected.value, activity.shareHandler,
            viewModel.dialogState.eventFlow, { TitleBar(stringResource(R.string.share_invite_code_link), activity::finish) },
        ) { padding ->
            ComposableScreen(codeState, animation, activity, copied, shareText, 3)(padding)
        }
    }
}
