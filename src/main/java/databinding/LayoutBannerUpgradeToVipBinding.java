/*
 * Holds the icon, title and subtitle of the upgrade-to-VIP banner, each looked up once by id. Only
 * the three-argument inflate exists, so every caller names the parent and says whether to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of layout_banner_upgrade_to_vip.
 */
public final class LayoutBannerUpgradeToVipBinding {
  private final LinearLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvTitle;

  public final TextView tvSubTitle;

  private LayoutBannerUpgradeToVipBinding(LinearLayout rootView, ImageView ivIcon, TextView tvTitle, TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout parameters to inflate, and attachToParent true then adds the root
   * to it, which needs a non-null parent.
   */
  public static LayoutBannerUpgradeToVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_upgrade_to_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBannerUpgradeToVipBinding bind(View rootView) {
    // The root is cast to LinearLayout without a check, and an absent id leaves its field null.
    return new LayoutBannerUpgradeToVipBinding((LinearLayout) rootView, rootView.findViewById(R.id.ivIcon),
        rootView.findViewById(R.id.tvTitle), rootView.findViewById(R.id.tvSubTitle));
  }
}
