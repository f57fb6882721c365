/*
 * Holds typed references to the four child views of the item_pool_header layout, beneath a
 * ConstraintLayout root. inflate creates the layout and delegates to bind. bind resolves
 * avatar_iv, empty_view, member_count_tv and title_tv in that order and throws a
 * NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.view.EmptyView;

public final class PoolHeaderBinding {
  @NonNull
  public final NetImageView avatarIv;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView memberCountTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout rootView;

  public PoolHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull NetImageView avatarIv,
      @NonNull EmptyView emptyView, @NonNull TextView memberCountTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.emptyView = emptyView;
    this.memberCountTv = memberCountTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoolHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoolHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below rather than by the inflater, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_pool_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoolHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    // The message carries the field name, not the resource id; a missing member_count_tv reports
    // memberCountTv.
    missingId = "avatarIv";
    NetImageView avatarIv = rootView.findViewById(R.id.avatar_iv);
    if (avatarIv != null) {
      missingId = "emptyView";
      EmptyView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView != null) {
        missingId = "memberCountTv";
        TextView memberCountTv = rootView.findViewById(R.id.member_count_tv);
        if (memberCountTv != null) {
          missingId = "titleTv";
          TextView titleTv = rootView.findViewById(R.id.title_tv);
          if (titleTv != null) {
            // The cast fails with a ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new PoolHeaderBinding((ConstraintLayout) rootView, avatarIv, emptyView,
                memberCountTv, titleTv);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
