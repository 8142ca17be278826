/*
 * Supplies the activity's view-model store on demand: invoke delegates to getViewModelStore, which
 * asks the activity for it on each call.
 */
package app.ui.about

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity,
                                      private val index: Int) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return getViewModelStore()
    }

    fun getViewModelStore(): ViewModelStore {
        return activity.getViewModelStore()
    }
}
