/*
 * Binds the grid of profile tab shortcuts. It styles the card for dark or light mode, attaches a
 * four-column MineTabAdapter over the tab items, and decides what a tap does. An item with a URL
 * is sent to ChatRouter, and two URL prefixes are logged first. An item without a URL opens the
 * invite-code dialog when its type is FILL_INVITE_CODE, and otherwise shows its desc text in a
 * notice dialog. Each convert call builds a new adapter, layout manager and listener.
 */
package app.mine.provider;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.common.statistics.ClickTracker;
import app.core.common.track.EventTracker;
import app.core.event.ClickEventType;
import app.account.AccountManager;
import app.ui.binding.InputInviteCodeBinding;
import app.redpacket.dialog.CommonDialog;
import app.profile.ui.MineItemData;
import app.router.ChatRouter;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.maybe.bean.MineTabDataBean;
import cn.lannenia.maybe.bean.UserTabItem;
import cn.lannenia.maybe.dialog.BaseDialog;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class MineTabProvider extends BaseItemProvider<MineItemData, DefaultViewHolder> {

    @Override
    public int viewType() {
        return 6;
    }

    @Override
    public int layout() {
        return R.layout.include_layout_mine_item_list;
    }

    @Override
    public void convert(DefaultViewHolder helper, MineItemData item, int position) {
        //是否是黑暗模式
        boolean isDarkMode = AccountManager.isDarkMode();
        // Dark mode shows title_tv. Light mode passes false to setGone, which sets the title to
        // GONE.
        if (isDarkMode) {
            helper.setVisible(R.id.title_tv, true)
                    .setBackgroundRes(R.id.root_cs, R.drawable.shape_white_50_r15);
        } else {
            helper.setGone(R.id.title_tv, false)
                    .setBackgroundRes(R.id.root_cs, R.drawable.shape_white_r10);
        }

        MineTabDataBean bean = item.getTabData();
        RecyclerView rvMineTabList = helper.getView(R.id.rv_mine_tab_list);
        MineTabAdapter mineTabAdapter = new MineTabAdapter(mContext, bean.getItems(), isDarkMode);
        rvMineTabList.setAdapter(mineTabAdapter);
        // Four columns. Vertical scrolling is turned off, so the inner grid leaves vertical scroll
        // gestures to the outer list.
        rvMineTabList.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mineTabAdapter.setOnItemClickListener(new MineTabAdapter.MineTabItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Indexes the same list the adapter was given, so the clicked position maps to the
                // tapped item.
                UserTabItem userTabItem = bean.getItems().get(position);
                String url = userTabItem.url;
                // An empty url means there is no link to follow, and the tap is handled here with
                // a dialog instead.
                if(url.isEmpty()) {
                    //如果类型是补填的
                    if(TextUtils.equals(userTabItem.type,"FILL_INVITE_CODE")) {
                        // mContext has to be an Activity here. Its layout inflater builds the
                        // input view that becomes the dialog's body.
                        InputInviteCodeBinding binding = InputInviteCodeBinding.inflate(((Activity) mContext).getLayoutInflater());
                        // A TransformationMethod changes only how the typed code is displayed, not
                        // the text stored in the field.
                        binding.etInviteCode.setTransformationMethod(new InviteCodeTransformation(MineTabProvider.this));
                        CommonDialog dialog=new CommonDialog(mContext);
                        dialog.setTitleText("请输入邀请码");
                        dialog.setMessage("请仔细填写邀请码,一经填写无法修改");
                        dialog.setConfirmTextColor(R.color.color_666666);
                        dialog.setMessageSize(13);
                        dialog.setConfirmText("提交");
                        dialog.setCustomView(binding.getRoot());
                        dialog.setTouchOutsideCancel(false);
                        // The submit listener is given both the dialog and the binding, so it has
                        // the entered text and the dialog in hand.
                        dialog.setOnConfirmListener(new InviteCodeSubmitListener(MineTabProvider.this,dialog,binding));
                        dialog.showDialog();
                    } else {
                        // An item with neither a URL nor a description does nothing when tapped.
                        if(!userTabItem.desc.isEmpty()) {
                            BaseDialog dialog1 = new CommonDialog(mContext);
                            dialog1.setTitle("提示");
                            dialog1.setMessage(userTabItem.desc);
                            dialog1.setSingleButton(true);
                            dialog1.setConfirmText("知道了");
                            dialog1.setDialogCancelable(false);
                            dialog1.showDialog();
                        }
                    }
                } else {
                    // The prefix checks only choose which click gets logged. Both cases, and any
                    // other URL, still go on to ChatRouter.route.
                    if (url.startsWith("wlmaybe://vip/unlock/shop")) {
                        ClickTracker.track(mContext, ClickEventType.CLICK.getValue(), -108L, 6, 1, "", "", "");
                    } else if (url.startsWith("wlmaybe://back/pack/list")) {
                        EventTracker.trackEvent(mContext, -109L, 6, "", "", "");
                    }
                    ChatRouter.route(url);
                }
            }
        });

    }
}
