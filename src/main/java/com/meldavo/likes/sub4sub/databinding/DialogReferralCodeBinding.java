/*
 * Holds typed references to the referral code dialog's root layout, its code field, its message
 * text and its apply button, so callers look each view up only once. Either inflate the layout
 * through one of the inflate methods or wrap an already inflated view with bind; both paths end in
 * the private constructor, which only stores the views.
 */
package com.meldavo.likes.sub4sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of dialog_referral_code.
 */
public final class DialogReferralCodeBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.EditText etCode;

  public final android.widget.TextView tvMessage;

  public final android.widget.Button btnApply;

  private DialogReferralCodeBinding(android.widget.LinearLayout rootView, android.widget.EditText etCode, android.widget.TextView tvMessage, android.widget.Button btnApply) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.tvMessage = tvMessage;
    this.btnApply = btnApply;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static DialogReferralCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and then added by hand. When attachToParent is true,
   * parent must not be null, because addView is called on it.
   */
  public static DialogReferralCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the cast throws ClassCastException. An id that the layout
   * lacks leaves its field null, since findViewById returns null then.
   */
  public static DialogReferralCodeBinding bind(View rootView) {
    return new DialogReferralCodeBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.etCode),
        rootView.findViewById(R.id.tvMessage),
        rootView.findViewById(R.id.btnApply));
  }
}
