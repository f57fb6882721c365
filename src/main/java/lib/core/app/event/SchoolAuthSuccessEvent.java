/*
 * A class with no fields, told apart only by its type.
 */
package lib.core.app.event;

public class SchoolAuthSuccessEvent {
}
