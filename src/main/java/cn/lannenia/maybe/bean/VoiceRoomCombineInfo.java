package cn.lannenia.maybe.bean;

public class VoiceRoomCombineInfo {

    public VoiceRoom voice_room;

    public VoiceRoom getVoice_room() {
        return voice_room;
    }

    public static class VoiceRoom {
        public long voice_room_id;

        public long getVoice_room_id() {
            return voice_room_id;
        }
    }
}
