/*
 * Reads mock video JSON from assets off the main thread and parses it into video items. It then
 * writes them through one Firestore batch into the campaigns and campaign id pool collections, and
 * calls the callback when the batch ends either way.
 */
package app.viewmodel

import com.google.gson.GsonBuilder
import app.firestore.CampaignBatchWriter
import com.meldavo.likes.sub4sub.models.Campaign
import com.google.gson.reflect.TypeToken
import com.meldavo.likes.sub4sub.models.youtube_api.YoutubeVideoItem
import com.meldavo.likes.sub4sub.viewmodels.MainViewModel
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MockDataCoroutine(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val callback: () -> Unit
) {
    suspend operator fun invoke() {
        val json = withContext(Dispatchers.IO) {
            ReadMockVideosFromAssets(context).invoke()
        }
        val builder = GsonBuilder()
        // Lenient parsing accepts JSON that strict Gson would reject.
        builder.setLenient()
        // The anonymous TypeToken subclass keeps the List element type, so Gson builds
        // YoutubeVideoItem objects.
        val mockVideos = builder.create().fromJson<List<YoutubeVideoItem>>(json, object :
            TypeToken<List<YoutubeVideoItem>>(){}.type)
        val campaignRef = viewModel.firestore.collection("campaigns")
        val campaignPoolRef = viewModel.firestore.collection("campaign_ids_pool")
        val transaction = CampaignBatchWriter(
            mockVideos,
            mutableListOf<Campaign>(),
            campaignPoolRef,
            campaignRef
        )

        // invoke returns once the batch is started. The callback runs later from a task listener,
        // on success and on failure alike.
        viewModel.firestore.runBatch(transaction)
            .addOnSuccessListener {
                callback()
            }.addOnFailureListener {
                callback()
            }
    }
}
