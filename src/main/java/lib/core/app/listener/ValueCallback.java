/*
 * A one-method callback that hands back a single value of any type.
 */
package lib.core.app.listener;

public interface ValueCallback {
    void onValue(Object value);
}
