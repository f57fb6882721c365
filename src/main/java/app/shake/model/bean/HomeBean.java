package app.shake.model.bean;

/** The shake page's state; a shake result updates its tip and popup. */
public class HomeBean {

    public String home_tip2;
    public ShakePopup shake_popup;

    public static class ShakePopup {
    }
}
