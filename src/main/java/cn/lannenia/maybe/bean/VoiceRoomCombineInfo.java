/*
 * Pairs a voice room, with its id and RTMP pull URL, with its owner's IM info. getVoice_room
 * returns null when no room was set.
 */
package cn.lannenia.maybe.bean;

import cn.lannenia.im.bean.keep.IMUserInfo;

public class VoiceRoomCombineInfo {

    public VoiceRoom voice_room;
    public IMUserInfo room_owner;

    public VoiceRoom getVoice_room() {
        return voice_room;
    }

    public static class VoiceRoom {
        public long voice_room_id;
        public String rtmp_pull_url;

        public long getVoice_room_id() {
            return voice_room_id;
        }
    }
}
