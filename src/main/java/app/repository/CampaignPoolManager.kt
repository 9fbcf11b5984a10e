package app.repository

import app.firestore.UserDataSource
import com.meldavo.likes.sub4sub.db.Sub4SubDatabase
import com.meldavo.likes.sub4sub.models.CampaignIdsPool
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The campaign ids pool downloaded last, and the queue of campaign ids that the current action
 * serves from it.
 */
class CampaignPoolManager(
    val userDataSource: UserDataSource,
    val userRepository: UserRepository,
    val databaseManager: Sub4SubDatabase,
    val dispatcher: CoroutineDispatcher,
) {
    internal val loadingState = MutableSharedFlow<Boolean>(replay = 1)
    val loadingFlow: SharedFlow<Boolean> = loadingState.asSharedFlow()

    internal val campaignIdsPoolState = MutableStateFlow(CampaignIdsPool())
    val campaignIdsPoolFlow: StateFlow<CampaignIdsPool> = campaignIdsPoolState.asStateFlow()

    val campaignIdQueue: MutableCollection<String> = ConcurrentLinkedQueue()

    fun campaignPool(): CampaignIdsPool = campaignIdsPoolFlow.value
}
