/*
 * Holds typed references to the views of the dialog_game_profile layout. inflate creates the tree
 * from that layout and passes its root to bind, which looks up each required id in order and
 * builds the binding only when all nine are present. Every field is final and set once, in the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.moyu.chat.R;
import cn.lannenia.maybe.view.VideoTagNetImageView;

public final class GameProfileDialogBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView chatImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A VideoTagNetImageView from another module; the typed lookup in bind requires the photo_iv
     * view to be of that class.
     */
    @NonNull
    public final VideoTagNetImageView photoImage;

    /**
     * Looked up as recycler_view within this tree only, so the same id name used by another layout
     * does not clash.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView titleImage;

    @NonNull
    public final ImageView videoImage;

    @NonNull
    public final ImageView voiceImage;

    /**
     * Stores the arguments unchecked; non-null values are assured when bind is the caller, since
     * it calls this only after every lookup returned a view.
     */
    public GameProfileDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ImageView chatImage, @NonNull ImageView closeImage,
            @NonNull ConstraintLayout contentLayout, @NonNull VideoTagNetImageView photoImage,
            @NonNull RecyclerView recyclerView, @NonNull ImageView titleImage,
            @NonNull ImageView videoImage, @NonNull ImageView voiceImage) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.chatImage = chatImage;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.photoImage = photoImage;
        this.recyclerView = recyclerView;
        this.titleImage = titleImage;
        this.videoImage = videoImage;
        this.voiceImage = voiceImage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so the returned root is the layout's own root; attaching is
     * done with addView, which requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static GameProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_game_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each id inside a labelled block; the first null
     * records the camel-case id name, such as chatIv for chat_iv, and breaks to the throw.
     */
    @NonNull
    public static GameProfileDialogBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                missingId = "barrier";
                break missingId;
            }

            id = R.id.chat_iv;
            ImageView chatImage = rootView.findViewById(id);
            if (chatImage == null) {
                missingId = "chatIv";
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                missingId = "closeIv";
                break missingId;
            }

            id = R.id.content_cs;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                missingId = "contentCs";
                break missingId;
            }

            id = R.id.photo_iv;
            VideoTagNetImageView photoImage = rootView.findViewById(id);
            if (photoImage == null) {
                missingId = "photoIv";
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                missingId = "recyclerView";
                break missingId;
            }

            id = R.id.title_iv;
            ImageView titleImage = rootView.findViewById(id);
            if (titleImage == null) {
                missingId = "titleIv";
                break missingId;
            }

            id = R.id.video_iv;
            ImageView videoImage = rootView.findViewById(id);
            if (videoImage == null) {
                missingId = "videoIv";
                break missingId;
            }

            id = R.id.voice_iv;
            ImageView voiceImage = rootView.findViewById(id);
            if (voiceImage == null) {
                missingId = "voiceIv";
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root cast fails with
            // ClassCastException if the view is not a ConstraintLayout.
            return new GameProfileDialogBinding((ConstraintLayout) rootView, barrier, chatImage,
                    closeImage, contentLayout, photoImage, recyclerView, titleImage, videoImage,
                    voiceImage);
        }
        // Only reached through a break, naming the first missing view, e.g. "Missing required view
        // with ID: voiceIv" when voice_iv is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
