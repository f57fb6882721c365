/*
 * Builds a bottom sheet with one tappable row per online friend, and sends a hello request for the
 * tapped friend. show rebuilds the whole view from the list it is given. sayHello posts the uid to
 * the say-hello endpoint and hands the response to an InviteObserver that is given this dialog.
 */
package cn.lannenia.maybe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import app.chat.home.InviteHost;
import app.chat.home.InviteObserver;
import app.core.common.http.api.ResponseType;
import app.core.main.api.ApiUrls;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import cn.lannenia.maybe.bean.func.FriendBean;
import cn.moyu.chat.R;
import core.kit.common.network.api.ApiClient;

/** The online friends, a row each; tapping a row says hello to that friend (InviteObserver reports it). */
public class OnlineFriendListDialog extends Dialog {

    public OnlineFriendListDialog(Context context) {
        super(context, R.style.no_background_dialog);
    }

    public void show(List<FriendBean> friends) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.shape_white_r10);
        // An empty list gives an empty sheet that is still shown.
        for (FriendBean friend : friends) {
            TextView row = new TextView(getContext());
            row.setText(friend.nick_name + "  打招呼");
            row.setPadding(40, 30, 40, 30);
            // Each lambda captures its own friend, so a tap greets that row's uid.
            row.setOnClickListener(v -> sayHello(friend.uid));
            root.addView(row);
        }
        setContentView(root);
        // Pins the sheet to the bottom at full width, with its height taken from the rows.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show();
    }

    public void sayHello(long uid) {
        // The request is tied to the dialog's context through RequestManager. Nothing here
        // dismisses the dialog after a tap.
        RequestManager.subscribe(getContext(), ApiClient.getInstance().post(ApiUrls.SAY_HELLO,
                new RequestParams.Builder().put("uid", uid).build(getContext()), new HashMap<>(), new ResponseType<>(Object.class)),
                new InviteObserver(new InviteHost(getContext()), true, this));
    }
}
