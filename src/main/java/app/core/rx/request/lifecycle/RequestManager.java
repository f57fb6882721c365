package app.core.rx.request.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import core.net.exception.ApiException;
import core.net.observer.ResultObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and hands its result to the observer on the main thread. A
 * request bound to an activity or fragment (any LifecycleOwner) is dropped when it is destroyed.
 */
public class RequestManager {

    public static <T> Disposable subscribe(Object owner, Observable<T> request, ResultObserver<T> observer) {
        Observable<T> observable = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (!(owner instanceof LifecycleOwner)) {
            return subscribe(observable, observer);
        }
        Lifecycle lifecycle = ((LifecycleOwner) owner).getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return null;
        }
        Disposable[] disposable = new Disposable[1];
        LifecycleEventObserver watcher = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable[0].dispose();
            }
        };
        lifecycle.addObserver(watcher);
        disposable[0] = subscribe(observable.doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(watcher))), observer);
        return disposable[0];
    }

    /** Subscribes observer: data to onNext, any failure as an ApiException (-1 when not one) to onError. */
    public static <T> Disposable subscribe(Observable<T> observable, ResultObserver<T> observer) {
        return observable.subscribe(observer::onNext,
                e -> observer.onError(e instanceof ApiException ? (ApiException) e : new ApiException(-1, null)));
    }
}
