package core.net.observer;

import core.net.exception.ApiException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Receives a request's data in onNext, or its failure as an ApiException in onError. */
public class ResultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public final void onError(Throwable e) {
        onError(e instanceof ApiException ? (ApiException) e : new ApiException(-1, null));
    }

    public void onError(ApiException e) {
    }

    @Override
    public void onComplete() {
    }
}
