package repository

import com.meldavo.likes.sub4sub.models.RemoteKey

/**
 * Room DAO of the RemoteKey table: for each cached campaign, the query cursors of the pages before
 * and after it.
 */
interface RemoteKeyRepository {
    suspend fun insertAll(remoteKeys: List<RemoteKey>)

    /**
     * Null when no page was fetched for that campaign; the mediator then ends the list.
     */
    suspend fun remoteKeyByKeyId(keyId: String): RemoteKey?
}
