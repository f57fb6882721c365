/*
 * A BaseMessageFragment that only overrides getApiPath, returning the stranger path.
 */
package lib.core.app.message;

import app.module.base.fragment.BaseMessageFragment;

public class StrangerListFragment extends BaseMessageFragment {
    @Override
    public String getApiPath() {
        return "api/message/stranger";
    }
}
