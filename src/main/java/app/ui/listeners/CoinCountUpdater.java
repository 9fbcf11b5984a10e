/*
 * Animator listener that writes each animated value, formatted with the default locale's
 * NumberFormat, into a coin or message text view on one of five screens. The constructor picks a
 * kind code and stores the screen. onAnimationUpdate switches on that code, reads the screen's
 * view binding and sets the text. Kinds 0 to 3 throw through
 * throwUninitializedPropertyAccessException when their binding is unset, while the referral dialog
 * uses checkNotNull.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.AppCompatTextView;

import com.meldavo.likes.sub4sub.ui.features.coupons.CouponsActivity;
import com.meldavo.likes.sub4sub.ui.features.earncoin.EarnCoinActivity;
import com.meldavo.likes.sub4sub.ui.features.iap.BuyCoinsActivity;
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity;


import referral.ReferralCodeDialog;

import databinding.ActivityMainBinding;
import databinding.ActivityBuyCoinsBinding;
import com.meldavo.likes.sub4sub.databinding.ActivityCouponsBinding;
import com.meldavo.likes.sub4sub.databinding.ActivityEarnCoinsBinding;
import com.meldavo.likes.sub4sub.databinding.DialogReferralCodeBinding;

import java.text.NumberFormat;

public final class CoinCountUpdater implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 0 is coupons, 1 earn coins, 2 buy coins, 3 main and 4 the referral dialog. The constructor
     * sets it together with target, so each branch's cast matches.
     */
    public final int kind;

    public final Object target;

    /**
     * Kind 4 is handled by the default branch.
     */
    public CoinCountUpdater(ReferralCodeDialog referralCodeDialog) {
        this.kind = 4;
        this.target = referralCodeDialog;
    }

    public CoinCountUpdater(CouponsActivity couponsActivity) {
        this.kind = 0;
        this.target = couponsActivity;
    }

    public CoinCountUpdater(EarnCoinActivity earnCoinActivity) {
        this.kind = 1;
        this.target = earnCoinActivity;
    }

    public CoinCountUpdater(BuyCoinsActivity buyCoinsActivity) {
        this.kind = 2;
        this.target = buyCoinsActivity;
    }

    public CoinCountUpdater(MainActivity mainActivity) {
        this.kind = 3;
        this.target = mainActivity;
    }

    /**
     * Runs on every animation frame. getAnimatedValue must be a Number, as from
     * ValueAnimator.ofInt, because NumberFormat.format throws IllegalArgumentException for other
     * objects. With a US default locale, 12345 shows as "12,345".
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // The cast holds because kind 0 comes only from the CouponsActivity constructor.
                CouponsActivity couponsActivity = (CouponsActivity) this.target;
                int initialPosition = CouponsActivity.INITIAL_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(couponsActivity, "this$0");
                ActivityCouponsBinding activityCouponsBinding = couponsActivity.binding;
                // If the binding is null, throwUninitializedPropertyAccessException runs and then throw null raises
                // NullPointerException, so an update that arrives before the binding is set ends
                // in an exception.
                if (activityCouponsBinding != null) {
                    ((AppCompatTextView) activityCouponsBinding.tvTotalCoins).setText(NumberFormat.getInstance().format(valueAnimator.getAnimatedValue()));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                EarnCoinActivity earnCoinActivity = (EarnCoinActivity) this.target;
                int initialWhat = EarnCoinActivity.INITIAL_WHAT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(earnCoinActivity, "this$0");
                ActivityEarnCoinsBinding layoutBindings = earnCoinActivity.binding;
                // Same pattern as coupons, writing to the earn-coins screen's tvTotalCoins.
                if (layoutBindings != null) {
                    ((AppCompatTextView) layoutBindings.tvTotalCoins).setText(NumberFormat.getInstance().format(valueAnimator.getAnimatedValue()));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                BuyCoinsActivity buyCoinsActivity = (BuyCoinsActivity) this.target;
                int initialCount = BuyCoinsActivity.INITIAL_COUNT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buyCoinsActivity, "this$0");
                ActivityBuyCoinsBinding buyCoinsBinding = buyCoinsActivity.binding;
                // Buy coins writes to coinsText instead of a tvTotalCoins view.
                if (buyCoinsBinding != null) {
                    buyCoinsBinding.coinsText.setText(NumberFormat.getInstance().format(valueAnimator.getAnimatedValue()));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                MainActivity mainActivity = (MainActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityMainBinding activityMainBinding = mainActivity.binding;
                // The main binding types tvTotalCoins directly, so no cast is needed.
                if (activityMainBinding != null) {
                    activityMainBinding.tvTotalCoins.setText(NumberFormat.getInstance().format(valueAnimator.getAnimatedValue()));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Any kind other than 0 to 3 lands here and casts the target to ReferralCodeDialog.
            // The binding goes through checkNotNull instead of an in-place check.
            default:
                ReferralCodeDialog referralCodeDialog = (ReferralCodeDialog) this.target;
                int initialIndex = ReferralCodeDialog.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralCodeDialog, "this$0");
                DialogReferralCodeBinding layoutBindings2 = referralCodeDialog.binding;
                // Throws NullPointerException when the dialog's binding is null, ending the update
                // before any text is set.
                kotlin.jvm.internal.Intrinsics.checkNotNull(layoutBindings2);
                ((AppCompatTextView) layoutBindings2.tvMessage).setText(NumberFormat.getInstance().format(valueAnimator.getAnimatedValue()));
                return;
        }
    }
}
