/*
 * Receives an image upload's parsed result, or the exception that ended it.
 */
package lib.core.app.upload;

public interface UploadCallback {
    void onSuccess(UploadResult result);

    void onFailure(Exception e);
}
