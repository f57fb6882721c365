/*
 * Binds the include_signle_avatar layout, which needs a ConstraintLayout root and one NetImageView
 * found by R.id.avatar_img. Inflation and binding follow the same path as the other bindings:
 * inflate builds the tree and bind looks the view up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;

public final class IncludeSignleAvatarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetImageView avatarImg;

  public IncludeSignleAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetImageView avatarImg) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSignleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSignleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_signle_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Has only one lookup, so any failure is reported as "Missing required view with ID: avatarImg".
   * A root that is not a ConstraintLayout throws ClassCastException at the cast instead.
   */
  @NonNull
  public static IncludeSignleAvatarBinding bind(@NonNull View rootView) {
    String missingId;
    // The break skips the return and jumps to the throw with missingId already set.
    missingId: {
      missingId = "avatarImg";
      NetImageView avatarImg = rootView.findViewById(R.id.avatar_img);
      if (avatarImg == null) {
        break missingId;
      }

      return new IncludeSignleAvatarBinding((ConstraintLayout) rootView, avatarImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
