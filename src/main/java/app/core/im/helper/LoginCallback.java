package app.core.im.helper;

/** Result of the IM login. */
public interface LoginCallback {
    void onSuccess();

    void onFailed();
}
