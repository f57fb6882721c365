package core.net.observer;

import core.net.exception.ApiException;

/**
 * Receives a request's data in onNext, or its failure as an ApiException in onError (RequestManager
 * subscribes it). Not an Rx Observer itself, so its callers may take the data as nullable or not.
 */
public class ResultObserver<T> {

    public void onNext(T t) {
    }

    public void onError(ApiException e) {
    }
}
