package cn.lannenia.maybe.makefriends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.ui.BaseFragment;
import app.makefriends.flow.MakeFriendsRequestHelper;
import app.ui.binding.FragmentMakeFriendsBinding;
import cn.lannenia.maybe.bean.MakeFriendTab;

/**
 * The make-friends tab: asks for the first page of the flow, whose tab list TabsSubscriber turns
 * into the pager and tab strip. The argument "type" names the tab to select.
 */
public class MakeFriendsFragment extends BaseFragment {
    private FragmentMakeFriendsBinding binding;
    private List<MakeFriendTab> tabs = new ArrayList<>();
    private int currentIndex;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMakeFriendsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", getSelectedType() == null ? "" : getSelectedType());
        new MakeFriendsRequestHelper(this).getMakeFriendsList(1, params, new TabsSubscriber(this));
    }

    public FragmentMakeFriendsBinding getBinding() {
        return binding;
    }

    public FragmentActivity getFragmentActivity() {
        return requireActivity();
    }

    public String getSelectedType() {
        return getArguments() == null ? null : getArguments().getString("type");
    }

    public List<MakeFriendTab> getTabs() {
        return tabs;
    }

    public void setTabs(List<MakeFriendTab> tabs) {
        this.tabs = tabs;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /** The pager and tab strip are built; nothing here waits for them. */
    public void onTabsReady() {
    }
}
