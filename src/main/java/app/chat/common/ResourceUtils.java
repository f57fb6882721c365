package app.chat.common;

import android.graphics.Color;

import cn.moyu.chat.R;

public class ResourceUtils {

    /** "#RRGGBB" or "#AARRGGBB"; anything else gives transparent. */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.TRANSPARENT;
        }
    }

    /** Placeholder while an avatar loads: every avatar type shares the default avatar. */
    public static int getAvatarPlaceholder(int avatarType) {
        return R.drawable.icon_avatar_default;
    }
}
