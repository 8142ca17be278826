/*
 * Handles the claim and continue buttons of four screens. The kind chosen at construction decides
 * which screen class `activity` is cast to. For each reward kind, the screen's view model sends a
 * wallet increase request. The resulting state flow is collected in the view model's scope, and
 * each state goes to that screen's handler. `rewardClaimed` is the scratch card's handler. It
 * keeps the loading flag in step with the state, then saves the returned account or shows the
 * error.
 */
package activityactions

import android.app.Activity
import androidx.lifecycle.viewModelScope
import ads.StatusStore
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.ui.screens.scratch_card.ScratchActivity
import session.LocalSession
import app.network.ResultState
import app.onboarding.ContinueAction
import app.ui.bonus.DailyBonusLoadHandler
import app.ui.quizresult.QuizResultResponseCoroutine
import com.bellenor.diamonds.data.dto.payment.IncreaseBonusDto
import com.bellenor.diamonds.ui.screens.daily_bonus.DailyBonusActivity
import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingActivity
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * An activity's click action, chosen by kind: 4 claims the daily bonus, 8 skips the rest of
 * onboarding, 11 claims a quiz's reward (or leaves when there is none), 12 claims the scratch card.
 */
class ActivityCallback(private val activity: Any, private val kind: Int) : () -> Unit {
    /**
     * The flows are cast to a concrete element type. That cast cannot be checked at runtime, so it
     * is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The kind is only checked on click, so an unsupported kind fails when the button is
        // pressed, not when the callback is built.
        when (kind) {
            4 -> {
                // The kind must match the screen passed in. Otherwise this cast throws
                // ClassCastException.
                val bonus = activity as DailyBonusActivity
                val viewModel = bonus.viewModel
                viewModel.toggleFlag()
                // The amount claimed is the string form of the view model's current progress
                // value.
                val request = IncreaseBonusDto(viewModel.progress.value.toString())
                (viewModel.walletRepository.observeIncrease("daily_bonus", request) as Flow<ResultState>)
                    .onEach { DailyBonusLoadHandler(viewModel, bonus)(it) }
                    .launchIn(viewModel.viewModelScope)
            }
            8 -> {
                val onBoarding = activity as OnBoardingActivity
                val viewModel = onBoarding.viewModel
                // The action runs in the view model's scope, so it is tied to the view model's
                // lifetime rather than the click.
                viewModel.viewModelScope.launch { ContinueAction(viewModel, onBoarding)() }
            }
            11 -> {
                val result = activity as QuizResultActivity
                // With no reward (zero or less) no request is made and the screen simply closes.
                if (result.earnedReward <= 0) return result.finish()
                val viewModel = result.viewModel
                (viewModel.walletRepository.observeIncrease("quiz", IncreaseBonusDto(result.earnedReward.toString())) as Flow<app.network.NetworkState<*>>)
                    .onEach { QuizResultResponseCoroutine(viewModel, result)(it) }
                    .launchIn(viewModel.viewModelScope)
            }
            12 -> {
                val scratch = activity as ScratchActivity
                val viewModel = scratch.viewModel
                // The claimed flag is set before the request starts. Nothing in this flow sets it
                // back if the claim fails.
                viewModel.claimedState.value = true
                (viewModel.rewards.observeIncrease("scratch", IncreaseBonusDto(viewModel.score.value.toString())) as Flow<ResultState>)
                    .onEach { rewardClaimed(it, viewModel.messenger, viewModel.session, scratch) }
                    .launchIn(viewModel.viewModelScope)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** A reward claimed: the account with its new balance is kept and the screen closes; a failure shows. */
suspend fun rewardClaimed(result: ResultState, messenger: StatusStore, session: LocalSession, activity: Activity) {
    // The flag is true only for LoadingState. Any other state, errors included, clears it.
    messenger.readyState.value = result == LoadingState
    when (result) {
        is ErrorMessage -> messenger.emitMessage(result.message)
        is SuccessState -> {
            // The data is cast as nullable, so a response without data is passed on as null.
            session.saveAuth((result.response as Response<*>).data as AuthResponseDto?)
            // The screen closes only after the account is saved. An error leaves it open.
            activity.finish()
        }
        else -> Unit
    }
}
