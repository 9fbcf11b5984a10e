/*
 * Records one performed action inside a Firestore transaction. apply reads the stored campaign
 * through the transaction and counts the action locally to decide whether it fulfils the order. It
 * then queues updates to the campaign and the current user, and on fulfilment to the pool document
 * named by poolId and to the owner's user document. The in-memory campaign supplies the id, type,
 * premium flag, owner and reward, while the acquired amount and finish time come from the stored
 * copy. Firestore may rerun the function when transactions contend, so each rerun decides again
 * from fresh data.
 */
package app.firestore;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.Transaction;
import com.meldavo.likes.sub4sub.models.Campaign;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Transaction function for a performed action: counts it on the campaign, rewards the current user
 * and, once the order is fulfilled, removes the campaign from the ids pool and updates the owner's counters.
 */
public final class CampaignPerformTransaction implements Transaction.Function {
    public final UserDataSource repository;
    public final Campaign campaign;
    public final FirebaseFirestore firestore;
    public final String poolId;

    @Override
    public final Object apply(Transaction transaction) throws FirebaseFirestoreException {
        DocumentReference campaignRef = repository.campaignsRef.document(campaign.getId());
        CollectionReference usersRef = repository.usersRef;
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // If nobody is signed in this throws, and the transaction is aborted before any read or
        // write.
        Intrinsics.checkNotNull(currentUser);
        DocumentReference currentUserRef = usersRef.document(currentUser.getUid());
        // Firestore transactions need every read before any write, so this single get comes first.
        // toObject yields null for a missing document, and then nothing is written.
        Campaign remoteCampaign = transaction.get(campaignRef).toObject(Campaign.class);
        Unit result;
        if (remoteCampaign == null) {
            result = Unit.INSTANCE;
        } else {
            // This local increment mirrors the server-side increment below, so finished reflects
            // the count after this action. For example, acquired 9 with an order of 10 becomes 10,
            // and 10 >= 10 makes finished true.
            remoteCampaign.setAcquiredAmount(remoteCampaign.getAcquiredAmount() + 1L);
            boolean finished = remoteCampaign.getAcquiredAmount() >= remoteCampaign.getOrderQuality();
            // finishedAt gets the current time only on the action that first reaches the target.
            // Later actions write the stored value back unchanged, which keeps the first finish
            // time.
            transaction.update(campaignRef, "acquiredAmount", FieldValue.increment(1L), "finishedAt",
                    finished && remoteCampaign.getFinishedAt() == -1L ? System.currentTimeMillis() : remoteCampaign.getFinishedAt());
            String type = campaign.getType();
            // get_views maps to the viewed fields and get_subscribers to the subscribed fields;
            // any other type, likes included, maps to the liked fields.
            String countField = Intrinsics.areEqual(type, "get_views") ? "viewedVideosCount"
                    : Intrinsics.areEqual(type, "get_subscribers") ? "subscribedChannelsCount" : "likedVideosCount";
            String type1 = campaign.getType();
            String idsField = Intrinsics.areEqual(type1, "get_views") ? "viewedCampaignIds"
                    : Intrinsics.areEqual(type1, "get_subscribers") ? "subscribedCampaignIds" : "likedCampaignIds";
            // arrayUnion adds the campaign id only if it is not already in the array, while the
            // count and the coins from rewardForUser are incremented on every run.
            transaction.update(currentUserRef, countField, FieldValue.increment(1L), "totalCoins",
                    FieldValue.increment(campaign.rewardForUser()), idsField, FieldValue.arrayUnion(campaign.getId()));
            // The order has just been fulfilled: drop it from the pool and move it to the owner's completed count
            if (remoteCampaign.getFinishedAt() == -1L && finished) {
                // The dotted field path deletes one key from one map of the pool document: premium
                // campaigns pick a gold map and others a normal one. A premium campaign reaches
                // goldViewCampaignIds only when its type is get_views; any other unmatched case
                // falls to normalViewCampaignIds.
                transaction.update(firestore.collection("campaign_ids_pool").document(poolId),
                        campaign.isPremium() && Intrinsics.areEqual(campaign.getType(), "get_likes")
                        ? Intrinsics.stringPlus("goldLikeCampaignIds.", campaign.getId())
                        : !campaign.isPremium() && Intrinsics.areEqual(campaign.getType(), "get_likes")
                        ? Intrinsics.stringPlus("normalLikeCampaignIds.", campaign.getId())
                        : campaign.isPremium() && Intrinsics.areEqual(campaign.getType(), "get_subscribers")
                        ? Intrinsics.stringPlus("goldSubscribedCampaignIds.", campaign.getId())
                        : !campaign.isPremium() && Intrinsics.areEqual(campaign.getType(), "get_subscribers")
                        ? Intrinsics.stringPlus("normalSubscribedCampaignIds.", campaign.getId())
                        : campaign.isPremium() && Intrinsics.areEqual(campaign.getType(), "get_views")
                        ? Intrinsics.stringPlus("goldViewCampaignIds.", campaign.getId())
                        : Intrinsics.stringPlus("normalViewCampaignIds.", campaign.getId()),
                        FieldValue.delete());
                // Because the stored finishedAt must still be -1, this runs only on the fulfilling
                // action: the owner's running count drops by one and the completed count rises by
                // one.
                transaction.update(repository.usersRef.document(campaign.getOwnerUserId()), "runningCampaignsCount",
                        FieldValue.increment(-1L), "completedCampaignsCount", FieldValue.increment(1L));
            }
            result = Unit.INSTANCE;
        }
        return result;
    }

    public CampaignPerformTransaction(UserDataSource repo, Campaign campaign, FirebaseFirestore firestore, String poolId) {
        this.repository = repo;
        this.campaign = campaign;
        this.firestore = firestore;
        this.poolId = poolId;
    }
}
