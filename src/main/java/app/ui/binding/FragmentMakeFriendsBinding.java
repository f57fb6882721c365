/*
 * Gives typed access to fragment_make_friends's ConstraintLayout root and five children. Only the
 * three-argument inflate is offered, so every caller names a parent, possibly null, and whether to
 * attach. bind then resolves entrance_fl, entrance_img, entrance_svga, tab_layout and view_pager
 * in that order and builds the binding only if all five exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import cn.lannenia.common.image.NetImageView;
import cn.moyu.chat.R;

/**
 * Binding for fragment_make_friends: the tab strip, the pager and the top-right entrance (an image
 * or an SVGA animation).
 */
public final class FragmentMakeFriendsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout entranceFl;

  /**
   * Both entrance views are required together: bind fails unless the layout holds the NetImageView
   * and the SVGAImageView at once.
   */
  @NonNull
  public final NetImageView entranceImg;

  @NonNull
  public final SVGAImageView entranceSvga;

  /**
   * Bound only as a view; nothing in this class connects it to viewPager, so the caller must do
   * that.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FragmentMakeFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout entranceFl,
      @NonNull NetImageView entranceImg, @NonNull SVGAImageView entranceSvga,
      @NonNull MagicIndicator tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.entranceFl = entranceFl;
    this.entranceImg = entranceImg;
    this.entranceSvga = entranceSvga;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the fragment's root rather than the parent. A null
    // parent with attach true fails on addView.
    View root = inflater.inflate(R.layout.fragment_make_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeFriendsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each break jumps to the throw with missingId naming the view just sought; e.g. without
    // view_pager, the first four resolve and the message ends in viewPager.
    missingId: {
      id = R.id.entrance_fl;
      missingId = "entranceFl";
      FrameLayout entranceFl = rootView.findViewById(id);
      if (entranceFl == null) {
        break missingId;
      }

      id = R.id.entrance_img;
      missingId = "entranceImg";
      NetImageView entranceImg = rootView.findViewById(id);
      if (entranceImg == null) {
        break missingId;
      }

      id = R.id.entrance_svga;
      missingId = "entranceSvga";
      SVGAImageView entranceSvga = rootView.findViewById(id);
      if (entranceSvga == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingId = "tabLayout";
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout is not rooted in a ConstraintLayout.
      return new FragmentMakeFriendsBinding((ConstraintLayout) rootView, entranceFl, entranceImg,
          entranceSvga, tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
