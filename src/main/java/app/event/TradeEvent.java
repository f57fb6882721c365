/*
 * An event with no fields; receivers act on its type alone.
 */
package app.event;

public class TradeEvent {
}
