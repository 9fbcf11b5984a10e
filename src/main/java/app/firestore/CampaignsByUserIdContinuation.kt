/*
 * Loads one page of up to 20 campaigns owned by the signed-in user. The filter splits them into
 * running campaigns (finishedAt of -1 or less) and finished ones, and within each finishedAt the
 * newest-created come first. A cursor of 0 or below starts at the first page.
 */
package app.firestore

import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.Query
import com.google.firebase.ktx.Firebase
import com.meldavo.likes.sub4sub.models.Campaign
import kotlinx.coroutines.tasks.await
import paging.Result

internal suspend fun campaignsByUserId(repo: UserDataSource, cursor: Long, filter: Result): List<Campaign> {
    logging.Logger.debug("Fetching campaigns from Firestore")
    // Needs a signed-in user, because currentUser!! throws when there is none.
    var query = repo.campaignsRef
            .whereEqualTo("ownerUserId", Firebase.auth.currentUser!!.uid)
            .orderBy("finishedAt", Query.Direction.ASCENDING)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(20L)
    // A cursor is a value of the first orderBy, finishedAt, which is -1 for every running campaign:
    // these continue after their createdAt.
    if (cursor > 0L) {
        // Example: for Success with cursor 1700, the page resumes after the entry with finishedAt
        // -1 and createdAt 1700; otherwise the cursor is matched against finishedAt alone.
        query = if (filter == Result.Success) query.startAfter(-1L, cursor) else query.startAfter(cursor)
    }

    query = if (filter == Result.Success) {
        query.whereLessThanOrEqualTo("finishedAt", -1L)
    } else {
        query.whereGreaterThan("finishedAt", -1L)
    }

    val snapshot = query.get().await()
    // No match yields an empty list rather than an error.
    return if (snapshot.isEmpty) {
        emptyList()
    } else {
        snapshot.toObjects(Campaign::class.java)
    }
}
