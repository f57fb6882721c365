/*
 * Gives typed access to layout_wish_gift's RecyclerView. inflate inflates the layout, may add it
 * to a parent, and calls bind. bind looks up wish_gift_list and wraps it together with the root,
 * which it casts to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import cn.moyu.chat.R;

/**
 * The single chat's wish gift header of layout_wish_gift.
 */
public final class WishGiftBinding {
  /**
   * The root must be a LinearLayout, or bind throws ClassCastException once the list is found.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView wishGiftList;

  public WishGiftBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView wishGiftList) {
    this.rootView = rootView;
    this.wishGiftList = wishGiftList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the value bound is the header's
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wish_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static WishGiftBinding bind(@NonNull View rootView) {
    // id and missingId are set before the single lookup, so a break carries the name
    // "wishGiftList" to the throw below.
    int id;
    String missingId;
    missingId: {
      id = R.id.wish_gift_list;
      missingId = "wishGiftList";
      RecyclerView wishGiftList = rootView.findViewById(id);
      if (wishGiftList == null) {
        break missingId;
      }

      // This line runs only when the list view was found.
      return new WishGiftBinding((LinearLayout) rootView, wishGiftList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
