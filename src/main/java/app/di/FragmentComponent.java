/*
 * Declares the fragment-level Hilt component: one abstract inject method per fragment type, plus
 * the entry point that Hilt's default view model factories read for fragments. The parameter type,
 * not the method name, decides which fragment each method fills.
 */
package app.di;

import com.meldavo.likes.sub4sub.ui.features.daily_reward.DailyRewardsFragment;

import app.search.SearchVideosDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import referral.ReferralCodeDialog;

/**
 * What a fragment and Hilt's managers ask of the fragment component.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint {
  public abstract void injectNavigation(ReferralCodeDialog referralCodeDialog);

  public abstract void injectDelegate(SearchVideosDialogFragment searchVideosDialogFragment);

  public abstract void injectDailyRewardsFragment(DailyRewardsFragment dailyRewardsFragment);
}
