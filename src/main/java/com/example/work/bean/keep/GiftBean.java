/*
 * A gift's id, its display name and an icon string that TrendModeGiftAdapter loads.
 */
package com.example.work.bean.keep;

public class GiftBean {

    public long id;
    public String name;
    public String icon;
}
