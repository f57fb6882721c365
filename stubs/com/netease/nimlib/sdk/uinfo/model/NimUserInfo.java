// Stand-in for the IM SDK's user profile (com.netease.nimlib.sdk.uinfo.model.NimUserInfo): account,
// name, avatar, gender and the app's JSON extension.
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import java.io.Serializable;

/**
 * An immutable profile: account, name, avatar, gender and extension are set by the constructor,
 * then only read.
 */
public class NimUserInfo implements Serializable {
    private final String account;
    private final String name;
    private final String avatar;
    private final GenderEnum genderEnum;
    private final String extension;

    public NimUserInfo(String account, String name, String avatar, GenderEnum genderEnum, String extension) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.genderEnum = genderEnum;
        this.extension = extension;
    }

    public String getAccount() { return account; }

    public String getName() { return name; }

    public String getAvatar() { return avatar; }

    public GenderEnum getGenderEnum() { return genderEnum; }

    public String getExtension() { return extension; }
}
