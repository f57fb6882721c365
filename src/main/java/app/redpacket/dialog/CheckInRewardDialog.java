/*
 * Shows one check-in day's title, icon, reward value and status in a small dialog built in code,
 * and lets the user check in for today from it. show fills the views from a record and picks the
 * action by its status. A tap posts the check-in request, which on success updates that same
 * record object, so a list holding it sees the new status.
 */
package app.redpacket.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.common.http.api.ResponseType;
import app.core.main.api.ApiUrls;
import app.core.main.api.RequestParams;
import app.core.rx.request.lifecycle.RequestManager;
import app.quarirex.CommonUtils;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.CheckInfo;
import cn.moyu.chat.R;
import core.kit.common.network.api.ApiClient;
import core.net.exception.ApiException;
import core.net.observer.ResultObserver;

/**
 * Shows a check-in day's reward. Today's day still to check in (status 2) offers 签到, which sends
 * the check-in; on success the day is marked checked in (status 1).
 */
public class CheckInRewardDialog extends Dialog {
    public TextView tvTitle, tvValue, tvCheckIn;
    public NetImageView ivIcon;

    public CheckInRewardDialog(Context context) {
        super(context, R.style.no_background_dialog);
        // The layout is built in code: a vertical column with padding, and the icon fixed at 120
        // by 120, all in pixels.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(60, 40, 60, 40);
        root.setBackgroundResource(R.drawable.shape_white_r10);
        tvTitle = new TextView(context);
        ivIcon = new NetImageView(context);
        tvValue = new TextView(context);
        tvCheckIn = new TextView(context);
        tvCheckIn.setPadding(0, 30, 0, 0);
        root.addView(tvTitle);
        root.addView(ivIcon, 120, 120);
        root.addView(tvValue);
        root.addView(tvCheckIn);
        setContentView(root);
    }

    public void show(CheckInfo.CheckInRecordsBean record) {
        tvTitle.setText(record.getTitle());
        tvValue.setText(record.getGift_package_value());
        ivIcon.setImageUrl(record.getIcon());
        boolean today = record.getCheck_in_status() == 2;
        // Any status other than 1 or 2 leaves the action text empty.
        tvCheckIn.setText(today ? "签到" : record.getCheck_in_status() == 1 ? "已签到" : "");
        // The listener is cleared for other days, so a dialog reused for another day does not keep
        // an earlier record's check-in.
        tvCheckIn.setOnClickListener(today ? v -> checkIn(record) : null);
        show();
    }

    private void checkIn(CheckInfo.CheckInRecordsBean record) {
        // The request carries only the common parameters and is bound to the dialog's context.
        RequestManager.subscribe(getContext(), ApiClient.getInstance().post(ApiUrls.CHECK_IN,
                new RequestParams.Builder().build(getContext()), null, new ResponseType<>(String.class)),
                new ResultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        record.setCheck_in_status(1);
                        CommonUtils.showToast(getContext(), "签到成功");
                        dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the dialog stays open, so the user can tap again.
                        CommonUtils.showToast(getContext(), e.getMessage() == null ? "签到失败" : e.getMessage());
                    }
                });
    }
}
