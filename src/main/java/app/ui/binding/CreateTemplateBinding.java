/*
 * Holds typed references to the views of the activity_create_template layout. inflate builds the
 * tree from that layout and passes its root to bind, which looks up each required view by id and
 * constructs the binding only if none are missing. The include_title_bar entry is taken as a bare
 * ConstraintLayout rather than through a nested binding, so its children are not bound here. All
 * fields are final and set once, in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.moyu.chat.R;
import cn.lannenia.base.view.IconButtonTextView;

/**
 * Final holder class; the only way to an instance besides the constructor is bind, directly or
 * through inflate.
 */
public final class CreateTemplateBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final ConstraintLayout addTemplateMsgItem;

    @NonNull
    public final ImageView addText;

    @NonNull
    public final ImageView addVoice;

    /**
     * Found with the same findViewById lookup as the platform widgets, so the view under btn_back
     * must be an IconButtonTextView or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final IconButtonTextView backButton;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final EditText templateTitleEdit;

    /**
     * Root of the included title bar, typed as ConstraintLayout and stored directly, so bind
     * requires the included layout's root to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView templateItemCountTips;

    @NonNull
    public final TextView templateTips;

    @NonNull
    public final TextView templateCountText;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView templateTitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Copies each argument into its field unchecked; the non-null guarantee comes from bind, which
     * calls this only after every lookup returned a view.
     */
    public CreateTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addImage,
            @NonNull ConstraintLayout addTemplateMsgItem, @NonNull ImageView addText,
            @NonNull ImageView addVoice, @NonNull IconButtonTextView backButton,
            @NonNull ConstraintLayout titleLayout, @NonNull EditText templateTitleEdit,
            @NonNull ConstraintLayout titleBar, @NonNull RecyclerView recyclerView,
            @NonNull TextView templateItemCountTips, @NonNull TextView templateTips,
            @NonNull TextView templateCountText, @NonNull TextView saveText,
            @NonNull TextView templateTitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.addImage = addImage;
        this.addTemplateMsgItem = addTemplateMsgItem;
        this.addText = addText;
        this.addVoice = addVoice;
        this.backButton = backButton;
        this.titleLayout = titleLayout;
        this.templateTitleEdit = templateTitleEdit;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.templateItemCountTips = templateItemCountTips;
        this.templateTips = templateTips;
        this.templateCountText = templateCountText;
        this.saveText = saveText;
        this.templateTitleText = templateTitleText;
        this.titleText = titleText;
    }

    /**
     * Returns the view given to bind, already cast to ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's own layout attributes are not turned into
     * layout params.
     */
    @NonNull
    public static CreateTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the call returns the layout's root, which bind needs;
     * attaching then happens through addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static CreateTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each id under rootView in a fixed order inside a labelled block; the first null
     * records its name and breaks to the throw, and only full success reaches the return.
     */
    @NonNull
    public static CreateTemplateBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            // Reported names are the camel-case form of the id name, e.g. add_image_iv becomes
            // addImageIv; a found view of the wrong type fails with ClassCastException at the
            // typed assignment instead.
            id = R.id.add_image_iv;
            ImageView addImage = rootView.findViewById(id);
            if (addImage == null) {
                missingId = "addImageIv";
                break missingId;
            }

            id = R.id.add_template_msg_item_cs;
            ConstraintLayout addTemplateMsgItem = rootView.findViewById(id);
            if (addTemplateMsgItem == null) {
                missingId = "addTemplateMsgItemCs";
                break missingId;
            }

            id = R.id.add_text_iv;
            ImageView addText = rootView.findViewById(id);
            if (addText == null) {
                missingId = "addTextIv";
                break missingId;
            }

            id = R.id.add_voice_iv;
            ImageView addVoice = rootView.findViewById(id);
            if (addVoice == null) {
                missingId = "addVoiceIv";
                break missingId;
            }

            id = R.id.btn_back;
            IconButtonTextView backButton = rootView.findViewById(id);
            if (backButton == null) {
                missingId = "btnBack";
                break missingId;
            }

            id = R.id.cl_title_layout;
            ConstraintLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                missingId = "clTitleLayout";
                break missingId;
            }

            id = R.id.et_template_title;
            EditText templateTitleEdit = rootView.findViewById(id);
            if (templateTitleEdit == null) {
                missingId = "etTemplateTitle";
                break missingId;
            }

            // Only a null check is done on the include; nothing below it in the included layout is
            // looked up by this method.
            id = R.id.include_title_bar;
            ConstraintLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                missingId = "includeTitleBar";
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                missingId = "recyclerView";
                break missingId;
            }

            id = R.id.template_item_count_tips_tv;
            TextView templateItemCountTips = rootView.findViewById(id);
            if (templateItemCountTips == null) {
                missingId = "templateItemCountTipsTv";
                break missingId;
            }

            id = R.id.template_tips_tv;
            TextView templateTips = rootView.findViewById(id);
            if (templateTips == null) {
                missingId = "templateTipsTv";
                break missingId;
            }

            id = R.id.tv_template_count;
            TextView templateCountText = rootView.findViewById(id);
            if (templateCountText == null) {
                missingId = "tvTemplateCount";
                break missingId;
            }

            id = R.id.tv_template_save;
            TextView saveText = rootView.findViewById(id);
            if (saveText == null) {
                missingId = "tvTemplateSave";
                break missingId;
            }

            id = R.id.tv_template_title;
            TextView templateTitleText = rootView.findViewById(id);
            if (templateTitleText == null) {
                missingId = "tvTemplateTitle";
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // Runs only after all fifteen lookups succeeded; the cast throws ClassCastException if
            // the view passed to bind is not a ConstraintLayout.
            return new CreateTemplateBinding((ConstraintLayout) rootView, addImage,
                    addTemplateMsgItem, addText, addVoice, backButton, titleLayout,
                    templateTitleEdit, titleBar, recyclerView, templateItemCountTips, templateTips,
                    templateCountText, saveText, templateTitleText, titleText);
        }
        // Reached only via break. For example, a tree lacking tv_template_save yields "Missing
        // required view with ID: tvTemplateSave", and tv_template_title and tv_title are never
        // searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
