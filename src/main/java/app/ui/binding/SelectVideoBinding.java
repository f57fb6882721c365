/*
 * Holds typed references to ten child views of the fragment_select_video layout, beneath a
 * ConstraintLayout root. Among them are a Lottie animation view, a FrameLayout and a LoadingView.
 * inflate builds the layout and hands it to bind. bind resolves each id in order and throws a
 * NullPointerException naming the first one missing, so every field is non-null once the binding
 * is constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.moyu.chat.R;
import cn.lannenia.common.view.LoadingView;

import com.airbnb.lottie.LottieAnimationView;

public final class SelectVideoBinding {
  @NonNull
  public final LottieAnimationView buttonRecordVideo;

  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvBlur;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameters follow bind's lookup order, with videoLayout second, not the order the fields are
   * declared in. Several parameters share a type (three ImageViews, four TextViews), so a swapped
   * argument still compiles; callers must keep this exact order.
   */
  public SelectVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView buttonRecordVideo, @NonNull FrameLayout videoLayout,
      @NonNull ImageView ivAgain, @NonNull ImageView ivBlur, @NonNull ImageView ivOk,
      @NonNull LoadingView loadingView, @NonNull TextView tvAgain, @NonNull TextView tvBlur,
      @NonNull TextView tvCountDown, @NonNull TextView tvRecordTip) {
    this.rootView = rootView;
    this.buttonRecordVideo = buttonRecordVideo;
    this.videoLayout = videoLayout;
    this.ivAgain = ivAgain;
    this.ivBlur = ivBlur;
    this.ivOk = ivOk;
    this.loadingView = loadingView;
    this.tvAgain = tvAgain;
    this.tvBlur = tvBlur;
    this.tvCountDown = tvCountDown;
    this.tvRecordTip = tvRecordTip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachment is requested, it happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVideoBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the lookup in progress. If iv_blur is absent, the message is "Missing
    // required view with ID: ivBlur".
    missingId = "buttonRecordVideo";
    LottieAnimationView buttonRecordVideo = rootView.findViewById(R.id.button_record_video);
    if (buttonRecordVideo != null) {
      // The reported name here is flVideo, taken from the id, even though the field is called
      // videoLayout.
      missingId = "flVideo";
      FrameLayout videoLayout = rootView.findViewById(R.id.fl_video);
      if (videoLayout != null) {
        missingId = "ivAgain";
        ImageView ivAgain = rootView.findViewById(R.id.iv_again);
        if (ivAgain != null) {
          missingId = "ivBlur";
          ImageView ivBlur = rootView.findViewById(R.id.iv_blur);
          if (ivBlur != null) {
            missingId = "ivOk";
            ImageView ivOk = rootView.findViewById(R.id.iv_ok);
            if (ivOk != null) {
              missingId = "loadingView";
              // The LoadingView here, like the LottieAnimationView above, is cast from
              // findViewById's generic result. Another view class under either id throws a
              // ClassCastException instead of the missing-view message.
              LoadingView loadingView = rootView.findViewById(R.id.loading_view);
              if (loadingView != null) {
                missingId = "tvAgain";
                TextView tvAgain = rootView.findViewById(R.id.tv_again);
                if (tvAgain != null) {
                  missingId = "tvBlur";
                  TextView tvBlur = rootView.findViewById(R.id.tv_blur);
                  if (tvBlur != null) {
                    missingId = "tvCountDown";
                    TextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
                    if (tvCountDown != null) {
                      missingId = "tvRecordTip";
                      TextView tvRecordTip = rootView.findViewById(R.id.tv_record_tip);
                      if (tvRecordTip != null) {
                        // Reached only after all ten lookups succeed. The root cast requires a
                        // ConstraintLayout.
                        return new SelectVideoBinding((ConstraintLayout) rootView,
                            buttonRecordVideo, videoLayout, ivAgain, ivBlur, ivOk, loadingView,
                            tvAgain, tvBlur, tvCountDown, tvRecordTip);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Any failed null check falls through to this single throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
