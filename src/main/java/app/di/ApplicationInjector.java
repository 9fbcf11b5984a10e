package app.di;

import com.meldavo.likes.sub4sub.common.App;

/**
 * What HiltBaseApplication asks of its component when the app is created.
 */
public interface ApplicationInjector {
  /**
   * Fills the injected fields of the given App instance.
   */
  void injectApp(App app);
}
