/*
 * Binds the dialog_pool_appellation layout, whose root is a LinearLayout, exposing two TextViews,
 * a MagicIndicator and a ViewPager. inflate builds the tree and passes the root to bind. bind
 * looks the four children up in order and throws naming the first absent one; otherwise it wraps
 * them with the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.moyu.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PoolAppellationDialogBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView giveAppellationTv;

  /**
   * A MagicIndicator found by R.id.indicator; bind does not connect it to viewPager, it only finds
   * both.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ViewPager viewPager;

  public PoolAppellationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView giveAppellationTv, @NonNull MagicIndicator indicator,
      @NonNull TextView tipTv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.giveAppellationTv = giveAppellationTv;
    this.indicator = indicator;
    this.tipTv = tipTv;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoolAppellationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoolAppellationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_pool_appellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoolAppellationDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // If view_pager is the only missing view, the first three lookups succeed and the exception
    // names "viewPager".
    missingId: {
      missingId = "giveAppellationTv";
      TextView giveAppellationTv = rootView.findViewById(R.id.give_appellation_tv);
      if (giveAppellationTv == null) {
        break missingId;
      }

      missingId = "indicator";
      MagicIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "tipTv";
      TextView tipTv = rootView.findViewById(R.id.tip_tv);
      if (tipTv == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      return new PoolAppellationDialogBinding((LinearLayout) rootView, giveAppellationTv,
          indicator, tipTv, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
