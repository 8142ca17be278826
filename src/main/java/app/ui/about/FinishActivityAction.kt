/*
 * Click callback that closes the About screen by finishing its activity.
 */
package app.ui.about

import com.bellenor.diamonds.ui.screens.about.AboutActivity

internal class FinishActivityAction(private val activity: AboutActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
