package app.di;

import com.meldavo.likes.sub4sub.notification.FcmService;

import app.overlay.callbacks.ServiceInjector;
import dagger.hilt.internal.GeneratedComponent;

/**
 * What a service asks of the service component: its fields.
 */
public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent,
    ServiceInjector {
  /**
   * Fills the injected fields of the given FcmService instance.
   */
  public abstract void injectFcmService(FcmService fcmService);
}
