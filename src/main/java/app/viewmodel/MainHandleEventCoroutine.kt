/*
 * Runs checkCoupons for the view model on the IO dispatcher and suspends until it finishes.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainHandleEventCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { checkCoupons(viewModel) }
    }
}
