/*
 * Contract that InjectableService casts its generated component to, to inject the countdown
 * service.
 */
package app.overlay.callbacks;

import com.meldavo.likes.sub4sub.ui.features.countdown_overlay.CountdownOverlayService;

public interface ServiceInjector {
    public void injectCountdownOverlayService(CountdownOverlayService service);
}
