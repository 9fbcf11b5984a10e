/*
 * Swaps the referral entries in the view model's coupon list for the repository's current referral
 * coupons, keeping the other items in their order.
 */
package app.viewmodel

import app.ui.list.CouponItem
import com.meldavo.likes.sub4sub.viewmodels.CouponsViewModel
import kotlinx.coroutines.flow.update

internal suspend fun updateItems(viewModel: CouponsViewModel) {
    val items = mutableListOf<CouponItem>()
    items.addAll(viewModel.coupons.value)
    items.removeAll { it is CouponItem.Referral }
    val referralCoupons = viewModel.userRepository.couponsFlow.value
    // For example, [Regular A, Referral X, Regular B] with store [Y] becomes [A, B, Referral Y].
    items.addAll(referralCoupons.map { CouponItem.Referral(it) })
    viewModel.mutableCoupons.update { items }
}
