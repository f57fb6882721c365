package app.core.chat.session.emoji;

/** Taps in the emoticon picker. */
public interface EmoticonListener {

    /** An emoticon's text, or "/DEL" for the delete key. */
    void onEmoticonSelected(String emoticon);

    void onDelete();
}
