/*
 * Finishes onboarding as a suspend step chain. It first shows a please-wait message, then
 * subscribes fcmManager to a topic named by the app_name string, then saves the hide-onboarding
 * preference, then publishes false, opens DataAccessConfirmationActivity and finishes this
 * activity. Each stage has its own try, so the first exception skips every later stage and calls
 * failed, which publishes false and emits the try-again message. The companion helper logs the
 * call before starting the activity.
 */
package app.onboarding

import android.content.Context
import android.content.Intent
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.data_access_confirmation.DataAccessConfirmationActivity
import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingActivity
import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingViewModel
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CoroutineScope

class ContinueAction(
    val viewModel: OnBoardingViewModel,
    val activity: OnBoardingActivity
) {

    suspend operator fun invoke() {
        // Proceeds only while connectivity.groupsLoading holds true; otherwise nothing is
        // published or started.
        if (!viewModel.connectivity.groupsLoading.value) {
            return
        }
        viewModel.publish(message = activity.getString(R.string.please_wait))
        try {
            // A failed subscription stops the chain before the preference is saved, so onboarding
            // will show again.
            viewModel.fcmManager.subscribe(activity.getString(R.string.app_name))
        } catch (e: Exception) {
            failed(viewModel, activity)
            return
        }
        try {
            viewModel.localPreference.saveHideOnBoarding()
        } catch (e: Exception) {
            failed(viewModel, activity)
            return
        }
        try {
            viewModel.publish(false)
            val intent = Intent(activity.applicationContext, DataAccessConfirmationActivity::class.java)
            // Starts the confirmation screen in a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            safedkContextStartActivity(activity, intent)
            // Finishing removes onboarding from the back stack, so Back cannot return to it.
            activity.finish()
        } catch (e: Exception) {
            failed(viewModel, activity)
        }
    }

    /**
     * Shared recovery for every failed stage: it publishes false first, then emits the localized
     * retry text.
     */
    private suspend fun failed(viewModel: OnBoardingViewModel, activity: OnBoardingActivity) {
        viewModel.publish(false)
        viewModel.messages.emitMessage(activity.getString(R.string.try_Again))
    }

    companion object {
        @JvmStatic
        fun safedkContextStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is logged but nothing is started.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
