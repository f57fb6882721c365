package core.module.common.http.error;

/**
 * A failed request: the server's error code and message, or a transport failure.
 */
public class HttpError extends Exception {
    public final int code;

    public HttpError(int code, String message) {
        super(message);
        this.code = code;
    }
}
