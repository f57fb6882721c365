/*
 * Message list for the api/message/system_notice path; loading, binding and taps come from
 * BaseMessageFragment.
 */
package app.module.main.message.list;

import app.module.base.fragment.BaseMessageFragment;

public class SystemNoticeFragment extends BaseMessageFragment {
    @Override
    public String getApiPath() {
        return "api/message/system_notice";
    }
}
