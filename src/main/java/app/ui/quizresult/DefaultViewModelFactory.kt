/*
 * Wraps the activity's default ViewModelProvider.Factory in a no-argument function that returns it
 * on every call.
 */
package app.ui.quizresult

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
