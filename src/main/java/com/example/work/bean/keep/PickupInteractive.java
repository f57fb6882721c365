/*
 * Exposes an icon and a toast tip through getters only, with no setters.
 */
package com.example.work.bean.keep;

public class PickupInteractive {

    private String icon;
    private String toast_tip;

    public String getIcon() {
        return icon;
    }

    public String getToast_tip() {
        return toast_tip;
    }
}
