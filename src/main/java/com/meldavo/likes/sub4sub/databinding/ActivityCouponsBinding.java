/*
 * Wraps the coupons activity layout's LinearLayout root with its toolbar, two text views and
 * RecyclerView. Both inflate forms end in bind, which finds each child by id under the root. The
 * one-argument form passes no parent and never attaches.
 */
package com.meldavo.likes.sub4sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of activity_coupons.
 */
public final class ActivityCouponsBinding {
  private final android.widget.LinearLayout rootView;

  public final androidx.appcompat.widget.Toolbar toolbar;

  public final android.widget.TextView tvTotalCoins;

  public final android.widget.TextView tvAddedMoneyAnimation;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private ActivityCouponsBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvTotalCoins, android.widget.TextView tvAddedMoneyAnimation, androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTotalCoins = tvTotalCoins;
    this.tvAddedMoneyAnimation = tvAddedMoneyAnimation;
    this.recyclerView = recyclerView;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCouponsBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML get no parent to apply to, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityCouponsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root. addView then attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCouponsBinding bind(View rootView) {
    // The cast requires the layout's top element to be a LinearLayout; any other type throws
    // ClassCastException.
    return new ActivityCouponsBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.tvTotalCoins),
        rootView.findViewById(R.id.tvAddedMoneyAnimation),
        rootView.findViewById(R.id.recyclerView));
  }
}
