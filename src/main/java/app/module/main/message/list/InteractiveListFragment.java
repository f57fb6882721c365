/*
 * Message list for the api/message/interactive path; loading, binding and taps come from
 * BaseMessageFragment.
 */
package app.module.main.message.list;

import app.module.base.fragment.BaseMessageFragment;

public class InteractiveListFragment extends BaseMessageFragment {
    @Override
    public String getApiPath() {
        return "api/message/interactive";
    }
}
