/*
 * Builds a one-button common dialog from the caller's title and text, places a network image of
 * the given icon URL as its custom view, and makes that view visible before showing.
 */
package app.core.feature.dialog;

import android.content.Context;

import app.redpacket.dialog.CommonDialog;
import cn.lannenia.common.image.NetImageView;

/**
 * Congratulates on a new level: title, text and the level's icon.
 */
public class LevelUpDialog extends CommonDialog {

    public LevelUpDialog(Context context) {
        super(context);
    }

    public void show(String title, String content, String icon) {
        setTitleText(title);
        setContent(content);
        NetImageView iconView = new NetImageView(getContext());
        iconView.setImageUrl(icon);
        setCustomView(iconView);
        setCustomViewVisible(true);
        setCancelVisible(false);
        setConfirmText("知道了");
        showDialog();
    }
}
