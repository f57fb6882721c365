package base;

public class AppUtils {

    /** The login page's privacy box starts unchecked: the user ticks it. */
    public static boolean isPrivacyCheckedByDefault() {
        return false;
    }

    /** No WeChat SDK is in the app, so WeChat login is not offered. */
    public static boolean isWechatLoginAvailable() {
        return false;
    }
}
