/*
 * Gives typed access to popup_game_hint_info's icon, title and content views. The inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, and then call
 * bind. bind finds the three children in order and returns a binding that only stores them, or
 * throws NullPointerException naming the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import cn.lannenia.common.image.NetImageView;

import cn.moyu.chat.R;

/**
 * Binding for popup_game_hint_info: the game hint popup, icon, title and text.
 */
public final class PopupGameHintInfoBinding {
  /**
   * The root bind was given, cast to ConstraintLayout. A layout with another top element fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull public final NetImageView popGameIconImg;
  @NonNull public final TextView popGameTitleTv;
  @NonNull public final TextView popGameContentTv;

  public PopupGameHintInfoBinding(@NonNull ConstraintLayout rootView, @NonNull NetImageView popGameIconImg, @NonNull TextView popGameTitleTv, @NonNull TextView popGameContentTv) {
    this.rootView = rootView;
    this.popGameIconImg = popGameIconImg;
    this.popGameTitleTv = popGameTitleTv;
    this.popGameContentTv = popGameContentTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGameHintInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGameHintInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root gets matching LayoutParams. Attaching is done by
    // addView, so the value bound is the popup's root; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_game_hint_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing view throws NullPointerException naming its field. */
  @NonNull
  public static PopupGameHintInfoBinding bind(@NonNull View rootView) {
    // Each name is stored before its lookup, so a break leaves the name of the failed view for the
    // throw below. For example, if the title view is absent, the message ends in "popGameTitleTv"
    // and the content lookup is skipped.
    String missingId;
    missingId: {
      missingId = "popGameIconImg";
      NetImageView popGameIconImg = rootView.findViewById(R.id.pop_game_icon_img);
      if (popGameIconImg == null) {
        break missingId;
      }
      missingId = "popGameTitleTv";
      TextView popGameTitleTv = rootView.findViewById(R.id.pop_game_title_tv);
      if (popGameTitleTv == null) {
        break missingId;
      }
      missingId = "popGameContentTv";
      TextView popGameContentTv = rootView.findViewById(R.id.pop_game_content_tv);
      if (popGameContentTv == null) {
        break missingId;
      }
      // This return is reached only when all three views were found.
      return new PopupGameHintInfoBinding((ConstraintLayout) rootView, popGameIconImg, popGameTitleTv, popGameContentTv);
    }
    // This line is reached only through a break from the labelled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
