package splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.DefaultViewModelFactories;

/**
 * Base of the app's activities: their view models come from the app's components.
 */
public abstract class StartBaseActivity extends ComponentActivity {
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
