package injection;

import core.AppHandle;
import installations.InstallationsHandle;
import providers.ComponentProvider;
import remoteconfig.RandomHolder;
import transport.TransportHandle;

public class ServiceContainer {
    public final AppHandle settings;
    public final InstallationsHandle clock;
    public final ComponentProvider<RandomHolder> videoProvider;
    public final ComponentProvider<TransportHandle> gaugeProvider;

    public ServiceContainer(AppHandle settings, InstallationsHandle clock, ComponentProvider<RandomHolder> randomHolderFactory, ComponentProvider<TransportHandle> gaugeTransportFactory) {
        this.settings = settings;
        this.clock = clock;
        this.videoProvider = randomHolderFactory;
        this.gaugeProvider = gaugeTransportFactory;
    }
}
