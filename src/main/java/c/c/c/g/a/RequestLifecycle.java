package c.c.c.g.a;

import app.core.rx.request.lifecycle.RequestManager;
import io.reactivex.Observable;
import core.net.observer.ResultObserver;

/** Runs a request bound to a screen's lifetime (see RequestManager). */
public class RequestLifecycle {
    public static <T> void bind(Object owner, Observable<T> request, ResultObserver<T> observer) {
        RequestManager.subscribe(owner, request, observer);
    }
}
