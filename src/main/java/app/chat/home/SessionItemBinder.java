package app.chat.home;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.chat.common.IconConfig;
import app.chat.common.location.DefaultLocationHelper;
import app.chat.common.span.SpanBuilder;
import app.chat.common.time.TimeFormatUtils;
import app.chat.im.session.ChatItem;
import app.chat.im.session.UserChatItem;
import app.account.AccountManager;
import app.quarirex.CommonUtils;

import cn.moyu.chat.R;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.bean.keep.IMFriendServerEx;
import cn.lannenia.im.bean.keep.UserInfoEx;
import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.FemaleMaleTipAttachment;
import cn.lannenia.im.custom.command.FirstChatRewardAttachment;
import cn.lannenia.maybe.bean.func.FriendBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.work.view.AvatarView;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.math.BigDecimal;

public class SessionItemBinder {

    /**
     * Each view is looked up and null-checked, so layouts that lack some of these ids still bind.
     * When showIMIcon is true, the time slot shows the "未回复" label instead of the time.
     */
    public static void bindUserItem(BaseViewHolder baseViewHolder,
                                    String avatarUrl,
                                    String vipBorderUrl,
                                    String nickname,
                                    String nickColor,
                                    CharSequence text,
                                    long time,
                                    int gender,
                                    boolean isVip,
                                    boolean showIMIcon) {
        AvatarView avatarView = baseViewHolder.getView(R.id.avatar_view);
        if (avatarView != null) {
            avatarView.setAvatar(avatarUrl, vipBorderUrl);
        }
        TextView tvNickName = baseViewHolder.getView(R.id.tv_nick_name);
        if (tvNickName != null) {
            tvNickName.setText(nickname);
            tvNickName.setTextColor(CommonUtils.parseColor(nickColor, R.color.color_393939));
        }
        TextView tvMessage = baseViewHolder.getView(R.id.tv_message);
        if (tvMessage != null) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(text);
        }
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        if (tvTime != null) {
            if (showIMIcon) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText("未回复");
                tvTime.setTextColor(CommonUtils.parseColor("", R.color.color_ffab00));
            } else {
                // A time of 0 hides the time view. bindFriendItem always passes 0, so friend rows
                // never show a time.
                tvTime.setVisibility(time == 0 ? View.GONE : View.VISIBLE);
                tvTime.setText(TimeFormatUtils.format(time));
                tvTime.setTextColor(CommonUtils.parseColor("", R.color.color_c1c1c1));
            }
        }
        ImageView ivSex = baseViewHolder.getView(R.id.iv_sex);
        if (ivSex != null) {
            // Gender 1 gets the boy icon; any other value, including 0, gets the girl icon.
            ivSex.setImageResource(gender == 1 ? R.drawable.icon_boy : R.drawable.icon_girl);
        }
    }

    /**
     * Only UserChatItem rows are fully bound; any other ChatItem gets just its unread count. A
     * showIMIcon of "NEW_SESSION" marks the row as unreplied. That skips the wealth, close-friend
     * and real-auth updates and the configured extra info.
     */
    public static void bindSessionItem(BaseViewHolder baseViewHolder, ChatItem item, String showIMIcon) {
        int newMsgCount = item.getUnreadCount();
        TextView tvNewMsgCount = baseViewHolder.getView(R.id.tv_hint_bt);
        setUnreadCount(tvNewMsgCount, newMsgCount);
        ImageView iv_official = baseViewHolder.getView(R.id.iv_official);
        View view_status = baseViewHolder.getView(R.id.view_status);
        TextView tv_voice_room_tag = baseViewHolder.getView(R.id.tv_voice_room_tag);
        ConstraintLayout cs_voice_room_status = baseViewHolder.getView(R.id.cs_voice_room_status);
        boolean isUnrespondMessage = TextUtils.equals(showIMIcon, "NEW_SESSION");
        CharSequence subTitle = item.getContent();
        if (item instanceof UserChatItem) {
            if (tv_voice_room_tag != null && cs_voice_room_status != null) {
                if (item.isInVoiceRoom()) {
                    tv_voice_room_tag.setText("语聊中");
                    cs_voice_room_status.setVisibility(View.VISIBLE);
                } else {
                    cs_voice_room_status.setVisibility(View.GONE);
                }
            }
            if (view_status != null) {
                if (TextUtils.equals(((UserChatItem) item).getOnlineStatus(), "ONLINE")) {
                    view_status.setVisibility(View.VISIBLE);
                } else {
                    view_status.setVisibility(View.GONE);
                }
            }
            if (iv_official != null) {
                iv_official.setVisibility(((UserChatItem) item).isOfficial() ? View.VISIBLE : View.GONE);
            }
            NetImageView nivWealth = baseViewHolder.getView(R.id.iv_wealth);
            if (nivWealth != null) {
                if (!isUnrespondMessage) {
                    String wealthUrl = ((UserChatItem) item).getWealthIcon();
                    if (TextUtils.isEmpty(wealthUrl)) {
                        nivWealth.setVisibility(View.GONE);
                    } else {
                        nivWealth.setVisibility(View.VISIBLE);
                        nivWealth.load(wealthUrl);
                    }
                }
            }
            ConstraintLayout cs_intimate = baseViewHolder.getView(R.id.cs_intimate);
            ImageView iv_same_city = baseViewHolder.getView(R.id.iv_same_city);
            TextView tv_msg_ex = baseViewHolder.getView(R.id.tv_msg_ex);
            // These views are reset to GONE first, so the branches below only turn them on. A
            // reused holder would otherwise keep the previous row's state.
            cs_intimate.setVisibility(View.GONE);
            iv_same_city.setVisibility(View.GONE);
            tv_msg_ex.setVisibility(View.GONE);
            UserChatItem userChatItem = (UserChatItem) item;
            UserInfoEx userInfo = userChatItem.getUserInfoEx();
            IMFriendServerEx serverEx = userChatItem.getServerEx();
            // The steal icon takes priority over the red packet. Either one suppresses the
            // configured extra info.
            if (userInfo != null && userInfo.canSteal(AccountManager.getUserId())) {
                iv_same_city.setVisibility(View.VISIBLE);
                iv_same_city.setImageResource(R.drawable.icon_can_steal);
            } else if (serverEx != null && serverEx.isShowRedPack(AccountManager.getUserId())) {
                iv_same_city.setVisibility(View.VISIBLE);
                iv_same_city.setImageResource(R.drawable.icon_red_packet);
            } else {
                if (!isUnrespondMessage) {
                    // the configured mode decides which extra info the item shows
                    int message_list_show_logic = AccountManager.getConfig().message_list_show_logic;
                    switch (message_list_show_logic) {
                        case 0: {
                            if (serverEx != null) {
                                if (serverEx.showIntimacy()) {
                                    cs_intimate.setVisibility(View.VISIBLE);
                                    TextView intimate_count_txt = baseViewHolder.getView(R.id.intimate_count_txt);
                                    // intimacy_cnt is kept in hundredths and shown with one
                                    // decimal. 1234 shows as 12.3, and 1255 rounds half up to
                                    // 12.6.
                                    BigDecimal intimacy = new BigDecimal(serverEx.intimacy_cnt).divide(new BigDecimal(100), 1, BigDecimal.ROUND_HALF_UP);
                                    intimate_count_txt.setText(intimate_count_txt.getContext().getString(R.string.degree, intimacy.toString()));
                                } else {
                                    cs_intimate.setVisibility(View.GONE);
                                }
                            }
                            break;
                        }
                        case 1: {
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.city)) {
                                tv_msg_ex.setText(userInfo.city);
                                tv_msg_ex.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                        case 2: {
                            if (userInfo != null) {
                                // Falls back to the default location city when the account has no
                                // city.
                                String currentCity = AccountManager.getCity();
                                if (TextUtils.isEmpty(currentCity)) {
                                    currentCity = DefaultLocationHelper.getCity();
                                }
                                if (userInfo.canShowSameCity(currentCity)) {
                                    iv_same_city.setVisibility(View.VISIBLE);
                                    iv_same_city.setImageResource(R.drawable.img_same_city);
                                }
                            }
                            break;
                        }
                        case 3: {
                            if (userInfo != null) {
                                tv_msg_ex.setVisibility(View.VISIBLE);
                                tv_msg_ex.setText(userInfo.getDistance());
                            }
                            break;
                        }
                    }
                }
            }
            boolean isShowIntimate = false;
            NetImageView iv_close_friend = baseViewHolder.getView(R.id.iv_close_friend);
            if (iv_close_friend != null) {
                if (!isUnrespondMessage) {
                    // End times are compared with System.currentTimeMillis(), so they are epoch
                    // milliseconds. An end time equal to now already counts as expired.
                    if (serverEx != null && serverEx.close_friend_end_time > System.currentTimeMillis()) {
                        String closeFriendUrl = IconConfig.getCloseFriendIcon();
                        if (TextUtils.isEmpty(closeFriendUrl)) {
                            iv_close_friend.setVisibility(View.GONE);
                        } else {
                            iv_close_friend.load(closeFriendUrl);
                            iv_close_friend.setVisibility(View.VISIBLE);
                        }
                    } else {
                        iv_close_friend.setVisibility(View.GONE);
                    }
                }
            }
            NetImageView iv_shake_tag = baseViewHolder.getView(R.id.iv_shake_tag);
            if (iv_shake_tag != null) {
                // A visible shake tag sets isShowIntimate, which skips the medal and real-auth
                // code below.
                if (serverEx != null && serverEx.shake > System.currentTimeMillis()) {
                    String shakeTagUrl = IconConfig.getShakeIcon();
                    if (!TextUtils.isEmpty(shakeTagUrl)) {
                        iv_shake_tag.load(shakeTagUrl);
                        iv_shake_tag.setVisibility(View.VISIBLE);
                        isShowIntimate = true;
                    } else {
                        iv_shake_tag.setVisibility(View.GONE);
                    }
                } else {
                    iv_shake_tag.setVisibility(View.GONE);
                }
            }
            // only one of shake tag, medal and real-auth badge is shown
            NetImageView iv_medal = baseViewHolder.getView(R.id.iv_medal);
            if (iv_medal != null) {
                if (isShowIntimate == false) {
                    String medalUrl = userChatItem.getMedalIcon();
                    if (!TextUtils.isEmpty(medalUrl)) {
                        iv_medal.load(medalUrl);
                        iv_medal.setVisibility(View.VISIBLE);
                        isShowIntimate = true;
                    } else {
                        iv_medal.setVisibility(View.GONE);
                    }
                }
            }
            NetImageView nivRealAuth = baseViewHolder.getView(R.id.iv_real_auth);
            if (nivRealAuth != null) {
                if (!isUnrespondMessage) {
                    if (isShowIntimate == false) {
                        String realAuthUrl = userChatItem.getRealAuthIcon();
                        if (TextUtils.isEmpty(realAuthUrl)) {
                            nivRealAuth.setVisibility(View.GONE);
                        } else {
                            nivRealAuth.setVisibility(View.VISIBLE);
                            nivRealAuth.load(realAuthUrl);
                        }
                    }
                }
            }
            NetImageView iv_pair_tag = baseViewHolder.getView(R.id.iv_pair_tag);
            if (iv_pair_tag != null) {
                if (serverEx != null && serverEx.pair_end_time > System.currentTimeMillis()) {
                    String pairTagUrl = IconConfig.getPairIcon();
                    if (TextUtils.isEmpty(pairTagUrl)) {
                        iv_pair_tag.setVisibility(View.GONE);
                    } else {
                        iv_pair_tag.load(pairTagUrl);
                        iv_pair_tag.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_pair_tag.setVisibility(View.GONE);
                }
            }
            Context context = baseViewHolder.itemView.getContext();
            if (item.getAttachment() instanceof CommandAttachment) {
                IAttachmentBean iAvatarBean = ((CommandAttachment) item.getAttachment()).getData();
                if (iAvatarBean instanceof FemaleMaleTipAttachment) {
                    // Viewers with sex 1 see male_text; everyone else sees female_text.
                    if (AccountManager.getSex() == 1) {
                        subTitle = ((FemaleMaleTipAttachment) iAvatarBean).male_text;
                    } else {
                        subTitle = ((FemaleMaleTipAttachment) iAvatarBean).female_text;
                    }
                } else if (iAvatarBean instanceof FirstChatRewardAttachment) {
                    // The "[搭讪礼物]" prefix is added only for incoming messages while the row still
                    // has unread messages.
                    boolean isNew = item.getDirect() != MsgDirectionEnum.Out.getValue() && newMsgCount > 0;
                    if (isNew) {
                        SpanBuilder spanFormat = new SpanBuilder();
                        spanFormat.append("[搭讪礼物]");
                        spanFormat.setForegroundColor(ContextCompat.getColor(context, R.color.color_ff6868));
                        subTitle = TextUtils.concat(spanFormat.build(), subTitle);
                    }
                }
            }
            // The gift prefix is colored only for viewers whose sex is not 1. Because the text
            // starts with "[礼物]", start is always 0 and the span covers just those four
            // characters.
            if (subTitle.toString().startsWith("[礼物]") && AccountManager.getSex() != 1) {
                int start = subTitle.toString().indexOf("[礼物]");
                SpannableString spannableString = new SpannableString(subTitle);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff6868));
                spannableString.setSpan(colorSpan, start, start + "[礼物]".length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                subTitle = spannableString;
            } else {
                // Audio content is replaced by the "[语音消息]" label. The label is colored only when
                // the message is incoming and unread.
                if (item.getAttachment() instanceof AudioAttachment) {
                    boolean isNew = item.getDirect() != MsgDirectionEnum.Out.getValue() && newMsgCount > 0;
                    if (isNew) {
                        SpanBuilder spanFormat = new SpanBuilder();
                        spanFormat.append("[语音消息]");
                        spanFormat.setForegroundColor(ContextCompat.getColor(context, R.color.color_ff6868));
                        subTitle = spanFormat.build();
                    } else {
                        subTitle = "[语音消息]";
                    }
                }
            }
            // Applied last, so "[已读]" comes before any other prefix. Only outgoing messages the
            // peer has read get it.
            if (AccountManager.isReadReceiptEnabled()) {
                if (item.getDirect() == MsgDirectionEnum.Out.getValue() && item.isRemoteRead()) {
                    subTitle = TextUtils.concat("[已读]", subTitle);
                }
            }
            // Avatar taps are reported through the adapter's child click listener.
            baseViewHolder.addOnClickListener(R.id.avatar_view);
            bindUserItem(
                    baseViewHolder,
                    userChatItem.getAvatar(),
                    userChatItem.getAvatarFrame(),
                    item.getNickName(),
                    item.getNickColor(),
                    subTitle,
                    item.getTime(),
                    item.getSex(),
                    item.isVip(),
                    isUnrespondMessage
            );
        }
    }

    /**
     * A null status throws NullPointerException from the string switch. LIVING and ONLINE both
     * show a green "在线". OFFLINE only sets the color and leaves the text empty, so it hides the
     * view, as does any unknown status.
     */
    public static void setOnlineStatus(TextView tv_online, String status) {
        if (tv_online == null) {
            return;
        }
        String onlineStatus = "";
        switch (status) {
            case "LIVING": {
                tv_online.setTextColor(tv_online.getContext().getResources().getColor(R.color.color_14c95e));
                onlineStatus = "在线";
                break;
            }
            case "ONLINE": {
                tv_online.setTextColor(tv_online.getContext().getResources().getColor(R.color.color_14c95e));
                onlineStatus = "在线";
                break;
            }
            case "OFFLINE": {
                tv_online.setTextColor(tv_online.getContext().getResources().getColor(R.color.color_999999));
                break;
            }
        }

        if (TextUtils.isEmpty(onlineStatus)) {
            tv_online.setVisibility(View.GONE);
        } else {
            tv_online.setVisibility(View.VISIBLE);
            tv_online.setText(onlineStatus);
        }
    }

    /**
     * Zero or negative counts make the badge INVISIBLE, which keeps its space in the layout.
     * Counts of 100 or more show the holder_99 string instead of the number.
     */
    public static void setUnreadCount(TextView tv_unread_count, int newMsgCount) {/**未读数*/
        if (tv_unread_count != null) {
            tv_unread_count.setVisibility(newMsgCount > 0 ? View.VISIBLE : View.INVISIBLE);
            if (newMsgCount < 100)
                tv_unread_count.setText(String.valueOf(newMsgCount));
            else
                tv_unread_count.setText(R.string.holder_99);
        }
    }

    public static void bindFriendItem(BaseViewHolder baseViewHolder, FriendBean item) {
        TextView view_online = baseViewHolder.getView(R.id.tv_hint_bt);
        setOnlineStatus(view_online, item.status);//状态

        TextView tv_gender = baseViewHolder.getView(R.id.tv_gender);
        // Sex 0 gets the girl styling; any other value gets the boy styling.
        if (item.sex == 0) {
            tv_gender.setTextColor(tv_gender.getContext().getResources().getColor(R.color.color_f492bc));
            tv_gender.setBackgroundResource(R.drawable.shape_empty_f492bc_r10);
            tv_gender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_tag_girl, 0, 0, 0);
        } else {
            tv_gender.setTextColor(tv_gender.getContext().getResources().getColor(R.color.color_7a91ff));
            tv_gender.setBackgroundResource(R.drawable.shape_empty_7a91ff_r10);
            tv_gender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_tag_boy, 0, 0, 0);
        }
        // Ages below 18 display as 18, so 16 shows "18".
        tv_gender.setText(String.valueOf(Math.max(item.age, 18)));

        // Friend rows pass no avatar border and a time of 0, which hides the time view.
        bindUserItem(baseViewHolder,
                item.avatar,
                "",
                item.nick_name,
                "",
                formatAgeAndAddress(item.age, item.address),
                0,
                item.sex,
                item.isVip(),
                false);
    }

    /**
     * An age of 0 or below becomes 18: (0, null) gives "18岁", and (25, "X") gives "25岁 | X". A
     * null or empty address adds no separator.
     */
    public static String formatAgeAndAddress(int age, String address) {
        if (age <= 0) {
            age = 18;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(age);
        builder.append("岁");
        if (!TextUtils.isEmpty(address)) {
            builder.append(" | " + address);
        }
        return builder.toString();
    }

}
