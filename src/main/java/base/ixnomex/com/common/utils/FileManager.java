/*
 * Keeps one shared instance that picks the app's cache, picture and download folders on external
 * storage when usable, else internal storage, and sweeps old files out of them. URLs map to local
 * files: an MD5-based name plus the URL's suffix in the cache folder, or the URL's last path
 * segment in the download folder. loadFile checks those places first, then downloads over HTTP
 * into an MD5-named .vdl temp file, resuming it with a Range request when a usable partial copy
 * exists, and finally copies or renames the finished file into place. Concurrent loadFile calls
 * for the same path are serialized through mDownloadPool with wait/notifyAll, and cancelDownload
 * stops one by adding its path to mCancelPool. Changes to mDownloadPool are made while holding
 * mCancelPool, always taking mDownloadPool first and mCancelPool second.
 */
package base.ixnomex.com.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A class for manager the files.
 */
public class FileManager {
    /**
     * Callbacks loadFile and copyStream use to report progress; the int progress is a percentage,
     * except that copyStream always passes 0.
     */
    public interface OnProgressListener {
        void onStart(long fileSize);
        void onProgress(long cacheSize, int progress);
        /**
         * needCacel is true only when the download stopped because cancelDownload was called for
         * its path.
         */
        void onFinish(boolean needCacel);
    }
    /**
     * Log tag used by most calls in this class.
     */
    private static final String TAG = "FileManager";

    /**
     * Suffix of partial download files in the cache folder, which lets a later loadFile resume an
     * interrupted download.
     */
    private static final String DL_CACHE_SUFFIX = ".vdl";
    /**
     * Age limit for cache-folder files during the automatic sweep: 15 days in milliseconds (15 ×
     * 24 × 3,600,000 = 1,296,000,000).
     */
    private static final long AUTO_CLR_TIME = 15 * 24 * 3600000L;
    /**
     * Age limit for files in the picture and download folders during the automatic sweep: 7 days
     * in milliseconds.
     */
    private static final long AUTO_CLR_TIME_LOCAL_CNT = 7 * 24 * 3600000L;

    /**
     * Volatile so the double-checked locking in getInstance never exposes a half-built instance to
     * another thread.
     */
    private static volatile FileManager mInstance;

    /**
     * Original paths passed to loadFile whose downloads are running; its monitor is also what
     * waiting callers block on and what the sweeps lock.
     */
    private static final List<String> mDownloadPool = new ArrayList<String>();

    /**
     * Paths asked to stop through cancelDownload; a path stays here until its download releases
     * it.
     */
    private static final List<String> mCancelPool = new ArrayList<String>();

    private final File mCachePath;

    private final File mImagePath;

    private final File mDownloadPath;

    private final Context mContext;

    /**
     * Sum of the sizes of files the last sweep kept; reset to 0 at the start of each sweep and
     * added to in deleteDirRecursion.
     */
    private long mCacheSize = 0;

    /**
     * Builds the instance lazily from the global application context on first use; later calls
     * skip the lock once mInstance is set.
     */
    public static FileManager getInstance() {
        if (mInstance == null) {
            synchronized (FileManager.class) {
                if (mInstance == null) {
                    mInstance = new FileManager(LaunchApp.getGobalApplication());
                }
            }
        }
        return mInstance;
    }

    private FileManager(Context context) {
        this.mContext = context;
        // External folders are used only when canUseExternalStorage allows it; in the internal
        // branch the picture and download folders are subfolders of getFilesDir().
        if (canUseExternalStorage()) {
            mCachePath = mContext.getExternalCacheDir();
            mImagePath = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            mDownloadPath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            mCachePath = mContext.getCacheDir();
            mImagePath = new File(mContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
            mDownloadPath = new File(mContext.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        LogUtil.logd(TAG, "mCachePath = " + (mCachePath == null ? "null" : mCachePath.getPath()));
        LogUtil.logd(TAG, "mImagePath = " + (mImagePath == null ? "null" : mImagePath.getPath()));
        LogUtil.logd(TAG, "mDownloadPath = " + (mDownloadPath == null ? "null" : mDownloadPath.getPath()));

        // Hands autoClearCache to TaskTool as a Runnable, so each new instance starts one
        // age-based sweep.
        TaskTool.addFastenTask(new Runnable() {

            @Override
            public void run() {
                autoClearCache();
            }
        });
    }

    /**
     * True when the primary external storage cannot be removed, or when it is removable and
     * currently mounted.
     */
    private static boolean canUseExternalStorage() {
        return !Environment.isExternalStorageRemovable()
                || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private File[] getCacheDirs() {
        return new File[] {
                mCachePath
        };
    }

    private File[] getFileDirs() {
        return new File[] {
                mImagePath, mDownloadPath
        };
    }

    /**
     * Deletes cache files at least 15 days old and picture or download files at least 7 days old,
     * keeping the root folders themselves.
     */
    private void autoClearCache() {
        mCacheSize = 0;
        synchronized (mDownloadPool) {
            LogUtil.logd(TAG, "start autoClearCache");
            File[] dirs = getCacheDirs();
            for (File d : dirs) {
                LogUtil.logd(TAG, "autoClearCache check " + d);
                // Passing false keeps the root folder itself even when everything inside it is
                // removed.
                deleteDirRecursion(d, AUTO_CLR_TIME, false);
            }

            dirs = getFileDirs();
            for (File d : dirs) {
                LogUtil.logd(TAG, "autoClearCache check " + d);
                deleteDirRecursion(d, AUTO_CLR_TIME_LOCAL_CNT, false);
            }
            LogUtil.logd(TAG, "finish autoClearCache, cache size = " + mCacheSize);
        }
    }

    /**
     * Same walk as autoClearCache with an age limit of 0, so any file whose last-modified time is
     * not in the future is removed.
     */
    public void forceClearCache() {
        mCacheSize = 0;
        synchronized (mDownloadPool) {
            LogUtil.logd(TAG, "start forceClearCache");

            File[] dirs = getCacheDirs();
            for (File d : dirs) {
                LogUtil.logd(TAG, "forceClearCache check " + d);
                deleteDirRecursion(d, 0L, false);
            }

            dirs = getFileDirs();
            for (File d : dirs) {
                LogUtil.logd(TAG, "forceClearCache check " + d);
                deleteDirRecursion(d, 0L, false);
            }

            LogUtil.logd(TAG, "finish forceClearCache, cache size = " + mCacheSize);
        }
    }

    /**
     * Walks dir depth-first; returns true when dir was old enough to delete (file) or all its
     * children were removed (folder), which lets a parent folder delete itself only when it ended
     * up empty.
     */
    private boolean deleteDirRecursion(File dir, long time, boolean deleteDir) {
        if (dir == null) {
            return false;
        }
        if (dir.isFile()) {
            // File age in milliseconds; with time = 7 days, a file modified 3 days ago gives l <
            // time and is kept and counted in mCacheSize.
            long l = System.currentTimeMillis() - dir.lastModified();
            if (l < time || !dir.isFile()) {
                mCacheSize += dir.length();
                return false;
            }
            if (dir.delete()) {
                LogUtil.logd(TAG, "clearCache delete file " + dir.getPath());
            } else {
                LogUtil.loge(TAG, "clearCache delete file failed " + dir.getPath());
            }
            return true;
        } else {
            // listFiles is null for a path that cannot be listed; then no children block deletion.
            File[] files = dir.listFiles();
            boolean delSub = true;
            if (files != null) {
                for (File d : files) {
                    // Child folders are passed deleteDir = true, so a subfolder is removed once
                    // all its contents were removed; any kept child keeps every folder above it.
                    boolean ret = deleteDirRecursion(d, time, true);
                    if (delSub && !ret) {
                        delSub = false;
                    }
                }
            }
            // An empty subfolder is deleted because delSub stays true when it has no children.
            if (delSub && deleteDir) {
                if (dir.delete()) {
                    LogUtil.logd(TAG, "clearCache delete dir " + dir.getPath());
                } else {
                    LogUtil.loge(TAG, "clearCache delete dir failed " + dir.getPath());
                }
                return true;
            }
            return false;
        }
    }

    public static ContentResolver getContentResolver() {
        return getInstance().mContext.getContentResolver();
    }

    public static String getCacheDir() {
        return getInstance().mCachePath.getPath();
    }

    public static String getImageDir() {
        return getInstance().mImagePath.getPath();
    }

    public static String getDownloadDir() {
        return getInstance().mDownloadPath.getPath();
    }

    public static File getCacheFile(String url) {
        return new File(getCacheDir(), EncryptUtil.makeMD5(url) + getSuffixOfUrl(url));
    }

    /**
     * The argument is used as a file name relative to the picture folder, not parsed as a URL.
     */
    public static File getImageFile(String url) {
        return new File(getImageDir(), url);
    }

    public static File getDownLoadFile(String url) {
        return new File(getDownloadDir(), url);
    }

    /**
     * Temp name shares the MD5 of the URL with getCacheFile but always ends in ".vdl", so the two
     * never clash.
     */
    private static File getDownloadTempFile(String url) {
        return new File(getCacheDir(), EncryptUtil.makeMD5(url) + DL_CACHE_SUFFIX);
    }

    /**
     * delete the cache and download file.
     * 
     * @param url The url of the resource.
     */
    public static void deleteCacheFile(String url) {
        File temp = getCacheFile(url);
        if (temp.delete()) {
            LogUtil.logd("deleteCacheFile " + temp.getPath());
        }

        // The download-folder copy is keyed by the URL's last segment, matching where loadFile
        // saves non-temp downloads.
        temp = getDownLoadFile(getNameOfUrl(url));
        if (temp.delete()) {
            LogUtil.logd("deleteDownloadFile " + temp.getPath());
        }

        temp = getDownloadTempFile(url);
        if (temp.delete()) {
            LogUtil.logd("deleteCacheFile " + temp.getPath());
        }
    }

    public static String getSuffixOfUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String[] list = url.split("/");
            if (list.length > 0) {
                String name = list[list.length - 1];
                if (!TextUtils.isEmpty(name)) {
                    String suffix = "";
                    int k = name.lastIndexOf(".");
                    if (k != -1) {
                        if (k < name.length() - 1) {
                            suffix = name.substring(k);
                        }
                    }
                    return suffix;
                }
            }
        }
        return "";
    }

    public static String getNameOfUrl(String url) {
        if (url != null) {
            String[] list = url.split("/");
            return list[list.length - 1];
        } else {
            return "noName.file";
        }
    }

    /**
     * Returns false only for a path with no parent or when the parent folder neither exists nor
     * could be created.
     */
    public static boolean createParents(File file) {
        File dir = file.getParentFile();
        if (dir == null) {
            return false;
        }
        return dir.exists() || dir.mkdirs();
    }

    /**
     * Creates the file only when its parent folder is available; a failed createNewFile is logged,
     * not thrown, so callers must not assume the file exists.
     */
    public static void createNewFile(File file) throws IOException {
        if (createParents(file)) {
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    LogUtil.loge("createNewFile failed " + file.getPath());
                }
            }
        }
    }

    public static boolean isLocalFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            return new File(path).exists();
        }
        return false;
    }

    /**
     * Overwrites dst from the start; returns false on any IOException and closes both streams
     * either way.
     */
    public static boolean copyFile(File src, File dst) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(src);
            createNewFile(dst);
            fos = new FileOutputStream(dst);
            copyStream(fis, fos, null);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            CloseUtil.close(fis);
            CloseUtil.close(fos);
        }
    }

    public static void copyStream(InputStream in, OutputStream os) throws IOException {
        copyStream(in, os, null);
    }

    /**
     * Copies in 1 KB chunks and flushes each chunk; the listener gets the running byte count with
     * percent 0 since the total is unknown, and onFinish(false) only when the copy ends without an
     * exception.
     */
    public static void copyStream(InputStream in, OutputStream os, OnProgressListener listener) throws IOException {
        byte[] buffer = new byte[1024];
        int bytes = 0;
        int cacheSize = 0;
        while ((bytes = in.read(buffer, 0, buffer.length)) != -1) {
            os.write(buffer, 0, bytes);
            os.flush();
            if (listener != null) {
                cacheSize += bytes;
                listener.onProgress(cacheSize, 0);
            }
        }
        if (listener != null) {
            listener.onFinish(false);
        }
    }

    /**
     * Returns true only when the path is currently being downloaded by loadFile and was not
     * already cancelled, so repeated calls return false.
     */
    public static boolean cancelDownload(String url) {
        synchronized (mCancelPool) {
            // mDownloadPool is read here under mCancelPool alone, which is consistent because
            // loadFile changes mDownloadPool only while also holding mCancelPool.
            return mDownloadPool.contains(url) && !mCancelPool.contains(url) && mCancelPool.add(url);
        }
    }

    private static boolean isCancelled(String path) {
        synchronized (mCancelPool) {
            return mCancelPool.contains(path);
        }
    }

    /**
     * download a file from url
     * 
     * @param path The url of the resource.
     * @param isTemp if true, the resource will save in the temp dir, otherwise you can find it in download dir.
     * @param progressListener The progress listener.
     * @return null if some error, or the file.
     */
    public static File loadFile(String path, boolean isTemp, OnProgressListener progressListener) {
        // currPath follows redirects, while path stays the key for the pools, temp file and cache
        // name.
        String currPath = path;
        if (TextUtils.isEmpty(path)) {
            LogUtil.loge(TAG, "loadFile path must not be empty.");
            return null;
        }

        File cacheFile;
        OutputStream os = null;
        InputStream is = null;
        RandomAccessFile randomAccessFile = null;

        // A path that already names an existing local file is returned directly, with full
        // progress reported and no download.
        File file = new File(path);
        if (file.exists()) {
            LogUtil.logi(TAG, "get the local file:" + path);
            notifyLocalFileProgress(file, progressListener);
            return file;
        }

        String name = getNameOfUrl(path);
        File downLoadFile;
        // Loops until the result already exists locally or this call claims the path; a waiter
        // that wakes after another call finished finds the saved file on the next pass.
        while (true) {
            if (isTemp) {
                cacheFile = getCacheFile(path);
                if (cacheFile.exists()) {
                    LogUtil.logi(TAG, "get the cache path:" + path + " ,file:" + cacheFile.getPath());
                    notifyLocalFileProgress(cacheFile, progressListener);
                    return cacheFile;
                }
            } else {
                downLoadFile = getDownLoadFile(name);
                if (downLoadFile.exists()) {
                    LogUtil.logi(TAG, "get the download path:" + path + " ,file:" + downLoadFile.getPath());
                    notifyLocalFileProgress(downLoadFile, progressListener);
                    return downLoadFile;
                }
            }

            synchronized (mDownloadPool) {
                if (mDownloadPool.contains(path)) {
                    // another call is downloading the same path; wait and check again
                    try {
                        // Waits at most 10 seconds, then rechecks; an interrupt only ends the wait
                        // early.
                        mDownloadPool.wait(10000);
                    } catch (InterruptedException e) {
                    }
                } else {
                    LogUtil.logd(TAG, "to download remote path:" + path);
                    synchronized (mCancelPool) {
                        // Adding under mCancelPool keeps the read of mDownloadPool in
                        // cancelDownload consistent.
                        mDownloadPool.add(path);
                    }
                    break;
                }
            }
        }

        // Partial data always goes to the .vdl file; it becomes the final file only after the size
        // check below.
        cacheFile = getDownloadTempFile(path);
        byte[] buffer = new byte[1024];
        HttpURLConnection conn = null;
        int retry = 0;
        long fileSize = 0;
        boolean shouldCancel = false;
        try {
            int bytes = 0;
            String location;
            URL url;

            // follow at most 3 redirects by hand
            while (true) {
                url = new URL(currPath);
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(30 * 1000);
                conn.setReadTimeout(30 * 1000);
                int responseCode = conn.getResponseCode();
                location = conn.getHeaderField("Location");
                LogUtil.logd("URL ResponseCode:" + responseCode + ",Location:" + location);
                // Follows a 3xx with a Location header while retry is below 3: retries 0, 1 and 2
                // follow, and a fourth redirect response is used as is.
                if (responseCode / 100 == 3 && !TextUtils.isEmpty(location) && retry < 3) {
                    conn.disconnect();
                    currPath = location;
                    ++retry;
                    continue;
                }
                break;
            }
            // A missing or non-numeric Content-Length throws, which ends in the catch below with
            // no data written.
            fileSize = Long.parseLong(conn.getHeaderField("Content-Length"));
            LogUtil.logd(TAG, "fileSize:" + fileSize);

            if (progressListener != null) {
                progressListener.onStart(fileSize);
            }

            long cacheSize = 0;
            if (cacheFile.exists()) {
                cacheSize = cacheFile.length();
            }
            // A temp file longer than the server's size is treated as unrelated and the download
            // restarts from 0.
            if (cacheSize > fileSize) {
                cacheSize = 0;
            }

            // Resumes from the partial file: with fileSize 1000 and 400 bytes cached, the request
            // asks for "bytes=400-" and writing starts at offset 400.
            if (cacheSize > 0) {
                LogUtil.logd(TAG, "continue download, cacheSize " + cacheSize);

                conn.disconnect();
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(30 * 1000);
                conn.setReadTimeout(30 * 1000);
                conn.setInstanceFollowRedirects(true);
                conn.setRequestProperty("User-Agent", "IxnoMex");
                conn.setRequestProperty("RANGE", "bytes=" + cacheSize + "-");
                conn.setRequestProperty("Accept", "*/*");

                randomAccessFile = new RandomAccessFile(cacheFile, "rw");
                randomAccessFile.seek(cacheSize);

                is = new BufferedInputStream(conn.getInputStream());
                int progress = -1;
                while ((bytes = is.read(buffer)) > 0) {
                    randomAccessFile.write(buffer, 0, bytes);
                    cacheSize += bytes;

                    if (progressListener != null) {
                        // fileSize is positive here since 0 < cacheSize <= fileSize; e.g. 450 ×
                        // 100 / 1000 = 45, and the listener is called only when the percent
                        // changes.
                        int prog = (int) (cacheSize * 100 / fileSize);
                        if (prog != progress) {
                            progress = prog;
                            progressListener.onProgress(cacheSize, progress);
                        }
                    }

                    // If cancelDownload marks the path as cancelled, the loop stops and the
                    // partial .vdl file stays on disk for a later resume.
                    if (isCancelled(path)) {
                        LogUtil.loge("downloading path is disappeared :" + path);
                        LogUtil.logd("downloading cacheSize = " + cacheSize);
                        shouldCancel = true;
                        break;
                    }
                }
            } else {
                LogUtil.logd(TAG, "start download");
                conn.setConnectTimeout(30 * 1000);
                conn.setReadTimeout(30 * 1000);
                conn.setInstanceFollowRedirects(true);

                // FileOutputStream truncates the temp file, discarding any stale partial data.
                createNewFile(cacheFile);
                os = new FileOutputStream(cacheFile);
                is = new BufferedInputStream(conn.getInputStream());
                int progress = -1;
                long bytesOnLong = 0L;
                while ((bytes = is.read(buffer)) > 0) {
                    os.write(buffer, 0, bytes);
                    bytesOnLong += bytes;
                    if (progressListener != null) {
                        int prog = 0;
                        // Percent stays 0 when the size is 0, avoiding division by zero.
                        if (fileSize > 0) {
                            prog = (int) (bytesOnLong * 100 / fileSize);
                        }
                        if (prog != progress) {
                            progress = prog;
                            progressListener.onProgress(bytesOnLong, progress);
                        }
                    }

                    if (isCancelled(path)) {
                        LogUtil.loge("downloading path is disappeared :" + path);
                        LogUtil.logd("downloading cacheSize = " + bytesOnLong);
                        shouldCancel = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.loge("download error " + path);
            e.printStackTrace();
        } finally {
            CloseUtil.close(is);
            CloseUtil.close(os);
            CloseUtil.close(randomAccessFile);
            CloseUtil.close(conn);
        }

        // Success requires the temp file to match Content-Length exactly; a cancel at 400 of 1000
        // bytes returns null and leaves the .vdl file for a later resume.
        long downLen = cacheFile.length();
        LogUtil.logd(TAG, "finish downLen:" + downLen);
        downLoadFile = null;
        if (downLen == fileSize && downLen > 0) {
            boolean saveSuc = false;
            // Non-temp downloads are copied into the download folder under the URL's last segment,
            // and the temp file is then deleted.
            if (!isTemp) {
                downLoadFile = getDownLoadFile(name);
                if (copyFile(cacheFile, downLoadFile)) {
                    LogUtil.logi("download success on path " + downLoadFile.getPath());
                    if (!cacheFile.delete()) {
                        LogUtil.loge("download temp file delete failed " + cacheFile.getPath());
                    }
                    saveSuc = true;
                } else {
                    LogUtil.logw("download finish but can not save to path " + downLoadFile.getPath());
                }
            }

            // Temp downloads, or a failed copy, fall back to renaming the temp file to the cache
            // name from getCacheFile.
            if (!saveSuc) {
                downLoadFile = getCacheFile(path);
                if (cacheFile.renameTo(downLoadFile)) {
                    LogUtil.logi("download success " + downLoadFile.getPath());
                } else {
                    LogUtil.loge("download finish but can not renameTo " + downLoadFile.getPath());
                }
            }
        }

        // Called for every claimed download, including failures, with true only when a cancel
        // stopped the loop.
        if (progressListener != null) {
            progressListener.onFinish(shouldCancel);
        }

        // Releases the path from both pools and wakes every waiting caller so each rechecks for
        // the saved file or claims the path itself.
        synchronized (mDownloadPool) {
            synchronized (mCancelPool) {
                mDownloadPool.remove(path);
                mCancelPool.remove(path);
            }
            mDownloadPool.notifyAll();
        }

        return downLoadFile;
    }

    /**
     * Reports an existing file as a finished download: start with its size, 100 percent, then
     * finish with no cancel.
     */
    private static void notifyLocalFileProgress(File file, OnProgressListener progressListener) {
        if (progressListener != null) {
            long size = file.length();
            progressListener.onStart(size);
            progressListener.onProgress(size, 100);
            progressListener.onFinish(false);
        }
    }

    /**
     * Reads a text asset into one string; returns null when the asset cannot be opened or read.
     */
    public String getFromAssets(String fileName){

        BufferedReader bufReader = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(mContext.getResources().getAssets().open(fileName) );
            bufReader = new BufferedReader(inputReader);
            String line="";
            String Result="";
            while((line = bufReader.readLine()) != null) {
                // readLine strips line endings, so "a\nb" becomes "ab".
                Result += line;
            }

            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtil.close(bufReader);
        }
        return null;
    }

}
