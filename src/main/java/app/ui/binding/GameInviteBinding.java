/*
 * Holds typed references to a tree of views that must already exist, since only bind is offered
 * here and no inflate method. bind searches the given root for each required id in a fixed order,
 * stops at the first one that is absent, and otherwise constructs the binding with every view
 * found. The reported name for each id matches the field it fills, e.g. accept_ll_game is reported
 * as acceptLlGame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * Final holder whose instances come from bind or from the constructor directly.
 */
public final class GameInviteBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout acceptLlGame;

    @NonNull
    public final TextView acceptTvGame;

    /**
     * A ConstraintLayout Barrier helper, found by id like any other view, so the layout must
     * declare it with barrier_game.
     */
    @NonNull
    public final Barrier barrierGame;

    @NonNull
    public final LinearLayout cancelLlGame;

    @NonNull
    public final TextView cancelTvGame;

    @NonNull
    public final NetImageView ivCoverGame;

    @NonNull
    public final ConstraintLayout llInfoGame;

    @NonNull
    public final LinearLayout majorTipsLlGame;

    @NonNull
    public final NetImageView realAuthIvGame;

    /**
     * An exomedia VideoView; the view under surface_view_game must be of that type or the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final VideoView surfaceViewGame;

    @NonNull
    public final TextView tipTxtGame;

    @NonNull
    public final LinearLayout tipsLlGame;

    @NonNull
    public final TextView tvConnectingGame;

    @NonNull
    public final TextView tvCostNoticeGame;

    @NonNull
    public final TextView tvNickGame;

    @NonNull
    public final TextView tvTipsGame;

    /**
     * Stores every argument unchecked; bind calls this only after each of its sixteen lookups
     * returned a non-null view.
     */
    public GameInviteBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout acceptLlGame,
            @NonNull TextView acceptTvGame, @NonNull Barrier barrierGame,
            @NonNull LinearLayout cancelLlGame, @NonNull TextView cancelTvGame,
            @NonNull NetImageView ivCoverGame, @NonNull ConstraintLayout llInfoGame,
            @NonNull LinearLayout majorTipsLlGame, @NonNull NetImageView realAuthIvGame,
            @NonNull VideoView surfaceViewGame, @NonNull TextView tipTxtGame,
            @NonNull LinearLayout tipsLlGame, @NonNull TextView tvConnectingGame,
            @NonNull TextView tvCostNoticeGame, @NonNull TextView tvNickGame,
            @NonNull TextView tvTipsGame) {
        this.rootView = rootView;
        this.acceptLlGame = acceptLlGame;
        this.acceptTvGame = acceptTvGame;
        this.barrierGame = barrierGame;
        this.cancelLlGame = cancelLlGame;
        this.cancelTvGame = cancelTvGame;
        this.ivCoverGame = ivCoverGame;
        this.llInfoGame = llInfoGame;
        this.majorTipsLlGame = majorTipsLlGame;
        this.realAuthIvGame = realAuthIvGame;
        this.surfaceViewGame = surfaceViewGame;
        this.tipTxtGame = tipTxtGame;
        this.tipsLlGame = tipsLlGame;
        this.tvConnectingGame = tvConnectingGame;
        this.tvCostNoticeGame = tvCostNoticeGame;
        this.tvNickGame = tvNickGame;
        this.tvTipsGame = tvTipsGame;
    }

    /**
     * Returns the view given to bind, already cast to ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The caller supplies a root that already holds the views; findViewById searches that root and
     * its descendants, so the ids need only be unique within that subtree.
     */
    @NonNull
    public static GameInviteBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Labelled block: each failed lookup stores its name and breaks to the single throw after
        // the block, while success returns from inside, so the throw can only follow a missing
        // view.
        missingId: {
            id = R.id.accept_ll_game;
            LinearLayout acceptLlGame = rootView.findViewById(id);
            if (acceptLlGame == null) {
                missingId = "acceptLlGame";
                break missingId;
            }

            id = R.id.accept_tv_game;
            TextView acceptTvGame = rootView.findViewById(id);
            if (acceptTvGame == null) {
                missingId = "acceptTvGame";
                break missingId;
            }

            id = R.id.barrier_game;
            Barrier barrierGame = rootView.findViewById(id);
            if (barrierGame == null) {
                missingId = "barrierGame";
                break missingId;
            }

            id = R.id.cancel_ll_game;
            LinearLayout cancelLlGame = rootView.findViewById(id);
            if (cancelLlGame == null) {
                missingId = "cancelLlGame";
                break missingId;
            }

            id = R.id.cancel_tv_game;
            TextView cancelTvGame = rootView.findViewById(id);
            if (cancelTvGame == null) {
                missingId = "cancelTvGame";
                break missingId;
            }

            id = R.id.iv_cover_game;
            NetImageView ivCoverGame = rootView.findViewById(id);
            if (ivCoverGame == null) {
                missingId = "ivCoverGame";
                break missingId;
            }

            id = R.id.ll_info_game;
            ConstraintLayout llInfoGame = rootView.findViewById(id);
            if (llInfoGame == null) {
                missingId = "llInfoGame";
                break missingId;
            }

            id = R.id.major_tips_ll_game;
            LinearLayout majorTipsLlGame = rootView.findViewById(id);
            if (majorTipsLlGame == null) {
                missingId = "majorTipsLlGame";
                break missingId;
            }

            id = R.id.real_auth_iv_game;
            NetImageView realAuthIvGame = rootView.findViewById(id);
            if (realAuthIvGame == null) {
                missingId = "realAuthIvGame";
                break missingId;
            }

            // Typed lookup: a view with this id but a different class fails here with
            // ClassCastException rather than through the missing-view path.
            id = R.id.surface_view_game;
            VideoView surfaceViewGame = rootView.findViewById(id);
            if (surfaceViewGame == null) {
                missingId = "surfaceViewGame";
                break missingId;
            }

            id = R.id.tip_txt_game;
            TextView tipTxtGame = rootView.findViewById(id);
            if (tipTxtGame == null) {
                missingId = "tipTxtGame";
                break missingId;
            }

            id = R.id.tips_ll_game;
            LinearLayout tipsLlGame = rootView.findViewById(id);
            if (tipsLlGame == null) {
                missingId = "tipsLlGame";
                break missingId;
            }

            id = R.id.tv_connecting_game;
            TextView tvConnectingGame = rootView.findViewById(id);
            if (tvConnectingGame == null) {
                missingId = "tvConnectingGame";
                break missingId;
            }

            id = R.id.tv_cost_notice_game;
            TextView tvCostNoticeGame = rootView.findViewById(id);
            if (tvCostNoticeGame == null) {
                missingId = "tvCostNoticeGame";
                break missingId;
            }

            id = R.id.tv_nick_game;
            TextView tvNickGame = rootView.findViewById(id);
            if (tvNickGame == null) {
                missingId = "tvNickGame";
                break missingId;
            }

            id = R.id.tv_tips_game;
            TextView tvTipsGame = rootView.findViewById(id);
            if (tvTipsGame == null) {
                missingId = "tvTipsGame";
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the cast fails with
            // ClassCastException if the root passed in is not a ConstraintLayout.
            return new GameInviteBinding((ConstraintLayout) rootView, acceptLlGame, acceptTvGame,
                    barrierGame, cancelLlGame, cancelTvGame, ivCoverGame, llInfoGame, majorTipsLlGame,
                    realAuthIvGame, surfaceViewGame, tipTxtGame, tipsLlGame, tvConnectingGame,
                    tvCostNoticeGame, tvNickGame, tvTipsGame);
        }
        // Only reached after a break. For example, if tv_nick_game is absent, the message reads
        // "Missing required view with ID: tvNickGame", and tv_tips_game is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
