/*
 * Binds the navigation drawer header: the avatar and ivPremiumHeader image views, and text views
 * for the user's name and email. The static inflate methods load the header layout, and bind
 * resolves the four views by id under the LinearLayout root. The binding can be made whether this
 * class inflated the header or it came already inflated.
 */
package com.meldavo.likes.sub4sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of nav_header_user_menu.
 */
public final class NavHeaderUserMenuBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.ImageView ivAvatar;

  public final android.widget.TextView tvUserName;

  public final android.widget.TextView tvEmail;

  public final android.widget.ImageView ivPremiumHeader;

  private NavHeaderUserMenuBinding(android.widget.LinearLayout rootView, android.widget.ImageView ivAvatar, android.widget.TextView tvUserName, android.widget.TextView tvEmail, android.widget.ImageView ivPremiumHeader) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.tvEmail = tvEmail;
    this.ivPremiumHeader = ivPremiumHeader;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static NavHeaderUserMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavHeaderUserMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no inflating, so it works on any view whose root is a LinearLayout holding these
   * ids. Any id not found leaves its field null.
   */
  public static NavHeaderUserMenuBinding bind(View rootView) {
    return new NavHeaderUserMenuBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.ivAvatar),
        rootView.findViewById(R.id.tvUserName),
        rootView.findViewById(R.id.tvEmail),
        rootView.findViewById(R.id.ivPremiumHeader));
  }
}
