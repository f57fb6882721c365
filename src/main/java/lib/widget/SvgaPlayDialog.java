package lib.widget;

import android.content.Context;

import cn.lannenia.common.bean.SVGADialogBean;

/** Plays an SVGA animation over the screen; the SVGA player is a stand-in, so nothing shows. */
public class SvgaPlayDialog {
    private final Context context;
    private SVGADialogBean playing;

    public SvgaPlayDialog(Context context) {
        this.context = context;
    }

    public void play(SVGADialogBean bean) {
        playing = bean;
    }

    public SVGADialogBean getPlaying() {
        return playing;
    }
}
