/*
 * Wraps the object returned by a_2.d() behind four static entry points: initOneKeyLogin,
 * fetchPhoneNumber, showCustomLoginPage and releaseSdk. The first two return at once when
 * AccountManager reports one-key login disabled. Otherwise their callbacks record a tracking event
 * holding the returned code and message, and log both. The fetch callback also posts an
 * OneKeyLoginResultEvent on the default EventBus, so other components receive the outcome.
 * showCustomLoginPage fills a configuration object from resources and screen width, attaches an
 * inflated view whose buttons report back through the listener, and then hands the configuration,
 * callbacks and listener to that same object.
 */
package app.quarirex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.account.AccountManager;
import app.account.RelationUtil;
import app.config.web.StaticString;
import app.event.OneKeyLoginResultEvent;
import base.AppUtils;
import base.DensityUtils;
import app.core.common.JsonObjectBuilder;
import app.core.common.Logger;
import core.kit.common.statistics.ClickTracker;

import cn.moyu.chat.R;
import cn.lannenia.common.view.LoadingView;
import cn.lannenia.maybe.MainApplication;

import d.e.a.a_2;
import d.e.a.g.g_2;
import d.e.a.g.h_2;

import org.greenrobot.eventbus.EventBus;

public class LoginHelper {
    /**
     * Log lines from both callbacks are tagged with a_2's class name, not LoginHelper's.
     */
    public static final String TAG = a_2.class.getName();


    public static void initOneKeyLogin(final Context context){
        // When disabled, no callback is registered and no tracking event is sent, so no init
        // result is ever reported.
        if (AccountManager.isOneKeyLoginDisabled())return;
        a_2.d().a(3);
        a_2.d().a(context, "YOUR_ONE_KEY_LOGIN_APP_ID", (code, result) -> {
            // error_code holds code's string form, made by concatenating it with an empty string.
            JsonObjectBuilder jsonObjectBuilder = JsonObjectBuilder.create();
            jsonObjectBuilder.put("action", "one_key_login_init");
            jsonObjectBuilder.put("type", "one_key");
            jsonObjectBuilder.put("error_msg", result);
            jsonObjectBuilder.put("error_code", code + "");
            // Tracking uses the context captured from the caller, so that context stays referenced
            // until the callback runs.
            ClickTracker.trackEvent(context, "info", "login", "一键登录初始化", jsonObjectBuilder.build().toString());
            Logger.log(TAG, "code:" + code + " result:" + result);
        });
    }

    public static void fetchPhoneNumber(){
        if (AccountManager.isOneKeyLoginDisabled())return;
        // No context is passed in here, so the callback uses MainApplication.getInstance() for
        // tracking instead.
        a_2.d().a((code, result) -> {
            JsonObjectBuilder jsonObjectBuilder = JsonObjectBuilder.create();
            jsonObjectBuilder.put("action", "one_key_login_get");
            jsonObjectBuilder.put("type", "one_key");
            jsonObjectBuilder.put("error_msg", result);
            jsonObjectBuilder.put("error_code", code + "");
            ClickTracker.trackEvent(MainApplication.getInstance(), "info", "login", "一键登录获取手机号", jsonObjectBuilder.build().toString());
            Logger.log(TAG, "code:" + code + " result:" + result);
            // The event is stamped with the wall-clock time at which the callback runs. It is
            // posted after tracking and logging. When one-key login is disabled, the early return
            // above means no event is posted at all.
            OneKeyLoginResultEvent event = new OneKeyLoginResultEvent(System.currentTimeMillis(), code, result);
            EventBus.getDefault().post(event);
        });
    }

    public static void showCustomLoginPage(final Context context, final boolean isFiveMode, final h_2 callback1,
                                           final g_2 callback2, final d.e.a.g.a_2 listener){
        // Resources, the inflated view and the click handlers all use the application context, so
        // nothing built here holds the caller's context.
        final Context applicationContext = context.getApplicationContext();
        a_2 telecomManager = a_2.d();
        d.e.a.h.b_2.b_3 customUI = new d.e.a.h.b_2.b_3();
        int statusHeight = 0;
        customUI.a(new ColorDrawable(Color.WHITE));
        customUI.s(statusHeight);
        customUI.j(false);
        customUI.b(false);
        customUI.b("");
        customUI.d(true);
        customUI.e(ContextCompat.getDrawable(applicationContext, R.drawable.bar_icon_back_black));
        customUI.f(true);
        customUI.l(Color.WHITE);
        customUI.n(ContextCompat.getColor(applicationContext, R.color.color_393939));
        customUI.o(19);
        customUI.m(10);
        int screenWidth = applicationContext.getResources().getDisplayMetrics().widthPixels;
        float width = screenWidth;
        DensityUtils.pxToDp(applicationContext, 1.0f * width / 2.0f);
        // Height scales with screen width by 495/1125. A 1080-pixel-wide screen gives 1080 * 495 /
        // 1125 = 475.2 before the DensityUtils.pxToDp conversion. The result is the base for every
        // offset below.
        int rectangleHeight = DensityUtils.pxToDp(applicationContext, width * 495.0f / 1125.0f);
        customUI.d(ContextCompat.getDrawable(applicationContext, R.drawable.bg_login));
        customUI.h(screenWidth);
        customUI.f(rectangleHeight);
        customUI.g(0);
        customUI.j(ContextCompat.getColor(applicationContext, R.color.black));
        customUI.e(true);
        customUI.k(30);

        // margin is added into all three stacked offsets, so changing it shifts each of them by
        // the same amount.
        int margin = 35;

        // The offsets stack on rectangleHeight. With rectangleHeight 158, this one is 158 + 20 +
        // 35 = 213, and the next two add 40 and then 53 more, giving 253 and 306.
        customUI.i(rectangleHeight + 20 + margin);
        customUI.r(13);
        customUI.q(ContextCompat.getColor(applicationContext, R.color.color_999999));

        customUI.p(rectangleHeight + 20 + 30 + margin + 10);
        customUI.i(true);
        customUI.a(50);
        customUI.e(265);
        customUI.b(rectangleHeight + 20 + 30 + margin + 10 + 13 + 40);

        customUI.a("本机号码一键登录");
        customUI.c(ContextCompat.getDrawable(applicationContext, R.drawable.shape_gradient_button_r30));
        customUI.c(true);
        customUI.c(Color.WHITE);
        customUI.d(16);
        customUI.a("用户协议", StaticString.PRIVACY0);
        customUI.b("个人信息保护政策", StaticString.PRIVACY1);
        customUI.a("请先同意并勾选 ", "、", "和", "、", "");
        customUI.a(ContextCompat.getColor(applicationContext, R.color.color_666666)
                , ContextCompat.getColor(applicationContext, R.color.color_3975f1));
        customUI.b(ContextCompat.getDrawable(applicationContext, R.drawable.icon_checked_red));
        customUI.f(ContextCompat.getDrawable(applicationContext, R.drawable.icon_uncheck));
        customUI.a(0, 0, 3, Gravity.CENTER);
        // Passes true when either RelationUtil.hasAgreedPrivacy() or
        // AppUtils.isPrivacyCheckedByDefault() returns true, and false only when both are false.
        customUI.g(RelationUtil.hasAgreedPrivacy() || AppUtils.isPrivacyCheckedByDefault());
        customUI.a(false);
        customUI.c(applicationContext.getString(R.string.please_choose_first));
        LayoutInflater inflater = LayoutInflater.from(applicationContext);
        LoadingView loadingView = new LoadingView(applicationContext);
        loadingView.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView.startLoading();
        // The layout is inflated with no parent, so its root's own layout params are not applied.
        // Either button may be absent from it, hence the null checks below.
        @SuppressLint("InflateParams") View mContentView = inflater.inflate(R.layout.layout_custom_login, null);
        View viewDialogLogin = mContentView.findViewById(R.id.tv_phone_login);
        View viewWeChat = mContentView.findViewById(R.id.tv_wechat_login);
        if (viewDialogLogin != null) {
            // Both buttons call listener.a with -1 as the second argument and a localized label.
            // The first argument tells them apart: -1 here and -2 for the WeChat button. With a
            // null listener, clicks do nothing.
            viewDialogLogin.setOnClickListener(v -> {
                if (listener != null) {
                    listener.a(-1, -1,applicationContext.getString(R.string.identify_login));
                }
            });
        }
        if (viewWeChat != null) {
            // Set to GONE, taking no space, when AppUtils reports WeChat login unavailable; the
            // click handler is attached either way.
            viewWeChat.setVisibility(AppUtils.isWechatLoginAvailable() ? View.VISIBLE : View.GONE);
            viewWeChat.setOnClickListener(v -> {
                if (listener != null) {
                    listener.a(-2, -1, applicationContext.getString(R.string.wechat_login));
                }
            });
        }
        customUI.a(mContentView, false, 0, 0, 0, 0, null);
        customUI.a(loadingView);
        customUI.h(true);
        // Every setter call above comes before customUI.a(), whose result is what the singleton
        // receives.
        telecomManager.a(customUI.a());

        // The mode flag and both callbacks, then the listener, go to the same singleton after the
        // configuration. The listener is the same object the two buttons call.
        telecomManager.a(isFiveMode, callback1, callback2);
        telecomManager.a(listener);
    }

    public static void releaseSdk(){
        // Calls b, c and then a on the shared singleton, in that fixed order.
        a_2 telecomManager = a_2.d();
        telecomManager.b();
        telecomManager.c();
        telecomManager.a();
    }
}
