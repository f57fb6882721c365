package app.quarirex

import cn.moyu.chat.R

/** The gender icon of a user. */
class GenderIconHelper {
    companion object {
        /** 1 is male; any other value gets the girl icon. */
        fun getIcon(sex: Int): Int = if (sex == 1) R.drawable.icon_boy else R.drawable.icon_girl
    }
}
