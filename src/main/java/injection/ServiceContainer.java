/*
 * Holds the app handle, the installations handle and the remote config and transport providers
 * that ServiceProvider hands out. The constructor stores all four as given with no null checks, so
 * a null is caught only when ServiceProvider reads that field.
 */
package injection;

import core.AppHandle;
import installations.InstallationsHandle;
import providers.ComponentProvider;
import remoteconfig.RandomHolder;
import transport.TransportHandle;

public class ServiceContainer {
    public final AppHandle app;
    public final InstallationsHandle installations;
    public final ComponentProvider<RandomHolder> remoteConfigProvider;
    public final ComponentProvider<TransportHandle> transportProvider;

    public ServiceContainer(AppHandle app, InstallationsHandle installations, ComponentProvider<RandomHolder> remoteConfigProvider, ComponentProvider<TransportHandle> transportProvider) {
        this.app = app;
        this.installations = installations;
        this.remoteConfigProvider = remoteConfigProvider;
        this.transportProvider = transportProvider;
    }
}
