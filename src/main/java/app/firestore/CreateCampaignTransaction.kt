/*
 * Fills one WriteBatch that creates a campaign and charges its owner. It writes the campaign under
 * a new auto-id document, raises runningCampaignsCount by one and lowers totalCoins by coinCost.
 * It also records the id in one map of the pool document. As a batch, the writes commit together
 * or not at all.
 */
package app.firestore

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.WriteBatch
import com.meldavo.likes.sub4sub.models.Campaign

internal class CreateCampaignTransaction(
    private val dataSource: UserDataSource,
    private val campaign: Campaign,
    private val userId: String,
    private val couponId: String,
    private val coinCost: Long,
    private val poolDocId: String,
) : WriteBatch.Function {
    override fun apply(transaction: WriteBatch) {
        val campaignsColRef = dataSource.campaignsRef
        val poolDocRef = dataSource.campaignPoolRef.document(poolDocId)

        // document() with no argument generates the id locally, so the id is known before the
        // commit.
        val newCampaignRef = campaignsColRef.document()
        transaction.set(newCampaignRef, campaign)
        // Setting the id on the caller's campaign object lets the caller read it afterwards, and
        // the pool field path below relies on it.
        campaign.id = newCampaignRef.id

        val currentUserRef = dataSource.usersRef.document(userId)

        // A used coupon is also added to usedCoupons; arrayUnion leaves the array unchanged if the
        // coupon is already present.
        if (couponId.isNotEmpty()) {
            transaction.update(
                currentUserRef,
                "runningCampaignsCount",
                FieldValue.increment(1),
                "totalCoins",
                FieldValue.increment(-coinCost),
                "usedCoupons",
                FieldValue.arrayUnion(couponId),
            )
        } else {
            transaction.update(
                currentUserRef,
                "runningCampaignsCount",
                FieldValue.increment(1),
                "totalCoins",
                FieldValue.increment(-coinCost),
            )
        }

        // Registers the new campaign id in the pool map matching its tier and type
        val fieldPath = when {
            // For example, a premium get_views campaign with id abc maps to
            // goldViewCampaignIds.abc. A non-premium get_views campaign, or any other type, falls
            // through to normalViewCampaignIds.
            campaign.isPremium && campaign.type == "get_likes" -> "goldLikeCampaignIds.${campaign.id}"
            !campaign.isPremium && campaign.type == "get_likes" -> "normalLikeCampaignIds.${campaign.id}"
            campaign.isPremium && campaign.type == "get_subscribers" -> "goldSubscribedCampaignIds.${campaign.id}"
            !campaign.isPremium && campaign.type == "get_subscribers" -> "normalSubscribedCampaignIds.${campaign.id}"
            campaign.isPremium && campaign.type == "get_views" -> "goldViewCampaignIds.${campaign.id}"
            else -> "normalViewCampaignIds.${campaign.id}"
        }
        // A dotted path updates only that one map entry, setting it to the owner's id. If the pool
        // document is missing, the whole batch fails.
        transaction.update(poolDocRef, fieldPath, userId)
    }
}
