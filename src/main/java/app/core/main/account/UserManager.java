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
        return AccountManager.getUid();
    }

    /** 0 girl, 1 boy, -1 not chosen yet. */
    public static int getSex() {
        return AccountManager.getSex();
    }

    public static int getRole() {
        return getUserInfo().role;
    }

    /** The school verification status (UserCollegeInfo.STATUS_*); not committed without a school. */
    public static int getSchoolAuthStatus() {
        UserCollegeInfo college = getUserInfo().college;
        return college == null ? UserCollegeInfo.STATUS_NOT_COMMIT : college.auth;
    }

    public static long getUserId() {
        return getUid();
    }

    public static String getAvatar() {
        return AccountManager.getAvatar();
    }

    public static String getNickname() {
        return AccountManager.getNickName();
    }
}
