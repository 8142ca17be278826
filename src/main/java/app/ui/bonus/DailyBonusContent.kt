/*
 * Builds the daily bonus screen inside AppTheme. It collects the view model's progress and claimed
 * flows as Compose state and loads the hurray Lottie animation. It hands all three to
 * BonusScreenLambda as the body of AppScaffold, whose title bar finishes the activity.
 */
package app.ui.bonus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.daily_bonus.DailyBonusActivity
import components.AppScaffold
import components.TitleBar

/** The daily bonus screen: the diamonds to claim today, and the claim button until claimed. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DailyBonusContent(activity: DailyBonusActivity) = AppTheme {
    val viewModel = activity.viewModel
    val coins = viewModel.progress.collectAsState() as MutableState<*>
    val claimed = viewModel.claimed.collectAsState() as MutableState<Boolean>
    val animation = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.hurray))
    // uiObserver must be set before composition, since the !! throws when it is null.
    AppScaffold(
        viewModel.messageQueue, viewModel.connectivityMonitor, activity.uiObserver!!,
        { TitleBar(stringResource(R.string.daily_bonus), activity::finish) },
    ) { padding ->
        BonusScreenLambda(activity, coins, animation, claimed)(padding)
    }
}
