/*
 * Carries an untyped data object and an extra string, both writable.
 */
package app.core.feature.event;

public class ShowDeleteChatEvent {
    public Object data;
    public String extra;

    public ShowDeleteChatEvent(Object data, String extra) {
        this.data = data;
        this.extra = extra;
    }
}
