package app.firestore;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.meldavo.likes.sub4sub.models.Campaign;

import account.AccountHolder;

import auth.AuthUser;

import authext.AuthExtensions;

import kt.UnitValue;

import lang.Checks;

import store.CollectionRef;
import store.FieldOps;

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
        CollectionRef usersRef = repository.usersRef;
        AuthUser currentUser = AuthExtensions.getAuth(AccountHolder.instance).currentUser;
        Checks.checkNotNull(currentUser);
        DocumentReference currentUserRef = usersRef.document(currentUser.getUid());
        Campaign remoteCampaign = transaction.get(campaignRef).toObject(Campaign.class);
        UnitValue result;
        if (remoteCampaign == null) {
            result = UnitValue.INSTANCE;
        } else {
            remoteCampaign.setAcquiredAmount(remoteCampaign.getAcquiredAmount() + 1L);
            boolean finished = remoteCampaign.getAcquiredAmount() >= remoteCampaign.getOrderQuality();
            transaction.update(campaignRef, "acquiredAmount", FieldOps.increment(1L), "finishedAt",
                    finished && remoteCampaign.getFinishedAt() == -1L ? System.currentTimeMillis() : -1L);
            String type = campaign.getType();
            String countField = Checks.areEqual(type, "get_views") ? "viewedVideosCount"
                    : Checks.areEqual(type, "get_subscribers") ? "subscribedChannelsCount" : "likedVideosCount";
            String type1 = campaign.getType();
            String idsField = Checks.areEqual(type1, "get_views") ? "viewedCampaignIds"
                    : Checks.areEqual(type1, "get_subscribers") ? "subscribedCampaignIds" : "likedCampaignIds";
            transaction.update(currentUserRef, countField, FieldOps.increment(1L), "totalCoins",
                    FieldOps.increment(campaign.rewardForUser()), idsField, FieldOps.arrayAdd(campaign.getId()));
            // The order has just been fulfilled: drop it from the pool and move it to the owner's completed count
            if (remoteCampaign.getFinishedAt() == -1L && finished) {
                transaction.update(firestore.collection("campaign_ids_pool").document(poolId),
                        campaign.isPremium() && Checks.areEqual(campaign.getType(), "get_likes")
                        ? Checks.concat("goldLikeCampaignIds.", campaign.getId())
                        : !campaign.isPremium() && Checks.areEqual(campaign.getType(), "get_likes")
                        ? Checks.concat("normalLikeCampaignIds.", campaign.getId())
                        : campaign.isPremium() && Checks.areEqual(campaign.getType(), "get_subscribers")
                        ? Checks.concat("goldSubscribedCampaignIds.", campaign.getId())
                        : !campaign.isPremium() && Checks.areEqual(campaign.getType(), "get_subscribers")
                        ? Checks.concat("normalSubscribedCampaignIds.", campaign.getId())
                        : campaign.isPremium() && Checks.areEqual(campaign.getType(), "get_views")
                        ? Checks.concat("goldViewCampaignIds.", campaign.getId())
                        : Checks.concat("normalViewCampaignIds.", campaign.getId()),
                        FieldOps.DELETE);
                transaction.update(repository.usersRef.document(campaign.getOwnerUserId()), "runningCampaignsCount",
                        FieldOps.increment(-1L), "completedCampaignsCount", FieldOps.increment(1L));
            }
            result = UnitValue.INSTANCE;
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
