/*
 * Base activity that registers an ActivityInitializer as a context-available listener when it is
 * constructed. Its a() lazily creates one componentManager per instance and returns that manager's
 * a(). The default ViewModel factory comes from DefaultViewModelFactories, wrapping the superclass
 * factory.
 */
package app.rules;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.ui.about.ActivityInitializer;
import d5.b_2;

public abstract class HiltComponentActivity extends ComponentActivity implements b_2 {
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltComponentActivity() {
        addOnContextAvailableListener(new ActivityInitializer(this, 11));
    }

    @Override
    public final Object a() {
        // Double-checked locking: the volatile field and the second null check inside lock stop
        // two threads from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.di.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
