// Stand-in for the IM SDK's image attachment (com.netease.nimlib.sdk.msg.attachment.ImageAttachment).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class ImageAttachment extends FileAttachment {
    public ImageAttachment(File file) {
        super(file);
    }
}
