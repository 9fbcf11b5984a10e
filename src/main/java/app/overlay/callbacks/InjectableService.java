/*
 * Hilt base for the countdown overlay service: it builds one ServiceComponentManager on first use
 * and injects the service from it in onCreate, before the platform's onCreate runs.
 * componentManager and generatedComponent share that manager, with the lock guarding its creation,
 * and the injected flag limits injection to one call per instance.
 */
package app.overlay.callbacks;

import android.app.Service;

import com.meldavo.likes.sub4sub.ui.features.countdown_overlay.CountdownOverlayService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableService extends Service
implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked null test in generatedComponent() sees a fully built manager.
     */
    public volatile ServiceComponentManager component;
    public final Object lock = new Object();
    /**
     * Set to true before the inject call, so a repeated onCreate on the same instance skips
     * injection.
     */
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        // Called only for its side effect, so component is non-null by the time it is returned.
        generatedComponent();
        return this.component;
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ServiceComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((ServiceInjector)this.generatedComponent()).injectCountdownOverlayService((CountdownOverlayService)this);
        }
        super.onCreate();
    }
}
