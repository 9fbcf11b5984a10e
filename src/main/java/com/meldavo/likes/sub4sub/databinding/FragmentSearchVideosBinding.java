/*
 * Binds the search screen's root LinearLayout, its search text field and its RecyclerView. Both
 * inflate overloads load the layout and hand the root to bind, which finds the two children by id
 * and stores them. getRoot returns the view to use as the content of an activity or fragment.
 */
package com.meldavo.likes.sub4sub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of fragment_search_videos.
 */
public final class FragmentSearchVideosBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.EditText etSearch;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private FragmentSearchVideosBinding(android.widget.LinearLayout rootView, android.widget.EditText etSearch, androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchVideosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params for it even when the view is
   * not attached. The one-argument overload passes null, so the root's layout attributes are not
   * turned into params there.
   */
  public static FragmentSearchVideosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id gives a null field rather than an error.
   */
  public static FragmentSearchVideosBinding bind(View rootView) {
    return new FragmentSearchVideosBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.etSearch),
        rootView.findViewById(R.id.recyclerView));
  }
}
