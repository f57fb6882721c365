package cn.lannenia.im.custom;

import com.google.gson.Gson;

/**
 * The data of an IM custom message: its type code, its message type name, its digest text, and
 * its fields as the JSON that the custom message carries.
 */
public interface IAttachmentBean {

    String getDesc(boolean isFull);

    int getType();

    String getMsgType();

    default String toJson() {
        return new Gson().toJson(this);
    }

    static <T extends IAttachmentBean> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
