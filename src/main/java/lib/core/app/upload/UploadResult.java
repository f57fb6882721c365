/*
 * The parsed upload answer; url holds the returned image address.
 */
package lib.core.app.upload;

public class UploadResult {

    public String url;
}
