package app.core.rx.request.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and hands its result to the observer on the main thread. A
 * request bound to an activity or fragment (any LifecycleOwner) is dropped when it is destroyed.
 */
public class RequestManager {

    public static <T> void subscribe(Object owner, Observable<T> request, Observer<? super T> observer) {
        Observable<T> observable = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (!(owner instanceof LifecycleOwner)) {
            observable.subscribe(observer);
            return;
        }
        Lifecycle lifecycle = ((LifecycleOwner) owner).getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        Disposable[] disposable = new Disposable[1];
        LifecycleEventObserver watcher = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && disposable[0] != null) {
                disposable[0].dispose();
            }
        };
        lifecycle.addObserver(watcher);
        observable.doOnSubscribe(d -> disposable[0] = d)
                .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(watcher)))
                .subscribe(observer);
    }
}
