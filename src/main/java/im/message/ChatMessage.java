package im.message;

/** A chat row that stands for an IM message: its client id (uuid) and the server's id. */
public interface ChatMessage {
    default Object clientId() {
        return "";
    }

    default long serverId() {
        return 0;
    }
}
