package cn.lannenia.common.image;

/**
 * The result of loading a picture: loading, failure, or the loaded resource.
 */
public interface RequestCallBack<T> {
    void onCallBackLoading();

    void onCallBackFailure();

    void onCallBackSuccess(T resource);
}
