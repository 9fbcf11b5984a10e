package app.ui.listeners

import com.meldavo.likes.sub4sub.models.ReferralCoupon
import format.UiEvent

/**
 * What the coupons screen sends to its view model.
 */
sealed class CouponsEvent : UiEvent {
    /** The discount coupons of Remote Config and the user's referral coupons. */
    object Load : CouponsEvent()

    /** An inviter's referral code. */
    class Apply(val code: String) : CouponsEvent()

    /** The list again, with the referral coupons held now. */
    object Refresh : CouponsEvent()

    /** Fetch the user's unused referral coupons. */
    object Flush : CouponsEvent()

    /** Redeem a referral coupon. */
    class ApplyReferral(val coupon: ReferralCoupon) : CouponsEvent()
}
