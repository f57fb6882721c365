/*
 * Binds the entrance row for mystery people in the recent-contact list. It fills the title,
 * description, tag image and avatar from the bean, then shows either a running countdown or the
 * reveal label, depending on the bean's remaining time. It finishes by reporting a statistics
 * event that carries the status label chosen. One timer field is shared by every row this provider
 * binds, and each bind with positive time cancels the previous timer first, so at most one
 * countdown ticks. The timer writes the remaining time back into the bean.
 */
package im.chat.list.provider;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.core.common.JsonObjectBuilder;
import app.chat.common.LogUtils;
import app.chat.common.stats.StatisticsAgent;
import app.chat.common.time.TimeFormatUtils;

import cn.moyu.chat.R;
import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.maybe.bean.MysteryPeopleEntranceBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.example.work.view.AvatarView;

public class MysteryPeopleProvider extends BaseItemProvider<MysteryPeopleEntranceBean, DefaultViewHolder> {
    /**
     * Holds the countdown most recently started by convert, shared across all bound rows; null
     * until a bean with positive time is bound.
     */
    public CountDownTimer countDownTimer;

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public int viewType() {
        // The adapter routes items to this provider by this view type.
        return 3;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public int layout() {
        return R.layout.layout_item_recent_contact_mystery;
    }

    @Override
    public void convert(DefaultViewHolder helper, final MysteryPeopleEntranceBean mysteryPeopleEntranceBean, int position) {
        // Any exception while binding is caught and only its message is logged, so a bad bean
        // leaves the row partly filled instead of crashing the list.
        try {

            String title;
            helper.setText(R.id.title_txt, mysteryPeopleEntranceBean.title);
            helper.setText(R.id.message_txt, mysteryPeopleEntranceBean.desc);
            final TextView titleTxt = helper.getView(R.id.mystery_expose_txt);
            final TextView timeTxt = helper.getView(R.id.time_txt);
            NetImageView tagIv = helper.getView(R.id.tag_img);
            AvatarView avatarView = helper.getView(R.id.avatar_view);

            tagIv.loadUrl(mysteryPeopleEntranceBean.label_icon);
            avatarView.setAvatar(mysteryPeopleEntranceBean.icon,null);
            // Remaining time is in milliseconds, as the timer takes it directly; zero or negative
            // goes to the static reveal branch.
            if (mysteryPeopleEntranceBean.count_down_time > 0) {
                title = "\u5012\u8ba1\u65f6\u4e2d";
                timeTxt.setVisibility(View.VISIBLE);
                titleTxt.setVisibility(View.GONE);
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                }
                // Ticks about once per second; integer division truncates, so 4300 ms remaining
                // shows as 4 seconds.
                this.countDownTimer = new CountDownTimer(mysteryPeopleEntranceBean.count_down_time, 1000L) {

                    public void onTick(long millisUntilFinished) {
                        // Writing back lets a later bind of the same bean restart from what is
                        // left rather than the original duration.
                        mysteryPeopleEntranceBean.count_down_time = millisUntilFinished;
                        timeTxt.setText(TimeFormatUtils.formatCountdown((int) (millisUntilFinished / 1000)));
                    }

                    public void onFinish() {
                        // Reset to 0 so the next bind of this bean takes the reveal branch.
                        mysteryPeopleEntranceBean.count_down_time = 0;
                        timeTxt.setVisibility(View.GONE);
                        titleTxt.setVisibility(View.VISIBLE);
                    }
                };
                this.countDownTimer.start();
            } else {
                title = "立即揭秘";
                timeTxt.setVisibility(View.GONE);
                titleTxt.setVisibility(View.VISIBLE);
            }
            // Reported once per bind, with status set to whichever label the branch above chose.
            JsonObjectBuilder jsonBuilder = JsonObjectBuilder.create();
            jsonBuilder.put("status", title);
            StatisticsAgent.report(this.mContext, -1885L, 5, jsonBuilder.build().toString());
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
    }
}
