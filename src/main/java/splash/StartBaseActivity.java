package splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the launcher activity: its view models come from the app's components.
 */
public abstract class StartBaseActivity extends ComponentActivity {
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return b5.b_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
