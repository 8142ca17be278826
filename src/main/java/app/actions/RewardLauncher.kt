/*
 * Starts a screen for a name and a reward amount, and can be called as a two-argument function.
 * invoke casts its arguments and calls launch, which picks the target screen from the mode and the
 * name, then puts the name and reward into the intent. Every start goes through
 * safedkStartActivity.
 */
package app.actions

import android.content.Context
import android.content.Intent
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.daily_bonus.DailyBonusActivity
import com.bellenor.diamonds.ui.screens.quiz.QuizActivity
import com.bellenor.diamonds.ui.screens.scratch_card.ScratchActivity
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelActivity
import com.safedk.android.utils.Logger
import kotlin.jvm.internal.Lambda

// Mode 0 opens the reward screen matching the name, any other mode opens the quiz
class RewardLauncher(val context: Context, val mode: Int) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    fun launch(name: String, reward: Float) {
        when(mode) {
            0 -> {
                val spinWheel = context.getString(R.string.spin_wheel)
                val scratchCard = context.getString(R.string.scratch_card)
                val dailyBonus = context.getString(R.string.daily_bonus)
                // The name is compared with string resources, so it must match their text exactly;
                // an unmatched name gives null and nothing starts.
                when {
                    name == spinWheel -> SpinWheelActivity::class.java
                    name == scratchCard -> ScratchActivity::class.java
                    name == dailyBonus -> DailyBonusActivity::class.java
                    else -> null
                }?.let { activity ->
                    safedkStartActivity(context, Intent(context, activity).apply {
                        putExtra("NAME", name)
                        putExtra("MAX_REWARD", reward)
                    })
                }
            }
            else -> safedkStartActivity(context, Intent(context, QuizActivity::class.java).apply {
                putExtra("REWARD", reward)
                putExtra("NAME", name)
                putExtra("SLUG", "difficulty")
                putExtra("ID", name.lowercase())
            })
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any Number works as the reward, e.g. 5 becomes 5.0f; other argument types throw
        // ClassCastException.
        launch(p1 as String, (p2 as Number).toFloat())
        return Unit
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
