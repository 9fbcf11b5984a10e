/*
 * Success listener for a campaign-creation write. It logs one analytics event tagged with the
 * campaign type, then resumes the waiting coroutine with campaign.id.
 */
package app.firestore

import androidx.core.os.bundleOf
import app.util.AndroidUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.meldavo.likes.sub4sub.models.Campaign
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class CampaignCreatedResume(
    private val couponId: String,
    private val campaign: Campaign,
    private val continuation: CancellableContinuation<String>,
) : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        // For example, a non-empty couponId logs created_new_campaign_by_coupon, while an empty
        // one logs create_new_campaign.
        if (couponId.isNotEmpty()) AndroidUtils.logEvent(
            "created_new_campaign_by_coupon",
            bundleOf("type" to campaign.type)
        )
        else AndroidUtils.logEvent("create_new_campaign", bundleOf("type" to campaign.type))
        continuation.resume(campaign.id)
    }
}
