/*
 * Used as a lambda in the tests, so it carries just one abstract method.
 */
package progress;

/**
 * Hears the running byte count of an upload and its total length (-1 when unknown).
 */
public interface UploadProgressListener extends ProgressRequestBody.ProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
