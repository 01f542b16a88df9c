package base.ixnomex.com.common.http;

import java.io.File;
import java.net.URLConnection;

/**
 * One file of a multipart upload: the local file, the form field it goes under, and the tag that
 * its upload progress is reported with (FileUploadListener).
 */
public class FileBean {
    private final File file;
    private final String tag;
    private final String parameterName;

    public FileBean(String path, String tag, String parameterName) {
        this.file = new File(path);
        this.tag = tag;
        this.parameterName = parameterName;
    }

    public File getFile() {
        return file;
    }

    public String getTag() {
        return tag;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getFilename() {
        return file.getName();
    }

    public String getContentType() {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }
}
