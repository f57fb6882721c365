package app.core.event;

/** Event types of the click tracker. */
public enum ClickEventType {
    CLICK("click");

    private final String value;

    ClickEventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
