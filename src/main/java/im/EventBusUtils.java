/*
 * Pairs EventBus registration with the ChatMessageHelper registry for subscribers that are
 * ChatListViews, so both are added and removed together.
 */
package im;

import android.content.Context;

import im.session.ChatMessageHelper;
import im.session.ChatListView;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a screen with the EventBus; a ChatListView also gets the IM session changes.
 */
public class EventBusUtils {

    public static void register(Context context, Object subscriber) {
        // EventBus rejects a second registration of the same subscriber, so it is checked first.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
        if (subscriber instanceof ChatListView) {
            // true adds the view to the registry; unregister passes false to remove it.
            ChatMessageHelper.register((ChatListView) subscriber, true);
        }
    }

    public static void unregister(Context context, Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
        if (subscriber instanceof ChatListView) {
            ChatMessageHelper.register((ChatListView) subscriber, false);
        }
    }
}
