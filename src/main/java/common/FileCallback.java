package common;

/** The result of work on a file, e.g. a compressed image. */
public abstract class FileCallback<T> {
    public abstract void onSuccess(T t);

    public abstract void onFailed();
}
