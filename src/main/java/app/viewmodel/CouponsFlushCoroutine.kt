/*
 * Asks the view model's repository to fetch unused referral coupons.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.CouponsViewModel

suspend fun flushCoupons(viewModel: CouponsViewModel) {
    viewModel.userRepository.fetchReferralUnusedCoupons()
}
