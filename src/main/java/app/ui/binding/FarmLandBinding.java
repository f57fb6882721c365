/*
 * Holds typed references to eleven child views beneath a ConstraintLayout root. Only bind is
 * offered, so callers must supply a view that is already inflated. bind looks up every id in a
 * fixed order. It either builds the binding with all eleven fields non-null or throws a
 * NullPointerException naming the first view it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;

public final class FarmLandBinding {
  @NonNull
  public final ImageView addPlantIv;

  @NonNull
  public final ImageView canStealIv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final ImageView energyIv;

  @NonNull
  public final ProgressBar grownPb;

  @NonNull
  public final ConstraintLayout hasPlantCs;

  @NonNull
  public final ImageView landIv;

  @NonNull
  public final ImageView landSelectedIv;

  @NonNull
  public final ConstraintLayout plantCs;

  @NonNull
  public final NetImageView plantIv;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final ConstraintLayout rootView;

  public FarmLandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPlantIv,
      @NonNull ImageView canStealIv, @NonNull ImageView coinIv, @NonNull ImageView energyIv,
      @NonNull ProgressBar grownPb, @NonNull ConstraintLayout hasPlantCs,
      @NonNull ImageView landIv, @NonNull ImageView landSelectedIv,
      @NonNull ConstraintLayout plantCs, @NonNull NetImageView plantIv, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.addPlantIv = addPlantIv;
    this.canStealIv = canStealIv;
    this.coinIv = coinIv;
    this.energyIv = energyIv;
    this.grownPb = grownPb;
    this.hasPlantCs = hasPlantCs;
    this.landIv = landIv;
    this.landSelectedIv = landSelectedIv;
    this.plantCs = plantCs;
    this.plantIv = plantIv;
    this.textTv = textTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FarmLandBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the lookup in progress. If only text_tv is absent, ten lookups succeed and
    // the message ends in textTv.
    missingId = "addPlantIv";
    ImageView addPlantIv = rootView.findViewById(R.id.add_plant_iv);
    if (addPlantIv != null) {
      missingId = "canStealIv";
      ImageView canStealIv = rootView.findViewById(R.id.can_steal_iv);
      if (canStealIv != null) {
        missingId = "coinIv";
        ImageView coinIv = rootView.findViewById(R.id.coin_iv);
        if (coinIv != null) {
          missingId = "energyIv";
          ImageView energyIv = rootView.findViewById(R.id.energy_iv);
          if (energyIv != null) {
            missingId = "grownPb";
            ProgressBar grownPb = rootView.findViewById(R.id.grown_pb);
            if (grownPb != null) {
              missingId = "hasPlantCs";
              // The nested ConstraintLayouts are looked up like any other child. A view of another
              // class under this id fails with a ClassCastException from the generic findViewById,
              // not with the missing-view message.
              ConstraintLayout hasPlantCs = rootView.findViewById(R.id.has_plant_cs);
              if (hasPlantCs != null) {
                missingId = "landIv";
                ImageView landIv = rootView.findViewById(R.id.land_iv);
                if (landIv != null) {
                  missingId = "landSelectedIv";
                  ImageView landSelectedIv = rootView.findViewById(R.id.land_selected_iv);
                  if (landSelectedIv != null) {
                    missingId = "plantCs";
                    ConstraintLayout plantCs = rootView.findViewById(R.id.plant_cs);
                    if (plantCs != null) {
                      missingId = "plantIv";
                      NetImageView plantIv = rootView.findViewById(R.id.plant_iv);
                      if (plantIv != null) {
                        missingId = "textTv";
                        TextView textTv = rootView.findViewById(R.id.text_tv);
                        if (textTv != null) {
                          // Reached only when all eleven lookups succeed. The root itself must be
                          // a ConstraintLayout, or the cast throws.
                          return new FarmLandBinding((ConstraintLayout) rootView, addPlantIv,
                              canStealIv, coinIv, energyIv, grownPb, hasPlantCs, landIv,
                              landSelectedIv, plantCs, plantIv, textTv);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every failed null check falls through to this single throw, carrying whichever name
    // missingId held last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
