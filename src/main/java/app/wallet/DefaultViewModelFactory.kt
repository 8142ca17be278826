/*
 * Hands out the activity's default ViewModelProvider.Factory as a no-argument function, read on
 * each invoke.
 */
package app.wallet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory( private val context: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
       return context.defaultViewModelProviderFactory
    }
}
