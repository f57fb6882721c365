package app.floatscreen.level.filter;

import com.example.work.bean.keep.UserInfo;

import app.account.AccountManager;

/**
 * Whether a float screen message is kept from the user: it names the newest account creation
 * time and the lowest charm and wealth levels it is for (0: no bound).
 */
public class LevelFilter {

    public static boolean isFiltered(long minCreateTime, int minCharmLevel, int minWealthLevel) {
        UserInfo user = AccountManager.getUserInfo();
        return (minCreateTime > 0 && user.create_time < minCreateTime)
            || user.charm_level < minCharmLevel || user.wealth_level < minWealthLevel;
    }
}
