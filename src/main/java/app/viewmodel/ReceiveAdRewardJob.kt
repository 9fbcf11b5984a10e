package app.viewmodel

import com.meldavo.likes.sub4sub.viewmodels.MainViewModel
import app.repository.ReceiveRewardFromAdContinuation
import format.AsyncResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReceiveAdRewardJob(private val mainViewModel: MainViewModel) {
    class AdRewardDoneCallback : Function1<AsyncResult, AsyncResult> {
        override fun invoke(p1: AsyncResult): AsyncResult {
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
