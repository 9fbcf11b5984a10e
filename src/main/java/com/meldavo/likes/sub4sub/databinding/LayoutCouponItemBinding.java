/*
 * Binds one coupon entry: a root LinearLayout with a title text view and a detail text view.
 * Either inflate the layout, optionally adding it to a parent, or call bind on an already inflated
 * root. Both paths run the same id lookups.
 */
package com.meldavo.likes.sub4sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of layout_coupon_item.
 */
public final class LayoutCouponItemBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView tvTitle;

  public final android.widget.TextView tvDetail;

  private LayoutCouponItemBinding(android.widget.LinearLayout rootView, android.widget.TextView tvTitle, android.widget.TextView tvDetail) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDetail = tvDetail;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutCouponItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added at the end of parent's children, so parent must
   * not be null.
   */
  public static LayoutCouponItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCouponItemBinding bind(View rootView) {
    return new LayoutCouponItemBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.tvTitle),
        rootView.findViewById(R.id.tvDetail));
  }
}
