/*
 * Holds typed references to the views of the dialog_chat_me_land layout so callers reach them
 * without repeated lookups. inflate builds the layout and hands its root to bind. bind resolves
 * the four required children by ID in a fixed order and either constructs the holder or throws,
 * naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.moyu.chat.R;

public final class ChatMeLandBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout coverFl;

  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final RecyclerView landRv;

  @NonNull
  public final RecyclerView propsRv;

  public ChatMeLandBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout coverFl,
      @NonNull ConstraintLayout csRoot, @NonNull RecyclerView landRv,
      @NonNull RecyclerView propsRv) {
    this.rootView = rootView;
    this.coverFl = coverFl;
    this.csRoot = csRoot;
    this.landRv = landRv;
    this.propsRv = propsRv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach forced false, so layout params come from parent
    // while the call still returns the inflated root rather than parent. With attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_chat_me_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMeLandBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn; the first missing one is reported by its field name.
    String missingId;
    // A break from this labeled block skips the return and lands on the throw, with missingId
    // still holding the name assigned just before the failing lookup.
    missingId: {
      missingId = "coverFl";
      FrameLayout coverFl = rootView.findViewById(R.id.cover_fl);
      if (coverFl == null) {
        break missingId;
      }

      missingId = "csRoot";
      ConstraintLayout csRoot = rootView.findViewById(R.id.cs_root);
      if (csRoot == null) {
        break missingId;
      }

      missingId = "landRv";
      RecyclerView landRv = rootView.findViewById(R.id.land_rv);
      if (landRv == null) {
        break missingId;
      }

      missingId = "propsRv";
      RecyclerView propsRv = rootView.findViewById(R.id.props_rv);
      if (propsRv == null) {
        break missingId;
      }

      return new ChatMeLandBinding((ConstraintLayout) rootView, coverFl, csRoot, landRv, propsRv);
    }
    // For example, if cs_root is absent, missingId is "csRoot" and the message reads "Missing
    // required view with ID: csRoot".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
