/*
 * Loads coupons by running GetCouponsBlock for the view model on the IO dispatcher.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.CouponsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCoupons(viewModel: CouponsViewModel) {
    withContext(Dispatchers.IO, GetCouponsBlock(viewModel))
}
