package core.kit.base.http.executor;

import app.core.rx.request.lifecycle.RequestManager;
import io.reactivex.Observable;
import core.net.observer.ResultObserver;

/** Runs a request bound to a screen's lifetime (see RequestManager). */
public class HttpExecutor {
    public static <T> void execute(Object owner, Observable<T> request, ResultObserver<T> observer) {
        RequestManager.subscribe(owner, request, observer);
    }
}
