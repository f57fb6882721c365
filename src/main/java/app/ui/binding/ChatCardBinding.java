/*
 * Gives typed access to layout_chat_card's LinearLayout root and fifteen child views. inflate
 * builds the tree and passes its root to bind, which resolves the children one by one in field
 * order and constructs the binding only when every lookup succeeds. The final fields then stay
 * fixed for the binding's life, so callers never repeat a lookup.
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
import cn.lannenia.base.view.banner.Banner;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.view.CpRankEntranceView;
import cn.moyu.chat.R;

/**
 * The single chat's card of layout_chat_card: banner, one-key gift, next unread chat, CP rank and space, pick-up.
 */
public final class ChatCardBinding {
  /**
   * The view handed to bind, cast to LinearLayout; a layout rooted in any other type fails that
   * cast with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound as the Banner type, so the generic cast in bind requires banner_view to be a Banner or a
   * subclass of it.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView bannerClose;

  @NonNull
  public final LinearLayout oneKeyGiftLayout;

  @NonNull
  public final NetImageView oneKeyGiftIcon;

  @NonNull
  public final TextView oneKeyGiftName;

  @NonNull
  public final LinearLayout nextUnreadLayout;

  @NonNull
  public final TextView nextUnreadText;

  /**
   * A custom view type: findViewById's generic result is cast at the assignment in bind, so an id
   * on some other view type throws ClassCastException there.
   */
  @NonNull
  public final CpRankEntranceView cpRankView;

  @NonNull
  public final LinearLayout cpSpaceLayout;

  @NonNull
  public final NetImageView cpLeftAvatar;

  @NonNull
  public final NetImageView cpRightAvatar;

  @NonNull
  public final TextView cpSpaceName;

  @NonNull
  public final ImageView cpClose;

  @NonNull
  public final ImageView cpGuideImage;

  @NonNull
  public final NetImageView pickupIcon;

  public ChatCardBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView, @NonNull ImageView bannerClose, @NonNull LinearLayout oneKeyGiftLayout, @NonNull NetImageView oneKeyGiftIcon, @NonNull TextView oneKeyGiftName, @NonNull LinearLayout nextUnreadLayout, @NonNull TextView nextUnreadText, @NonNull CpRankEntranceView cpRankView, @NonNull LinearLayout cpSpaceLayout, @NonNull NetImageView cpLeftAvatar, @NonNull NetImageView cpRightAvatar, @NonNull TextView cpSpaceName, @NonNull ImageView cpClose, @NonNull ImageView cpGuideImage, @NonNull NetImageView pickupIcon) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerClose = bannerClose;
    this.oneKeyGiftLayout = oneKeyGiftLayout;
    this.oneKeyGiftIcon = oneKeyGiftIcon;
    this.oneKeyGiftName = oneKeyGiftName;
    this.nextUnreadLayout = nextUnreadLayout;
    this.nextUnreadText = nextUnreadText;
    this.cpRankView = cpRankView;
    this.cpSpaceLayout = cpSpaceLayout;
    this.cpLeftAvatar = cpLeftAvatar;
    this.cpRightAvatar = cpRightAvatar;
    this.cpSpaceName = cpSpaceName;
    this.cpClose = cpClose;
    this.cpGuideImage = cpGuideImage;
    this.pickupIcon = pickupIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the inflater returns the card's own root rather than the
    // parent, which is the view bind needs to cast.
    View root = inflater.inflate(R.layout.layout_chat_card, parent, false);
    // Attaching is done by hand instead; true with a null parent throws NullPointerException on
    // the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ChatCardBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labeled block: each failed lookup breaks to the throw after it, with missingId already
    // naming the field sought, and later lookups never run. E.g. with cp_close absent, the first
    // twelve resolve and missingId is cpClose.
    missingId: {
      // The lookup order here decides which view gets named when several are absent.
      id = R.id.banner_view;
      missingId = "bannerView";
      // findViewById searches the whole subtree under rootView, so the child may sit at any depth.
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.banner_close;
      missingId = "bannerClose";
      ImageView bannerClose = rootView.findViewById(id);
      if (bannerClose == null) {
        break missingId;
      }

      id = R.id.one_key_gift_layout;
      missingId = "oneKeyGiftLayout";
      LinearLayout oneKeyGiftLayout = rootView.findViewById(id);
      if (oneKeyGiftLayout == null) {
        break missingId;
      }

      id = R.id.one_key_gift_icon;
      missingId = "oneKeyGiftIcon";
      NetImageView oneKeyGiftIcon = rootView.findViewById(id);
      if (oneKeyGiftIcon == null) {
        break missingId;
      }

      id = R.id.one_key_gift_name;
      missingId = "oneKeyGiftName";
      TextView oneKeyGiftName = rootView.findViewById(id);
      if (oneKeyGiftName == null) {
        break missingId;
      }

      id = R.id.next_unread_layout;
      missingId = "nextUnreadLayout";
      LinearLayout nextUnreadLayout = rootView.findViewById(id);
      if (nextUnreadLayout == null) {
        break missingId;
      }

      id = R.id.next_unread_text;
      missingId = "nextUnreadText";
      TextView nextUnreadText = rootView.findViewById(id);
      if (nextUnreadText == null) {
        break missingId;
      }

      id = R.id.cp_rank_view;
      missingId = "cpRankView";
      CpRankEntranceView cpRankView = rootView.findViewById(id);
      if (cpRankView == null) {
        break missingId;
      }

      id = R.id.cp_space_layout;
      missingId = "cpSpaceLayout";
      LinearLayout cpSpaceLayout = rootView.findViewById(id);
      if (cpSpaceLayout == null) {
        break missingId;
      }

      id = R.id.cp_left_avatar;
      missingId = "cpLeftAvatar";
      NetImageView cpLeftAvatar = rootView.findViewById(id);
      if (cpLeftAvatar == null) {
        break missingId;
      }

      id = R.id.cp_right_avatar;
      missingId = "cpRightAvatar";
      NetImageView cpRightAvatar = rootView.findViewById(id);
      if (cpRightAvatar == null) {
        break missingId;
      }

      id = R.id.cp_space_name;
      missingId = "cpSpaceName";
      TextView cpSpaceName = rootView.findViewById(id);
      if (cpSpaceName == null) {
        break missingId;
      }

      id = R.id.cp_close;
      missingId = "cpClose";
      ImageView cpClose = rootView.findViewById(id);
      if (cpClose == null) {
        break missingId;
      }

      id = R.id.cp_guide_image;
      missingId = "cpGuideImage";
      ImageView cpGuideImage = rootView.findViewById(id);
      if (cpGuideImage == null) {
        break missingId;
      }

      id = R.id.pickup_icon;
      missingId = "pickupIcon";
      NetImageView pickupIcon = rootView.findViewById(id);
      if (pickupIcon == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found views.
      return new ChatCardBinding((LinearLayout) rootView, bannerView, bannerClose, oneKeyGiftLayout, oneKeyGiftIcon, oneKeyGiftName, nextUnreadLayout, nextUnreadText, cpRankView, cpSpaceLayout, cpLeftAvatar, cpRightAvatar, cpSpaceName, cpClose, cpGuideImage, pickupIcon);
    }
    // concat joins the prefix and the field name, e.g. Missing required view with ID: pickupIcon
    // when only the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
