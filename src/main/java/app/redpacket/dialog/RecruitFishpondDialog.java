/*
 * A plain Dialog whose content is built in the constructor. It is a vertical column of the given
 * avatar, 160 by 160 pixels, and a fixed invitation line. The bean is stored in the public field
 * for callers to read; the view itself shows none of it.
 */
package app.redpacket.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.RecruitFishpondBean;
import cn.moyu.chat.R;

/** Invites the chat's user to the user's fishpond: the user's avatar and the invitation. */
public class RecruitFishpondDialog extends Dialog {
    public final RecruitFishpondBean bean;

    public RecruitFishpondDialog(Context context, String avatar, RecruitFishpondBean bean) {
        super(context);
        this.bean = bean;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        NetImageView avatarView = new NetImageView(context);
        avatarView.load(avatar, R.drawable.icon_avatar_default);
        root.addView(avatarView, new LinearLayout.LayoutParams(160, 160));
        TextView title = new TextView(context);
        title.setText("招募TA进入你的鱼塘");
        root.addView(title);
        setContentView(root);
    }
}
