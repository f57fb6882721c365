package com.example.work.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.lannenia.common.image.NetImageView;

/**
 * A user's avatar with the dress (frame) they wear drawn over it.
 */
public class AvatarView extends FrameLayout {
    private final NetImageView avatarIv;
    private final NetImageView dressIv;
    private String avatar;
    private String dress;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarIv = new NetImageView(context);
        avatarIv.setScaleType(NetImageView.ScaleType.CENTER_CROP);
        dressIv = new NetImageView(context);
        addView(avatarIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(dressIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Either url may be empty: no avatar leaves the picture empty, no dress hides the frame. */
    public void setAvatar(String avatar, String dress) {
        this.avatar = avatar;
        this.dress = dress;
        refresh();
    }

    /** As setAvatar(avatar, dress), with a border of borderWidthRes (a dimension) in borderColor. */
    public void setAvatar(String avatar, int borderWidthRes, int borderColor, String dress) {
        avatarIv.setBorderWidth(getResources().getDimension(borderWidthRes));
        avatarIv.setBorderColor(ColorStateList.valueOf(borderColor));
        setAvatar(avatar, dress);
    }

    /** Loads the avatar and dress given last again. */
    public void refresh() {
        avatarIv.load(avatar);
        dressIv.setVisibility(TextUtils.isEmpty(dress) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(dress)) {
            dressIv.load(dress);
        }
    }
}
