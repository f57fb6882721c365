/*
 * A chat attachment holding a random value drawn once at construction, reported with type code 45
 * and a fixed preview text.
 */
package cn.lannenia.im.custom.command;

import java.util.Random;

public class ChatCropsAttachment extends ChatRoomBaseAttachment {

    public boolean showAnim;//是否显示动画
    public int value;

    public ChatCropsAttachment() {
        random();
    }

    private void random() {
        // nextInt(6) yields 0 to 5, so adding 1 gives a starting value from 1 to 6.
        value = new Random().nextInt(6) + 1;
    }

    @Override
    public String getDesc(boolean isFull) {
        return "[动画表情]";
    }

    @Override
    public int getType() {
        return 45;
    }

    @Override
    public String getMsgType() {
        return "CHAT_CROPS_MSG";
    }
}
