// Stand-in for the IM SDK's pending result (com.netease.nimlib.sdk.InvocationFuture): the in-memory
// services have the result at once, so the callback is called as soon as it is set.
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private final T result;
    private final int code;

    public InvocationFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    public InvocationFuture(T result) {
        this(result, 200);
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) return;
        if (code == 200) callback.onSuccess(result);
        else callback.onFailed(code);
    }
}
