package app.core.main.account;

import com.example.work.bean.keep.UserInfo;

import app.account.AccountManager;
import cn.lannenia.maybe.bean.UserCollegeInfo;

/** The signed-in user's data, read from the account's stored user info. */
public class UserManager {

    public static UserInfo getUserInfo() {
        return AccountManager.getUserInfo();
    }

    public static void saveUserInfo(UserInfo info) {
        AccountManager.saveUserInfo(info);
    }

    public static long getUid() {
        UserInfo info = getUserInfo();
        return info == null ? 0 : info.uid;
    }

    /** 0 girl, 1 boy, -1 not known. */
    public static int getSex() {
        UserInfo info = getUserInfo();
        return info == null ? -1 : info.sex;
    }

    public static int getRole() {
        UserInfo info = getUserInfo();
        return info == null ? 0 : info.role;
    }

    /** The school verification status (UserCollegeInfo.STATUS_*); not committed without one. */
    public static int getSchoolAuthStatus() {
        UserInfo info = getUserInfo();
        return info == null || info.college == null ? UserCollegeInfo.STATUS_NOT_COMMIT : info.college.auth;
    }
}
