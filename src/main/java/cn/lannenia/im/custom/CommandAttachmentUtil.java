/*
 * Maps each numeric type code to the IAttachmentBean class that handles it. The map is built once
 * at class load by creating one instance of every listed class and asking it for its type. parse
 * reads "type" from a message's JSON, looks up the class and builds the bean from the "data"
 * object. The getters pull the CommandAttachment, its bean or its msg_type out of a message,
 * recent contact, chat item or bare attachment.
 */
package cn.lannenia.im.custom;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.im.session.ChatItem;
import cn.lannenia.im.custom.command.*;

/**
 * Parses the JSON of a custom message into the attachment class for its type code, and reads the
 * attachment bean of a message.
 */
public class CommandAttachmentUtil {

    /**
     * Registering a new attachment means adding its class here. Each class needs an accessible
     * no-argument constructor whose instance reports a type code.
     */
    private static final List<Class<? extends IAttachmentBean>> CLASSES = Arrays.asList(
            ChatGuessAttachment.class, ChatCropsAttachment.class,
            AppEvaluationAttachment.class, AVChatDiamondLessAttachment.class,
            AVChatRedPackageAttachment.class, AVChatWarningAttachment.class,
            AVMatchCallingAttachment.class, AVStopWaitMatchCallAttachment.class,
            BirthdayCardAttachment.class, CallbackAttachment.class, ChargeDialogAttachment.class,
            ChatApplyAttachment.class, ChatCouponAwardAttachment.class, ChatInfoAttachment.class,
            ChatInputAttachment.class, ChatRoomEmojiAttachment.class, ChatRoomEnterAttachment.class,
            ChatRoomRedPackageAttachment.class, ChatSessionNoticeAttachment.class,
            ChatTakePayMsgAttachment.class, CpPropsAttachment.class,
            CpSpaceAvChatUpdateAttachment.class, DiamondRewardDialogAttachment.class,
            FemaleMaleTipAttachment.class, FirstChargeRewardSelectAttachment.class,
            FirstChatRewardAttachment.class, FloatScreenMsgAttachment.class,
            GameBonusAttachment.class, GameCommandAttachment.class, GameHelpAttachment.class,
            GameHintInfoAttachment.class, GameLandDynamicAttachment.class,
            GamePrankPlantAttachment.class, GameUnlockGuideAttachment.class, GiftAttachment.class,
            GiftChatRoomAttachment.class, GroupBlessingCardAttachment.class,
            GroupChatVoiceRoomUpdateAttachment.class, GroupInfoRefreshAttachment.class,
            GroupMemberTitleAttachment.class, GroupNoticeAttachment.class, GuardTipAttachment.class,
            GuideAVChatAttachment.class, InviteGameCardAttachment.class,
            LessDiamondTipAttachment.class, LevelUpMsgAttachment.class,
            ManorTaskRewardAttachment.class, MeetBurstAttachment.class,
            MeetBurstMutualAttachment.class, OpenSchemeAttachment.class, OpenSvgaAttachment.class,
            ProfileGuideAttachment.class, QuestionEmojiAttachment.class,
            QuestionTipAttachment.class, RealAuthStatusMsgAttachment.class,
            RechargeCouponAttachment.class, RefreshFirstChargeFloatDialogAttachment.class,
            RefreshGoodsAttachment.class, RefreshUserInfoAttachment.class,
            RefreshUserThemeAttachment.class, ShowAvChatGuideAttachment.class,
            SystemRecommendSwitchAttachment.class, TaskCenterRewardAttachment.class,
            TipActionAttachment.class, TradeGoodsShareAttachment.class,
            TrueOrDareGameAttachment.class, VideoCouponAttachment.class,
            VideoMatchAutoJoinAttachment.class, VideoStopMsgAttachment.class,
            VoiceRoomInviteAttachment.class, WishGiftGuideAttachment.class);

    /**
     * Filled only by the static block below and read-only afterwards.
     */
    private static final Map<Integer, Class<? extends IAttachmentBean>> TYPES = new HashMap<>();

    static {
        for (Class<? extends IAttachmentBean> c : CLASSES) {
            Class<?> old;
            try {
                // A throwing or missing constructor aborts class initialisation. The first use of
                // this class then fails instead of silently losing that type.
                old = TYPES.put(c.getDeclaredConstructor().newInstance().getType(), c);
            } catch (Exception e) {
                throw new IllegalStateException(c.getName(), e);
            }
            // Two classes reporting the same code also abort initialisation, so each code maps to
            // exactly one class.
            if (old != null) throw new IllegalStateException("one type code for " + old + " and " + c);
        }
    }

    /** The attachment of a custom message's JSON, or null for an unknown type or bad JSON. */
    public static CommandAttachment parse(String json) {
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            // Non-object JSON, a missing "type" or a non-numeric one throws a RuntimeException,
            // which the catch below turns into null. msg_type is not read here.
            Class<? extends IAttachmentBean> type = TYPES.get(o.get("type").getAsInt());
            if (type == null) return null;
            JsonElement data = o.get("data");
            // A missing "data" builds the bean from "{}". For example, {"type":N} with a
            // registered N yields that class's bean built from empty JSON.
            return new CommandAttachment(IAttachmentBean.fromJson(data == null ? "{}" : data.toString(), type));
        } catch (RuntimeException e) {
            // Any runtime failure, including one inside IAttachmentBean.fromJson, returns null
            // rather than propagating.
            return null;
        }
    }

    /** The CommandAttachment of a message, a recent contact or an attachment; null if it has none. */
    public static CommandAttachment getCommandAttachment(Object message) {
        // Anything else, such as an attachment itself, is checked as is. A null message falls
        // through and gives null.
        Object attachment = message instanceof IMMessage ? ((IMMessage) message).getAttachment()
                : message instanceof RecentContact ? ((RecentContact) message).getAttachment()
                : message instanceof ChatItem ? ((ChatItem) message).getAttachment() : message;
        return attachment instanceof CommandAttachment ? (CommandAttachment) attachment : null;
    }

    public static IAttachmentBean getCommand(Object message) {
        CommandAttachment attachment = getCommandAttachment(message);
        return attachment == null ? null : attachment.getData();
    }

    public static IAttachmentBean getAttachment(Object message) {
        // Identical to getCommand.
        return getCommand(message);
    }

    public static String getCommandMsgType(Object message) {
        IAttachmentBean command = getCommand(message);
        // Null when the message has no command attachment.
        return command == null ? null : command.getMsgType();
    }
}
