/*
 * A chat attachment holding a random value drawn once at construction, reported with type code 44
 * and a fixed preview text.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

import java.util.Random;

public class ChatGuessAttachment implements IAttachmentBean {
    public boolean showAnim;
    public int value;

    public ChatGuessAttachment() {
        random();
    }

    private void random() {
        // nextInt(3) yields 0 to 2, so the +1 makes value start as 1, 2 or 3.
        value = new Random().nextInt(3) + 1;
    }

    @Override
    public String getDesc(boolean simple) {
        return "[动画表情]";
    }

    @Override
    public int getType() {
        return 44;
    }

    @Override
    public String getMsgType() {
        return "CHAT_GUESS_MSG";
    }
}
