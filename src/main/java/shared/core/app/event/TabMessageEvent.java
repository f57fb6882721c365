/*
 * An empty event type that carries no data, only its class.
 */
package shared.core.app.event;

public class TabMessageEvent {
}
