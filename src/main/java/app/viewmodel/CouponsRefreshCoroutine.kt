/*
 * Rebuilds the coupon list through updateItems on the Default dispatcher, away from the caller's
 * thread.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.CouponsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshCoupons(viewModel: CouponsViewModel) {
    withContext(Dispatchers.Default) { updateItems(viewModel) }
}
