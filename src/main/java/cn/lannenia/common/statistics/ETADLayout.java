/*
 * Layout that keeps an event id, a module and an argument string, and sends them with its context
 * to StatisticsUtils.trackClick when reportClick() is called. The setStatistics methods delegate
 * to setEventData and setExtraArgs.
 */
package cn.lannenia.common.statistics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.c.d.p0.StatisticsUtils;

/**
 * A list row that reports its click with the event it was given.
 */
public class ETADLayout extends FrameLayout {
    private long eventId;
    private int module;
    /**
     * Starts empty rather than null, so a click reported before setExtraArgs sends "".
     */
    private String args = "";

    public ETADLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventData(long eventId, int module, int position) {
        this.eventId = eventId;
        this.module = module;
    }

    public void setExtraArgs(String contentId, String contentType, String args) {
        this.args = args;
    }

    /**
     * Same as setEventData, under another name.
     */
    public void setStatisticsData(long eventId, int module, int position) {
        setEventData(eventId, module, position);
    }

    public void setStatisticsArgs(String contentId, String contentType, String args) {
        setExtraArgs(contentId, contentType, args);
    }

    /**
     * Sends whatever was last set. Before any setter runs, eventId and module are 0.
     */
    public void reportClick() {
        StatisticsUtils.trackClick(getContext(), eventId, module, args);
    }
}
