/*
 * Wraps a RulesActivity as a no-argument action that finishes that activity.
 */
package app.rules

import com.bellenor.diamonds.ui.screens.rules.RulesActivity

class RulesActivityFinishAction(
    private val activity: RulesActivity
) : () -> Unit {

    override fun invoke(): Unit = with(activity) {
        finish()
    }
}
