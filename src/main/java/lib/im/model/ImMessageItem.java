package lib.im.model;

import app.core.im.model.ImMessage2;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A message of a single chat's list. */
public class ImMessageItem extends ImMessage2 {

    public ImMessageItem(IMMessage imMessage) {
        super(imMessage);
    }
}
