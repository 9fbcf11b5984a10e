/*
 * Wraps the VIP upgrade layout's LinearLayout root with a RecyclerView and three buttons. Both
 * inflate forms end in bind, which finds each child by id and passes them to the private
 * constructor in declaration order.
 */
package com.meldavo.likes.sub4sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of activity_upgrade_vip.
 */
public final class ActivityUpgradeVipBinding {
  private final android.widget.LinearLayout rootView;

  /**
   * A RecyclerView, so it shows nothing until a caller gives it an adapter and a layout manager.
   */
  public final androidx.recyclerview.widget.RecyclerView benefits;

  public final android.widget.Button btnSevenDays;

  public final android.widget.Button btnMonthly;

  public final android.widget.Button btnSixMonths;

  private ActivityUpgradeVipBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView benefits, android.widget.Button btnSevenDays, android.widget.Button btnMonthly, android.widget.Button btnSixMonths) {
    this.rootView = rootView;
    this.benefits = benefits;
    this.btnSevenDays = btnSevenDays;
    this.btnMonthly = btnMonthly;
    this.btnSixMonths = btnSixMonths;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityUpgradeVipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUpgradeVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root comes back; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.activity_upgrade_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityUpgradeVipBinding bind(View rootView) {
    // The cast requires the layout's top element to be a LinearLayout.
    return new ActivityUpgradeVipBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.benefits),
        rootView.findViewById(R.id.btnSevenDays),
        rootView.findViewById(R.id.btnMonthly),
        rootView.findViewById(R.id.btnSixMonths));
  }
}
