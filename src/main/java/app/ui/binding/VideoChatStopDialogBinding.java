/*
 * Binds the dialog_video_chat_stop layout: a ConstraintLayout root with a close icon, an icon, a
 * button TextView and a message TextView. inflate builds the tree and hands the root to bind,
 * which finds the four children in order and throws naming the first one absent.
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

public final class VideoChatStopDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the ids: closeIcon, icon, button and message come from iv_close,
   * iv_icon, tv_button and tv_message, and exception messages use id-based names such as
   * "ivClose".
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView message;

  public VideoChatStopDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView icon, @NonNull TextView button,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.button = button;
    this.message = message;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChatStopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChatStopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_chat_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChatStopDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // If tv_message is absent, the three earlier lookups succeed and the exception ends with
    // "tvMessage", not the field name message.
    missingId: {
      missingId = "ivClose";
      ImageView closeIcon = rootView.findViewById(R.id.iv_close);
      if (closeIcon == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView icon = rootView.findViewById(R.id.iv_icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "tvButton";
      TextView button = rootView.findViewById(R.id.tv_button);
      if (button == null) {
        break missingId;
      }

      missingId = "tvMessage";
      TextView message = rootView.findViewById(R.id.tv_message);
      if (message == null) {
        break missingId;
      }

      return new VideoChatStopDialogBinding((ConstraintLayout) rootView, closeIcon, icon, button,
          message);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
