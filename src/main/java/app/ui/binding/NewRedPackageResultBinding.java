/*
 * Binds the dialog_new_red_package_result layout to eleven typed references: the root, two inner
 * constraint containers, a guideline, a close image and six text views. The one-argument inflate
 * delegates to the three-argument one, which inflates and then calls bind. bind walks the ten
 * child IDs in order and constructs the holder only when every one resolves; otherwise it throws
 * NullPointerException naming the first miss.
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
import androidx.constraintlayout.widget.Guideline;

import cn.moyu.chat.R;

public final class NewRedPackageResultBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csBottom;

  @NonNull
  public final ConstraintLayout csTop;

  @NonNull
  public final TextView descTv;

  /**
   * Guideline is a View subclass, so findViewById returns it like the other children even though
   * it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvOkNotice;

  /**
   * A separate view from tvOkNotice, with its own ID tvOkNotice1 and its own lookup in bind.
   */
  @NonNull
  public final TextView tvOkNotice1;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardUnit;

  public NewRedPackageResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csBottom, @NonNull ConstraintLayout csTop,
      @NonNull TextView descTv, @NonNull Guideline guideline, @NonNull ImageView ivClose,
      @NonNull TextView titleTv, @NonNull TextView tvOkNotice, @NonNull TextView tvOkNotice1,
      @NonNull TextView tvReward, @NonNull TextView tvRewardUnit) {
    this.rootView = rootView;
    this.csBottom = csBottom;
    this.csTop = csTop;
    this.descTv = descTv;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.titleTv = titleTv;
    this.tvOkNotice = tvOkNotice;
    this.tvOkNotice1 = tvOkNotice1;
    this.tvReward = tvReward;
    this.tvRewardUnit = tvRewardUnit;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRedPackageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRedPackageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so the inflater returns the inflated root; attaching, when
    // requested, is done by addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_new_red_package_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRedPackageResultBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "csBottom";
      // IDs in this layout mix camelCase (csBottom, ivClose) and snake_case (desc_tv, title_tv);
      // each lookup must use exactly the ID declared in the layout.
      ConstraintLayout csBottom = rootView.findViewById(R.id.csBottom);
      if (csBottom == null) {
        break missingId;
      }

      missingId = "csTop";
      ConstraintLayout csTop = rootView.findViewById(R.id.csTop);
      if (csTop == null) {
        break missingId;
      }

      missingId = "descTv";
      TextView descTv = rootView.findViewById(R.id.desc_tv);
      if (descTv == null) {
        break missingId;
      }

      // The reported name is "guide", matching the ID, while the field it fills is guideline.
      missingId = "guide";
      Guideline guideline = rootView.findViewById(R.id.guide);
      if (guideline == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "tvOkNotice";
      TextView tvOkNotice = rootView.findViewById(R.id.tvOkNotice);
      if (tvOkNotice == null) {
        break missingId;
      }

      missingId = "tvOkNotice1";
      TextView tvOkNotice1 = rootView.findViewById(R.id.tvOkNotice1);
      if (tvOkNotice1 == null) {
        break missingId;
      }

      missingId = "tvReward";
      TextView tvReward = rootView.findViewById(R.id.tvReward);
      if (tvReward == null) {
        break missingId;
      }

      missingId = "tvRewardUnit";
      TextView tvRewardUnit = rootView.findViewById(R.id.tvRewardUnit);
      if (tvRewardUnit == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameters; six of them are TextViews,
      // so swapping two would still compile but bind the wrong views.
      return new NewRedPackageResultBinding((ConstraintLayout) rootView, csBottom, csTop, descTv,
          guideline, ivClose, titleTv, tvOkNotice, tvOkNotice1, tvReward, tvRewardUnit);
    }
    // Runs only after a break; for instance a missing tvReward yields "Missing required view with
    // ID: tvReward".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
