/*
 * Packs one of two Firestore batch jobs into a single WriteBatch.Function. The constructor that is
 * called fixes kind and stores its four arguments in the untyped fields data, value, dependency
 * and extra. apply casts those fields back and dispatches to the matching static writer. The
 * referral path updates the current user's document and adds a new coupon document. The campaign
 * path adds one campaign document per video and appends each campaign to the caller's list, then
 * writes a pool document mapping the non-premium campaign ids of each type to their owner ids. All
 * writes are only queued on the batch and take effect when it commits.
 */
package app.firestore;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.WriteBatch;
import com.meldavo.likes.sub4sub.models.Campaign;
import com.meldavo.likes.sub4sub.models.CampaignIdsPool;
import com.meldavo.likes.sub4sub.models.ReferralCoupon;
import com.meldavo.likes.sub4sub.models.User;
import com.meldavo.likes.sub4sub.models.youtube_api.YoutubeVideoItem;

import com.google.firebase.ktx.Firebase;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util.AndroidUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Write batch function: either credits a referral reward and creates the referral coupon,
 * or creates test campaigns for the given videos together with their campaign ids pool.
 */
public final class CampaignBatchWriter implements WriteBatch.Function {
    /**
     * For kind 0 this holds the current user's document reference and for kind 1 the list of video
     * items. The next three Object fields carry the second to fourth constructor arguments the
     * same way, so their real types depend on kind.
     */
    public final Object data;
    public final Object value;
    public final Object dependency;
    public final Object extra;
    /**
     * 0 selects the referral writer in apply; 1, or any other value, selects the campaign writer.
     */
    public final int kind;

    @Override
    public final void apply(WriteBatch batch) {
        // The casts match only because each constructor pairs its kind with its own argument
        // types; storing mismatched objects would fail here with ClassCastException.
        switch (kind) {
            case 0:
                CampaignBatchWriter.referralRewardTransactionWriter(batch, (DocumentReference) data, (String) value, (UserDataSource) dependency, (User) extra);
                break;
            default:
                CampaignBatchWriter.createMassiveCampaign(batch, (List) data, (List) value, (CollectionReference) dependency, (CollectionReference) extra);
                break;
        }
    }

    /**
     * Queues two writes. The reward amount is read from the remote config key referral_code_reward
     * at call time and applied with a server-side increment, so a concurrent change to totalCoins
     * is added to rather than overwritten.
     */
    static void referralRewardTransactionWriter(
            WriteBatch batch,
            DocumentReference currentUserDocRef,
            String inviterReferralCode,
            UserDataSource repo,
            User inviter
    ) {
        batch.update(
                currentUserDocRef,
                "inviterReferralCode",
                inviterReferralCode,
                "totalCoins",
                FieldValue.increment(AndroidUtils.getRemoteConfig(Firebase.INSTANCE).getLong("referral_code_reward"))
        );

        DocumentReference newReferralCoupon = repo.referralCouponsRef.document();

        // The coupon pairs the inviter's id with the current user's document id.
        batch.set(
                newReferralCoupon,
                new ReferralCoupon(
                        newReferralCoupon.getId(),
                        inviter.getId(),
                        currentUserDocRef.getId(),
                        false
                )
        );
    }

    /**
     * campaigns is an output list: it is appended to, not cleared, and the pool is built from its
     * whole contents, so campaigns already in it before the call also end up in the pool document.
     */
    static void createMassiveCampaign(
            WriteBatch batch,
            List youtubeVideoItems,
            List campaigns,
            CollectionReference campaignPoolRef,
            CollectionReference campaignRef
    ) {
        // index is the zero-based position of the current video, and currentIndex is the one-based
        // position that becomes the next index.
        int index = 0;
        for (Object item : youtubeVideoItems) {
            int currentIndex = index + 1;
            // This is reached only if index has wrapped past Integer.MAX_VALUE; throwIndexOverflow
            // throws, so the throw after it never runs.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            YoutubeVideoItem videoItem = (YoutubeVideoItem) item;
            // Types rotate by position: items 0, 3, 6… ask for likes, items 1, 4, 7… ask for
            // views, and items 2, 5, 8… ask for subscribers.
            String campaignType = index % 3 == 0 ? "get_likes" : index % 3 == 1 ? "get_views" : "get_subscribers";
            DocumentReference newCampaignRef = campaignRef.document();

            // Worked example for the third video (index 2): the type is get_subscribers, the
            // fourth argument is currentIndex*2 = 6 and the fifth is 120 (45 for views, 60 for
            // likes). The first timestamp is now minus 20 ms, so each later video is stamped 10 ms
            // earlier.
            Campaign campaign = new Campaign(
                    newCampaignRef.getId(),
                    campaignType,
                    videoItem.getId(),
                    (currentIndex * 2),
                    Intrinsics.areEqual(campaignType, "get_views") ? 45 : Intrinsics.areEqual(campaignType, "get_subscribers") ? 120 : 60,
                    0,
                    System.currentTimeMillis() - index * 10,
                    -1,
                    "testUserId",
                    false,
                    System.currentTimeMillis(),
                    "All",
                    0L,
                    null
            );
            // The same object goes into the caller's list and into the batch, so the list mirrors
            // what is written.
            campaigns.add(campaign);
            batch.set(newCampaignRef, campaign);
            index = currentIndex;
        }

        // Non-premium campaigns of each type, mapped from campaign id to owner user id
        List<Campaign> normalLikeCampaigns = new ArrayList<>();
        // This pass and the two after it differ only in the type string they keep. Campaigns
        // flagged premium are left out of all three.
        for (Object item : campaigns) {
            Campaign campaign = (Campaign) item;
            if (Intrinsics.areEqual(campaign.getType(), "get_likes") && !campaign.isPremium()) {
                normalLikeCampaigns.add(campaign);
            }
        }
        // collectionSizeOrDefault gives the list size, and mapCapacity turns it into a
        // LinkedHashMap capacity that avoids rehashing, with a floor of 16. For example, 4
        // campaigns give a capacity of 6, so 16 is used.
        int likeCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(normalLikeCampaigns, 10));
        Map likeOwners = new LinkedHashMap<>(likeCapacity < 16 ? 16 : likeCapacity);
        for (Campaign campaign : normalLikeCampaigns) {
            likeOwners.put(campaign.getId(), campaign.getOwnerUserId());
        }
        Map normalLikeCampaignIds = MapsKt.toMap(likeOwners);

        List<Campaign> normalSubscribedCampaigns = new ArrayList<>();
        for (Object item : campaigns) {
            Campaign campaign = (Campaign) item;
            if (Intrinsics.areEqual(campaign.getType(), "get_subscribers") && !campaign.isPremium()) {
                normalSubscribedCampaigns.add(campaign);
            }
        }
        int subscribedCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(normalSubscribedCampaigns, 10));
        Map subscribedOwners = new LinkedHashMap<>(subscribedCapacity < 16 ? 16 : subscribedCapacity);
        for (Campaign campaign : normalSubscribedCampaigns) {
            subscribedOwners.put(campaign.getId(), campaign.getOwnerUserId());
        }
        Map normalSubscribedCampaignIds = MapsKt.toMap(subscribedOwners);

        List<Campaign> normalViewCampaigns = new ArrayList<>();
        for (Object item : campaigns) {
            Campaign campaign = (Campaign) item;
            if (Intrinsics.areEqual(campaign.getType(), "get_views") && !campaign.isPremium()) {
                normalViewCampaigns.add(campaign);
            }
        }
        int viewCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(normalViewCampaigns, 10));
        // The comparison is flipped relative to the other two maps but picks the same value: the
        // computed capacity, or 16 if that is smaller.
        Map viewOwners = new LinkedHashMap<>(viewCapacity >= 16 ? viewCapacity : 16);
        for (Campaign campaign : normalViewCampaigns) {
            viewOwners.put(campaign.getId(), campaign.getOwnerUserId());
        }
        Map normalViewCampaignIds = MapsKt.toMap(viewOwners);

        // The three maps built above go in the second, fourth and sixth arguments; the other three
        // slots get new empty maps.
        CampaignIdsPool campaignIdsPool = new CampaignIdsPool(
                "",
                normalLikeCampaignIds,
                new LinkedHashMap<>(),
                normalSubscribedCampaignIds,
                new LinkedHashMap<>(),
                normalViewCampaignIds,
                new LinkedHashMap<>()
        );

        // The pool document id comes from the remote config key campaign_pool_id. set without
        // merge replaces that whole document, so ids pooled there earlier are dropped unless they
        // are also in campaigns.
        batch.set(
                campaignPoolRef.document(AndroidUtils.getRemoteConfig(Firebase.INSTANCE).getString("campaign_pool_id")),
                campaignIdsPool
        );
    }

    /**
     * This is the kind 0 constructor; its arguments are stored in the order that apply passes them
     * to referralRewardTransactionWriter.
     */
    public CampaignBatchWriter(DocumentReference currentUserDocRef, String inviterReferralCode, UserDataSource repo, User inviter) {
        this.kind = 0;
        this.data = currentUserDocRef;
        this.value = inviterReferralCode;
        this.dependency = repo;
        this.extra = inviter;
    }

    /**
     * This is the kind 1 constructor: campaignPoolRef lands in dependency and campaignRef in
     * extra, matching the cast order in apply.
     */
    public CampaignBatchWriter(List youtubeVideoItems, List campaigns, CollectionReference campaignPoolRef, CollectionReference campaignRef) {
        this.kind = 1;
        this.data = youtubeVideoItems;
        this.value = campaigns;
        this.dependency = campaignPoolRef;
        this.extra = campaignRef;
    }
}
