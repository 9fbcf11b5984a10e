/*
 * Binds an inventory entry layout, a LinearLayout that holds three text views for the amount, the
 * saving and the price. inflate reads the layout resource and passes the root to bind, which finds
 * the three views by id. It keeps them in final public fields for the caller to fill.
 */
package com.meldavo.likes.sub4sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of layout_inventory_item.
 */
public final class LayoutInventoryItemBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView tvAmount;

  public final android.widget.TextView tvSave;

  public final android.widget.TextView tvPrice;

  private LayoutInventoryItemBinding(android.widget.LinearLayout rootView, android.widget.TextView tvAmount, android.widget.TextView tvSave, android.widget.TextView tvPrice) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvSave = tvSave;
    this.tvPrice = tvPrice;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutInventoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutInventoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_inventory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById's generic return is cast to the constructor's parameter types at this call. If an
   * id names a view that is not a TextView, bind throws ClassCastException.
   */
  public static LayoutInventoryItemBinding bind(View rootView) {
    return new LayoutInventoryItemBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.tvAmount),
        rootView.findViewById(R.id.tvSave),
        rootView.findViewById(R.id.tvPrice));
  }
}
