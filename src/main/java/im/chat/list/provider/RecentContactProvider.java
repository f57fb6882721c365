/*
 * Binds a recent-contact row. For user chat items it works out the same-city and canSteal flags,
 * then sets event data on the ad layout according to the tab name. It attaches a JSON of uid,
 * online, same_city, gather and tab as extra args. Drawing of the row itself is handed to
 * SessionItemBinder, and click and long-click are registered on the ad layout.
 */
package im.chat.list.provider;

import android.text.TextUtils;

import app.core.common.JsonObjectBuilder;
import app.chat.common.location.DefaultLocationHelper;
import app.account.AccountManager;
import app.chat.home.SessionItemBinder;
import app.chat.im.session.ChatItem;
import app.chat.im.session.UserChatItem;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.statistics.ETADLayout;
import cn.lannenia.im.bean.keep.UserInfoEx;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class RecentContactProvider extends BaseItemProvider<ChatItem, DefaultViewHolder> {
    public String tabName;

    /**
     * The tab name is fixed here. An empty string and GAME_CHAT_LIST each select their own event
     * data, and any other value, null included, gets the default.
     */
    public RecentContactProvider(String str) {
        this.tabName = str;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public void convert(DefaultViewHolder defaultViewHolder, ChatItem chatItem, int position) {
        boolean sameCity;
        boolean canSteal;
        if (chatItem instanceof UserChatItem) {
            UserInfoEx userInfoEx = ((UserChatItem) chatItem).getUserInfo();
            // The account city comes first, and the location helper's city is used when that is
            // null or empty.
            String city = AccountManager.getCity();
            if (TextUtils.isEmpty(city)) {
                city = DefaultLocationHelper.getCity();
            }
            if (userInfoEx != null) {
                sameCity = userInfoEx.isSameCity(city);
                canSteal = userInfoEx.canSteal(AccountManager.getUid());
            } else {
                canSteal = false;
                sameCity = false;
            }
        } else {
            canSteal = false;
            sameCity = false;
        }
        ETADLayout eTADLayout = (ETADLayout) defaultViewHolder.getView(R.id.ad_layout);
        if (TextUtils.equals(this.tabName, "")) {
            eTADLayout.setEventData(-1031L, 5, 0);
        } else if (TextUtils.equals(this.tabName, "GAME_CHAT_LIST")) {
            eTADLayout.setEventData(-2922L, 91, 0);
        } else {
            eTADLayout.setEventData(-1002L, 5, 0);
        }
        JsonObjectBuilder jsonBuilder = JsonObjectBuilder.create();
        jsonBuilder.put("uid", String.valueOf(chatItem.getUid()));
        // Online maps to 1 and offline to 2; same_city is 0 when in the same city, else 1; gather
        // is 1 when canSteal is true.
        jsonBuilder.put("online", !chatItem.isOnline() ? "2" : "1");
        jsonBuilder.put("same_city", !sameCity ? "1" : "0");
        jsonBuilder.put("gather", !canSteal ? "0" : "1");
        jsonBuilder.put("tab", this.tabName);
        eTADLayout.setExtraArgs("", "", jsonBuilder.build().toString());
        SessionItemBinder.bindSessionItem(defaultViewHolder, chatItem, this.tabName);
        // Registering on ad_layout routes taps and long presses to the adapter's item-child
        // listeners.
        defaultViewHolder.addOnClickListener(R.id.ad_layout);
        defaultViewHolder.addOnLongClickListener(R.id.ad_layout);
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public int layout() {
        return R.layout.layout_item_recent_contact;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public int viewType() {
        return 1;
    }
}
