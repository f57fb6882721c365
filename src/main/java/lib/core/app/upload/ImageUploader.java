/*
 * Sends one local file to the image upload URL and parses the answer as UploadResult. It reports
 * either the result or the ApiException to the caller's UploadCallback, and the context also
 * serves as the subscription owner.
 */
package lib.core.app.upload;

import android.content.Context;

import java.io.File;

import app.core.common.http.api.ResponseType;
import app.core.main.api.ApiUrls;
import app.core.rx.request.lifecycle.RequestManager;
import core.kit.common.network.api.ApiClient;
import core.net.exception.ApiException;
import core.net.observer.ResultObserver;

/** Uploads a local picture to the server, which answers its URL. */
public class ImageUploader {

    public static void upload(Context context, String path, UploadCallback callback) {
        RequestManager.subscribe(context, ApiClient.getInstance().upload(ApiUrls.UPLOAD_IMAGE, new File(path),
                new ResponseType<>(UploadResult.class)), new ResultObserver<UploadResult>() {
            @Override
            public void onNext(UploadResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(ApiException e) {
                // The ApiException is passed on unchanged as the Exception that onFailure takes.
                callback.onFailure(e);
            }
        });
    }
}
