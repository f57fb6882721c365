package lib.im.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** A single chat's message shown with its sender's IM profile (name, avatar, sex 1 for male). */
public class UserMessageItem extends ImMessageItem {

    public UserMessageItem(IMMessage imMessage, NimUserInfo info) {
        super(imMessage);
        if (info != null) {
            setNickName(info.getName());
            setAvatar(info.getAvatar());
            setAccid(info.getAccount());
            setSex(info.getGenderEnum() == GenderEnum.MALE ? 1 : 0);
        }
    }
}
