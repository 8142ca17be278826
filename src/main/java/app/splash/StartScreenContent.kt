/*
 * Builds the start screen in three nested layers picked by key. Any key other than 0 or 1 wraps
 * key 1 in the app theme, key 1 wraps key 0 in a full-size background surface, and key 0 draws the
 * content. Key 0 collects the view model's loading, retry and update-dialog flows and plays a
 * looping loading animation recolored to the theme's primary color. It passes the update flag to
 * UpdateDialog and wraps the splash content in a scaffold that hosts snackbars.
 */
package app.splash

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.splash.StartActivity
import app.actions.TimerStopAction
import app.theme.AppTheme
import app.ui.compose.UpdateDialog

class StartScreenContent(
    private val activity: StartActivity,
    private val key: Int
) {

    @Composable
    fun render() {
        when (key) {
            // This branch reads MaterialTheme colors, so it relies on the outer layers having set
            // the theme first.
            0 -> {
                val snackbarHostState = remember { SnackbarHostState() }

                // The constant key runs ShowSnackbarMessages once when this branch enters
                // composition. The effect is cancelled when the branch leaves composition.
                LaunchedEffect(true) {
                    ShowSnackbarMessages(activity, snackbarHostState)
                }
                val loadView = activity.viewModel.isLoading.collectAsState()
                val retry = activity.viewModel.retryState.collectAsState()
                val updateDialog = activity.viewModel.updateDialogState.collectAsState()


                val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.wave_loading))


                // Playback follows isLoading. With restartOnPlay set to false, a paused animation
                // resumes from its current frame instead of jumping back to the start.
                val progress = animateLottieCompositionAsState(
                    composition = composition.value,
                    isPlaying = loadView.value,
                    restartOnPlay = false,
                    iterations = LottieConstants.IterateForever,
                    speed = 1F
                )

                // The ** key path matches every layer, so all fills and strokes take the primary
                // color. The colors are converted to ARGB ints for Lottie.
                val dynamicProperties = rememberLottieDynamicProperties(
                    rememberLottieDynamicProperty(
                        property = LottieProperty.COLOR,
                        value = MaterialTheme.colorScheme.primary.toArgb(),
                        keyPath = arrayOf("**")
                    ),
                    rememberLottieDynamicProperty(
                        property = LottieProperty.STROKE_COLOR,
                        value = MaterialTheme.colorScheme.primary.toArgb(),
                        keyPath = arrayOf("**")
                    )
                )

                // The update dialog shows while the server asks for a newer version.
                UpdateDialog(updateDialog.value, TimerStopAction(activity, 13))
                // The scaffold with the animation is composed only while no update is asked for.
                if (!updateDialog.value) {
                    Scaffold(
                        snackbarHost = { SnackbarHost(snackbarHostState) },
                        content = { paddingValues ->
                            SplashScreenContent(
                                progress,
                                dynamicProperties,
                                activity,
                                loadView,
                                retry,
                                composition,
                                paddingValues
                            )
                        }
                    )
                }


            }

            1 -> {

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Key 0 is rendered inside the surface so that its background fills the whole
                    // screen behind the scaffold.
                    StartScreenContent(activity, 0).render()
                }
            }

            else -> {
                AppTheme.ThemeContent {
                    // The theme wraps the surface, so the surface's background color already comes
                    // from the app theme.
                    StartScreenContent(activity, 1).render()
                }

            }
        }
    }
}
