/*
 * Wraps the user menu layout, whose root is itself a Material NavigationView, so no child lookup
 * is needed.
 */
package com.meldavo.likes.sub4sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of fragment_user_menu.
 */
public final class FragmentUserMenuBinding {
  private final com.google.android.material.navigation.NavigationView rootView;

  public final com.google.android.material.navigation.NavigationView navView;

  /**
   * rootView and navView are the same object. The layout's root is the navigation view, so both
   * fields point at it.
   */
  private FragmentUserMenuBinding(com.google.android.material.navigation.NavigationView rootView) {
    this.rootView = rootView;
    this.navView = rootView;
  }

  public com.google.android.material.navigation.NavigationView getRoot() {
    return rootView;
  }

  public static FragmentUserMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUserMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast throws ClassCastException if the given view is not a NavigationView, and no
   * findViewById is done.
   */
  public static FragmentUserMenuBinding bind(View rootView) {
    return new FragmentUserMenuBinding((com.google.android.material.navigation.NavigationView) rootView);
  }
}
