package cn.lannenia.maybe.message.group.bean;

import cn.lannenia.maybe.bean.VoiceRoomCombineInfo;

public class GroupCombineBean {

    public VoiceRoomCombineInfo.VoiceRoom voice_room;
}
