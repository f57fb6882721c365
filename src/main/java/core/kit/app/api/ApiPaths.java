package core.kit.app.api;

/** API paths, relative to the base URL. */
public class ApiPaths {
    public static final String USER_LABELS = "api/user/labels";
    public static final String USER_PROFILE = "api/user/profile";
}
