/*
 * Lists the groups that GroupListPresenter loads in a RecyclerView, one row per group with a join
 * or enter button and a voice room button. Button taps either go to the presenter, to enter a
 * voice room or to join, or open the group chat directly when the user is already a member. The
 * presenter answers through the GroupListView methods, which refresh one row or show an error as a
 * toast.
 */
package app.core.feature.social.group.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import app.base.ui.BaseFragment;
import app.group.chat.controller.GroupListPresenter;
import app.group.chat.view.GroupListView;
import app.quarirex.CommonUtils;
import app.router.ChatRouter;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.maybe.message.group.bean.GroupCombineBean;
import cn.lannenia.maybe.message.group.bean.GroupListBean;
import cn.moyu.chat.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import core.net.observer.ResultObserver;

/**
 * The square tab: the chat groups to join or open, with their live voice rooms.
 */
public class GroupChatFragment extends BaseFragment implements GroupListView {
    private GroupListPresenter presenter;
    private final BaseQuickAdapter<GroupCombineBean, DefaultViewHolder> adapter =
            new BaseQuickAdapter<GroupCombineBean, DefaultViewHolder>(R.layout.item_group_square) {
                @Override
                protected void convert(DefaultViewHolder helper, GroupCombineBean item) {
                    helper.setText(R.id.tv_name, item.group.group_name);
                    // in_group 1 means the user is a member, so the button reads enter (进入)
                    // instead of join (加入).
                    helper.setText(R.id.tv_join, item.group.in_group == 1 ? "进入" : "加入");
                    // The room button's visibility follows whether voice_room is set for this
                    // group.
                    helper.setGone(R.id.tv_voice_room, item.voice_room != null);
                    // Both buttons report through the item child click listener set in
                    // onViewCreated.
                    helper.addOnClickListener(R.id.tv_join, R.id.tv_voice_room);
                }
            };

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_square, container, false);
    }

    @Override public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created once the view exists, before any tap or load can reach it.
        presenter = new GroupListPresenter(this, true);
        RecyclerView list = view.findViewById(R.id.rv_groups);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, v, position) -> {
            GroupCombineBean item = adapter.getItem(position);
            GroupListBean group = item.group;
            // The voice room button is checked first, so any other child tap is the join button:
            // it opens the chat for a member and otherwise asks the presenter to join.
            if (v.getId() == R.id.tv_voice_room) {
                presenter.enterVoiceRoom(getActivity(), item, position);
            } else if (group.in_group == 1) {
                ChatRouter.openGroupChat(group.group_id, group.group_name, group.group_im_id, group.type, "square");
            } else {
                presenter.joinGroup(item, position);
            }
        });
        // The whole array replaces the adapter's data. It is copied into an ArrayList because
        // Arrays.asList gives a fixed-size view.
        presenter.loadGroups(new ResultObserver<GroupCombineBean[]>() {
            @Override public void onNext(GroupCombineBean[] groups) {
                adapter.setNewData(new ArrayList<>(Arrays.asList(groups)));
            }
        });
    }

    /**
     * Rebinds only the row at position, which is the index the presenter was given with the tap.
     */
    @Override public void updateItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override public void showError(@NonNull String msg) {
        CommonUtils.showToast(mContext, msg);
    }

    @Override public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override public void finishPage() {
    }

    @Override public void showErrorMessage(String message) {
        CommonUtils.showToast(mContext, message);
    }

    @Override public void showErrorResource(int resId) {
        CommonUtils.showToast(mContext, resId);
    }

    @Override public void hideLoading() {
    }
}
