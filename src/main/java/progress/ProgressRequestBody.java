/*
 * Wraps an OkHttp request body so that the bytes written during an upload are counted and
 * reported. writeTo routes the wrapped body's output through a buffered CountingSink and then
 * flushes. Length and media type come straight from the wrapped body. After each write, the sink
 * hands a ProgressUpdate with the running byte total and the content length to an executor.
 */
package progress;

import java.io.IOException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class ProgressRequestBody extends RequestBody {

    /**
     * Listens for progress updates
     */
    public interface ProgressListener {
    }

    public RequestBody body;

    public ProgressListener listener;

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        this.body.writeTo(bufferedSink);
        // The Okio buffer can still hold bytes after body.writeTo returns; without the flush the
        // tail might never reach the counting sink.
        bufferedSink.flush();
    }

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.body = requestBody;
        this.listener = progressListener;
    }

    @Override
    public final long contentLength() {
        try {
            return this.body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            // Returns -1, which OkHttp treats as an unknown length, and the same value then
            // reaches every progress update.
            return -1L;
        }
    }

    @Override
    public final MediaType contentType() {
        return this.body.contentType();
    }

    /**
     * Counts the bytes written and posts each progress step to the listener.
     */
    public final class CountingSink extends ForwardingSink {

        public long bytesWritten = 0L;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public final void write(Buffer source, long byteCount) throws IOException {
            // The delegate is written first, so the count only grows after the bytes were
            // accepted; if the write throws, bytesWritten is unchanged.
            super.write(source, byteCount);
            this.bytesWritten += byteCount;
            long contentLength = ProgressRequestBody.this.contentLength();
            // The listener must be an UploadProgressListener or this cast throws; a null listener
            // fails at requireNonNull on the first write.
            UploadProgressListener uploadProgressListener = (UploadProgressListener) listener;
            Objects.requireNonNull(uploadProgressListener);
            z2.b_2.a().b.a().execute(new ProgressUpdate(uploadProgressListener, bytesWritten, contentLength));
        }
    }
}
