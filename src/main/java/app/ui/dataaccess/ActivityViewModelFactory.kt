/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked as a
 * no-argument function.
 */
package app.ui.dataaccess

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val activity: ComponentActivity) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
