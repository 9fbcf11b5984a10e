/*
 * Claims an ad reward through the user repository on the IO dispatcher. When the claim returns, it
 * updates the main view model's state with a callback.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.MainViewModel
import app.repository.ReceiveRewardFromAdContinuation
import format.AsyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReceiveAdRewardJob(private val mainViewModel: MainViewModel) {
    /**
     * The incoming result is ignored, so the state always becomes AsyncResult.Empty.
     */
    class AdRewardDoneCallback : (AsyncResult<Any?>) -> AsyncResult<Any?> {
        override fun invoke(p1: AsyncResult<Any?>): AsyncResult<Any?> {
            return AsyncResult.Empty
        }
    }

    suspend fun invoke() {
        val userRepository = mainViewModel.userRepository
        withContext(Dispatchers.IO) {
            ReceiveRewardFromAdContinuation(userRepository).invoke()
        }
        mainViewModel.updateState(AdRewardDoneCallback())
    }
}
