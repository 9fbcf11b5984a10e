/*
 * Holds the two child views of a search-history row, an ImageView named secondary and a TextView
 * named tertiary, found once by id under a ConstraintLayout root. Only the three-argument inflate
 * exists, so each caller names the parent that supplies the row's layout parameters.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of layout_search_history_item.
 */
public final class LayoutSearchHistoryItemBinding {
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final ImageView secondary;

  public final TextView tertiary;

  private LayoutSearchHistoryItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, ImageView secondary, TextView tertiary) {
    this.rootView = rootView;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutSearchHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the row's layout_ sizes resolve against it, and
    // the row is only inserted when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSearchHistoryItemBinding bind(View rootView) {
    return new LayoutSearchHistoryItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rootView.findViewById(R.id.secondary), rootView.findViewById(R.id.tertiary));
  }
}
