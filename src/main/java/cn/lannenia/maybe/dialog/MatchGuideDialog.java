/*
 * Full-screen dialog that plays a muted, looping guide video and offers a start-match button. That
 * button calls MatchGuideCallback.onMatch and then closes the dialog. Views are bound in
 * onViewCreated, and initView then creates the main-thread Handler and starts the video, so
 * onPause, onResume and onDestroy rely on that having run. The start button stays disabled for two
 * seconds through a delayed Handler post. onDestroy stops playback and clears the listeners,
 * pending posts and callback before unbinding.
 */
package cn.lannenia.maybe.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.moyu.chat.R;
import cn.lannenia.maybe.MainApplication;

import lib.common.util.DisplayUtils;
import app.core.common.ViewUtils;

public class MatchGuideDialog extends androidx.fragment.app.DialogFragment {
    public Handler handler;
    public MatchGuideCallback callback;
    @BindView(R.id.video_view)
    public VideoView videoView;
    @BindView(R.id.tv_start_match)
    public TextView tvStartMatch;

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int styleName = R.style.no_background_dialog;
        // STYLE_NO_FRAME together with the no-background style removes the default dialog frame;
        // onResume later stretches the window to full screen.
        setStyle(STYLE_NO_FRAME, styleName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_match_guide, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopVideo();
        // The listeners are cleared while videoView is still set; this must happen before
        // unbinder.unbind(), which sets videoView to null.
        videoView.setOnCompletionListener(null);
        videoView.setOnErrorListener(null);
        videoView.setOnPreparedListener(null);
        // Drops the pending two-second enable post so it cannot run after the dialog is destroyed.
        handler.removeCallbacksAndMessages(null);
        callback = null;
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when the VideoView reports it can; onResume resumes playback.
        if (videoView.canPause()) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the dialog and its window are null-checked because either may be absent;
        // MATCH_PARENT on both sides makes the dialog fill the screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // resume() restarts playback after onPause and is skipped when the video is already
        // playing.
        if (!videoView.isPlaying()) {
            videoView.resume();
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_start_match})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_start_match:
                // The callback is optional; the dialog closes whether or not one was set.
                if (callback != null) {
                    callback.onMatch();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Not cancelable, so the back key and outside taps do nothing; only the close and start
        // buttons dismiss the dialog.
        setCancelable(false);
        initView();
    }

    public final void initView() {
        // The handler is created here and setupVideo posts to it next. Calling setupVideo or
        // onDestroy before initView would meet a null handler.
        handler = new Handler(Looper.getMainLooper());
        setupVideo();
        // Starts disabled; the delayed post in setupVideo enables it after 2000 ms.
        tvStartMatch.setEnabled(false);
        // Rounds the video view's corners by 8 dp, converted to pixels.
        ViewUtils.setRoundCorner(videoView, DisplayUtils.dp2px(MainApplication.getContext(), 8), 0);
    }

    public void setCallback(MatchGuideCallback callback) {
        this.callback = callback;
    }

    public final void setupVideo() {
        //两秒之后解除开始匹配的禁止点击
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Null check because unbinding sets tvStartMatch to null, in case the post runs
                // after that.
                if (tvStartMatch != null) {
                    tvStartMatch.setEnabled(true);
                }

            }
        }, 2 * 1000L);
        // Builds an android.resource URI for a raw resource bundled in this app's own package.
        Uri uri = Uri.parse("android.resource://" + MainApplication.getContext().getPackageName() + "/raw/2131689478");
        videoView.setVideoURI(uri);
        // Volume 0 on both channels mutes the video, and looping makes it repeat without needing
        // the completion listener.
        videoView.setOnPreparedListener(mp -> {
                mp.setVolume(0, 0);
                mp.start();
                mp.setLooping(true);
                });
        // Fallback restart: if playback completes anyway, this reloads the same URI and starts
        // again.
        videoView.setOnCompletionListener(mp -> {
                videoView.setVideoURI(uri);
                videoView.start();
        });
        // Returning true marks the error as handled, so VideoView does not show its own error
        // dialog.
        videoView.setOnErrorListener((mp, what, extra) -> {
                stopVideo();
                return true;
        });

        // Places the video surface in the media-overlay layer, above other surface views but
        // beneath the window's own content.
        videoView.setZOrderMediaOverlay(true);
    }

    public final void stopVideo() {
        try {
            // Errors from stopPlayback are caught and logged, so both onDestroy and the error
            // listener carry on.
            videoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host to start matching; it is invoked on a start-button tap, just before
     * the dialog dismisses.
     */
    public interface MatchGuideCallback {
        void onMatch();
    }
}
