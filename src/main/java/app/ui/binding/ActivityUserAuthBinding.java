/*
 * Holds typed references to the views of the activity_user_auth layout, so callers can reach them
 * without doing their own lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each required view by id in a fixed order and builds the
 * binding only when all of them are present. The two included sub-layouts are found as plain views
 * and handed to TitleBarBinding.bind and UserAuthBinding.bind, so those nested bindings come from
 * the same tree. Every field is final and set once, in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.common.binding.TitleBarBinding;
import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.common.view.LoadingView;

/**
 * Instances only hold references, and the class is final, so lookup and storage are all it does.
 */
public final class ActivityUserAuthBinding {
    /**
     * Root of the bound tree; bind casts whatever view it receives to RelativeLayout once every
     * lookup has succeeded.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout cardIdLayout;

    @NonNull
    public final ConstraintLayout nickLayout;

    @NonNull
    public final EditText cardIdEdit;

    @NonNull
    public final EditText nickEdit;

    /**
     * Nested binding built from the include_title_bar view rather than a direct view reference.
     */
    @NonNull
    public final TitleBarBinding titleBarBinding;

    /**
     * Nested binding built from the include_user_auth view, in the same way as titleBarBinding.
     */
    @NonNull
    public final UserAuthBinding userAuthBinding;

    /**
     * The three NetImageView and three close ImageView fields are independent lookups; bind checks
     * them in the order back card, close back, close front, close hold, front card, hold card, so
     * the first missing one in that order is the one reported.
     */
    @NonNull
    public final NetImageView backCardImage;

    @NonNull
    public final ImageView closeBackImage;

    @NonNull
    public final ImageView closeFrontImage;

    @NonNull
    public final ImageView closeHoldImage;

    @NonNull
    public final NetImageView frontCardImage;

    @NonNull
    public final NetImageView holdCardImage;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView cardIdText;

    @NonNull
    public final TextView cardPicText;

    @NonNull
    public final TextView cardPicHoldText;

    @NonNull
    public final TextView commitText;

    @NonNull
    public final TextView fillInfoText;

    @NonNull
    public final TextView nickTitleText;

    public ActivityUserAuthBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout cardIdLayout, @NonNull ConstraintLayout nickLayout,
            @NonNull EditText cardIdEdit, @NonNull EditText nickEdit,
            @NonNull TitleBarBinding titleBarBinding, @NonNull UserAuthBinding userAuthBinding,
            @NonNull NetImageView backCardImage, @NonNull ImageView closeBackImage,
            @NonNull ImageView closeFrontImage, @NonNull ImageView closeHoldImage,
            @NonNull NetImageView frontCardImage, @NonNull NetImageView holdCardImage,
            @NonNull LoadingView loadingView, @NonNull TextView cardIdText,
            @NonNull TextView cardPicText, @NonNull TextView cardPicHoldText,
            @NonNull TextView commitText, @NonNull TextView fillInfoText,
            @NonNull TextView nickTitleText) {
        this.rootView = rootView;
        this.cardIdLayout = cardIdLayout;
        this.nickLayout = nickLayout;
        this.cardIdEdit = cardIdEdit;
        this.nickEdit = nickEdit;
        this.titleBarBinding = titleBarBinding;
        this.userAuthBinding = userAuthBinding;
        this.backCardImage = backCardImage;
        this.closeBackImage = closeBackImage;
        this.closeFrontImage = closeFrontImage;
        this.closeHoldImage = closeHoldImage;
        this.frontCardImage = frontCardImage;
        this.holdCardImage = holdCardImage;
        this.loadingView = loadingView;
        this.cardIdText = cardIdText;
        this.cardPicText = cardPicText;
        this.cardPicHoldText = cardPicHoldText;
        this.commitText = commitText;
        this.fillInfoText = fillInfoText;
        this.nickTitleText = nickTitleText;
    }

    /**
     * Returns the same view that was passed to bind, already typed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no container to build layout params from, and
     * the root element's own layout attributes from the XML are not applied.
     */
    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes attachToRoot false, so the inflater uses parent only to build layout params;
     * attaching is then done by hand with addView, so bind always gets the layout's root rather
     * than the parent the inflater would return on attach. When attachToParent is true, parent
     * must be non-null because addView is called on it.
     */
    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each required id; a labelled block lets any failed
     * lookup record a name and break out to the single throw, while full success returns from
     * inside the block.
     */
    @NonNull
    public static ActivityUserAuthBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            // Each failure records the camel-case form of the resource id name, e.g. cs_card_id is
            // reported as csCardId; the assignment to the typed local also throws
            // ClassCastException if the found view has another type.
            id = R.id.cs_card_id;
            ConstraintLayout cardIdLayout = rootView.findViewById(id);
            if (cardIdLayout == null) {
                missingId = "csCardId";
                break missingId;
            }

            id = R.id.cs_nick;
            ConstraintLayout nickLayout = rootView.findViewById(id);
            if (nickLayout == null) {
                missingId = "csNick";
                break missingId;
            }

            id = R.id.et_card_id;
            EditText cardIdEdit = rootView.findViewById(id);
            if (cardIdEdit == null) {
                missingId = "etCardId";
                break missingId;
            }

            id = R.id.et_nick_name;
            EditText nickEdit = rootView.findViewById(id);
            if (nickEdit == null) {
                missingId = "etNickName";
                break missingId;
            }

            // The include is checked for null before it reaches TitleBarBinding.bind, so a missing
            // include is reported here as includeTitleBar.
            id = R.id.include_title_bar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                missingId = "includeTitleBar";
                break missingId;
            }
            TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);

            // Same pattern as the title bar: the null check runs first, then the view is handed to
            // the nested UserAuthBinding.bind.
            id = R.id.include_user_auth;
            View userAuthView = rootView.findViewById(id);
            if (userAuthView == null) {
                missingId = "includeUserAuth";
                break missingId;
            }
            UserAuthBinding userAuthBinding = UserAuthBinding.bind(userAuthView);

            id = R.id.iv_back_card;
            NetImageView backCardImage = rootView.findViewById(id);
            if (backCardImage == null) {
                missingId = "ivBackCard";
                break missingId;
            }

            id = R.id.iv_close_back;
            ImageView closeBackImage = rootView.findViewById(id);
            if (closeBackImage == null) {
                missingId = "ivCloseBack";
                break missingId;
            }

            id = R.id.iv_close_front;
            ImageView closeFrontImage = rootView.findViewById(id);
            if (closeFrontImage == null) {
                missingId = "ivCloseFront";
                break missingId;
            }

            id = R.id.iv_close_hold;
            ImageView closeHoldImage = rootView.findViewById(id);
            if (closeHoldImage == null) {
                missingId = "ivCloseHold";
                break missingId;
            }

            id = R.id.iv_front_card;
            NetImageView frontCardImage = rootView.findViewById(id);
            if (frontCardImage == null) {
                missingId = "ivFrontCard";
                break missingId;
            }

            id = R.id.iv_hold_card;
            NetImageView holdCardImage = rootView.findViewById(id);
            if (holdCardImage == null) {
                missingId = "ivHoldCard";
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                missingId = "loadingView";
                break missingId;
            }

            id = R.id.tv_card_id;
            TextView cardIdText = rootView.findViewById(id);
            if (cardIdText == null) {
                missingId = "tvCardId";
                break missingId;
            }

            id = R.id.tv_card_pic;
            TextView cardPicText = rootView.findViewById(id);
            if (cardPicText == null) {
                missingId = "tvCardPic";
                break missingId;
            }

            id = R.id.tv_card_pic_hold;
            TextView cardPicHoldText = rootView.findViewById(id);
            if (cardPicHoldText == null) {
                missingId = "tvCardPicHold";
                break missingId;
            }

            id = R.id.tv_commit;
            TextView commitText = rootView.findViewById(id);
            if (commitText == null) {
                missingId = "tvCommit";
                break missingId;
            }

            id = R.id.tv_fill_info;
            TextView fillInfoText = rootView.findViewById(id);
            if (fillInfoText == null) {
                missingId = "tvFillInfo";
                break missingId;
            }

            id = R.id.tv_nick_title;
            TextView nickTitleText = rootView.findViewById(id);
            if (nickTitleText == null) {
                missingId = "tvNickTitle";
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // view passed to bind is not a RelativeLayout.
            return new ActivityUserAuthBinding((RelativeLayout) rootView, cardIdLayout, nickLayout,
                    cardIdEdit, nickEdit, titleBarBinding, userAuthBinding, backCardImage,
                    closeBackImage, closeFrontImage, closeHoldImage, frontCardImage, holdCardImage,
                    loadingView, cardIdText, cardPicText, cardPicHoldText, commitText, fillInfoText,
                    nickTitleText);
        }
        // Reached only through a break. For example, a tree without et_nick_name gives "Missing
        // required view with ID: etNickName", and lookups after that one are never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
