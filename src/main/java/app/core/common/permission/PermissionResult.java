package app.core.common.permission;

/**
 * One permission and whether it is granted.
 */
public class PermissionResult {
    public final String name;
    public final boolean granted;

    public PermissionResult(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
