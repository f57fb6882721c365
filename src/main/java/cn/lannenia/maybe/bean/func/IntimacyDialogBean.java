/*
 * The two avatars of an intimacy dialog. Being Serializable, it can be put into an Intent or a
 * Bundle.
 */
package cn.lannenia.maybe.bean.func;

import java.io.Serializable;

public class IntimacyDialogBean implements Serializable {

    public String avatarFrom;
    public String avatarTo;
}
