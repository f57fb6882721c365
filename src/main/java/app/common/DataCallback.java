/*
 * Callback for an asynchronous result: onSuccess carries the data, onError carries no details.
 */
package app.common;

public interface DataCallback<T> {
    void onSuccess(T data);

    void onError();
}
