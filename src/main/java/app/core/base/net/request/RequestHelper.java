package app.core.base.net.request;

import android.content.Context;

import app.core.rx.request.lifecycle.RequestManager;
import core.net.observer.ResultObserver;
import io.reactivex.Observable;

/**
 * Runs a request for a screen: the result comes on the main thread, and is dropped once the
 * owner (an activity or fragment) is destroyed.
 */
public class RequestHelper {
    private final Object owner;

    public RequestHelper(Context context, Object owner) {
        this.owner = owner;
    }

    public static <T> void request(Object owner, Observable<T> request, ResultObserver<T> observer) {
        RequestManager.subscribe(owner, request, observer);
    }

    public <T> void request(Observable<T> request, ResultObserver<T> observer) {
        RequestManager.subscribe(owner, request, observer);
    }
}
