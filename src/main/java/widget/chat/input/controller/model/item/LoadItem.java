package widget.chat.input.controller.model.item;

/** One load of a chat's messages: what was asked for and whether it is the first page. */
public class LoadItem {
    public final String action;
    public final boolean first;

    public LoadItem(String action, boolean first) {
        this.action = action;
        this.first = first;
    }
}
