/*
 * A video entry with cover, video, id, height, width and time that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel is read back sequentially. CREATOR is what Android calls to
 * rebuild instances and arrays.
 */
package cn.lannenia.maybe.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveVideo implements Parcelable {
    public String cover = "";
    public String video = "";
    public long   id;
    public int    height = 0;
    public int    width = 0;
    public int    time = 0;

    public LiveVideo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(video);
        dest.writeLong(id);
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeInt(time);
    }


    public static final Parcelable.Creator<LiveVideo> CREATOR = new Parcelable.Creator<LiveVideo>() {
        @Override
        public LiveVideo createFromParcel(Parcel source) {
            return new LiveVideo(source);
        }

        @Override
        public LiveVideo[] newArray(int size) {
            return new LiveVideo[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so a new field must be added
     * at the same position in both methods.
     */
    public LiveVideo(Parcel source) {
        cover = source.readString();
        video = source.readString();
        id = source.readLong();
        height = source.readInt();
        width = source.readInt();
        time = source.readInt();
    }
}
