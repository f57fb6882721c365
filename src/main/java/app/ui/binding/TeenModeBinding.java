/*
 * Binds the teen mode dialog layout, a ConstraintLayout with seven required children: two images,
 * four text views and a background view. inflate builds the tree detached, attaches it when asked,
 * and passes it to bind. bind finds each child by id in field order and throws a
 * NullPointerException naming the first missing one. Callers then set text and listeners through
 * the public final fields, which are fixed once bind succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.moyu.chat.R;

public final class TeenModeBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Found under teen_close_img; it must be an ImageView, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final android.widget.ImageView teenCloseImg;

    @NonNull
    public final android.widget.TextView teenDescTxt;

    @NonNull
    public final android.widget.TextView teenDismissTxt;

    /**
     * A plain View field, so any view type under teen_mode_bg passes bind as long as it exists.
     */
    @NonNull
    public final android.view.View teenModeBg;

    @NonNull
    public final android.widget.ImageView teenModeImg;

    @NonNull
    public final android.widget.TextView teenOpenTxt;

    @NonNull
    public final android.widget.TextView teenTitleTxt;

    /**
     * Four parameters share the TextView type, so their order must match the call in bind; a
     * swapped pair would still compile and bind the wrong views.
     */
    public TeenModeBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.ImageView teenCloseImg,
            @NonNull android.widget.TextView teenDescTxt,
            @NonNull android.widget.TextView teenDismissTxt,
            @NonNull android.view.View teenModeBg,
            @NonNull android.widget.ImageView teenModeImg,
            @NonNull android.widget.TextView teenOpenTxt,
            @NonNull android.widget.TextView teenTitleTxt) {
        this.rootView = rootView;
        this.teenCloseImg = teenCloseImg;
        this.teenDescTxt = teenDescTxt;
        this.teenDismissTxt = teenDismissTxt;
        this.teenModeBg = teenModeBg;
        this.teenModeImg = teenModeImg;
        this.teenOpenTxt = teenOpenTxt;
        this.teenTitleTxt = teenTitleTxt;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TeenModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeenModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the dialog root comes back; the parent, if given, only shapes
        // layout params.
        View root = inflater.inflate(R.layout.dialog_teen_mode, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup can leave the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static TeenModeBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.teen_close_img;
            missingId = "teenCloseImg";
            // Each lookup searches the whole tree under rootView, including rootView itself, and
            // keeps the first view with the id.
            android.widget.ImageView teenCloseImg = rootView.findViewById(id);
            if (teenCloseImg == null) {
                break missingId;
            }

            id = R.id.teen_desc_txt;
            missingId = "teenDescTxt";
            android.widget.TextView teenDescTxt = rootView.findViewById(id);
            if (teenDescTxt == null) {
                break missingId;
            }

            id = R.id.teen_dismiss_txt;
            missingId = "teenDismissTxt";
            android.widget.TextView teenDismissTxt = rootView.findViewById(id);
            if (teenDismissTxt == null) {
                break missingId;
            }

            id = R.id.teen_mode_bg;
            missingId = "teenModeBg";
            // Only presence is checked here, since the field type is View.
            android.view.View teenModeBg = rootView.findViewById(id);
            if (teenModeBg == null) {
                break missingId;
            }

            id = R.id.teen_mode_img;
            missingId = "teenModeImg";
            android.widget.ImageView teenModeImg = rootView.findViewById(id);
            if (teenModeImg == null) {
                break missingId;
            }

            id = R.id.teen_open_txt;
            missingId = "teenOpenTxt";
            android.widget.TextView teenOpenTxt = rootView.findViewById(id);
            if (teenOpenTxt == null) {
                break missingId;
            }

            id = R.id.teen_title_txt;
            missingId = "teenTitleTxt";
            android.widget.TextView teenTitleTxt = rootView.findViewById(id);
            if (teenTitleTxt == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all seven lookups passed.
            return new TeenModeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, teenCloseImg,
                    teenDescTxt, teenDismissTxt, teenModeBg, teenModeImg, teenOpenTxt, teenTitleTxt);
        }
        // If only teen_title_txt is missing, the six earlier lookups pass and the message ends in
        // teenTitleTxt.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
