/*
 * Message with type code 53 whose fields are private and have getters and setters; Gson still
 * reads and writes the fields directly.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

public class QuestionEmojiAttachment implements IAttachmentBean {
    private String content;
    private String image;
    private String ani_url;

    public String getContent() { return content; }

    /**
     * The setters let code fill a message before calling toJson; the JSON keys are the field
     * names, so the ani_url key stays in snake case.
     */
    public void setContent(String content) { this.content = content; }

    public String getImage() { return image; }

    public void setImage(String image) { this.image = image; }

    public String getAni_url() { return ani_url; }

    public void setAni_url(String ani_url) { this.ani_url = ani_url; }

    @Override public String getDesc(boolean isFull) { return "[问答表情]"; }

    @Override public int getType() { return 53; }

    @Override public String getMsgType() { return "QUESTION_EMOJI_MSG"; }
}
