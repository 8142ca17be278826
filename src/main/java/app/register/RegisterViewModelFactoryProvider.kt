/*
 * Supplies a ComponentActivity's default ViewModelProvider.Factory as a no-argument function.
 */
package app.register

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Function that provides the activity's default ViewModelProvider.Factory */
class RegisterViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    /**
     * The property is read on each call rather than stored at construction.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
