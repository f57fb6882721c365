/*
 * Gives typed access to layout_chat_land's LinearLayout root and eight children: an intimacy
 * FrameLayout, lists of lands and props, a land tip and four chat-guide views. inflate builds the
 * tree, and bind resolves each child in field order, creating the binding only when all eight
 * exist. The constructor itself checks nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import cn.moyu.chat.R;

/**
 * The single chat's lands of layout_chat_land: intimacy, lands, props and the chat guide.
 */
public final class LandBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A container that this binding looks up nothing inside.
   */
  @NonNull
  public final FrameLayout intimacyContainer;

  /**
   * Both lists come with no adapter or layout manager, and a RecyclerView shows no items until its
   * user sets both.
   */
  @NonNull
  public final RecyclerView landList;

  @NonNull
  public final TextView landTipView;

  @NonNull
  public final RecyclerView propsList;

  @NonNull
  public final LinearLayout chatGuideLayout;

  @NonNull
  public final TextView chatGuideTitle;

  @NonNull
  public final TextView chatGuideDesc;

  @NonNull
  public final ImageView chatGuideClose;

  public LandBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout intimacyContainer, @NonNull RecyclerView landList, @NonNull TextView landTipView, @NonNull RecyclerView propsList, @NonNull LinearLayout chatGuideLayout, @NonNull TextView chatGuideTitle, @NonNull TextView chatGuideDesc, @NonNull ImageView chatGuideClose) {
    this.rootView = rootView;
    this.intimacyContainer = intimacyContainer;
    this.landList = landList;
    this.landTipView = landTipView;
    this.propsList = propsList;
    this.chatGuideLayout = chatGuideLayout;
    this.chatGuideTitle = chatGuideTitle;
    this.chatGuideDesc = chatGuideDesc;
    this.chatGuideClose = chatGuideClose;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes the inflater return this layout's root, which bind casts; attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.layout_chat_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static LandBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labeled block: a failed lookup breaks straight to the throw, with missingId already naming
    // it. E.g. with chat_guide_title absent, the first five resolve, missingId is chatGuideTitle,
    // and the last two are never searched.
    missingId: {
      id = R.id.intimacy_container;
      missingId = "intimacyContainer";
      FrameLayout intimacyContainer = rootView.findViewById(id);
      if (intimacyContainer == null) {
        break missingId;
      }

      id = R.id.land_list;
      missingId = "landList";
      RecyclerView landList = rootView.findViewById(id);
      if (landList == null) {
        break missingId;
      }

      id = R.id.land_tip_view;
      missingId = "landTipView";
      TextView landTipView = rootView.findViewById(id);
      if (landTipView == null) {
        break missingId;
      }

      id = R.id.props_list;
      missingId = "propsList";
      RecyclerView propsList = rootView.findViewById(id);
      if (propsList == null) {
        break missingId;
      }

      id = R.id.chat_guide_layout;
      missingId = "chatGuideLayout";
      LinearLayout chatGuideLayout = rootView.findViewById(id);
      if (chatGuideLayout == null) {
        break missingId;
      }

      id = R.id.chat_guide_title;
      missingId = "chatGuideTitle";
      TextView chatGuideTitle = rootView.findViewById(id);
      if (chatGuideTitle == null) {
        break missingId;
      }

      id = R.id.chat_guide_desc;
      missingId = "chatGuideDesc";
      TextView chatGuideDesc = rootView.findViewById(id);
      if (chatGuideDesc == null) {
        break missingId;
      }

      id = R.id.chat_guide_close;
      missingId = "chatGuideClose";
      ImageView chatGuideClose = rootView.findViewById(id);
      if (chatGuideClose == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast to LinearLayout can still
      // throw ClassCastException.
      return new LandBinding((LinearLayout) rootView, intimacyContainer, landList, landTipView, propsList, chatGuideLayout, chatGuideTitle, chatGuideDesc, chatGuideClose);
    }
    // The message is the fixed prefix plus the field name, e.g. Missing required view with ID:
    // landList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
