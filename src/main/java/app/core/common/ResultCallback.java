/*
 * Callback for one result: subclasses must handle onSuccess, while onFail does nothing unless
 * overridden.
 */
package app.core.common;

public abstract class ResultCallback<T> {
    public abstract void onSuccess(T data);

    public void onFail() {
    }
}
