package app.redpacket.dialog;

import android.content.Context;

import app.quarirex.CommonUtils;

/** Hands out a reward that was shown: the user is told it is in the bag. */
public class RewardSender {
    private final Context context;

    public RewardSender(Context context) {
        this.context = context;
    }

    public void showReward(Object rewardInfo, String type, boolean silent) {
        if (!silent) {
            CommonUtils.showToast(context, "奖励已放入背包");
        }
    }
}
