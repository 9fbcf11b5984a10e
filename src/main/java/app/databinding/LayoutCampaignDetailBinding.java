/*
 * Holds typed references to the views of the campaign detail layout, so callers look each child up
 * only once. inflate builds the view tree without attaching it, adds it to the parent itself when
 * asked, then hands the root to bind. bind finds every child by id and wraps them in a new
 * instance. getRoot returns the LinearLayout that bind cast the root to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of layout_campaign_detail.
 */
public final class LayoutCampaignDetailBinding {
  private final LinearLayout rootView;

  public final TextView tvVideoId;

  public final ImageView ivThumbnail;

  public final TextView tvCampaignDetail;

  public final TextView tvCreatedAt;

  public final TextView tvProgress;

  public final ProgressBar progress;

  private LayoutCampaignDetailBinding(LinearLayout rootView, TextView tvVideoId, ImageView ivThumbnail, TextView tvCampaignDetail, TextView tvCreatedAt, TextView tvProgress, ProgressBar progress) {
    this.rootView = rootView;
    this.tvVideoId = tvVideoId;
    this.ivThumbnail = ivThumbnail;
    this.tvCampaignDetail = tvCampaignDetail;
    this.tvCreatedAt = tvCreatedAt;
    this.tvProgress = tvProgress;
    this.progress = progress;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater is always told false, so the view is added once, here.
   */
  public static LayoutCampaignDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_campaign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the cast throws ClassCastException. An id missing from the
   * layout leaves its field null rather than failing.
   */
  public static LayoutCampaignDetailBinding bind(View rootView) {
    return new LayoutCampaignDetailBinding((LinearLayout) rootView, rootView.findViewById(R.id.tvVideoId), rootView.findViewById(R.id.ivThumbnail), rootView.findViewById(R.id.tvCampaignDetail), rootView.findViewById(R.id.tvCreatedAt), rootView.findViewById(R.id.tvProgress), rootView.findViewById(R.id.progress));
  }
}
