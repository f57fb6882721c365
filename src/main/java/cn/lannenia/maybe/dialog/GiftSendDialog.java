package cn.lannenia.maybe.dialog;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.lannenia.maybe.message.group.bean.GroupMemberSelectListBean;

/** The gift panel for a user; it shows whom and where the gift is for. */
public class GiftSendDialog extends Dialog {
    private final Object owner;
    private final TextView content;

    public GiftSendDialog(AppCompatActivity activity, Object owner, boolean dark) {
        super(activity);
        this.owner = owner;
        content = new TextView(activity);
        content.setPadding(32, 32, 32, 32);
        setContentView(content);
        setTitle("送礼物");
    }

    /** scene: where it is sent from (e.g. CHAT); comboId: the combo to go on with, if any. */
    public void show(String scene, long uid, boolean anonymous, String comboId) {
        content.setText("送礼物给 " + uid + "（" + scene + "）");
        show();
    }

    /** The panel for helping a game: the game's prop and goods. */
    public void showForGameHelp(String type, long uid, boolean anonymous, String comboId, long propConfigId, String goodsType,
                                long helpId) {
        content.setText("助力 " + uid + "（" + type + " " + goodsType + "）");
        show();
    }

    /** A gift from a group chat (scene) to one member. */
    public void showWithTarget(String scene, long uid, Object avatar, Object nick, int sex, long groupId) {
        content.setText("送礼物给 " + nick + "（" + scene + "）");
        show();
    }

    /** The panel for the members of a group, who are then picked (onMemberSelected). */
    public void showDialog(String scene, long groupId) {
        content.setText("送礼物给群成员（" + scene + "）");
        show();
    }

    public void onMemberSelected(GroupMemberSelectListBean members) {
        content.setText("送礼物给选中的群成员");
    }
}
