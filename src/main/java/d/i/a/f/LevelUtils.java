package d.i.a.f;

import com.example.work.bean.keep.UserInfo;

import app.account.AccountManager;

/** The account's wealth and charm levels; 0 without an account. */
public class LevelUtils {

    public static int wealthLevel() {
        UserInfo info = AccountManager.getUserInfo();
        return info == null ? 0 : info.wealth_level;
    }

    public static int charmLevel() {
        UserInfo info = AccountManager.getUserInfo();
        return info == null ? 0 : info.charm_level;
    }
}
