/*
 * Binds the fragment_find layout's views to final typed fields, with a ConstraintLayout as the
 * root. The inflate overloads create the tree and pass its root to bind. bind looks up each child
 * by ID and throws a NullPointerException naming the first missing one. One child,
 * cs_video_invite_container, is not kept as a plain view: its view is handed to
 * ViewVideoInviteBinding.bind, and the resulting binding is stored, so that included part is
 * reached through a nested object.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.moyu.chat.R;
import cn.lannenia.base.view.IconButtonTextView;
import cn.lannenia.common.pullrefresh.PullRefreshLayout;
import cn.lannenia.common.view.LoadingView;

public final class FragmentFindBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconButtonTextView btnBack;

  /**
   * Holds the object returned by ViewVideoInviteBinding.bind for the container view, not the view
   * itself.
   */
  @NonNull
  public final ViewVideoInviteBinding csVideoInviteContainer;

  @NonNull
  public final ImageView ivChatSetting;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final PullRefreshLayout pullRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the arguments without checking them; bind is the path that guarantees they are
   * non-null and come from one tree.
   */
  public FragmentFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButtonTextView btnBack, @NonNull ViewVideoInviteBinding csVideoInviteContainer,
      @NonNull ImageView ivChatSetting, @NonNull ImageView ivRefresh, @NonNull LoadingView loadView,
      @NonNull PullRefreshLayout pullRefresh, @NonNull RecyclerView rvList,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.csVideoInviteContainer = csVideoInviteContainer;
    this.ivChatSetting = ivChatSetting;
    this.ivRefresh = ivRefresh;
    this.loadView = loadView;
    this.pullRefresh = pullRefresh;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand only when attachToParent is true, which then
   * requires a non-null parent. The parent is still passed so the inflater can derive the root's
   * layout parameters from it.
   */
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "btnBack";
      IconButtonTextView btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "csVideoInviteContainer";
      // Found as a plain View, because only the nested binding built from it is stored.
      View csVideoInviteContainer = rootView.findViewById(R.id.cs_video_invite_container);
      if (csVideoInviteContainer == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so whatever it throws surfaces before
      // ivChatSetting through tvTitle are checked.
      ViewVideoInviteBinding binding_csVideoInviteContainer = ViewVideoInviteBinding.bind(csVideoInviteContainer);

      missingId = "ivChatSetting";
      ImageView ivChatSetting = rootView.findViewById(R.id.ivChatSetting);
      if (ivChatSetting == null) {
        break missingId;
      }

      missingId = "ivRefresh";
      ImageView ivRefresh = rootView.findViewById(R.id.iv_refresh);
      if (ivRefresh == null) {
        break missingId;
      }

      missingId = "loadView";
      LoadingView loadView = rootView.findViewById(R.id.load_view);
      if (loadView == null) {
        break missingId;
      }

      missingId = "pullRefresh";
      PullRefreshLayout pullRefresh = rootView.findViewById(R.id.pull_refresh);
      if (pullRefresh == null) {
        break missingId;
      }

      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      missingId = "titleBar";
      ConstraintLayout titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is checked only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups succeed.
      return new FragmentFindBinding((ConstraintLayout) rootView, btnBack,
          binding_csVideoInviteContainer, ivChatSetting, ivRefresh, loadView, pullRefresh, rvList,
          titleBar, tvTitle);
    }
    // For example, a layout lacking R.id.iv_refresh yields "Missing required view with ID:
    // ivRefresh".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
