package cn.lannenia.im.voiceroom.model;

/**
 * A seat of a voice room by its index; -1 asks for any free seat.
 */
public class VoiceRoomSeat {
    public int index;

    public VoiceRoomSeat(int index) {
        this.index = index;
    }
}
