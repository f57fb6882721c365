package com.example.work.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.moyu.chat.R;

/**
 * A round avatar with the user's dress (frame) drawn over it.
 */
public class AvatarView extends FrameLayout {
    private final ImageView avatarIv;
    private final ImageView dressIv;
    private String avatar;
    private String dress;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarIv = new ImageView(context);
        avatarIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        dressIv = new ImageView(context);
        addView(avatarIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(dressIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Either url may be empty: no avatar shows the default one, no dress hides the frame. */
    public void setAvatar(String avatar, String dress) {
        this.avatar = avatar;
        this.dress = dress;
        refresh();
    }

    public void refresh() {
        avatarIv.setImageResource(R.drawable.icon_avatar_default);
        dressIv.setVisibility(TextUtils.isEmpty(dress) ? GONE : VISIBLE);
    }
}
