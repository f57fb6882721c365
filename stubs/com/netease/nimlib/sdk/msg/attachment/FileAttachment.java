// Stand-in for the IM SDK's file attachment (com.netease.nimlib.sdk.msg.attachment.FileAttachment).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    private final String path;

    public FileAttachment(File file) {
        path = file == null ? null : file.getPath();
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toJson(boolean send) {
        // Only the local path is written, while the SDK's file attachment also carries fields such
        // as the remote url, size and md5.
        return "{\"path\":\"" + path + "\"}";
    }
}
