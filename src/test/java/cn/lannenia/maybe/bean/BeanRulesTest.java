/*
 * Checks Parcelable round trips for LiveVideo and UserCollegeInfo. It also checks two small rules:
 * when a room input counts as muted, and which is_friend value counts as a friend.
 */
package cn.lannenia.maybe.bean;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.lannenia.maybe.bean.func.RecentPersonBean;

@RunWith(RobolectricTestRunner.class)
public class BeanRulesTest {

    @Test
    public void liveVideoAndCollegeInfoSurviveAParcel() {
        LiveVideo video = new LiveVideo();
        video.cover = "c.jpg";
        video.video = "v.mp4";
        video.id = 99L;
        video.height = 720;
        video.width = 1280;
        video.time = 15;
        Parcel p = Parcel.obtain();
        video.writeToParcel(p, 0);
        // The parcel must be rewound to 0 before reading; otherwise createFromParcel reads from
        // the end of the written data.
        p.setDataPosition(0);
        LiveVideo back = LiveVideo.CREATOR.createFromParcel(p);
        assertEquals("c.jpg", back.cover);
        assertEquals("v.mp4", back.video);
        assertEquals(99L, back.id);
        assertEquals(720, back.height);
        assertEquals(1280, back.width);
        assertEquals(15, back.time);

        p = Parcel.obtain();
        // Writes auth, id and name by hand in the order CREATOR reads them, then writes the result
        // out and reads it again, so writeToParcel must use that same order.
        p.writeInt(UserCollegeInfo.STATUS_NOT_PASS);
        p.writeInt(12);
        p.writeString("北京大学");
        p.setDataPosition(0);
        UserCollegeInfo info = UserCollegeInfo.CREATOR.createFromParcel(p);
        p = Parcel.obtain();
        info.writeToParcel(p, 0);
        p.setDataPosition(0);
        UserCollegeInfo again = UserCollegeInfo.CREATOR.createFromParcel(p);
        // STATUS_NOT_PASS written above comes back as -1.
        assertEquals(-1, again.auth);
        assertEquals(12, again.id);
        assertEquals("北京大学", again.name);
    }

    @Test
    public void muteRuleAndFriendRule() {
        // Only the exact lowercase "mute" in the last argument makes isMute true; null and "MUTED"
        // do not.
        assertFalse(new VRChatRoomInput(10, null, null, null, null).isMute());
        assertTrue(new VRChatRoomInput(10, null, null, null, "mute").isMute());
        assertFalse(new VRChatRoomInput(10, null, null, null, "MUTED").isMute());

        RecentPersonBean person = new RecentPersonBean();
        // is_friend 1 counts as a friend; 2 does not.
        person.is_friend = 1;
        assertTrue(person.isFriend());
        person.is_friend = 2;
        assertFalse(person.isFriend());
    }
}
