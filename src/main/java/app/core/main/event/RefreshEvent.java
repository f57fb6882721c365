/*
 * An event with no fields; receivers act on its type alone.
 */
package app.core.main.event;

public class RefreshEvent {
}
