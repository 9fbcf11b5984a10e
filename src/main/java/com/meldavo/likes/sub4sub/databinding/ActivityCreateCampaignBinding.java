/*
 * Wraps the create-campaign layout's LinearLayout root and its ten child views: text views, two
 * seek bars, a Material toggle group and three buttons. The one-argument inflate delegates with no
 * parent. The three-argument form inflates without attaching, adds the root to the parent if
 * asked, and hands it to bind. bind finds every child by id and passes them to the private
 * constructor in declaration order.
 */
package com.meldavo.likes.sub4sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of activity_create_campaign.
 */
public final class ActivityCreateCampaignBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView tvVideoId;

  /**
   * A Material toggle group, so which of its buttons are checked is read and watched through the
   * group itself.
   */
  public final com.google.android.material.button.MaterialButtonToggleGroup campaignTypes;

  /**
   * Plain SeekBar; its range and starting progress come from the layout.
   */
  public final android.widget.SeekBar seekAmount;

  public final android.widget.TextView tvAmount;

  public final android.widget.SeekBar seekWatchTime;

  public final android.widget.TextView tvWatchTime;

  public final android.widget.TextView tvCost;

  public final android.widget.Button btnCreate;

  public final android.widget.Button btnBuyCoins;

  public final android.widget.Button btnUpgrade;

  /**
   * Private, so a binding is only made by inflate or bind. Every field is final and fixed for the
   * binding's lifetime.
   */
  private ActivityCreateCampaignBinding(android.widget.LinearLayout rootView, android.widget.TextView tvVideoId, com.google.android.material.button.MaterialButtonToggleGroup campaignTypes, android.widget.SeekBar seekAmount, android.widget.TextView tvAmount, android.widget.SeekBar seekWatchTime, android.widget.TextView tvWatchTime, android.widget.TextView tvCost, android.widget.Button btnCreate, android.widget.Button btnBuyCoins, android.widget.Button btnUpgrade) {
    this.rootView = rootView;
    this.tvVideoId = tvVideoId;
    this.campaignTypes = campaignTypes;
    this.seekAmount = seekAmount;
    this.tvAmount = tvAmount;
    this.seekWatchTime = seekWatchTime;
    this.tvWatchTime = tvWatchTime;
    this.tvCost = tvCost;
    this.btnCreate = btnCreate;
    this.btnBuyCoins = btnBuyCoins;
    this.btnUpgrade = btnUpgrade;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCreateCampaignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCreateCampaignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root rather than the parent, since bind casts that root to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_create_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCreateCampaignBinding bind(View rootView) {
    // The ids must match the layout's ids, one lookup per field, in the constructor's order.
    return new ActivityCreateCampaignBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.tvVideoId),
        rootView.findViewById(R.id.campaignTypes),
        rootView.findViewById(R.id.seekAmount),
        rootView.findViewById(R.id.tvAmount),
        rootView.findViewById(R.id.seekWatchTime),
        rootView.findViewById(R.id.tvWatchTime),
        rootView.findViewById(R.id.tvCost),
        rootView.findViewById(R.id.btnCreate),
        rootView.findViewById(R.id.btnBuyCoins),
        rootView.findViewById(R.id.btnUpgrade));
  }
}
