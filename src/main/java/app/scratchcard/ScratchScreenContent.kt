/*
 * Draws the scratch card screen, nested by mode. Any mode other than 0 or 1 wraps in the app theme
 * and builds mode 1, mode 1 fills a background surface and builds mode 0, and mode 0 is the screen
 * itself. Mode 0 collects the view model's score, scratched and prize flows and hands them, with a
 * Lottie animation from a raw resource, to the shared screen body inside the scaffold.
 */
package app.scratchcard

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.quiz.ComposableScreen
import app.theme.AppTheme
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.scratch_card.ScratchActivity
import components.AppScaffold
import components.TitleBar

/** Mode 0 is the scratch card screen, 1 puts it on the background, any other mode in the theme. */
class ScratchScreenContent(private val activity: ScratchActivity, private val mode: Int) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // Each mode builds a fresh ScratchScreenContent for the next one, so mode 2 runs the
        // theme, then the surface, then the screen.
        when (mode) {
            0 -> {
                val viewModel = activity.viewModel
                val score = viewModel.scoreFlow.collectAsState()
                val scratched = viewModel.scratchedFlow.collectAsState()
                val claiming = viewModel.hiddenPrizeFlow.collectAsState() as MutableState<*>
                val animation = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.hurray))
                // The title bar's back action finishes the activity.
                AppScaffold(
                    viewModel.messenger, viewModel.networkMonitor, activity.snackBarManager,
                    { TitleBar(stringResource(R.string.scratch_card), activity::finish) },
                ) { padding ->
                    ComposableScreen(score, activity, animation, scratched, claiming, 2)(padding)
                }
            }
            1 -> Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) { ScratchScreenContent(activity, 0).Content() }
            else -> AppTheme { ScratchScreenContent(activity, 1).Content() }
        }
    }
}
