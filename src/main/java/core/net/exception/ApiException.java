package core.net.exception;

/** A failed request: the server's non-zero code and msg, or -1 when the server was not reached. */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
