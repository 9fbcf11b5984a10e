/*
 * Loads the user for a purchased SKU on the IO dispatcher, then publishes a Success state carrying
 * that SKU once the load returns.
 */
package app.viewmodel

import app.vip.PurchaseState
import com.meldavo.likes.sub4sub.viewmodels.UpgradeVipViewModel
import format.AsyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseStateUpdater(
    private val viewModel: UpgradeVipViewModel, private val purchasedSku: String
) {
    suspend fun run() {
        val user = withContext(Dispatchers.IO) { viewModel.userRepository.getUser(purchasedSku) }
        viewModel.updateState {
            AsyncResult.Success(PurchaseState(purchasedSku))
        }
    }
}
