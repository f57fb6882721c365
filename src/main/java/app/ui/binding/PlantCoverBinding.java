/*
 * Binds the views of the layout_plant_cover layout to typed fields and exposes a second set of
 * field names that point at the same eight views. inflate builds the tree with LayoutInflater and
 * passes it to bind. bind looks up each id in order and throws on the first one it does not find.
 * Callers with an existing tree can call bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;

public final class PlantCoverBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView landRv;

  @NonNull
  public final RecyclerView operationRv;

  @NonNull
  public final TextView revengeTitleTv;

  @NonNull
  public final TextView selectCountTv;

  @NonNull
  public final ConstraintLayout selectCs;

  @NonNull
  public final NetImageView selectOperationIv;

  @NonNull
  public final LinearLayout selectOperationLl;

  @NonNull
  public final TextView selectTitleTv;

  /** The single chat's names of the same views. */
  public final RecyclerView landList, operationList;
  /**
   * Like landList and operationList, these are assigned from the primary fields in the
   * constructor, so both names always refer to the same view object; for example, propIcon is
   * selectOperationIv.
   */
  public final ConstraintLayout propLayout;
  public final LinearLayout operationTip;
  public final TextView hintText, propTitle, propCountText;
  public final NetImageView propIcon;

  public PlantCoverBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView landRv,
      @NonNull RecyclerView operationRv, @NonNull TextView revengeTitleTv,
      @NonNull TextView selectCountTv, @NonNull ConstraintLayout selectCs,
      @NonNull NetImageView selectOperationIv, @NonNull LinearLayout selectOperationLl,
      @NonNull TextView selectTitleTv) {
    this.rootView = rootView;
    this.landRv = landRv;
    this.operationRv = operationRv;
    this.revengeTitleTv = revengeTitleTv;
    this.selectCountTv = selectCountTv;
    this.selectCs = selectCs;
    this.selectOperationIv = selectOperationIv;
    this.selectOperationLl = selectOperationLl;
    this.selectTitleTv = selectTitleTv;
    // The aliases are filled from the same parameters just stored, so an alias and its primary
    // field never point at different views.
    landList = landRv;
    operationList = operationRv;
    propLayout = selectCs;
    operationTip = selectOperationLl;
    hintText = revengeTitleTv;
    propTitle = selectTitleTv;
    propCountText = selectCountTv;
    propIcon = selectOperationIv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to generate LayoutParams from, so the root's
   * layout_ attributes are dropped and the root stays unattached until the caller adds it.
   */
  @NonNull
  public static PlantCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so the inflater returns
    // the layout's own root rather than the parent. The parent still lets the inflater build
    // matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.layout_plant_cover, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the eight ids is searched from rootView in constructor order; the first that returns
   * null stops the search and is named in the exception.
   */
  @NonNull
  public static PlantCoverBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported if it is missing
    String missingId;
    missingId: {
      id = R.id.land_rv;
      missingId = "landRv";
      RecyclerView landRv = rootView.findViewById(id);
      if (landRv == null) {
        break missingId;
      }

      id = R.id.operation_rv;
      missingId = "operationRv";
      RecyclerView operationRv = rootView.findViewById(id);
      if (operationRv == null) {
        break missingId;
      }

      id = R.id.revenge_title_tv;
      missingId = "revengeTitleTv";
      TextView revengeTitleTv = rootView.findViewById(id);
      if (revengeTitleTv == null) {
        break missingId;
      }

      id = R.id.select_count_tv;
      missingId = "selectCountTv";
      TextView selectCountTv = rootView.findViewById(id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.select_cs;
      missingId = "selectCs";
      ConstraintLayout selectCs = rootView.findViewById(id);
      if (selectCs == null) {
        break missingId;
      }

      id = R.id.select_operation_iv;
      missingId = "selectOperationIv";
      NetImageView selectOperationIv = rootView.findViewById(id);
      if (selectOperationIv == null) {
        break missingId;
      }

      id = R.id.select_operation_ll;
      missingId = "selectOperationLl";
      LinearLayout selectOperationLl = rootView.findViewById(id);
      if (selectOperationLl == null) {
        break missingId;
      }

      id = R.id.select_title_tv;
      missingId = "selectTitleTv";
      TextView selectTitleTv = rootView.findViewById(id);
      if (selectTitleTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new PlantCoverBinding((ConstraintLayout) rootView, landRv, operationRv,
          revengeTitleTv, selectCountTv, selectCs, selectOperationIv, selectOperationLl,
          selectTitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
