package app.ui.listeners;

import androidx.lifecycle.l0_2;

import compat.CompatActivity;

import hiltcomponents.ComponentHolder;

import hiltviewmodels.ViewModelFactories;

public abstract class GeneratedComponentActivity extends CompatActivity implements ComponentHolder {

    public final Object componentLock;
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected;

    public GeneratedComponentActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor, so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock make sure only one manager is
        // ever created and seen fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public l0_2.b_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

}
