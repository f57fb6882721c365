/*
 * Has no fields; an instance is only a typed signal.
 */
package app.core.feature.event;

public class NewbieTaskChangedEvent {
}
