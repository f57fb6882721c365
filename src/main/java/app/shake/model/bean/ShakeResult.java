/*
 * Response of a shake request: tip text plus HomeBean's popup type.
 */
package app.shake.model.bean;

public class ShakeResult {

    public String home_tip2;
    public HomeBean.ShakePopup shake_popup;
}
