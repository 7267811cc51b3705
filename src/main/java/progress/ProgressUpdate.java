/*
 * Freezes one byte count and its total in final fields, so the listener call can run later on
 * another thread with the values from the moment the update was made.
 */
package progress;

/**
 * Hands one progress step to the listener; CountingSink posts it to the main thread.
 */
public final class ProgressUpdate implements Runnable {

    public final UploadProgressListener listener;
    public final long bytesWritten;
    public final long contentLength;

    public ProgressUpdate(UploadProgressListener uploadProgressListener, long bytesWritten, long contentLength) {
        listener = uploadProgressListener;
        this.bytesWritten = bytesWritten;
        this.contentLength = contentLength;
    }

    @Override
    public void run() {
        listener.onProgress(bytesWritten, contentLength);
    }
}
