/*
 * Wraps the campaign list layout's LinearLayout root with a toolbar and a RecyclerView. inflate
 * creates the layout, optionally attaches it, and passes the root to bind, which finds both
 * children by id.
 */
package com.meldavo.likes.sub4sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of activity_list_campaigns.
 */
public final class ActivityListCampaignsBinding {
  private final android.widget.LinearLayout rootView;

  /**
   * Named toolbar3 after its id in the layout, which bind looks up.
   */
  public final androidx.appcompat.widget.Toolbar toolbar3;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private ActivityListCampaignsBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbar3, androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar3 = toolbar3;
    this.recyclerView = recyclerView;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityListCampaignsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityListCampaignsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root; addView attaches it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_list_campaigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityListCampaignsBinding bind(View rootView) {
    // The root must be a LinearLayout for this cast to succeed.
    return new ActivityListCampaignsBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.toolbar3),
        rootView.findViewById(R.id.recyclerView));
  }
}
