package app.core.base.mvp.presenter;

import android.content.Context;

import app.core.rx.request.lifecycle.RequestManager;
import core.net.observer.ResultObserver;
import io.reactivex.Observable;

/** Runs requests for a screen; they are dropped when the screen (owner) is destroyed. */
public class NetworkPresenter {
    public final Context context;
    public final Object owner;

    public NetworkPresenter(Context context, Object owner) {
        this.context = context;
        this.owner = owner;
    }

    public <T> void request(Observable<T> request, ResultObserver<T> observer) {
        RequestManager.subscribe(owner, request, observer);
    }

    /** Runs the request for owner (an activity or fragment), dropped when it is destroyed. */
    public static <T> void bind(Object owner, Observable<T> request, ResultObserver<T> observer) {
        RequestManager.subscribe(owner, request, observer);
    }

    /** Runs request bound to owner's lifetime. */
    public static <T> void subscribe(Object owner, Observable<T> request, ResultObserver<T> observer) {
        RequestManager.subscribe(owner, request, observer);
    }
}
