/*
 * Fills the 13 view fields of a MainBottomTabHelper and gives each of the five tab containers a
 * debouncing click listener that calls the helper's onClick. The message and voice room tabs are
 * both fields and click targets. The trend, mine and make-friends tabs get only listeners, since
 * the helper has no fields for them. unbind nulls every field, removes the five listeners, and
 * throws if it is called twice.
 */
package cn.lannenia.maybe.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.moyu.chat.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 首页底部Tab ForBinding
 */
public class MainBottomTabHelper_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null value is what makes a second unbind call throw.
     */
    public MainBottomTabHelper target;

    /**
     * References to the five clickable containers, kept so that unbind can remove their listeners.
     * For trend, mine and make-friends, these are the only references to the views.
     */
    public View tabMessageView;
    public View tabVoiceRoomView;
    public View trendTabView;
    public View mineTabView;
    public View makeFriendsTabView;

    public MainBottomTabHelper_ViewBinding(MainBottomTabHelper target, View source) {
        this.target = target;

        View view;
        // Each quoted description is the text of the error thrown when the id is missing or the
        // view cannot be cast.
        view = Utils.findRequiredView(source, R.id.cs_tab_message, "field 'tabMessage' and method 'onClick'");
        target.tabMessage = Utils.castView(view, R.id.cs_tab_message, "field 'tabMessage'", ViewGroup.class);
        tabMessageView = view;
        // The debouncing listener drops rapid repeat taps. onClick then maps the view id to a tab
        // index.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The listener is attached even when the helper later hides this tab. A GONE view receives
        // no clicks.
        view = Utils.findRequiredView(source, R.id.cs_tab_voice_room, "field 'tabVoiceRoom' and method 'onClick'");
        target.tabVoiceRoom = Utils.castView(view, R.id.cs_tab_voice_room, "field 'tabVoiceRoom'", ViewGroup.class);
        tabVoiceRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // Icons and labels are plain required lookups with no listeners. They are changed only by
        // the helper's updateTabState and updateNewVisitorCount.
        target.ivTrendIcon = Utils.findRequiredViewAsType(source, R.id.iv_trend_icon, "field 'ivTrendIcon'", ImageView.class);
        target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", ImageView.class);
        target.ivMineIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_icon, "field 'ivMineIcon'", ImageView.class);
        // The layout must provide a LottieAnimationView here, because the helper calls animation
        // methods on it. Any other type makes this lookup throw.
        target.ivMakeFriendsIcon = Utils.findRequiredViewAsType(source, R.id.iv_make_friends_icon, "field 'ivMakeFriendsIcon'", LottieAnimationView.class);
        target.ivVoiceRoomIcon = Utils.findRequiredViewAsType(source, R.id.iv_voice_room_icon, "field 'ivVoiceRoomIcon'", ImageView.class);
        target.tvNewFollowerAndVisitorCount = Utils.findRequiredViewAsType(source, R.id.tv_new_follower_and_visitor_count, "field 'tvNewFollowerAndVisitorCount'", TextView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        target.mTvMakeFriends = Utils.findRequiredViewAsType(source, R.id.tv_make_friends, "field 'mTvMakeFriends'", TextView.class);
        target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
        target.mTvTrend = Utils.findRequiredViewAsType(source, R.id.tv_trend, "field 'mTvTrend'", TextView.class);
        target.mTvVoiceRoom = Utils.findRequiredViewAsType(source, R.id.tv_voice_room, "field 'mTvVoiceRoom'", TextView.class);
        // These three containers are looked up only for their click listener, so no field of the
        // helper is set.
        view = Utils.findRequiredView(source, R.id.cs_tab_trend, "method 'onClick'");
        trendTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cs_tab_mine, "method 'onClick'");
        mineTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cs_tab_make_friends, "method 'onClick'");
        makeFriendsTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a repeated call fails at the null check.
        MainBottomTabHelper target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabMessage = null;
        target.tabVoiceRoom = null;
        target.ivTrendIcon = null;
        target.ivMessageIcon = null;
        target.ivMineIcon = null;
        target.ivMakeFriendsIcon = null;
        target.ivVoiceRoomIcon = null;
        target.tvNewFollowerAndVisitorCount = null;
        target.mTvMessage = null;
        target.mTvMakeFriends = null;
        target.mTvMine = null;
        target.mTvTrend = null;
        target.mTvVoiceRoom = null;

        // Detaching each listener drops the helper reference that the anonymous listener captured.
        tabMessageView.setOnClickListener(null);
        tabMessageView = null;

        tabVoiceRoomView.setOnClickListener(null);
        tabVoiceRoomView = null;

        trendTabView.setOnClickListener(null);
        trendTabView = null;

        mineTabView.setOnClickListener(null);
        mineTabView = null;

        makeFriendsTabView.setOnClickListener(null);
        makeFriendsTabView = null;
    }
}
