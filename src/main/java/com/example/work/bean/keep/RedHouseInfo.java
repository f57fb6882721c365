package com.example.work.bean.keep;

/** The red house (red book unlock) that a dialog shows. */
public class RedHouseInfo {
    public String title;
    public String desc;
}
