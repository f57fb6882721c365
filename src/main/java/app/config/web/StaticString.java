package app.config.web;

/** Web pages the login page links to: user agreement and personal-information policy. */
public class StaticString {
    public static final String PRIVACY0 = "http://127.0.0.1/h5/user_agreement.html";
    public static final String PRIVACY1 = "http://127.0.0.1/h5/privacy_policy.html";
}
