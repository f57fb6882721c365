/*
 * Carries a one-key login's time, int code and result string, all fixed at construction.
 */
package app.event;

public class OneKeyLoginResultEvent {
    public final long time;
    public final int code;
    public final String result;

    public OneKeyLoginResultEvent(long time, int code, String result) {
        this.time = time;
        this.code = code;
        this.result = result;
    }
}
