package lib.base;

/** The result of preparing a file (e.g. compressing an image) before it is sent. */
public abstract class UploadCallback<T> {

    public void onStart() {
    }

    public abstract void onSuccess(T result);
}
