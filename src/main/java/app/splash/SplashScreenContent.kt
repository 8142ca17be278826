/*
 * Draws the splash screen: a centred logo and, at the bottom, either a Lottie animation or a retry
 * button. The animation shows only when isVisible is true and isLoading is false. When isLoading
 * is true, the retry button appears instead, whatever isVisible holds, and a click calls
 * getSettings on the activity's view model to run the fetch again. When both flags are false,
 * nothing is drawn below the logo.
 */
package app.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.splash.StartActivity

@Composable
fun SplashScreenContent(
    animatedScope: LottieAnimationState,
    visibilityScope: LottieDynamicProperties,
    activity: StartActivity,
    isVisible: State<Boolean>,
    isLoading: State<Boolean>,
    uiState: LottieCompositionResult,
    paddingValues: PaddingValues,
) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(paddingValues),
        contentAlignment = Alignment.Center,
    ) {
        // With a null content description, accessibility services treat the logo as decorative and
        // do not announce it.
        Image(
            modifier = Modifier.size(dimensionResource(R.dimen._128dp)),
            painter = painterResource(R.drawable.logo),
            contentDescription = null,
        )
        if (isVisible.value && !isLoading.value) {
            // Progress is passed as a lambda reading animatedScope.progress, so the current value
            // is read on each frame. The animation is 15% of the box width, kept square and
            // aligned to the bottom centre, with bottom padding.
            LottieAnimation(
                composition = uiState.value,
                progress = { animatedScope.progress },
                modifier =
                    Modifier
                        .fillMaxWidth(0.15f)
                        .aspectRatio(1f)
                        .align(Alignment.BottomCenter)
                        .padding(
                            bottom = dimensionResource(
                                id = R.dimen._16dp,
                            ),
                        ),
                dynamicProperties = visibilityScope,
            )
        } else if (isLoading.value) {
            // The method reference sends each click straight to the view model's getSettings.
            Button(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = dimensionResource(id = R.dimen._16dp)),
                onClick = activity.viewModel::getSettings,
            ) {
                Text(text = stringResource(id = R.string.retry))
            }
        }
    }
}
