/*
 * Wraps the overlay layout's LinearLayout root and its progress bar and two text views. The
 * one-argument inflate delegates with no parent and no attaching. The three-argument form inflates
 * without attaching, attaches the root itself if asked, and passes it to bind, which finds each
 * child by id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of layout_countdown_overlay.
 */
public final class OverlayViews {
  private final android.widget.LinearLayout rootView;

  public final android.widget.ProgressBar progressBar;

  public final android.widget.TextView watchTimeText;

  public final android.widget.TextView rewardText;

  private OverlayViews(android.widget.LinearLayout rootView, android.widget.ProgressBar progressBar, android.widget.TextView watchTimeText, android.widget.TextView rewardText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.watchTimeText = watchTimeText;
    this.rewardText = rewardText;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static OverlayViews inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, so whoever adds it to a
    // container must supply them.
    return inflate(inflater, null, false);
  }

  public static OverlayViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.layout_countdown_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OverlayViews bind(View rootView) {
    return new OverlayViews((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.watchTimeText),
        rootView.findViewById(R.id.rewardText));
  }
}
