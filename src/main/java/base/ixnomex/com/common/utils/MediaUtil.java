/*
 * Copies a local file into the device's public Downloads folder, optionally into a category
 * subfolder. From Android 10 (Q) on, it inserts a MediaStore Downloads row with a display name and
 * relative path and streams the file into it. Before that, it needs WRITE_EXTERNAL_STORAGE and
 * copies the file directly. It returns false when the row cannot be created, the stream copy
 * throws IOException, or the permission is missing.
 */
package base.ixnomex.com.common.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import base.ixnomex.com.common.activity.life.PermissionManager;
import base.ixnomex.com.common.app.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MediaUtil {

    public static boolean saveDownloadFile(File file, String category, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final String relativePath;
            // An empty category writes straight into Download, while category "docs" gives the
            // relative path "Download/docs".
            if (TextUtils.isEmpty(category)) {
                relativePath = Environment.DIRECTORY_DOWNLOADS;
            } else {
                relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + category;
            }
            LogUtil.logd("saveDownloadFile relativePath " + relativePath);
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);

            ContentResolver contentResolver = FileManager.getContentResolver();
            // insert returns null when the row cannot be created, which falls through to return
            // false.
            Uri uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                OutputStream out = null;
                FileInputStream input = null;
                try {
                    out = contentResolver.openOutputStream(uri);
                    input = new FileInputStream(file);
                    FileManager.copyStream(input, out);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    CloseUtil.close(input);
                    CloseUtil.close(out);
                }
            }
        } else {
            // Without the permission, nothing is copied and the method returns false.
            if (PermissionManager.checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                File downloadFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File targetDir = TextUtils.isEmpty(category) ? downloadFile : new File(downloadFile, category);
                File targetFile = new File(targetDir, name);

                // Older versions put the file at Download/name, or Download/category/name when a category is given.
                return FileManager.copyFile(file, targetFile);
            } else {
                LogUtil.logd("saveDownloadFile checkPermission WRITE_EXTERNAL_STORAGE false");
            }
        }

        return false;
    }

    public static boolean saveImage(File imageFile) {
        throw new IllegalArgumentException("saveImage is not work");
    }
}
