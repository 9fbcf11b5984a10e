/*
 * Wraps the paging loader layout's LinearLayout root together with its progress bar, retry button
 * and error text. inflate creates the layout and passes its root to bind, which finds each child
 * by id. getRoot hands back the root view for the caller to display.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of layout_paging_state_loader.
 */
public final class LayoutPagingStateLoaderBinding {
  private final LinearLayout rootView;

  public final ProgressBar progressBar;

  public final Button btnRetry;

  public final TextView tvErrorMessage;

  private LayoutPagingStateLoaderBinding(LinearLayout rootView, ProgressBar progressBar, Button btnRetry, TextView tvErrorMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.btnRetry = btnRetry;
    this.tvErrorMessage = tvErrorMessage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPagingStateLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so the call returns the layout's own root,
    // which bind needs. The parent still supplies the layout params, and addView attaches the view
    // afterwards when asked.
    View root = inflater.inflate(R.layout.layout_paging_state_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPagingStateLoaderBinding bind(View rootView) {
    return new LayoutPagingStateLoaderBinding((LinearLayout) rootView, rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.btnRetry), rootView.findViewById(R.id.tvErrorMessage));
  }
}
