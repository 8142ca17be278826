/*
 * A callable action for the quiz category screen: mode 0 opens the wallet screen using the
 * application context, and any other mode finishes the activity.
 */
package app.quiz

import android.content.Intent
import com.bellenor.diamonds.ui.screens.quiz_category.QuizCategoryActivity
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity

class CategoryNavigationAction(private val activity: QuizCategoryActivity, private val mode: Int) :
    () -> Unit {
    override fun invoke() {
        if (mode == 0) {
            val i = Intent(activity.applicationContext, WalletActivity::class.java)
            activity.startActivity(i)
        } else {
            activity.finish()
        }
    }
}
