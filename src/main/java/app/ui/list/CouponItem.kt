package app.ui.list

import com.meldavo.likes.sub4sub.models.Coupon
import com.meldavo.likes.sub4sub.models.ReferralCoupon

/**
 * A row of the coupons list: a discount coupon to create a campaign with, or an inviter's
 * referral coupon to redeem.
 */
sealed class CouponItem {
    /**
     * Shown with its code, discount percent and quality as a whole number.
     */
    data class Regular(val coupon: Coupon) : CouponItem()
    /**
     * Shown with fixed title and detail strings; none of the coupon's own fields appear.
     */
    data class Referral(val coupon: ReferralCoupon) : CouponItem()
}
