package app.campaign.state;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltInjectableActivity extends f.h_2 implements nc.b_2 {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Registered in the constructor, so the listener exists before any context callback fires.
     */
    public HiltInjectableActivity() {
        r(new InjectOnContextListener(this));
    }

    @Override // nc.b_2
    public final Object f() {
        // Double-checked creation: the volatile field and the lock together ensure exactly one
        // manager is built, even under concurrent calls.
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.f();
    }

    @Override // f.h_2
    public ViewModelProvider.Factory t() {
        return lc.a_2.a(this, super.t());
    }
}
