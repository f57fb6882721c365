/*
 * An empty marker class carrying nothing but its type.
 */
package app.core.feature.event;

public class UserInfoLoadFailedEvent {
}
