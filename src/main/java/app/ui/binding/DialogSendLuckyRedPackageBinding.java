/*
 * Binds the views of the dialog_send_lucky_red_package layout to final typed fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each child view by ID in a fixed order and passes them with the root to
 * the constructor. It throws a NullPointerException naming the first view it cannot find, so an
 * instance exists only when every listed view is present. The fields are set once and never
 * reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import cn.moyu.chat.R;

public final class DialogSendLuckyRedPackageBinding {
  /**
   * The layout's top-level view, typed FrameLayout because bind casts the root it receives to that
   * class.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText costCountEt;

  @NonNull
  public final TextView costDiamondTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView diamondTitleTv;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etPackageCount;

  @NonNull
  public final View indicatorDiamondView;

  @NonNull
  public final View indicatorLuckyView;

  @NonNull
  public final View indicatorRoseView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llPackage;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final TextView luckyTitleTv;

  @NonNull
  public final TextView peopleTxt;

  @NonNull
  public final TextView roseTitleTv;

  /**
   * A ConstraintLayout helper rather than a drawn widget; it is still required, so a layout
   * without R.id.title_barrier fails in bind like any other missing view.
   */
  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final TextView tvSend;

  public DialogSendLuckyRedPackageBinding(@NonNull FrameLayout rootView,
      @NonNull EditText costCountEt, @NonNull TextView costDiamondTv, @NonNull TextView countTv,
      @NonNull TextView diamondTitleTv, @NonNull EditText etMessage,
      @NonNull EditText etPackageCount, @NonNull View indicatorDiamondView,
      @NonNull View indicatorLuckyView, @NonNull View indicatorRoseView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDiamond, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llPackage, @NonNull LinearLayout llPeople,
      @NonNull TextView luckyTitleTv, @NonNull TextView peopleTxt, @NonNull TextView roseTitleTv,
      @NonNull Barrier titleBarrier, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.costCountEt = costCountEt;
    this.costDiamondTv = costDiamondTv;
    this.countTv = countTv;
    this.diamondTitleTv = diamondTitleTv;
    this.etMessage = etMessage;
    this.etPackageCount = etPackageCount;
    this.indicatorDiamondView = indicatorDiamondView;
    this.indicatorLuckyView = indicatorLuckyView;
    this.indicatorRoseView = indicatorRoseView;
    this.ivClose = ivClose;
    this.llDiamond = llDiamond;
    this.llMessage = llMessage;
    this.llPackage = llPackage;
    this.llPeople = llPeople;
    this.luckyTitleTv = luckyTitleTv;
    this.peopleTxt = peopleTxt;
    this.roseTitleTv = roseTitleTv;
    this.titleBarrier = titleBarrier;
    this.tvSend = tvSend;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout parameters from, so the caller
   * decides how the returned root is placed or shown.
   */
  @NonNull
  public static DialogSendLuckyRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, and the root is added by hand
   * afterwards. Passing parent still lets the inflater build the root's layout parameters from it.
   * attachToParent true with a null parent throws a NullPointerException at parent.addView.
   */
  @NonNull
  public static DialogSendLuckyRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_lucky_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the root has already been attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of this layout. A missing child throws
   * NullPointerException, while a root of another class throws ClassCastException only at the
   * final cast, after every lookup has succeeded.
   */
  @NonNull
  public static DialogSendLuckyRedPackageBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by name.
    String missingId;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw. missingId still holds the name assigned just before that lookup.
    missingId: {
      missingId = "costCountEt";
      // The assignment casts the found view to the declared type, so a view of another class with
      // this ID throws ClassCastException here rather than being reported as missing.
      EditText costCountEt = rootView.findViewById(R.id.cost_count_et);
      if (costCountEt == null) {
        break missingId;
      }

      missingId = "costDiamondTv";
      TextView costDiamondTv = rootView.findViewById(R.id.cost_diamond_tv);
      if (costDiamondTv == null) {
        break missingId;
      }

      missingId = "countTv";
      TextView countTv = rootView.findViewById(R.id.count_tv);
      if (countTv == null) {
        break missingId;
      }

      missingId = "diamondTitleTv";
      TextView diamondTitleTv = rootView.findViewById(R.id.diamond_title_tv);
      if (diamondTitleTv == null) {
        break missingId;
      }

      missingId = "etMessage";
      EditText etMessage = rootView.findViewById(R.id.etMessage);
      if (etMessage == null) {
        break missingId;
      }

      missingId = "etPackageCount";
      EditText etPackageCount = rootView.findViewById(R.id.etPackageCount);
      if (etPackageCount == null) {
        break missingId;
      }

      missingId = "indicatorDiamondView";
      View indicatorDiamondView = rootView.findViewById(R.id.indicator_diamond_view);
      if (indicatorDiamondView == null) {
        break missingId;
      }

      missingId = "indicatorLuckyView";
      View indicatorLuckyView = rootView.findViewById(R.id.indicator_lucky_view);
      if (indicatorLuckyView == null) {
        break missingId;
      }

      missingId = "indicatorRoseView";
      View indicatorRoseView = rootView.findViewById(R.id.indicator_rose_view);
      if (indicatorRoseView == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "llDiamond";
      LinearLayout llDiamond = rootView.findViewById(R.id.llDiamond);
      if (llDiamond == null) {
        break missingId;
      }

      missingId = "llMessage";
      LinearLayout llMessage = rootView.findViewById(R.id.llMessage);
      if (llMessage == null) {
        break missingId;
      }

      missingId = "llPackage";
      LinearLayout llPackage = rootView.findViewById(R.id.llPackage);
      if (llPackage == null) {
        break missingId;
      }

      missingId = "llPeople";
      LinearLayout llPeople = rootView.findViewById(R.id.llPeople);
      if (llPeople == null) {
        break missingId;
      }

      missingId = "luckyTitleTv";
      TextView luckyTitleTv = rootView.findViewById(R.id.lucky_title_tv);
      if (luckyTitleTv == null) {
        break missingId;
      }

      missingId = "peopleTxt";
      TextView peopleTxt = rootView.findViewById(R.id.people_txt);
      if (peopleTxt == null) {
        break missingId;
      }

      missingId = "roseTitleTv";
      TextView roseTitleTv = rootView.findViewById(R.id.rose_title_tv);
      if (roseTitleTv == null) {
        break missingId;
      }

      missingId = "titleBarrier";
      Barrier titleBarrier = rootView.findViewById(R.id.title_barrier);
      if (titleBarrier == null) {
        break missingId;
      }

      missingId = "tvSend";
      TextView tvSend = rootView.findViewById(R.id.tvSend);
      if (tvSend == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned a view, so every argument is non-null.
      return new DialogSendLuckyRedPackageBinding((FrameLayout) rootView, costCountEt,
          costDiamondTv, countTv, diamondTitleTv, etMessage, etPackageCount, indicatorDiamondView,
          indicatorLuckyView, indicatorRoseView, ivClose, llDiamond, llMessage, llPackage, llPeople,
          luckyTitleTv, peopleTxt, roseTitleTv, titleBarrier, tvSend);
    }
    // Reached only through a break. For example, if R.id.etMessage is absent after the earlier
    // lookups succeed, the message reads "Missing required view with ID: etMessage", naming the
    // field rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
