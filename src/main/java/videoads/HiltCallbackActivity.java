/*
 * Base activity that builds its dependency component on demand and sends the default ViewModel
 * factory lookup through DefaultViewModelFactories. The constructor registers an
 * ActivityInitializer, built with 16, that runs once a context is available. a() creates the
 * component manager at most once under componentLock and returns whatever the manager's own a()
 * returns.
 */
package videoads;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.about.ActivityInitializer;

public abstract class HiltCallbackActivity extends ComponentActivity implements d5.b_2 {
    /**
     * Volatile so that the unlocked null check in a() sees a fully constructed manager once
     * another thread has published it.
     */
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltCallbackActivity() {
        addOnContextAvailableListener(new ActivityInitializer(this, 16));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object a() {
        // The outer check skips locking after the first creation. The inner check, made under the
        // lock, stops two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this activity and the superclass's default factory to DefaultViewModelFactories
        // and returns its result in place of the plain default.
        return app.di.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
