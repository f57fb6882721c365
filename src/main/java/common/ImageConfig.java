package common;

import core.kit.common.network.api.ApiClient;

/** Where images are served: relative image paths resolve against this prefix (NetImageView). */
public class ImageConfig {
    public static String getImagePrefix() {
        return ApiClient.getBaseUrl();
    }
}
