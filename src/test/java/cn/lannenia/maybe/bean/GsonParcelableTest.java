/*
 * Round-trips a UserProfileBean through a Parcel and checks that the nested UserInfo and Relation
 * come back with their values. It also checks that like_status 2 reads as mutual liking and that
 * CREATOR.newArray returns an array of the asked size.
 */
package cn.lannenia.maybe.bean;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.example.work.bean.keep.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsonParcelableTest {

    @Test
    public void profileSurvivesAParcelWithItsNestedBeans() {
        UserProfileBean bean = new UserProfileBean();
        bean.user_info = new UserInfo();
        bean.user_info.uid = 42L;
        bean.user_info.nick_name = "小雨";
        bean.relation = new UserProfileBean.Relation();
        bean.relation.like_status = 2;
        Parcel p = Parcel.obtain();
        bean.writeToParcel(p, 0);
        p.setDataPosition(0);
        // Reads from the rewound parcel, so the nested beans must be rebuilt in the same order
        // they were written.
        UserProfileBean back = UserProfileBean.CREATOR.createFromParcel(p);
        assertEquals(42L, back.user_info.uid);
        assertEquals("小雨", back.user_info.nick_name);
        assertTrue(back.relation.isLikeEachOther());
        assertEquals(3, UserProfileBean.CREATOR.newArray(3).length);
    }
}
