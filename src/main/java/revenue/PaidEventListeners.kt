package revenue

import com.google.android.gms.ads.OnPaidEventListener
import logging.Logger

/**
 * What an ad's paid events go to.
 */
object PaidEventListeners {
    /** Logs the value an ad earned. */
    @JvmField
    val DEFAULT = OnPaidEventListener { Logger.log("Ad paid: ${it.valueMicros} ${it.currencyCode}") }
}
