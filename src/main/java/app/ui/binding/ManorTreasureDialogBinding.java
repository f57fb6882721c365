/*
 * Binds the dialog_manor_treasure layout, including nine included sub-layouts: one wrapped by
 * ButtonBinding and eight by TreasureItemBinding. inflate builds the tree and passes the root to
 * bind. bind looks up each view by id in a fixed order, hands each include root to the matching
 * nested bind as soon as it is found, and throws naming the first missing id. A successful bind
 * wraps the root, cast to ConstraintLayout, together with plain child views and the nested
 * bindings, so callers reach the slot views through includeTreasure0 to includeTreasure7.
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

public final class ManorTreasureDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  /**
   * Found by R.id.cs_content; the exception message for it uses "csContent", not the field name.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Nested binding for the include with id include_button, built by ButtonBinding.bind from that
   * include's root view.
   */
  @NonNull
  public final ButtonBinding includeButton;

  /**
   * First of eight slot bindings, indexed 0 to 7 to match ids include_treasure0 to
   * include_treasure7; each is a separate TreasureItemBinding over its own include root.
   */
  @NonNull
  public final TreasureItemBinding includeTreasure0;

  @NonNull
  public final TreasureItemBinding includeTreasure1;

  @NonNull
  public final TreasureItemBinding includeTreasure2;

  @NonNull
  public final TreasureItemBinding includeTreasure3;

  @NonNull
  public final TreasureItemBinding includeTreasure4;

  @NonNull
  public final TreasureItemBinding includeTreasure5;

  @NonNull
  public final TreasureItemBinding includeTreasure6;

  @NonNull
  public final TreasureItemBinding includeTreasure7;

  @NonNull
  public final ImageView marqueeImg;

  @NonNull
  public final ImageView openTreasureImg;

  @NonNull
  public final ConstraintLayout treasureListCs;

  @NonNull
  public final TextView warehouseTxt;

  /**
   * Takes nested bindings already built rather than raw views, so bind must create them before
   * calling this.
   */
  public ManorTreasureDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImg,
      @NonNull ConstraintLayout content, @NonNull ButtonBinding includeButton,
      @NonNull TreasureItemBinding includeTreasure0, @NonNull TreasureItemBinding includeTreasure1,
      @NonNull TreasureItemBinding includeTreasure2, @NonNull TreasureItemBinding includeTreasure3,
      @NonNull TreasureItemBinding includeTreasure4, @NonNull TreasureItemBinding includeTreasure5,
      @NonNull TreasureItemBinding includeTreasure6, @NonNull TreasureItemBinding includeTreasure7,
      @NonNull ImageView marqueeImg, @NonNull ImageView openTreasureImg,
      @NonNull ConstraintLayout treasureListCs, @NonNull TextView warehouseTxt) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.content = content;
    this.includeButton = includeButton;
    this.includeTreasure0 = includeTreasure0;
    this.includeTreasure1 = includeTreasure1;
    this.includeTreasure2 = includeTreasure2;
    this.includeTreasure3 = includeTreasure3;
    this.includeTreasure4 = includeTreasure4;
    this.includeTreasure5 = includeTreasure5;
    this.includeTreasure6 = includeTreasure6;
    this.includeTreasure7 = includeTreasure7;
    this.marqueeImg = marqueeImg;
    this.openTreasureImg = openTreasureImg;
    this.treasureListCs = treasureListCs;
    this.warehouseTxt = warehouseTxt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManorTreasureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManorTreasureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment is done by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_manor_treasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManorTreasureDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always names the view being looked up, so a null result breaks out with that name
    // and the throw after the block reports it.
    missingId: {
      missingId = "closeImg";
      ImageView closeImg = rootView.findViewById(R.id.close_img);
      if (closeImg == null) {
        break missingId;
      }

      // Lookup order decides which name is reported when several views are missing: with both
      // cs_content and marquee_img absent, only "csContent" appears.
      missingId = "csContent";
      ConstraintLayout content = rootView.findViewById(R.id.cs_content);
      if (content == null) {
        break missingId;
      }

      missingId = "includeButton";
      // Fetched as a plain View since only its root is passed on to ButtonBinding.bind; the View
      // itself is not stored.
      View includeButton = rootView.findViewById(R.id.include_button);
      if (includeButton == null) {
        break missingId;
      }
      // The nested binding is created at once, before later lookups, so if a later view is missing
      // this object is built and then dropped when the exception is thrown.
      ButtonBinding includeButton1 = ButtonBinding.bind(includeButton);

      missingId = "includeTreasure0";
      View includeTreasure0 = rootView.findViewById(R.id.include_treasure0);
      if (includeTreasure0 == null) {
        break missingId;
      }
      // Each treasure include follows the same find, null check and nested bind sequence; the
      // suffix 1 on the local name separates the binding from the View it wraps, e.g.
      // includeTreasure01 wraps includeTreasure0.
      TreasureItemBinding includeTreasure01 = TreasureItemBinding.bind(includeTreasure0);

      missingId = "includeTreasure1";
      View includeTreasure1 = rootView.findViewById(R.id.include_treasure1);
      if (includeTreasure1 == null) {
        break missingId;
      }
      TreasureItemBinding includeTreasure11 = TreasureItemBinding.bind(includeTreasure1);

      missingId = "includeTreasure2";
      View includeTreasure2 = rootView.findViewById(R.id.include_treasure2);
      if (includeTreasure2 == null) {
        break missingId;
      }
      TreasureItemBinding includeTreasure21 = TreasureItemBinding.bind(includeTreasure2);

      missingId = "includeTreasure3";
      View includeTreasure3 = rootView.findViewById(R.id.include_treasure3);
      if (includeTreasure3 == null) {
        break missingId;
      }
      TreasureItemBinding includeTreasure31 = TreasureItemBinding.bind(includeTreasure3);

      missingId = "includeTreasure4";
      View includeTreasure4 = rootView.findViewById(R.id.include_treasure4);
      if (includeTreasure4 == null) {
        break missingId;
      }
      TreasureItemBinding includeTreasure41 = TreasureItemBinding.bind(includeTreasure4);

      missingId = "includeTreasure5";
      View includeTreasure5 = rootView.findViewById(R.id.include_treasure5);
      if (includeTreasure5 == null) {
        break missingId;
      }
      TreasureItemBinding includeTreasure51 = TreasureItemBinding.bind(includeTreasure5);

      missingId = "includeTreasure6";
      View includeTreasure6 = rootView.findViewById(R.id.include_treasure6);
      if (includeTreasure6 == null) {
        break missingId;
      }
      TreasureItemBinding includeTreasure61 = TreasureItemBinding.bind(includeTreasure6);

      missingId = "includeTreasure7";
      View includeTreasure7 = rootView.findViewById(R.id.include_treasure7);
      if (includeTreasure7 == null) {
        break missingId;
      }
      TreasureItemBinding includeTreasure71 = TreasureItemBinding.bind(includeTreasure7);

      missingId = "marqueeImg";
      ImageView marqueeImg = rootView.findViewById(R.id.marquee_img);
      if (marqueeImg == null) {
        break missingId;
      }

      missingId = "openTreasureImg";
      ImageView openTreasureImg = rootView.findViewById(R.id.open_treasure_img);
      if (openTreasureImg == null) {
        break missingId;
      }

      missingId = "treasureListCs";
      ConstraintLayout treasureListCs = rootView.findViewById(R.id.treasure_list_cs);
      if (treasureListCs == null) {
        break missingId;
      }

      missingId = "warehouseTxt";
      TextView warehouseTxt = rootView.findViewById(R.id.warehouse_txt);
      if (warehouseTxt == null) {
        break missingId;
      }

      // Argument order must match the constructor: root, closeImg, content, the button binding,
      // the eight treasure bindings in index order, then the remaining four views.
      return new ManorTreasureDialogBinding((ConstraintLayout) rootView, closeImg, content,
          includeButton1, includeTreasure01, includeTreasure11, includeTreasure21,
          includeTreasure31, includeTreasure41, includeTreasure51, includeTreasure61,
          includeTreasure71, marqueeImg, openTreasureImg, treasureListCs, warehouseTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
