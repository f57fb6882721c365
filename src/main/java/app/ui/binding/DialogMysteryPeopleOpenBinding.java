/*
 * Holds typed references to dialog_mystery_people_open's LinearLayout root and four children.
 * inflate builds the tree and passes it to bind, which looks up avatar_img, name_txt, chat_btn and
 * close_img in that order. The constructor keeps whatever it receives, so bind is where the
 * presence of every view is enforced.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lannenia.common.image.NetImageView;
import cn.moyu.chat.R;

/**
 * Binding for dialog_mystery_people_open: avatar, name, chat button and close icon.
 */
public final class DialogMysteryPeopleOpenBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NetImageView avatarImg;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView chatBtn;

  @NonNull
  public final ImageView closeImg;

  public DialogMysteryPeopleOpenBinding(@NonNull LinearLayout rootView, @NonNull NetImageView avatarImg,
      @NonNull TextView nameTxt, @NonNull TextView chatBtn, @NonNull ImageView closeImg) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.nameTxt = nameTxt;
    this.chatBtn = chatBtn;
    this.closeImg = closeImg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMysteryPeopleOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMysteryPeopleOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mystery_people_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMysteryPeopleOpenBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the view just sought. E.g.
    // with name_txt absent, avatar_img resolves, missingId is nameTxt, and chat_btn and close_img
    // are never searched.
    missingId: {
      missingId = "avatarImg";
      NetImageView avatarImg = rootView.findViewById(R.id.avatar_img);
      if (avatarImg == null) {
        break missingId;
      }
      missingId = "nameTxt";
      TextView nameTxt = rootView.findViewById(R.id.name_txt);
      if (nameTxt == null) {
        break missingId;
      }
      missingId = "chatBtn";
      // chatBtn is typed TextView. A Button under chat_btn also fits, since Button extends
      // TextView, but other view types throw ClassCastException here.
      TextView chatBtn = rootView.findViewById(R.id.chat_btn);
      if (chatBtn == null) {
        break missingId;
      }
      missingId = "closeImg";
      ImageView closeImg = rootView.findViewById(R.id.close_img);
      if (closeImg == null) {
        break missingId;
      }
      return new DialogMysteryPeopleOpenBinding((LinearLayout) rootView, avatarImg, nameTxt, chatBtn, closeImg);
    }
    // Only reachable through a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
