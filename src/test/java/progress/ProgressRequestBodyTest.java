/*
 * Tests ProgressRequestBody, which wraps another OkHttp RequestBody, passes its bytes through
 * unchanged and reports the running count to an UploadProgressListener. Reports arrive only once
 * the main looper runs, and each is recorded as bytes/total. The second test covers a body whose
 * length cannot be read.
 */
package progress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

@RunWith(RobolectricTestRunner.class)
public class ProgressRequestBodyTest {

    List<String> heard = new ArrayList<>();
    /**
     * Records each report as bytes/total, so both order and values can be compared as strings.
     */
    UploadProgressListener listener = (bytesUploaded, totalBytes) -> heard.add(bytesUploaded + "/" + totalBytes);

    @Test
    public void writesTheBodyThroughAndReportsEachChunkOnTheMainThread() throws IOException {
        byte[] data = new byte[10000];
        Arrays.fill(data, (byte) 'x');
        RequestBody body = RequestBody.create(MediaType.get("image/png"), data);
        ProgressRequestBody progress = new ProgressRequestBody(body, listener);
        Buffer sink = new Buffer();

        progress.writeTo(sink);
        // Nothing is heard yet: each report is posted to the main looper, which Robolectric runs
        // only on idle.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(data, sink.readByteArray());
        // Two reports: 8192 bytes, the size of one Okio segment, then the full 10000.
        assertEquals(Arrays.asList("8192/10000", "10000/10000"), heard);
        // The wrapper passes the wrapped body's media type through.
        assertEquals(body.contentType(), progress.contentType());
    }

    @Test
    public void anUnreadableLengthIsReportedAsMinusOne() throws IOException {
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return null;
            }

            @Override
            public long contentLength() throws IOException {
                // Throws, so the wrapper must cope with a length that can't be read.
                throw new IOException("length unknown");
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.writeUtf8("abc");
            }
        };
        ProgressRequestBody progress = new ProgressRequestBody(body, listener);
        // The IOException is caught and the length reported as -1.
        assertEquals(-1, progress.contentLength());
        progress.writeTo(new Buffer());
        shadowOf(Looper.getMainLooper()).idle();
        // Progress still counts the 3 bytes written, with -1 as the total.
        assertEquals(Arrays.asList("3/-1"), heard);
    }
}
