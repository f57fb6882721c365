package cn.lannenia.maybe.message.group.bean;

import cn.lannenia.maybe.bean.VoiceRoomCombineInfo;

/** A row of the square: a group and its live voice room, if any. */
public class GroupCombineBean {
    public GroupListBean group;

    public VoiceRoomCombineInfo.VoiceRoom voice_room;
}
