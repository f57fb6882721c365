/*
 * Carries a chat room's input limits and disable state, and writes them to a Parcel so they can
 * pass between Android components. createFromParcel must read the values in exactly the order
 * writeToParcel writes them, and the nullable Long travels as a 0/1 presence flag.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class VRChatRoomInput(
        val max_word_length: Int,
        var placeholder_tip: String?,
        var disable_end_time: Long?,
        val operate_toast: String?,
        var disable_type: String?
) : Parcelable {

    /**
     * Compares disable_type uppercased with the default locale, so a null type never counts as
     * muted and letter case does not matter.
     */
    val isMute: Boolean
        get() = disable_type?.uppercase(Locale.getDefault()) == "MUTE"

    val isMuteAll: Boolean
        get() = disable_type?.uppercase(Locale.getDefault()) == "MUTE_ALL"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(max_word_length)
        parcel.writeString(placeholder_tip)
        // Example: an end time of 1700 is written as 1 then 1700, while null is written as a
        // single 0.
        disable_end_time?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(operate_toast)
        parcel.writeString(disable_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VRChatRoomInput> {
        override fun createFromParcel(parcel: Parcel): VRChatRoomInput {
            return VRChatRoomInput(
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VRChatRoomInput?> {
            return arrayOfNulls(size)
        }
    }

}
