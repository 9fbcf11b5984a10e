/*
 * Base Application that creates the dependency graph lazily through ApplicationComponentManager
 * and runs the application inject method early in onCreate.
 */
package app.di;

import com.meldavo.likes.sub4sub.common.App;

import app.base.BaseAdContainerApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Application base that owns the component manager; generatedComponent() returns its component,
 * the app's dependency graph, built on first use.
 */
public abstract class HiltBaseApplication extends BaseAdContainerApp
    implements GeneratedComponentManagerHolder {
  /**
   * The lambda captures this; the builder runs on the first generatedComponent() call, and the
   * manager then keeps returning that same component.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> new ApplicationComponentBuilder().applicationContextModule(new ApplicationContextModule(this)).build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Injection precedes super.onCreate(), so the component is built before the superclass's startup
   * code runs; the cast requires it to implement ApplicationInjector.
   */
  @Override
  public void onCreate() {
    ((ApplicationInjector) componentManager.generatedComponent()).injectApp((App) this);
    super.onCreate();
  }
}
