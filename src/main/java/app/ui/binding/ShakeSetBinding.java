/*
 * Typed holder for the dialog_shake_set layout: a close image, an inner ConstraintLayout, two
 * Switch toggles each paired by name with a label, and a heading text. Both inflate overloads end
 * in bind, which resolves the seven children in declaration order. bind throws
 * NullPointerException naming the first child that is missing, and otherwise constructs the holder
 * around the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;

public final class ShakeSetBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  /**
   * An inner container distinct from rootView. The same cs_root ID is also used by the chat land
   * layout, but findViewById searches only this root's tree, so the two do not clash.
   */
  @NonNull
  public final ConstraintLayout csRoot;

  /**
   * shakeAutoSwitch and shakeSoundSwitch are separate toggles, each with its own label text view
   * looked up right after it.
   */
  @NonNull
  public final Switch shakeAutoSwitch;

  @NonNull
  public final TextView shakeAutoTxt;

  @NonNull
  public final TextView shakeSetTxt;

  @NonNull
  public final Switch shakeSoundSwitch;

  @NonNull
  public final TextView shakeSoundTxt;

  public ShakeSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImg,
      @NonNull ConstraintLayout csRoot, @NonNull Switch shakeAutoSwitch,
      @NonNull TextView shakeAutoTxt, @NonNull TextView shakeSetTxt,
      @NonNull Switch shakeSoundSwitch, @NonNull TextView shakeSoundTxt) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.csRoot = csRoot;
    this.shakeAutoSwitch = shakeAutoSwitch;
    this.shakeAutoTxt = shakeAutoTxt;
    this.shakeSetTxt = shakeSetTxt;
    this.shakeSoundSwitch = shakeSoundSwitch;
    this.shakeSoundTxt = shakeSoundTxt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShakeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root comes back unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShakeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the inflated root itself; when attachToParent
    // is true, addView attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_shake_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShakeSetBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn; the first missing one is reported by its field name.
    String missingId;
    // A break from this labeled block jumps to the throw below; only a pass through all seven
    // lookups reaches the return.
    missingId: {
      missingId = "closeImg";
      ImageView closeImg = rootView.findViewById(R.id.close_img);
      if (closeImg == null) {
        break missingId;
      }

      missingId = "csRoot";
      ConstraintLayout csRoot = rootView.findViewById(R.id.cs_root);
      if (csRoot == null) {
        break missingId;
      }

      missingId = "shakeAutoSwitch";
      // Assigned to Switch, so the view at shake_auto_switch must be a Switch or a subclass;
      // another class fails on the implicit cast.
      Switch shakeAutoSwitch = rootView.findViewById(R.id.shake_auto_switch);
      if (shakeAutoSwitch == null) {
        break missingId;
      }

      missingId = "shakeAutoTxt";
      TextView shakeAutoTxt = rootView.findViewById(R.id.shake_auto_txt);
      if (shakeAutoTxt == null) {
        break missingId;
      }

      missingId = "shakeSetTxt";
      TextView shakeSetTxt = rootView.findViewById(R.id.shake_set_txt);
      if (shakeSetTxt == null) {
        break missingId;
      }

      missingId = "shakeSoundSwitch";
      Switch shakeSoundSwitch = rootView.findViewById(R.id.shake_sound_switch);
      if (shakeSoundSwitch == null) {
        break missingId;
      }

      missingId = "shakeSoundTxt";
      TextView shakeSoundTxt = rootView.findViewById(R.id.shake_sound_txt);
      if (shakeSoundTxt == null) {
        break missingId;
      }

      // The root cast happens last, after every child is found; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ShakeSetBinding((ConstraintLayout) rootView, closeImg, csRoot, shakeAutoSwitch,
          shakeAutoTxt, shakeSetTxt, shakeSoundSwitch, shakeSoundTxt);
    }
    // For example, if shake_sound_txt is absent while the six views before it resolve, the message
    // reads "Missing required view with ID: shakeSoundTxt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
