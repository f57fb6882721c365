/*
 * Holds one mine-tab row as parsed from the server. type picks the row layout, and the other
 * fields carry that row's content; any of them may be null. The getters return the fields as they
 * are, and getUrl is the one accessor that guards against null. The nested classes carry the small
 * payloads of the game entrance, house and task rows.
 */
package app.profile.ui;

import com.example.work.bean.keep.UserInfo;

import cn.lannenia.maybe.bean.CheckInfo;
import cn.lannenia.maybe.bean.MineTabDataBean;
import cn.lannenia.maybe.bean.UserTabItem;

/** One row of the mine tab: type is the row's view type, the other fields what that row shows. */
public class MineItemData {
    public int type;
    public UserInfo user_info;
    public CheckInfo check_info;
    public MineTabDataBean tab_data;
    public UserTabItem tab_item;
    public GameEntrance game_entrance;
    public House house;
    public TaskInfo task_info;

    public static class GameEntrance {
        public String game_name;
        public String game_tip;
        public String btn_text;
        public String build_icon;
    }

    public static class House {
        public String house_icon;
    }

    public static class TaskInfo {
        /**
         * An Integer rather than an int, so a missing count is null rather than 0.
         */
        public Integer active_task_red_cnt;
    }

    public UserInfo getUserInfo() {
        return user_info;
    }

    public CheckInfo getCheckInfo() {
        return check_info;
    }

    public MineTabDataBean getTabData() {
        return tab_data;
    }

    public UserTabItem getTabItem() {
        return tab_item;
    }

    /** The tab item's link; "" when it has none. */
    public String getUrl() {
        // Guards both a missing tab_item and a missing url, so callers can use the result without
        // a null check.
        return tab_item == null || tab_item.url == null ? "" : tab_item.url;
    }

    public GameEntrance gameEntrance() {
        return game_entrance;
    }

    public House house() {
        return house;
    }

    public TaskInfo taskInfo() {
        return task_info;
    }
}
