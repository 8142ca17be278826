/*
 * Supplies the activity's default ViewModel factory, reading it only when the lambda is invoked.
 */
package app.quiz

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
