package app.di;

import com.meldavo.likes.sub4sub.common.App;

import app.base.BaseAdContainerApp;

/**
 * Application base that owns the component manager; f() returns its component.
 */
public abstract class HiltBaseApplication extends BaseAdContainerApp
    implements nc.b_2 {
  public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});

  @Override
  public final Object f() {
    return componentManager.f();
  }

  @Override
  public void onCreate() {
    ((ApplicationInjector) componentManager.f()).injectApp((App) this);
    super.onCreate();
  }
}
