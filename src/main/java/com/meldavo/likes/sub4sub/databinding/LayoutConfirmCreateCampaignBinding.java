/*
 * Holds the views of the campaign confirmation layout: the campaign type, the like, subscriber and
 * view counts, the watch time, the discount, the total amount, and the close and confirm buttons.
 * The inflate overloads load the layout and pass its root to bind, which collects all twelve
 * children by id and hands them to the constructor.
 */
package com.meldavo.likes.sub4sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of layout_confirm_create_campaign.
 */
public final class LayoutConfirmCreateCampaignBinding {
  private final android.widget.LinearLayout rootView;

  /**
   * discountGroup, subsGroup and likeGroup are typed as plain View, so only View operations such
   * as visibility are available on them without a cast.
   */
  public final android.view.View discountGroup;

  public final android.widget.TextView tvCampaignType;

  public final android.view.View subsGroup;

  public final android.view.View likeGroup;

  public final android.widget.TextView tvLikeNumber;

  public final android.widget.TextView tvSubsNumber;

  public final android.widget.TextView tvViewsNumber;

  public final android.widget.TextView tvWatchTime;

  public final android.widget.TextView tvDiscount;

  public final android.widget.TextView tvTotalAmount;

  public final android.widget.Button btnClose;

  public final android.widget.Button btnConfirm;

  /**
   * The argument order must match bind's lookup order exactly. Several parameters share the
   * TextView type, so swapping two of them still compiles but puts the wrong view in each field.
   */
  private LayoutConfirmCreateCampaignBinding(android.widget.LinearLayout rootView, android.view.View discountGroup, android.widget.TextView tvCampaignType, android.view.View subsGroup, android.view.View likeGroup, android.widget.TextView tvLikeNumber, android.widget.TextView tvSubsNumber, android.widget.TextView tvViewsNumber, android.widget.TextView tvWatchTime, android.widget.TextView tvDiscount, android.widget.TextView tvTotalAmount, android.widget.Button btnClose, android.widget.Button btnConfirm) {
    this.rootView = rootView;
    this.discountGroup = discountGroup;
    this.tvCampaignType = tvCampaignType;
    this.subsGroup = subsGroup;
    this.likeGroup = likeGroup;
    this.tvLikeNumber = tvLikeNumber;
    this.tvSubsNumber = tvSubsNumber;
    this.tvViewsNumber = tvViewsNumber;
    this.tvWatchTime = tvWatchTime;
    this.tvDiscount = tvDiscount;
    this.tvTotalAmount = tvTotalAmount;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutConfirmCreateCampaignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutConfirmCreateCampaignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_confirm_create_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup returns null when the layout lacks that id, and the constructor stores the null
   * without complaint. A missing view therefore shows up only when its field is used.
   */
  public static LayoutConfirmCreateCampaignBinding bind(View rootView) {
    return new LayoutConfirmCreateCampaignBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.discountGroup),
        rootView.findViewById(R.id.tvCampaignType),
        rootView.findViewById(R.id.subsGroup),
        rootView.findViewById(R.id.likeGroup),
        rootView.findViewById(R.id.tvLikeNumber),
        rootView.findViewById(R.id.tvSubsNumber),
        rootView.findViewById(R.id.tvViewsNumber),
        rootView.findViewById(R.id.tvWatchTime),
        rootView.findViewById(R.id.tvDiscount),
        rootView.findViewById(R.id.tvTotalAmount),
        rootView.findViewById(R.id.btnClose),
        rootView.findViewById(R.id.btnConfirm));
  }
}
