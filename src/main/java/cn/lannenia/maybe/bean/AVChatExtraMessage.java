package cn.lannenia.maybe.bean;

/**
 * The extra message that comes with an audio/video call invite.
 */
public class AVChatExtraMessage {
}
