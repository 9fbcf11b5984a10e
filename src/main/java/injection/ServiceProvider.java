/*
 * Lets one class serve seven dependency lookups, with kind choosing what get returns. Kinds 0, 3
 * and 5 ignore the container and return the global PerfConfig, GaugeManager and
 * RemoteConfigManager instances. Kinds 1 and 2 return the container's app and installations
 * handles. Kind 4 gets the remote config provider and any other kind the transport provider, both
 * through selectProvider. Every branch throws NullPointerException rather than return null.
 */
package injection;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import core.AppHandle;
import dependency.InstanceProvider;
import installations.InstallationsHandle;
import perfconfig.PerfConfig;
import providers.ComponentProvider;

import java.util.Objects;

/**
 * Provides one dependency, selected by {@code kind}, from the shared {@link ServiceContainer}.
 */
public final class ServiceProvider implements InstanceProvider {
    public final ServiceContainer container;

    public final int kind;

    /**
     * Every branch stores the same container, so only kind changes behaviour.
     */
    public ServiceProvider(ServiceContainer container, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.container = container;
                break;

            case 1:
                this.container = container;
                break;

            case 2:
                this.container = container;
                break;

            case 3:
                this.container = container;
                break;

            case 4:
                this.container = container;
                break;

            case 5:
                this.container = container;
                break;

            case 6:
                this.container = container;
                break;

            default:
                this.container = container;
                break;
        }
    }

    /**
     * Kind 4 gets the remote config provider; every other kind that reaches this method gets the
     * transport provider.
     */
    public ComponentProvider selectProvider() {
        switch (kind) {
            case 4:
                {
                    ComponentProvider remoteConfigProvider = container.remoteConfigProvider;
                    // requireNonNull throws NullPointerException with this message, so a null
                    // provider fails at lookup rather than at first use.
                    Objects.requireNonNull(remoteConfigProvider, "Cannot return null from a non-@Nullable @Provides method");
                    return remoteConfigProvider;
                }
            default:
                {
                    ComponentProvider transportProvider = container.transportProvider;
                    Objects.requireNonNull(transportProvider, "Cannot return null from a non-@Nullable @Provides method");
                    return transportProvider;
                }
        }
    }

    /**
     * Each call looks the object up again: global instances through getInstance and container
     * objects through its fields.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                {
                    // PerfConfig.getInstance() is called on every get, so this kind hands out
                    // whatever object that method returns each time.
                    PerfConfig instance = PerfConfig.getInstance();
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    return instance;
                }
            case 1:
                {
                    AppHandle app = container.app;
                    Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
                    return app;
                }
            case 2:
                {
                    InstallationsHandle installations = container.installations;
                    Objects.requireNonNull(installations, "Cannot return null from a non-@Nullable @Provides method");
                    return installations;
                }
            case 3:
                {
                    GaugeManager instance = GaugeManager.getInstance();
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    return instance;
                }
            case 4:
                return selectProvider();
            case 5:
                {
                    RemoteConfigManager instance = RemoteConfigManager.getInstance();
                    Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                    return instance;
                }
            default:
                return selectProvider();
        }
    }
}
