/*
 * Image view that fetches pictures over HTTP and can round its corners and draw a border. Every
 * public load variant funnels into start(), which cancels the previous load, shows the placeholder
 * and either decodes a local path at once or resolves the URL. The URL is fetched and decoded on
 * an IO thread, optionally blurred, and set on the main thread. Listeners learn the outcome
 * through two pairs of method names. Rounded corners come from the view outline, and onDraw
 * strokes the border with the same radius.
 */
package cn.lannenia.common.image;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import core.kit.common.network.api.ApiClient;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An image view that loads its picture from a URL (relative ones against the API base URL) over
 * OkHttp off the main thread, showing the placeholder until then. Shielded pictures are blurred.
 */
public class NetImageView extends AppCompatImageView {
    /**
     * One client is shared by every view, so all image requests use the same connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * The running fetch; start() disposes it through clear(), so a slow earlier load cannot
     * overwrite a newer picture.
     */
    private Disposable loading;
    private float cornerRadius;
    private float borderWidth;
    private ColorStateList borderColor;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Either pair of names may be overridden; both are called. */
    public interface LoadListener {
        /**
         * All four methods default to doing nothing, so a listener overrides only those it needs.
         */
        default void onFailed() {
        }

        default void onSuccess() {
        }

        default void onLoadFailed() {
        }

        default void onLoadSuccess() {
        }
    }

    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url) {
        start(url, 0, 0, null);
    }

    public void load(String url, int placeholder) {
        start(url, placeholder, 0, null);
    }

    public void load(String url, int placeholder, LoadListener listener) {
        start(url, placeholder, 0, listener);
    }

    public void loadImage(String url) {
        start(url, 0, 0, null);
    }

    public void loadImage(String url, int placeholder) {
        start(url, placeholder, 0, null);
    }

    public void loadImage(String url, int placeholder, LoadListener listener) {
        load(url, placeholder, listener);
    }

    /** Loads url scaled to fill the view, cropping what overflows. */
    public void loadCenterCrop(String url, int placeholder) {
        // The scale type stays set on the view for every later load too.
        setScaleType(ScaleType.CENTER_CROP);
        load(url, placeholder, null);
    }

    public void loadWithPlaceholder(String url, int placeholder) {
        start(url, placeholder, 0, null);
    }

    /** A decoration (e.g. an avatar frame) drawn over another picture. */
    public void loadDecoration(String url, int placeholder) {
        start(url, placeholder, 0, null);
    }

    public void loadUrl(String url) {
        start(url, 0, 0, null);
    }

    public void displayImage(String url, int placeholder) {
        load(url, placeholder, null);
    }

    public void loadBanner(String url, int placeholder) {
        load(url, placeholder, null);
    }

    /** Loads url blurred: scaled down by radius * sampling and back up. */
    public void loadBlurImage(String url, int placeholder, int radius, int sampling) {
        // A zero or negative product becomes 1, which fetch treats as no blur.
        start(url, placeholder, Math.max(1, radius * sampling), null);
    }

    public void loadShieldImage(String url, int placeholder) {
        // Shielded pictures use a factor of 10 * 3 = 30.
        loadBlurImage(url, placeholder, 10, 3);
    }

    public void loadImageWithDefault(String url, int placeholder) {
        start(url, placeholder, 0, null);
    }

    public void loadAvatar(String url, int placeholder) {
        start(url, placeholder, 0, null);
    }

    public void setImageUrl(String url) {
        start(url, 0, 0, null);
    }

    /** Shows a drawable resource in place of a loaded picture. */
    public void loadResource(int resId, int placeholder) {
        clear();
        // A resId of 0 falls back to the placeholder. The clear() before it cancels any running
        // load so that load cannot replace this resource.
        setImageResource(resId != 0 ? resId : placeholder);
    }

    /** Stops a running load and removes the picture. */
    public void clear() {
        if (loading != null) {
            loading.dispose();
        }
        setImageDrawable(null);
    }

    @SuppressWarnings("unchecked")
    private void start(String url, int placeholder, int blur, LoadListener listener) {
        // Clearing removes the old picture, so with placeholder 0 the view stays empty until the
        // new bitmap arrives.
        clear();
        if (listener instanceof RequestCallBack) {
            ((RequestCallBack<?>) listener).onCallBackLoading();
        }
        if (placeholder != 0) {
            setImageResource(placeholder);
        }
        // Paths beginning with "/" are decoded synchronously on the calling thread. No listener is
        // told of success or failure.
        if (url != null && url.startsWith("/")) {
            // A local file, e.g. a photo just taken.
            setImageBitmap(BitmapFactory.decodeFile(url));
            return;
        }
        // Absolute URLs stay as they are, and relative ones resolve against the API base URL. A
        // null or empty url, or one resolve() cannot parse, yields null.
        HttpUrl target = TextUtils.isEmpty(url) ? null : HttpUrl.get(ApiClient.getBaseUrl()).resolve(url);
        if (target == null) {
            if (listener != null) {
                // A failure reaches both names. For a RequestCallBack, onFailed defaults to
                // onCallBackFailure.
                listener.onFailed();
                listener.onLoadFailed();
            }
            return;
        }
        // fetch runs on the IO scheduler, and the bitmap or error is delivered on the main thread,
        // where the view may be touched.
        loading = Observable.fromCallable(() -> fetch(target, blur))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    setImageBitmap(bitmap);
                    // A RequestCallBack gets only onCallBackSuccess with the bitmap. Other
                    // listeners get onSuccess and onLoadSuccess.
                    if (listener instanceof RequestCallBack) {
                        ((RequestCallBack<Bitmap>) listener).onCallBackSuccess(bitmap);
                    } else if (listener != null) {
                        listener.onSuccess();
                        listener.onLoadSuccess();
                    }
                }, e -> {
                    // On error the placeholder, if any, stays shown.
                    if (listener != null) {
                        listener.onFailed();
                        listener.onLoadFailed();
                    }
                });
    }

    private static Bitmap fetch(HttpUrl url, int blur) throws Exception {
        // try-with-resources closes the response, and its body, on every path, including the throw
        // below.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or a body BitmapFactory cannot decode both end in the IOException
            // that sends start() to its error path.
            Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
            if (bitmap == null) {
                throw new java.io.IOException("no image at " + url);
            }
            if (blur > 1) {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                // The blur shrinks the image and scales it back up with filtering. For example,
                // 1080x720 with blur 30 becomes 36x24 and then 1080x720 again. Math.max keeps a
                // side of at least 1 when it is smaller than blur.
                Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / blur), Math.max(1, h / blur), true);
                bitmap = Bitmap.createScaledBitmap(small, w, h, true);
            }
            return bitmap;
        }
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // Clipping is on only for a positive radius. The provider reads the field each time, so it
        // always uses the current radius.
        setClipToOutline(radius > 0);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }

    public void setBorderColor(ColorStateList color) {
        borderColor = color;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth > 0 && borderColor != null) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            // The colour follows the view's drawable state and falls back to the default colour.
            borderPaint.setColor(borderColor.getColorForState(getDrawableState(), borderColor.getDefaultColor()));
            // A stroke is centred on its path, so insetting by half the width keeps it inside the
            // view. For example, width 4 draws the rectangle from 2 to getWidth() - 2.
            float half = borderWidth / 2;
            canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, cornerRadius, cornerRadius, borderPaint);
        }
    }
}
