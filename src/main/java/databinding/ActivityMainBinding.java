/*
 * Holds typed references to the home screen's views. These are the coin and campaign counters, the
 * user name and avatar, the premium badge, the gift-box animation, the earning and campaign
 * buttons, and the create-campaign options panel with its scrim. inflate reads activity_main, and
 * bind looks up each view by id once, so callers reach the views through fields instead of
 * repeated searches.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of activity_main.
 */
public final class ActivityMainBinding {
  /**
   * The root must be a CoordinatorLayout, because bind casts it without a check.
   */
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  /**
   * The view under this id must be a NavigationView. bind casts each findViewById result to its
   * field's type, and a mismatch throws ClassCastException there.
   */
  public final com.google.android.material.navigation.NavigationView createCampaignOptions;

  /**
   * Kept as a plain View, so only View's methods are reachable on it, and on scrim, without a
   * cast.
   */
  public final android.view.View analytics;

  public final android.view.View scrim;

  public final android.widget.TextView tvRunningCampaigns;

  public final android.widget.TextView tvCompletedCampaignsCount;

  public final android.widget.TextView tvTotalCoins;

  public final android.widget.TextView tvCouponBadge;

  public final android.widget.TextView tvAddedMoneyAnimation;

  public final android.widget.TextView tvUserName;

  public final android.widget.ImageView ivPremium;

  public final android.widget.ImageView ivAvatar;

  public final com.airbnb.lottie.LottieAnimationView giftBox;

  public final android.widget.Button btnSubscribeToEarnCoin;

  public final android.widget.Button btnViewToEarnCoins;

  public final android.widget.Button btnCreateCampaign;

  public final android.widget.Button btnMockData;

  public final android.widget.Button btnLikeToEarnCoin;

  public final android.widget.Button btnInviteFriends;

  public final android.widget.Button btnViewAds;

  /**
   * The parameter order must match the argument order in bind. Six TextViews and seven Buttons sit
   * side by side, so swapping two arguments of the same type still compiles but wires each field
   * to the other's view.
   */
  private ActivityMainBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, com.google.android.material.navigation.NavigationView createCampaignOptions, android.view.View analytics, android.view.View scrim, android.widget.TextView tvRunningCampaigns, android.widget.TextView tvCompletedCampaignsCount, android.widget.TextView tvTotalCoins, android.widget.TextView tvCouponBadge, android.widget.TextView tvAddedMoneyAnimation, android.widget.TextView tvUserName, android.widget.ImageView ivPremium, android.widget.ImageView ivAvatar, com.airbnb.lottie.LottieAnimationView giftBox, android.widget.Button btnSubscribeToEarnCoin, android.widget.Button btnViewToEarnCoins, android.widget.Button btnCreateCampaign, android.widget.Button btnMockData, android.widget.Button btnLikeToEarnCoin, android.widget.Button btnInviteFriends, android.widget.Button btnViewAds) {
    this.rootView = rootView;
    this.createCampaignOptions = createCampaignOptions;
    this.analytics = analytics;
    this.scrim = scrim;
    this.tvRunningCampaigns = tvRunningCampaigns;
    this.tvCompletedCampaignsCount = tvCompletedCampaignsCount;
    this.tvTotalCoins = tvTotalCoins;
    this.tvCouponBadge = tvCouponBadge;
    this.tvAddedMoneyAnimation = tvAddedMoneyAnimation;
    this.tvUserName = tvUserName;
    this.ivPremium = ivPremium;
    this.ivAvatar = ivAvatar;
    this.giftBox = giftBox;
    this.btnSubscribeToEarnCoin = btnSubscribeToEarnCoin;
    this.btnViewToEarnCoins = btnViewToEarnCoins;
    this.btnCreateCampaign = btnCreateCampaign;
    this.btnMockData = btnMockData;
    this.btnLikeToEarnCoin = btnLikeToEarnCoin;
    this.btnInviteFriends = btnInviteFriends;
    this.btnViewAds = btnViewAds;
  }

  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the form setContentView takes for an activity's
    // root.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or addView throws a NullPointerException.
   * Otherwise the parent only lends layout parameters to inflate.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Each lookup runs once per bind, and an id absent from the layout gives a null field rather
    // than an error here.
    return new ActivityMainBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
        rootView.findViewById(R.id.createCampaignOptions),
        rootView.findViewById(R.id.analytics),
        rootView.findViewById(R.id.scrim),
        rootView.findViewById(R.id.tvRunningCampaigns),
        rootView.findViewById(R.id.tvCompletedCampaignsCount),
        rootView.findViewById(R.id.tvTotalCoins),
        rootView.findViewById(R.id.tvCouponBadge),
        rootView.findViewById(R.id.tvAddedMoneyAnimation),
        rootView.findViewById(R.id.tvUserName),
        rootView.findViewById(R.id.ivPremium),
        rootView.findViewById(R.id.ivAvatar),
        rootView.findViewById(R.id.giftBox),
        rootView.findViewById(R.id.btnSubscribeToEarnCoin),
        rootView.findViewById(R.id.btnViewToEarnCoins),
        rootView.findViewById(R.id.btnCreateCampaign),
        rootView.findViewById(R.id.btnMockData),
        rootView.findViewById(R.id.btnLikeToEarnCoin),
        rootView.findViewById(R.id.btnInviteFriends),
        rootView.findViewById(R.id.btnViewAds));
  }
}
