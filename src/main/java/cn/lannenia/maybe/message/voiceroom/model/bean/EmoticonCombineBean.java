/*
 * Wraps the emoticon list a response carries. It can be read through the field or through its
 * getter.
 */
package cn.lannenia.maybe.message.voiceroom.model.bean;

import java.util.List;

import cn.lannenia.common.bean.EmoticonBean;

public class EmoticonCombineBean {

    public List<EmoticonBean> emoticon_info;

    public List<EmoticonBean> getEmoticon_info() {
        return emoticon_info;
    }
}
