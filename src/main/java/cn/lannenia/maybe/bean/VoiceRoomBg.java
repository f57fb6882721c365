/*
 * The voice room backgrounds to pick from, each an id and an image URL.
 */
package cn.lannenia.maybe.bean;

import java.util.List;

public class VoiceRoomBg {

    public List<Background> background_list;

    public static class Background {
        public long id;
        public String voice_room_bg_url;
    }
}
