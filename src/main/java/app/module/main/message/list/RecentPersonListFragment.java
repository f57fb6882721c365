/*
 * Message list for the api/message/recent_person path; loading, binding and taps come from
 * BaseMessageFragment.
 */
package app.module.main.message.list;

import app.module.base.fragment.BaseMessageFragment;

public class RecentPersonListFragment extends BaseMessageFragment {
    @Override
    public String getApiPath() {
        return "api/message/recent_person";
    }
}
