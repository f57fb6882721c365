/*
 * Holds a user's school verification state, a school name and an id, and can be passed between
 * Android components as a Parcelable. The STATUS_ constants name the values stored in auth, and
 * SchoolAuthDialog compares against them.
 */
package cn.lannenia.maybe.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCollegeInfo implements Parcelable {

    public static final int STATUS_NOT_COMMIT = 0;//未提交
    public static final int STATUS_WAITING = 1;//待审核
    public static final int STATUS_PASS = 2;//已通过
    public static final int STATUS_NOT_PASS = -1;//未通过

    public int auth; //认证状态： 0-未审核 1-审核中 2-已通过 -1-不通过
    public String name="";
    public int id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is auth, id, name, and the Parcel constructor reads in that same order,
        // so both must change together.
        dest.writeInt(auth);
        dest.writeInt(id);
        dest.writeString(name);

    }


    public static final Creator<UserCollegeInfo> CREATOR = new Creator<UserCollegeInfo>() {
        @Override
        public UserCollegeInfo createFromParcel(Parcel source) {
            return new UserCollegeInfo(source);
        }

        @Override
        public UserCollegeInfo[] newArray(int size) {
            return new UserCollegeInfo[size];
        }
    };

    public UserCollegeInfo(Parcel source) {
        auth = source.readInt();
        id = source.readInt();
        name = source.readString();
    }
}
