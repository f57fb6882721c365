/*
 * Wraps the UserTabItem entries of the mine tab, offered through a getter only.
 */
package cn.lannenia.maybe.bean;

import java.util.List;

public class MineTabDataBean {

    private List<UserTabItem> items;

    public List<UserTabItem> getItems() {
        return items;
    }
}
