package app.core.feature.social;

/**
 * The message tab of the main screen.
 */
public class MessageFragment extends cn.lannenia.maybe.message.MessageFragment {
    /** Called when the user switches to the tab. */
    public void onTabShown() {
    }
}
