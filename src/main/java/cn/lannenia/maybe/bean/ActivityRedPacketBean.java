/*
 * Red packet activity entry: a schema and a button title, read through getters.
 */
package cn.lannenia.maybe.bean;

public class ActivityRedPacketBean {

    public String schema;
    public String button_title;

    public String getSchema() {
        return schema;
    }

    public String getButton_title() {
        return button_title;
    }
}
