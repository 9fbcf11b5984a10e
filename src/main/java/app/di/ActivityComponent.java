/*
 * Declares the activity-level Hilt component: one abstract inject method per activity type, which
 * fills that activity's injected fields. It also provides the entry points that Hilt's managers
 * and the coupons and create-campaign screens look up. inject(Activity) is a single dispatch
 * point: it tests the runtime type and forwards to the matching abstract method. The concrete
 * component supplies the bodies of those methods.
 */
package app.di;

import android.app.Activity;

import com.meldavo.likes.sub4sub.ui.features.coupons.CouponsActivity;
import com.meldavo.likes.sub4sub.ui.features.create_campaign.CreateCampaignActivity;
import com.meldavo.likes.sub4sub.ui.features.earncoin.EarnCoinActivity;
import com.meldavo.likes.sub4sub.ui.features.iap.BuyCoinsActivity;
import com.meldavo.likes.sub4sub.ui.features.list_campaign.ListCampaignActivity;
import com.meldavo.likes.sub4sub.ui.features.login.LoginActivity;
import com.meldavo.likes.sub4sub.ui.features.main.MainActivity;
import com.meldavo.likes.sub4sub.ui.features.vip.UpgradeVIPActivity;

import app.campaign.state.CreateCampaignEntryPoint;
import app.ui.listeners.CouponsEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * What an activity and Hilt's managers ask of the activity component: each activity's fields and
 * the factory of its view models.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    CouponsEntryPoint, CreateCampaignEntryPoint {
  /**
   * Each abstract method fills the fields of exactly its parameter type. Code that knows the
   * concrete activity can call the method directly instead of going through inject.
   */
  public abstract void injectCreateCampaignActivity(CreateCampaignActivity createCampaignActivity);

  public abstract void injectLoginActivity(LoginActivity loginActivity);

  public abstract void injectListCampaignActivity(ListCampaignActivity listCampaignActivity);

  public abstract void injectCouponsActivity(CouponsActivity couponsActivity);

  public abstract void injectMainActivity(MainActivity mainActivity);

  public abstract void injectUpgradeVipActivity(UpgradeVIPActivity upgradeVipActivity);

  public abstract void injectEarnCoinActivity(EarnCoinActivity earnCoinActivity);

  public abstract void injectBuyCoinsActivity(BuyCoinsActivity buyCoinsActivity);

  /** Injects whichever of the app's activities this is. */
  public void inject(Activity activity) {
    // The checks run in order and stop at the first match. An activity that matches no branch,
    // such as CreateCampaignActivity or CouponsActivity, gets no call from this method.
    if (activity instanceof LoginActivity) injectLoginActivity((LoginActivity) activity);
    else if (activity instanceof ListCampaignActivity) injectListCampaignActivity((ListCampaignActivity) activity);
    else if (activity instanceof MainActivity) injectMainActivity((MainActivity) activity);
    else if (activity instanceof EarnCoinActivity) injectEarnCoinActivity((EarnCoinActivity) activity);
    else if (activity instanceof UpgradeVIPActivity) injectUpgradeVipActivity((UpgradeVIPActivity) activity);
    else if (activity instanceof BuyCoinsActivity) injectBuyCoinsActivity((BuyCoinsActivity) activity);
  }
}
