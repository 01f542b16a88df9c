/*
 * Wraps another RequestBody, the multipart upload from HttpEngine, and counts bytes as OkHttp
 * writes it, reporting whole-percent steps for one file and tag to a FileUploadListener. Content
 * type and length come straight from the wrapped body. writeTo sends the wrapped body's output
 * through a counting ForwardingSink, and a new sink is made on each call, so a repeated write
 * counts from zero again.
 */
package base.ixnomex.com.common.http;

import base.ixnomex.com.common.app.LogUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private File file;
    private RequestBody requestBody;
    private BufferedSink bufferedSink;
    private FileUploadListener mListener;
    private String tag;

    public ProgressRequestBody(File file, String tag, RequestBody requestBody, FileUploadListener listener) {
        this.file = file;
        this.tag = tag;
        this.requestBody = requestBody;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The flush pushes the last buffered bytes through the counting sink before writeTo
        // returns; without it the final progress might not be reported.
        bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private Sink sink(BufferedSink sink) {
        return new ForwardingSink(sink) {

            long bytesWritten = 0L;
            long contentLength = 0L;
            int progress = 0;
            long startTime = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);

                // The length is read lazily on the first write, through this class's
                // contentLength(). An unknown length (-1) is not 0, so it is also read only once.
                // startTime is set 1 ms back so the elapsed time used for speed below is never
                // zero.
                if (contentLength == 0) {
                    contentLength = contentLength();
                    startTime = System.currentTimeMillis() - 1;
                    LogUtil.logd("upload contentLength =" + contentLength);

                }
                bytesWritten += byteCount;
                if (mListener != null) {
                    if (contentLength > 0) {
                        // 2560 of 10240 bytes gives 25. The listener is called only when the whole
                        // percent changes, so each step from 1 to 100 is reported at most once.
                        int newProgress = (int) (bytesWritten * 100 / contentLength);
                        if (newProgress != progress) {
                            progress = newProgress;
                            mListener.onUpload(file, tag, progress, bytesWritten, contentLength);
                        }
                    } else {
                        // With no known length, every write reports progress 0 along with the
                        // running byte count.
                        mListener.onUpload(file, tag, 0, bytesWritten, contentLength);
                    }
                }

                if (bytesWritten >= contentLength) {
                    // Integer arithmetic divides before scaling. For 1048576 bytes in 2000 ms:
                    // 1048576 / 2000 = 524, then 524 * 1000 / 1024 = 511 kb/s.
                    long speed = contentLength / (System.currentTimeMillis() - startTime) * 1000 / 1024;
                    LogUtil.logd("upload bytes 100%,speed=" + speed + "kb/s");
                }
            }
        };
    }
}
