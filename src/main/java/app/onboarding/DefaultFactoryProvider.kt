/*
 * Function object that returns the activity's default ViewModelProvider.Factory wherever a factory
 * supplier lambda is expected.
 */
package app.onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
