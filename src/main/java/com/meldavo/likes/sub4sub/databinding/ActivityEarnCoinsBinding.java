/*
 * Wraps the earn-coins layout's LinearLayout root and sixteen child views: toolbar, frame
 * container, text views, buttons, two generic views, two image views and a card view. Both inflate
 * forms end in bind, which finds each child by id under the root and passes them to the private
 * constructor in declaration order. getRoot gives the root for setContentView or for adding to a
 * parent.
 */
package com.meldavo.likes.sub4sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of activity_earn_coins.
 */
public final class ActivityEarnCoinsBinding {
  private final android.widget.LinearLayout rootView;

  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * A FrameLayout, so views placed in it at run time stack inside it.
   */
  public final android.widget.FrameLayout adContainer;

  public final android.widget.TextView tvInstruction;

  public final android.widget.TextView tvErrorMsg;

  public final android.widget.TextView tvTotalCoins;

  public final android.widget.TextView tvVideoId;

  public final android.widget.TextView tvAddedMoneyAnimation;

  public final android.widget.Button btnAction;

  public final android.widget.Button btnUpgrade;

  public final android.widget.Button btnNext;

  public final android.widget.Button btnSkip;

  /**
   * Typed as plain View, so the binding offers only View methods such as setVisibility; the layout
   * decides the actual class.
   */
  public final android.view.View earnCoinViews;

  /**
   * Also a plain View, so only View methods are available through this field.
   */
  public final android.view.View errorViews;

  public final android.widget.ImageView ivError;

  public final android.widget.ImageView ivThumbnail;

  /**
   * A CardView from androidx, so card styling set in the layout applies on all supported API
   * levels.
   */
  public final androidx.cardview.widget.CardView cardViewTotalCoins;

  /**
   * Private; instances come only from inflate or bind. Each field is final and set once here.
   */
  private ActivityEarnCoinsBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbar, android.widget.FrameLayout adContainer, android.widget.TextView tvInstruction, android.widget.TextView tvErrorMsg, android.widget.TextView tvTotalCoins, android.widget.TextView tvVideoId, android.widget.TextView tvAddedMoneyAnimation, android.widget.Button btnAction, android.widget.Button btnUpgrade, android.widget.Button btnNext, android.widget.Button btnSkip, android.view.View earnCoinViews, android.view.View errorViews, android.widget.ImageView ivError, android.widget.ImageView ivThumbnail, androidx.cardview.widget.CardView cardViewTotalCoins) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.adContainer = adContainer;
    this.tvInstruction = tvInstruction;
    this.tvErrorMsg = tvErrorMsg;
    this.tvTotalCoins = tvTotalCoins;
    this.tvVideoId = tvVideoId;
    this.tvAddedMoneyAnimation = tvAddedMoneyAnimation;
    this.btnAction = btnAction;
    this.btnUpgrade = btnUpgrade;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.earnCoinViews = earnCoinViews;
    this.errorViews = errorViews;
    this.ivError = ivError;
    this.ivThumbnail = ivThumbnail;
    this.cardViewTotalCoins = cardViewTotalCoins;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEarnCoinsBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityEarnCoinsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root, not the parent.
    // addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.activity_earn_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEarnCoinsBinding bind(View rootView) {
    // The root must be a LinearLayout for this cast to succeed. Each lookup below searches the
    // root's whole subtree for its id.
    return new ActivityEarnCoinsBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.adContainer),
        rootView.findViewById(R.id.tvInstruction),
        rootView.findViewById(R.id.tvErrorMsg),
        rootView.findViewById(R.id.tvTotalCoins),
        rootView.findViewById(R.id.tvVideoId),
        rootView.findViewById(R.id.tvAddedMoneyAnimation),
        rootView.findViewById(R.id.btnAction),
        rootView.findViewById(R.id.btnUpgrade),
        rootView.findViewById(R.id.btnNext),
        rootView.findViewById(R.id.btnSkip),
        rootView.findViewById(R.id.earnCoinViews),
        rootView.findViewById(R.id.errorViews),
        rootView.findViewById(R.id.ivError),
        rootView.findViewById(R.id.ivThumbnail),
        rootView.findViewById(R.id.cardViewTotalCoins));
  }
}
