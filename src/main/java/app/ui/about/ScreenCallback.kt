/*
 * A single callable class whose behaviour and argument types depend on kind, with target and arg
 * cast differently per branch. Loading-ad kinds publish a message with a show flag to a screen's
 * view model. Kinds 2 and 8 open the privacy-policy or terms URL from settings. Kind 5 reports
 * whether a game's wait is still running, and kind 15 builds an animated content transform. Any
 * remaining kind cleans up a Handler callback or a Mutex. Each instance must pair its kind with
 * the matching target and arg types; otherwise the casts throw at call time.
 */
package app.ui.about

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.with
import androidx.compose.runtime.State
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.bellenor.diamonds.ui.screens.about.AboutViewModel
import com.bellenor.diamonds.ui.screens.daily_bonus.DailyBonusViewModel
import com.bellenor.diamonds.ui.screens.data_access_confirmation.DataAccessConfirmationActivity
import com.bellenor.diamonds.ui.screens.data_access_confirmation.DataAccessViewModel
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountViewModel
import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel
import com.bellenor.diamonds.ui.screens.quiz.QuizViewModel
import com.bellenor.diamonds.ui.screens.quiz_result.QuizResultViewModel
import com.bellenor.diamonds.ui.screens.register.RegisterActivity
import com.bellenor.diamonds.ui.screens.register.RegisterViewModel
import com.bellenor.diamonds.ui.screens.rules.RulesViewModel
import com.bellenor.diamonds.ui.screens.scratch_card.ScratchViewModel
import com.bellenor.diamonds.ui.screens.share.ShareViewModel
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelViewModel
import com.bellenor.diamonds.ui.screens.wallet.WalletViewModel
import com.bellenor.diamonds.ui.screens.withdraw.WithdrawViewModel
import java.util.Calendar

/** One-argument callback shared by several screens; [kind] selects what it does. */
@OptIn(ExperimentalAnimationApi::class)
class ScreenCallback(
    val kind: Int,
    val target: Any,
    val arg: Any?
) : functions.ComposableFunction1 {
    /**
     * Returns Unit for most kinds, a Boolean for kind 5 and a ContentTransform for kind 15, so
     * callers must know which kind they built.
     */
    override operator fun invoke(p: Any?): Any {
        when (kind) {
            // These kinds expect p as a Boolean and arg as an Activity; kind 14 falls to the else
            // branch of showLoadingAd, so it needs a WithdrawViewModel target.
            0, 1, 3, 4, 6, 7, 9, 10, 11, 12, 13, 14 -> {
                showLoadingAd(p as Boolean)
                return Unit
            }
            // Kind 2 needs a DataAccessConfirmationActivity target and kind 8 a RegisterActivity;
            // both need arg as a State holding a SettingDto.
            2, 8 -> {
                openPolicyOrTerms(p as String)
                return Unit
            }
            5 -> {
                // True while the chosen game's waiting time has not run out yet.
                val popupId = p as String
                val ctx = target as Context
                val spin = ctx.getString(R.string.spin_wheel)
                val scratch = ctx.getString(R.string.scratch_card)
                val bonus = ctx.getString(R.string.daily_bonus)
                val state = arg as State<*>
                val auth = state.value as AuthResponseDto?
                val timerMillis = when (popupId) {
                    spin -> auth?.lastSpinTimestamp
                    scratch -> auth?.lastScratchTimestamp
                    bonus -> auth?.lastBonusTimestamp
                    else -> return false
                }
                if (timerMillis == null) return false
                return try {
                    // For example, a timestamp 30000 ms after now gives true; a timestamp equal to
                    // now gives false because the test is strict.
                    Calendar.getInstance().timeInMillis < timerMillis
                } catch (e: Exception) {
                    false
                }
            }
            15 -> {
                // Target and arg must be functions from the scope to an EnterTransition and an
                // ExitTransition; with joins them into one transform.
                val scope = p as AnimatedContentScope
                @Suppress("UNCHECKED_CAST")
                val enter = (target as (Any?) -> Any?).invoke(scope) as EnterTransition
                @Suppress("UNCHECKED_CAST")
                val exit = (arg as (Any?) -> Any?).invoke(scope) as ExitTransition
                return enter with exit
            }
            else -> {
                // Every other kind needs p to be a Throwable, or the cast throws.
                invoke(p as Throwable)
                return Unit
            }
        }
    }

    /**
     * The throwable itself is unused. Kind 16 drops the pending Runnable from the Handler, and any
     * other kind unlocks the Mutex with arg as owner, which throws if it is not locked by that
     * owner.
     */
    fun invoke(throwable: Throwable) {
        when (kind) {
            16 -> (target as android.os.Handler).removeCallbacks(arg as Runnable)
            else -> (target as kotlinx.coroutines.sync.Mutex).unlock(arg)
        }
    }

    fun openPolicyOrTerms(text: String) {
        when (kind) {
            2 -> {
                val activity = target as DataAccessConfirmationActivity
                val type = text
                // Only an exact match with the policy label opens the privacy URL; any other text
                // opens the terms URL.
                val isPolicy = type == activity.getString(R.string.policy)
                val stateVal = arg as State<*>
                val setting = stateVal.value as SettingDto?
                val url = if (isPolicy) setting?.appPrivacyPolicyUrl else setting?.appTermsAndConditionsUrl
                // A null setting or a missing URL opens nothing.
                if (url != null) {
                    val vm = activity.viewModel
                    vm.urlLauncher.openUrl(url)
                }
            }
            else -> {
                val activity = target as RegisterActivity
                val type = text
                // The sign-in card's links report the privacy policy under its own label.
                val isPolicy = type == activity.getString(R.string.privacy_policy)
                val stateVal = arg as State<*>
                val setting = stateVal.value as SettingDto?
                val url = if (isPolicy) setting?.appPrivacyPolicyUrl else setting?.appTermsAndConditionsUrl
                if (url != null) {
                    val vm = activity.viewModel
                    vm.urlLauncherHelper.openUrl(url)
                }
            }
        }
    }

    /**
     * Kind 6 publishes the take-a-break text, and every other kind publishes the loading-ad text
     * with the same flag.
     */
    fun showLoadingAd(show: Boolean) {
        val activity = arg as Activity
        when (kind) {
            0 -> (target as AboutViewModel).publish(activity.getString(R.string.loading_ad), show)
            1 -> (target as DailyBonusViewModel).publish(activity.getString(R.string.loading_ad), show)
            3 -> (target as DeleteAccountViewModel).publish(activity.getString(R.string.loading_ad), show)
            4 -> (target as GameJoinViewModel).publish(activity.getString(R.string.loading_ad), show)
            6 -> (target as QuizViewModel).publish(activity.getString(R.string.take_a_break), show)
            7 -> (target as QuizResultViewModel).publish(activity.getString(R.string.loading_ad), show)
            9 -> (target as RulesViewModel).publish(activity.getString(R.string.loading_ad), show)
            10 -> (target as ScratchViewModel).publish(activity.getString(R.string.loading_ad), show)
            11 -> (target as ShareViewModel).publish(activity.getString(R.string.loading_ad), show)
            12 -> (target as SpinWheelViewModel).publish(activity.getString(R.string.loading_ad), show)
            13 -> (target as WalletViewModel).publish(activity.getString(R.string.loading_ad), show)
            else -> (target as WithdrawViewModel).publish(activity.getString(R.string.loading_ad), show)
        }
    }
}
