/*
 * Whether a pick-up task exists; as a Boolean it can be null when missing.
 */
package cn.lannenia.maybe.bean;

public class UnlockDataBean {

    public Boolean has_pick_up_task;
}
