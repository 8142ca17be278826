/*
 * Supplies the activity's default view-model creation extras on demand: invoke delegates to
 * getDefaultViewModelCreationExtras, which reads them from the activity at call time.
 */
package app.ui.about

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(private val activity: ComponentActivity,
                                      private val index: Int) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return getDefaultViewModelCreationExtras()
    }

    fun getDefaultViewModelCreationExtras(): CreationExtras {
        return activity.getDefaultViewModelCreationExtras()
    }
}
