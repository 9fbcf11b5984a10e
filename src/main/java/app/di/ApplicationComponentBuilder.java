/*
 * Collects the application context module and builds the application component from it. build also
 * passes along this builder and can run before the module is set, in which case the module is
 * null.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application component from the application's context.
 */
public final class ApplicationComponentBuilder {
  private ApplicationContextModule applicationContextModule;

  public ApplicationComponentBuilder applicationContextModule(ApplicationContextModule module) {
    this.applicationContextModule = module;
    return this;
  }

  public ApplicationComponent build() {
    return new ApplicationComponent(applicationContextModule, this);
  }
}
