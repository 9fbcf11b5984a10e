/*
 * Suspends while the user repository fetches unused referral coupons.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.MainViewModel

class MainHandleEventRefreshCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.userRepository.fetchReferralUnusedCoupons()
    }
}
