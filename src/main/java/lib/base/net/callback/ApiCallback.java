package lib.base.net.callback;

import core.net.observer.ResultObserver;

/** A request's callback: the data in onNext, the failure in onError(ApiException). */
public class ApiCallback<T> extends ResultObserver<T> {
}
