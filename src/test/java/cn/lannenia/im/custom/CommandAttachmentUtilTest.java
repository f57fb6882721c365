/*
 * Round-trips custom IM command attachments through JSON. A wrapped attachment's toJson is parsed
 * back by CommandAttachmentUtil into the data class for its type, keeping its fields, description
 * and msg type. This is a plain JVM test with no Robolectric runner. An unknown type, text that is
 * not JSON, an argument that is not an attachment, and a null message each give null.
 */
package cn.lannenia.im.custom;

import static org.junit.Assert.*;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;

import cn.lannenia.im.bean.keep.GiftAttBean;
import cn.lannenia.im.custom.command.ChatCropsAttachment;
import cn.lannenia.im.custom.command.GiftAttachment;

public class CommandAttachmentUtilTest {

    @Test
    public void messageJsonComesBackAsTheClassOfItsType() {
        GiftAttachment gift = new GiftAttachment();
        gift.series_send_id = "s1";
        gift.gift = new GiftAttBean();
        String json = new CommandAttachment(gift).toJson(true);
        CommandAttachment back = CommandAttachmentUtil.parse(json);
        assertTrue(back.getData() instanceof GiftAttachment);
        assertEquals("s1", ((GiftAttachment) back.getData()).series_send_id);
        assertEquals("[礼物]", back.getDesc(true));
        // Wraps the parsed attachment in a custom P2P message, so getCommandMsgType reads the type
        // from that message's attachment.
        IMMessage message = MessageBuilder.createCustomMessage("peer", SessionTypeEnum.P2P, "", back, null);
        assertEquals("GIFT_MSG", CommandAttachmentUtil.getCommandMsgType(message));

        ChatCropsAttachment crops = new ChatCropsAttachment();
        // getCommand unwraps a parsed attachment to its data object; crops picks its own value on
        // creation, so equal values show the value survived the JSON.
        ChatCropsAttachment cropsBack = (ChatCropsAttachment) CommandAttachmentUtil.getCommand(
                CommandAttachmentUtil.parse(new CommandAttachment(crops).toJson(true)));
        assertEquals(crops.value, cropsBack.value);
    }

    @Test
    public void unknownTypeOrBadJsonGivesNoAttachment() {
        assertNull(CommandAttachmentUtil.parse("{\"type\":9999,\"msg_type\":\"X\",\"data\":{}}"));
        assertNull(CommandAttachmentUtil.parse("not json"));
        // getCommand given a plain string instead of an attachment returns null rather than
        // throwing.
        assertNull(CommandAttachmentUtil.getCommand("text"));
        assertNull(CommandAttachmentUtil.getCommandMsgType(null));
    }
}
