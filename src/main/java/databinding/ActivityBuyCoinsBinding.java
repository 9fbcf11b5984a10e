/*
 * Holds direct references to the views of the buy-coins layout, each looked up once by id. Both
 * inflate overloads end in bind, which casts the root to LinearLayout and finds the coin total,
 * the list and the buy button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldavo.likes.sub4sub.R;

/**
 * View binding of activity_buy_coins.
 */
public final class ActivityBuyCoinsBinding {
  private final android.widget.LinearLayout rootView;

  public final android.widget.TextView coinsText;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final android.widget.Button btnBuy;

  private ActivityBuyCoinsBinding(android.widget.LinearLayout rootView, android.widget.TextView coinsText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.Button btnBuy) {
    this.rootView = rootView;
    this.coinsText = coinsText;
    this.recyclerView = recyclerView;
    this.btnBuy = btnBuy;
  }

  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBuyCoinsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and its layout_ attributes have no parent to
    // apply to until it is set as content.
    return inflate(inflater, null, false);
  }

  public static ActivityBuyCoinsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the root is added to it separately.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_buy_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBuyCoinsBinding bind(View rootView) {
    return new ActivityBuyCoinsBinding((android.widget.LinearLayout) rootView,
        rootView.findViewById(R.id.coinsText),
        rootView.findViewById(R.id.recyclerView),
        rootView.findViewById(R.id.btnBuy));
  }
}
