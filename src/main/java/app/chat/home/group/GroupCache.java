package app.chat.home.group;

import cn.lannenia.maybe.message.group.bean.GroupListBean;

import java.util.List;

/**
 * The user's groups as last loaded from the server; null until then.
 */
public class GroupCache {
    private static final GroupCache instance = new GroupCache();

    public List<GroupListBean> groups;

    public static GroupCache getInstance() {
        return instance;
    }
}
