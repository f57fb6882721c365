package cn.lannenia.maybe.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.work.bean.keep.UserInfo;

import app.account.AccountManager;
import app.im.LoginManager;
import cn.lannenia.base.activity.BaseActivity;
import cn.lannenia.maybe.SplashActivity;

/**
 * The settings screen; here its sign-out steps that other screens use.
 */
public class SettingsActivity extends BaseActivity {

    /** Forgets the signed-in user and logs the IM account out. */
    public static void clearLoginState(Context context) {
        LoginManager.logout();
        AccountManager.saveUserInfo(new UserInfo());
    }

    /** Starts over from the splash screen, which leads to sign-in. */
    public static void toLogin(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
