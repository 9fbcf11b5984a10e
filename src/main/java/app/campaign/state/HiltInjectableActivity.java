/*
 * Base activity that sets up Hilt injection and lazily builds one ActivityComponentManager per
 * activity. The constructor registers a listener that injects once the context exists,
 * componentManager and generatedComponent share the lazily created manager, and the view-model
 * factory is wrapped so Hilt can supply view models.
 */
package app.campaign.state;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltInjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltInjectableActivity() {
        addOnContextAvailableListener(new InjectOnContextListener(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Called for its side effect of creating the manager, so the field is set before it is
        // returned.
        generatedComponent();
        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check stops two threads that both saw null from each
        // building a manager.
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
