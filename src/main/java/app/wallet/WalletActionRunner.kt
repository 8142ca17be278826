/*
 * Runs the wallet action chosen by an integer code when invoked. Code 0 launches
 * RewardAdLoader(...).load() in the wallet view model's scope, and any other code opens the
 * withdraw screen.
 */
package app.wallet

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity
import com.bellenor.diamonds.ui.screens.wallet.getViewModel
import com.bellenor.diamonds.ui.screens.withdraw.WithDrawActivity
import kotlinx.coroutines.launch

class WalletActionRunner( private val actionType:Int,private val context:WalletActivity)  : Function0<Unit> {
    override fun invoke() {
        when(actionType){
            0-> {
                val screenModel  = context.getViewModel()
                screenModel.viewModelScope.launch {
                    RewardAdLoader(screenModel,context).load()
                }
            }
            else -> {
                // The activity itself starts the Intent, so no new-task flag is needed even though
                // the application context builds it.
                context.startActivity(Intent(context.applicationContext, WithDrawActivity::class.java))
            }
        }

    }
}
