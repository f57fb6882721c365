/*
 * Typed view holder for the dialog_invalid_avatar layout: an image view, a close icon and three
 * text views under a ConstraintLayout root. Both inflate overloads funnel into bind. bind resolves
 * each child by ID in a fixed order, throws on the first one it cannot find, and otherwise hands
 * all five to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;

public final class InvalidAvatarBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as NetImageView, so the view at iv_avatar must be of that class; the generic
   * findViewById result is cast on assignment and a different class fails at runtime.
   */
  @NonNull
  public final NetImageView avatarImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView titleTv;

  public InvalidAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetImageView avatarImage, @NonNull ImageView closeIcon, @NonNull TextView buttonTv,
      @NonNull TextView descTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.closeIcon = closeIcon;
    this.buttonTv = buttonTv;
    this.descTv = descTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvalidAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvalidAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invalid_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned holder wraps the inflated root, not parent, because attaching is done
    // separately by addView.
    return bind(root);
  }

  @NonNull
  public static InvalidAvatarBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      // The reported names are the literals assigned here, such as "ivAvatar" for avatarImage and
      // "tvButton" for buttonTv, rather than the Java field names.
      missingId = "ivAvatar";
      NetImageView avatarImage = rootView.findViewById(R.id.iv_avatar);
      if (avatarImage == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView closeIcon = rootView.findViewById(R.id.iv_close);
      if (closeIcon == null) {
        break missingId;
      }

      missingId = "tvButton";
      TextView buttonTv = rootView.findViewById(R.id.tv_button);
      if (buttonTv == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView descTv = rootView.findViewById(R.id.tv_desc);
      if (descTv == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleTv = rootView.findViewById(R.id.tv_title);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a root of
      // another type fails here with ClassCastException.
      return new InvalidAvatarBinding((ConstraintLayout) rootView, avatarImage, closeIcon,
          buttonTv, descTv, titleTv);
    }
    // Reached only through a break; if tv_desc is absent the message ends with "tvDesc".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
