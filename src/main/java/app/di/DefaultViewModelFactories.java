package app.di;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities' default view model factory: a view model named in
 * ViewModelClassNames.viewModelClassNames() is built by ViewModelSwitchProvider at its index, with
 * its real constructor arguments; any other class goes to the activity's own factory.
 */
public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        SingletonComponent singletonComponent = ((ComponentApplication) activity.getApplication()).singletonComponent;
        List<Object> names = new ArrayList<>(
                new ViewModelClassNames(singletonComponent, new ActivityComponent(singletonComponent)).viewModelClassNames());
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                int index = names.indexOf(modelClass.getName());
                if (index < 0) {
                    return delegate.create(modelClass);
                }
                return (T) new ViewModelSwitchProvider(singletonComponent, new ViewModelComponent(singletonComponent), index).get();
            }
        };
    }
}
