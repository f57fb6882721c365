package cn.lannenia.maybe.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lannenia.maybe.bean.MakeFriendsItemBean;

import java.io.File;
import java.util.List;

/**
 * The one-key audio pickup: shows who will be greeted; the recording goes to the callback (null
 * when nothing was recorded: this build has no recorder).
 */
public class AudioPickupDialog extends Dialog {

    public interface RecordCallback {
        void onRecorded(File audioFile, long duration);
    }

    public AudioPickupDialog(Activity activity) {
        super(activity);
    }

    public void show(List<MakeFriendsItemBean> users, RecordCallback callback) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        for (MakeFriendsItemBean user : users) {
            TextView name = new TextView(getContext());
            name.setText(user.nick);
            layout.addView(name);
        }
        TextView send = new TextView(getContext());
        send.setText("录音搭讪");
        send.setOnClickListener(v -> callback.onRecorded(null, 0));
        layout.addView(send);
        setContentView(layout);
        show();
    }
}
