/*
 * Base activity that creates one ActivityComponentManager per instance on first use. At
 * construction it registers the listener that injects dependencies once a context exists.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class GeneratedComponentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;
    public boolean injected;

    public GeneratedComponentActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once set, the volatile field gives a path without the lock, and
        // the re-check under componentLock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Called only to make sure the manager exists, so the field is non-null on return.
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this activity and the superclass factory to Hilt's DefaultViewModelFactories.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
