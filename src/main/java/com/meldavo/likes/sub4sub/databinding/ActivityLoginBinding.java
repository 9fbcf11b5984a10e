/*
 * Wraps the login layout's LinearLayout root and its single button. Both inflate forms end in
 * bind, which finds the button by id under the root.
 */
package com.meldavo.likes.sub4sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of activity_login.
 */
public final class ActivityLoginBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.Button btnLoginGoogle;

  private ActivityLoginBinding(android.widget.LinearLayout rootView, android.widget.Button btnLoginGoogle) {
    this.rootView = rootView;
    this.btnLoginGoogle = btnLoginGoogle;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and without attaching, so the caller places the returned root.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    return new ActivityLoginBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.btnLoginGoogle));
  }
}
