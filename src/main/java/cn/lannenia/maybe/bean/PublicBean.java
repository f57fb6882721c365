/*
 * Wraps the newbie rewards task guide behind a getter; it stays null when never set.
 */
package cn.lannenia.maybe.bean;

public class PublicBean {

    private NewbieRewardsTaskGuide guide_task;

    public NewbieRewardsTaskGuide getGuide_task() {
        return guide_task;
    }
}
