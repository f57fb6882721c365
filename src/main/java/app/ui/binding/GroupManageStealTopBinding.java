/*
 * Binds the include_group_manage_steal_top layout. inflate builds the tree and hands its root to
 * bind, which looks up four child views by id in a fixed order. bind either wraps them with the
 * root or throws naming the first absent one, and the root must be a ConstraintLayout for the cast
 * in bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

public final class GroupManageStealTopBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat avatarLl;

  /**
   * Looked up by R.id.cs_root, so it is distinct from rootView unless the root itself carries that
   * id, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView toGameTv;

  public GroupManageStealTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat avatarLl, @NonNull ConstraintLayout csRoot,
      @NonNull TextView descTv, @NonNull TextView toGameTv) {
    this.rootView = rootView;
    this.avatarLl = avatarLl;
    this.csRoot = csRoot;
    this.descTv = descTv;
    this.toGameTv = toGameTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupManageStealTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupManageStealTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_group_manage_steal_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupManageStealTopBinding bind(@NonNull View rootView) {
    String missingId;
    // If, say, desc_tv is missing, avatarLl and csRoot are found first, missingId is then
    // "descTv", and the NullPointerException message ends with that name.
    missingId: {
      missingId = "avatarLl";
      LinearLayoutCompat avatarLl = rootView.findViewById(R.id.avatar_ll);
      if (avatarLl == null) {
        break missingId;
      }

      missingId = "csRoot";
      ConstraintLayout csRoot = rootView.findViewById(R.id.cs_root);
      if (csRoot == null) {
        break missingId;
      }

      missingId = "descTv";
      TextView descTv = rootView.findViewById(R.id.desc_tv);
      if (descTv == null) {
        break missingId;
      }

      missingId = "toGameTv";
      TextView toGameTv = rootView.findViewById(R.id.to_game_tv);
      if (toGameTv == null) {
        break missingId;
      }

      return new GroupManageStealTopBinding((ConstraintLayout) rootView, avatarLl, csRoot, descTv,
          toGameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
