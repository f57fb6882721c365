package app.core.common.permission;

/** Result of a permission request; override what is needed. */
public abstract class PermissionCallback {
    public void onResult(boolean granted) {
    }

    /** Each requested permission with whether it is granted. */
    public void onResult(PermissionResult... results) {
    }
}
