/*
 * Holds typed references to the daily-rewards views: a reward cell and a title label for each of
 * seven days, a progress bar for the run of consecutive days, and the collect button. inflate
 * reads fragment_gamification_daily_login, and bind looks up each view by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of fragment_gamification_daily_login.
 */
public final class DailyRewardsBinding {
  /**
   * bind casts the root to LinearLayout without a check, so the layout's top element must be one.
   */
  private final android.widget.LinearLayout rootView;

  /**
   * The reward cells are AppCompatCheckedTextView, so each one carries a checked state as well as
   * its text.
   */
  public final androidx.appcompat.widget.AppCompatCheckedTextView tvDay1Rewards;

  public final androidx.appcompat.widget.AppCompatCheckedTextView tvDay2Rewards;

  public final androidx.appcompat.widget.AppCompatCheckedTextView tvDay3Rewards;

  public final androidx.appcompat.widget.AppCompatCheckedTextView tvDay4Rewards;

  public final androidx.appcompat.widget.AppCompatCheckedTextView tvDay5Rewards;

  public final androidx.appcompat.widget.AppCompatCheckedTextView tvDay6Rewards;

  public final androidx.appcompat.widget.AppCompatCheckedTextView tvDay7Rewards;

  /**
   * The titles run from day 1 to day 7 in the same order as the reward cells, so the cell and the
   * title of day N share the number N.
   */
  public final android.widget.TextView tvDay1Title;

  public final android.widget.TextView tvDay2Title;

  public final android.widget.TextView tvDay3Title;

  public final android.widget.TextView tvDay4Title;

  public final android.widget.TextView tvDay5Title;

  public final android.widget.TextView tvDay6Title;

  public final android.widget.TextView tvDay7Title;

  public final android.widget.ProgressBar dayInARowProgress;

  public final android.widget.Button btnGetRewards;

  /**
   * Seven reward cells come first, then seven titles, and each group is of one type. Swapping two
   * days in bind's argument list compiles but wires each field to the other day's view, so the
   * order here and in bind must stay day 1 to day 7.
   */
  private DailyRewardsBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.AppCompatCheckedTextView tvDay1Rewards, androidx.appcompat.widget.AppCompatCheckedTextView tvDay2Rewards, androidx.appcompat.widget.AppCompatCheckedTextView tvDay3Rewards, androidx.appcompat.widget.AppCompatCheckedTextView tvDay4Rewards, androidx.appcompat.widget.AppCompatCheckedTextView tvDay5Rewards, androidx.appcompat.widget.AppCompatCheckedTextView tvDay6Rewards, androidx.appcompat.widget.AppCompatCheckedTextView tvDay7Rewards, android.widget.TextView tvDay1Title, android.widget.TextView tvDay2Title, android.widget.TextView tvDay3Title, android.widget.TextView tvDay4Title, android.widget.TextView tvDay5Title, android.widget.TextView tvDay6Title, android.widget.TextView tvDay7Title, android.widget.ProgressBar dayInARowProgress, android.widget.Button btnGetRewards) {
    this.rootView = rootView;
    this.tvDay1Rewards = tvDay1Rewards;
    this.tvDay2Rewards = tvDay2Rewards;
    this.tvDay3Rewards = tvDay3Rewards;
    this.tvDay4Rewards = tvDay4Rewards;
    this.tvDay5Rewards = tvDay5Rewards;
    this.tvDay6Rewards = tvDay6Rewards;
    this.tvDay7Rewards = tvDay7Rewards;
    this.tvDay1Title = tvDay1Title;
    this.tvDay2Title = tvDay2Title;
    this.tvDay3Title = tvDay3Title;
    this.tvDay4Title = tvDay4Title;
    this.tvDay5Title = tvDay5Title;
    this.tvDay6Title = tvDay6Title;
    this.tvDay7Title = tvDay7Title;
    this.dayInARowProgress = dayInARowProgress;
    this.btnGetRewards = btnGetRewards;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static DailyRewardsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to apply to until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. Otherwise the
   * parent only supplies layout parameters to inflate.
   */
  public static DailyRewardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gamification_daily_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view id missing from the layout leaves its field null instead of failing here.
   */
  public static DailyRewardsBinding bind(View rootView) {
    return new DailyRewardsBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.tvDay1Rewards),
        rootView.findViewById(R.id.tvDay2Rewards),
        rootView.findViewById(R.id.tvDay3Rewards),
        rootView.findViewById(R.id.tvDay4Rewards),
        rootView.findViewById(R.id.tvDay5Rewards),
        rootView.findViewById(R.id.tvDay6Rewards),
        rootView.findViewById(R.id.tvDay7Rewards),
        rootView.findViewById(R.id.tvDay1Title),
        rootView.findViewById(R.id.tvDay2Title),
        rootView.findViewById(R.id.tvDay3Title),
        rootView.findViewById(R.id.tvDay4Title),
        rootView.findViewById(R.id.tvDay5Title),
        rootView.findViewById(R.id.tvDay6Title),
        rootView.findViewById(R.id.tvDay7Title),
        rootView.findViewById(R.id.dayInARowProgress),
        rootView.findViewById(R.id.btnGetRewards));
  }
}
