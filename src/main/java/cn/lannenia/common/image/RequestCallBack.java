package cn.lannenia.common.image;

/**
 * The result of loading a picture: loading, failure, or the loaded resource (NetImageView hands
 * its bitmap to onCallBackSuccess).
 */
public interface RequestCallBack<T> extends NetImageView.LoadListener {
    void onCallBackLoading();

    void onCallBackFailure();

    void onCallBackSuccess(T resource);

    @Override default void onFailed() {
        onCallBackFailure();
    }
}
