package effects.filter;

import com.example.work.bean.keep.UserInfo;

import app.account.AccountManager;

/**
 * A group message may be meant only for some users: those registered at or after min_create_time
 * and at or above its charm and wealth levels (0 means no limit).
 */
public class MessageFilter {
    public static boolean isFiltered(long minCreateTime, int minCharmLevel, int minWealthLevel) {
        UserInfo user = AccountManager.getUserInfo();
        return user.create_time < minCreateTime || user.charm_level < minCharmLevel || user.wealth_level < minWealthLevel;
    }
}
