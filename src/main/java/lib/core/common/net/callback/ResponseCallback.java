package lib.core.common.net.callback;

import core.net.exception.ApiException;
import core.net.observer.ResultObserver;
import lib.core.common.net.error.ApiError;

/** A request's result: onSuccess with the data, or onError (which goes on to onFail and onFailure) with the failure. */
public class ResponseCallback<T> extends ResultObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(ApiException e) {
        onError(new ApiError(e.getCode(), e.getMessage()));
    }

    public void onSuccess(T data) {
    }

    public void onError(ApiError error) {
        onFail(error);
    }

    /** Goes on to onFailure. */
    public void onFail(ApiError error) {
        onFailure(error);
    }

    public void onFailure(ApiError error) {
    }
}
