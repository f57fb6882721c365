/*
 * Gives typed access to dialog_package_details's LinearLayout root and eight children: a close
 * icon, the package image, and six text views for name, count, price, description, expiry and
 * action. inflate builds the tree and hands it to bind, which resolves the children in field order
 * and constructs the binding only when every one is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.lannenia.common.image.NetImageView;
import cn.moyu.chat.R;

/**
 * The package details dialog of dialog_package_details.
 */
public final class PackageDetailsDialogBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * ivClose is a plain ImageView while ivPackage is a NetImageView. The view type under each id
   * must match, or bind throws ClassCastException at that assignment.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NetImageView ivPackage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvAction;

  public PackageDetailsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull NetImageView ivPackage, @NonNull TextView tvName, @NonNull TextView tvCount, @NonNull TextView priceTv, @NonNull TextView tvDesc, @NonNull TextView tvExpiryDate, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPackage = ivPackage;
    this.tvName = tvName;
    this.tvCount = tvCount;
    this.priceTv = priceTv;
    this.tvDesc = tvDesc;
    this.tvExpiryDate = tvExpiryDate;
    this.tvAction = tvAction;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the dialog's root as the returned view for bind to cast. Attaching, when
    // requested, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_package_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static PackageDetailsDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup first records its field name, and a null result breaks out to the throw,
    // skipping the rest. E.g. with tv_desc absent, five views resolve and missingId is tvDesc.
    missingId: {
      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_package;
      missingId = "ivPackage";
      NetImageView ivPackage = rootView.findViewById(id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.price_tv;
      missingId = "priceTv";
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      missingId = "tvExpiryDate";
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_action;
      missingId = "tvAction";
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // Runs only when all eight views were found; a root that isn't a LinearLayout throws
      // ClassCastException in this cast.
      return new PackageDetailsDialogBinding((LinearLayout) rootView, ivClose, ivPackage, tvName, tvCount, priceTv, tvDesc, tvExpiryDate, tvAction);
    }
    // Builds the message from the fixed prefix and missingId, which a break always leaves set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
