/*
 * Gives typed access to popup_birthday_flow's avatarView and svgaView. inflate builds the layout
 * and hands its root to bind, which looks up both views in turn and creates the instance, or
 * throws NullPointerException naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;

import cn.moyu.chat.R;

/**
 * Binding for popup_birthday_flow: the birthday animation and the tap area over its avatar.
 */
public final class PopupBirthdayFlowBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is held as a plain View, so the layout may use any view type for it.
   */
  @NonNull
  public final View avatarView;

  @NonNull
  public final SVGAImageView svgaView;

  public PopupBirthdayFlowBinding(@NonNull ConstraintLayout rootView, @NonNull View avatarView,
      @NonNull SVGAImageView svgaView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.svgaView = svgaView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBirthdayFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBirthdayFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so that the value returned is the layout's own root,
    // not the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_birthday_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBirthdayFlowBinding bind(@NonNull View rootView) {
    // id tracks the resource id of the current lookup next to missingId. Only the name ends up in
    // the exception message.
    int id;
    String missingId;
    missingId: {
      id = R.id.avatar_view;
      missingId = "avatarView";
      View avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.svga_view;
      missingId = "svgaView";
      SVGAImageView svgaView = rootView.findViewById(id);
      if (svgaView == null) {
        break missingId;
      }

      // This line runs only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new PopupBirthdayFlowBinding((ConstraintLayout) rootView, avatarView, svgaView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
