package core.shared.app.media;

/** Audio/video settings: the RTC vendor a call runs on (the server's media_version_type). */
public class MediaConfig {
    public enum VendorType {
        AGORA("AGORA");

        public final String type;

        VendorType(String type) {
            this.type = type;
        }
    }
}
