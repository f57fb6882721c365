package core.module.common.http.callback;

import core.module.common.http.error.HttpError;

/**
 * Result of one request: the parsed data, or the error.
 */
public abstract class HttpCallback<T> {
    public abstract void onSuccess(T data);

    public void onError(HttpError error) {
    }
}
