/*
 * Carries one tip string in a final field set at construction.
 */
package app.core.feature.event;

public class VideoCouponTipEvent {
    public final String tip;

    public VideoCouponTipEvent(String tip) {
        this.tip = tip;
    }
}
