/*
 * An entry icon and a list of tasks typed as Object, so a reader must cast each task;
 * PublicBean.getGuide_task returns it.
 */
package cn.lannenia.maybe.bean;

import java.util.List;

public class NewbieRewardsTaskGuide {

    private String task_entry_icon;
    private List<Object> tasks;

    public String getTask_entry_icon() {
        return task_entry_icon;
    }

    public List<Object> getTasks() {
        return tasks;
    }
}
