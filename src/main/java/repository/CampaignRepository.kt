package repository

import androidx.paging.DataSource
import com.meldavo.likes.sub4sub.models.Campaign

/**
 * Room DAO of the Campaign table: the cache of the user's campaigns that the campaign list pages
 * through. Running campaigns have finishedAt -1.
 */
interface CampaignRepository {
    suspend fun insertAll(campaigns: List<Campaign>)

    /** In the order of the Firestore query: finishedAt ascending, then newest first. */
    fun campaigns(running: Boolean): DataSource.Factory<Int, Campaign>

    /**
     * Deletes one list only: running ones when true, completed ones when false.
     */
    suspend fun clear(running: Boolean)
}
