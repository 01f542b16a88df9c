/*
 * Callback that ProgressRequestBody fires with percent and byte counts while an upload is written.
 */
package base.ixnomex.com.common.http;

import java.io.File;

public interface FileUploadListener {
    void onUpload(File file, String tag, int progress, long bytesWritten, long contentLength);
}
