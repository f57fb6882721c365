/*
 * Binds the layout_recent_top_banner layout, whose ConstraintLayout root holds one Banner; inflate
 * builds the tree and bind checks for the banner before wrapping it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.base.view.banner.Banner;

public final class RecentTopBannerBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  public RecentTopBannerBinding2(@NonNull ConstraintLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTopBannerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentTopBannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recent_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required child there is no labelled block: a missing R.id.banner throws at once
   * with "Missing required view with ID: banner", and a root that is not a ConstraintLayout fails
   * the cast in the return.
   */
  @NonNull
  public static RecentTopBannerBinding2 bind(@NonNull View rootView) {
    Banner banner = rootView.findViewById(R.id.banner);
    if (banner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("banner"));
    }
    return new RecentTopBannerBinding2((ConstraintLayout) rootView, banner);
  }
}
