/*
 * Binds the layout_unread_count layout, a ConstraintLayout root holding one TextView found by
 * R.id.unread_txt. The inflate overloads create the tree and bind checks for that single view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

public final class LayoutUnreadCountBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView unreadTxt;

  public LayoutUnreadCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView unreadTxt) {
    this.rootView = rootView;
    this.unreadTxt = unreadTxt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnreadCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnreadCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.layout_unread_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with "Missing required view with ID: unreadTxt" when the text view is absent, or with
   * ClassCastException when the root is not a ConstraintLayout.
   */
  @NonNull
  public static LayoutUnreadCountBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "unreadTxt";
      TextView unreadTxt = rootView.findViewById(R.id.unread_txt);
      if (unreadTxt == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a missing text view is reported before a
      // wrong root class.
      return new LayoutUnreadCountBinding((ConstraintLayout) rootView, unreadTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
