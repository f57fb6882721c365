package core.module.common.http.callback;

import core.module.common.http.error.HttpError;
import core.net.exception.ApiException;
import core.net.observer.ResultObserver;

/**
 * Result of one request: the parsed data, or the error.
 */
public abstract class HttpCallback<T> {
    public abstract void onSuccess(T data);

    public void onError(HttpError error) {
    }

    /** The observer of a request that answers this callback. */
    public ResultObserver<T> toObserver() {
        return new ResultObserver<T>() {
            @Override
            public void onNext(T data) {
                onSuccess(data);
            }

            @Override
            public void onError(ApiException e) {
                HttpCallback.this.onError(new HttpError(e.getCode(), e.getMessage()));
            }
        };
    }
}
