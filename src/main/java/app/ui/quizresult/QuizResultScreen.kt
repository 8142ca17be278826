/*
 * Draws the quiz result screen in Compose. The id picks how much wrapping is drawn: bare content,
 * content inside a full-size background Surface, or that Surface inside AppTheme. The content
 * reads the activity's view model, turns its state flows into Compose state, and passes them to a
 * confirm dialog, a scaffold and a back handler. The dialog and the back handler both use
 * QuizResultCallback to finish the activity or toggle the dialog.
 */
package app.ui.quizresult

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultActivity
import components.ConfirmDialog
import components.ScreenScaffold
import app.theme.AppTheme

class QuizResultScreen(private val activity: QuizResultActivity, private val switchingId: Int) {
    @Composable
    operator fun invoke() {
        // Id 0 draws only the content, id 1 adds the Surface, and any other id adds both the theme
        // and the Surface.
        when (switchingId) {
            0 -> renderContent()
            1 -> renderSurface()
            else -> renderTheme()
        }
    }

    @Composable
    private fun renderTheme() {
        AppTheme { renderSurface() }
    }

    @Composable
    private fun renderSurface() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            renderContent()
        }
    }

    @Composable
    private fun renderContent() {
        val quizResultViewModel = activity.viewModel
        // Both animations are remembered across recompositions, so each raw resource is loaded
        // only once for this composition.
        val cupComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.cup))
        val hurrayComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.hurray))
        // Each collectAsState subscribes to its flow, so a new value from any of them recomposes
        // this function.
        val isLoading = quizResultViewModel.uiState.isLoading.collectAsState()
        val isReady = quizResultViewModel.connectivityMonitor.isConnected.collectAsState()
        val loadingText = quizResultViewModel.uiState.loadingText.collectAsState()
        val result = quizResultViewModel.user.collectAsState()
        val isDialogVisible = quizResultViewModel.isDialogVisible.collectAsState()
        val stringLiteral = stringResource(R.string.are_you_sure)
        val stringLiteral2 = stringResource(R.string.force_quit_quiz_result_caution)
        // The activity-finishing callback (id 1) is passed before the dialog toggle (id 0).
        // Visibility follows the view model's isDialogVisible flow.
        ConfirmDialog(stringLiteral, stringLiteral2, isDialogVisible.value,
            QuizResultCallback(activity, 1),
            QuizResultCallback(quizResultViewModel, 0))
        ScreenScaffold(
            isLoading = isLoading.value,
            loadingText = loadingText.value,
            isReady = isReady.value,
            snackBarManager = activity.snackBarManager,
            events = quizResultViewModel.uiState.events,
            spacing = Dimens.None,
            content = { QuizResultBody(activity, result, cupComposition, hurrayComposition, isLoading) }
        )
        // Back navigation asks for confirmation once a score exists.
        BackHandler(activity.score > 0.0f, QuizResultCallback(quizResultViewModel, 2))
    }
}
