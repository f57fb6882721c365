/*
 * Started service that listens for incoming IM messages from onCreate to onDestroy and routes each
 * one. Messages without a command attachment go out as a local broadcast. Commands go to the
 * default EventBus, as broadcast or custom command events depending on the attachment's data type.
 * Every message also triggers a count-change broadcast.
 */
package cn.lannenia.im;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.core.im.event.BroadcastCommandEvent;
import app.core.im.event.CustomCommandEvent;
import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.command.FloatScreenMsgAttachment;

/**
 * Keeps the IM receive observer while the app runs: a custom command goes out on the EventBus
 * (float screen messages as broadcast commands), any other message as the "message_receive"
 * broadcast; every arrival announces "message_count_change".
 */
public class ChatService extends Service {
    /**
     * Kept as a field because unregistering needs the same observer instance that was registered.
     */
    private final Observer<List<IMMessage>> receiver = messages -> {
        for (IMMessage message : messages) dispatch(message);
    };

    @Override public void onCreate() {
        super.onCreate();
        // true registers the observer; onDestroy passes the same observer with false to unregister
        // it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, true);
    }

    @Override public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, false);
        super.onDestroy();
    }

    @Override public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }

    private void dispatch(IMMessage message) {
        CommandAttachment command = CommandAttachmentUtil.getCommandAttachment(message);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(this);
        // A plain message travels in the intent extra "message", and only to receivers in this
        // process.
        if (command == null) {
            broadcasts.sendBroadcast(new Intent("message_receive").putExtra("message", message));
        } else if (command.getData() instanceof FloatScreenMsgAttachment) {
            EventBus.getDefault().post(new BroadcastCommandEvent(command));
        } else {
            EventBus.getDefault().post(new CustomCommandEvent(command));
        }
        // Sent after every message, whether or not it was a command.
        broadcasts.sendBroadcast(new Intent("message_count_change"));
    }
}
