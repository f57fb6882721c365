/*
 * Checks the two chat game attachments that roll random values. Each new instance picks its value
 * in a fixed range. fromJson after toJson keeps that value, and for crops also keeps the visible
 * uids. The loops repeat 200 times to cover many random draws.
 */
package cn.lannenia.im.custom.command;

import static org.junit.Assert.*;

import org.junit.Test;

import cn.lannenia.im.custom.IAttachmentBean;

public class ChatGameAttachmentTest {

    @Test
    public void cropsRollOneToSixAndSurviveTheMessageJson() {
        // Each of the 200 new instances must roll 1 to 6 and come back from its JSON unchanged.
        for (int i = 0; i < 200; i++) {
            ChatCropsAttachment crops = new ChatCropsAttachment();
            assertTrue(crops.value >= 1 && crops.value <= 6);
            crops.visible_uids = java.util.Arrays.asList(7L);
            ChatCropsAttachment back = IAttachmentBean.fromJson(crops.toJson(), ChatCropsAttachment.class);
            assertEquals(crops.value, back.value);
            assertEquals(crops.visible_uids, back.visible_uids);
        }
        // The type number and msg type are fixed for every instance.
        assertEquals(45, new ChatCropsAttachment().getType());
        assertEquals("CHAT_CROPS_MSG", new ChatCropsAttachment().getMsgType());
    }

    @Test
    public void guessRollsOneToThreeAndSurvivesTheMessageJson() {
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (int i = 0; i < 200; i++) {
            ChatGuessAttachment guess = new ChatGuessAttachment();
            seen.add(guess.value);
            assertEquals(guess.value, IAttachmentBean.fromJson(guess.toJson(), ChatGuessAttachment.class).value);
        }
        // The set must hold exactly 1, 2 and 3, so the test needs the 200 draws to hit each value
        // at least once and never any other value.
        assertEquals(java.util.Set.of(1, 2, 3), seen);
        assertEquals("CHAT_GUESS_MSG", new ChatGuessAttachment().getMsgType());
    }
}
