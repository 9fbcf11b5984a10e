package app.campaign.state

import com.meldavo.likes.sub4sub.models.Coupon
import format.UiEffect

/**
 * Every Start field has a default, so Start() alone means a get_likes campaign with zero counts
 * and no coupon. Its fields are those of the Campaign it starts.
 */
sealed class Event : UiEffect {
   class Start(
      val videoId: String = "",
      val orderQuality: Long = 0,
      val requiredWatchTimeInSec: Long = 0,
      val type: String = "get_likes",
      val isPremium: Boolean = false,
      val coupon: Coupon? = null
   ) : Event()

   class Pause(val videoId: String, val campaignType: String) : Event()
   class Seek(val position: Long) : Event()
   class Timeout(val delay: Long) : Event()
   class Resume(val videoId: String, val campaignType: String) : Event()
   class ApplyCoupon(val coupon: Coupon?, val videoId: String, val campaignType: String) : Event()
}
