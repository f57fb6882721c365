/*
 * Gives typed access to popup_shake_hint's hint card and its title and content texts. inflate
 * inflates the layout, may attach it to a parent, and passes the root to bind. bind looks up the
 * three children in order and stores them, or throws NullPointerException naming the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

/**
 * Binding for popup_shake_hint: the shake hint popup, its card, title and text.
 */
public final class PopupShakeHintBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;
  @NonNull public final ConstraintLayout hintLayout;
  @NonNull public final TextView titleTxt;
  @NonNull public final TextView contentTxt;

  public PopupShakeHintBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout hintLayout, @NonNull TextView titleTxt, @NonNull TextView contentTxt) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.titleTxt = titleTxt;
    this.contentTxt = contentTxt;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShakeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShakeHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so bind gets the popup's root
    // rather than the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_shake_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing view throws NullPointerException naming its field. */
  @NonNull
  public static PopupShakeHintBinding bind(@NonNull View rootView) {
    // The name is updated before each lookup. A break therefore carries the name of the first
    // missing view: if title_txt is absent, the message ends in "titleTxt" and content_txt is not
    // looked up.
    String missingId;
    missingId: {
      missingId = "hintLayout";
      ConstraintLayout hintLayout = rootView.findViewById(R.id.hint_layout);
      if (hintLayout == null) {
        break missingId;
      }
      missingId = "titleTxt";
      TextView titleTxt = rootView.findViewById(R.id.title_txt);
      if (titleTxt == null) {
        break missingId;
      }
      missingId = "contentTxt";
      TextView contentTxt = rootView.findViewById(R.id.content_txt);
      if (contentTxt == null) {
        break missingId;
      }
      // This line runs only after all three lookups succeed.
      return new PopupShakeHintBinding((FrameLayout) rootView, hintLayout, titleTxt, contentTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
