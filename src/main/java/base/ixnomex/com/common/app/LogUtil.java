/*
 * Wraps android.util.Log, putting each tag in brackets. Verbose, debug, info and warning output
 * depend on a switch read once at class load; error output is never gated. Overloads without a tag
 * take one from the caller's class via the stack trace. writelog2Sdcard appends text to a file
 * named by tag and date and returns its path.
 */
package base.ixnomex.com.common.app;

import android.text.TextUtils;
import android.util.Log;

import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.FileManager;
import base.ixnomex.com.common.utils.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class LogUtil {

    public static final String KEY_OPEN_LOG_OUTPUT = "KEY_OPEN_LOG_OUTPUT";
    /**
     * Read from SPUtil with AppInfo.DEBUG as default. Because it is final, a change to the
     * preference applies only after the process restarts. Loading this class requires
     * LaunchApp.init to have run.
     */
    private static final boolean outputLog;

    static {
        outputLog = SPUtil.get(KEY_OPEN_LOG_OUTPUT, LaunchApp.AppInfo.DEBUG);
    }

    private static String getDefTag() {
        // Depends on exact call depth: entry 4 is meant to be the caller of the one-argument logX
        // overload, so any extra wrapper layer yields the wrong class.
        String className = Thread.currentThread().getStackTrace()[4].getClassName();
        // The substring keeps the dot, so "a.b.Foo" becomes ".Foo" and the tag prints as "[.Foo]".
        return className.contains(".") ? className.substring(className.lastIndexOf(".")) : className;
    }

    public static void logv(String tag, String msg) {
        if (outputLog) Log.v(String.format("[%s]", tag), msg);
    }
    public static void logd(String tag, String msg) {
        if (outputLog) Log.d(String.format("[%s]", tag), msg);
    }
    public static void logi(String tag, String msg) {
        if (outputLog) Log.i(String.format("[%s]", tag), msg);
    }
    public static void logw(String tag, String msg) {
        if (outputLog) Log.w(String.format("[%s]", tag), msg);
    }
    public static void loge(String tag, String msg) {
        // Not gated by outputLog, so errors always reach logcat.
        Log.e(String.format("[%s]", tag), msg);
    }

    public static void logv(String msg) {logv(getDefTag(), msg);}
    public static void logd(String msg) {
        logd(getDefTag(), msg);
    }
    public static void logi(String msg) {
        logi(getDefTag(), msg);
    }
    public static void logw(String msg) {
        logw(getDefTag(), msg);
    }
    public static void loge(String msg) {
        loge(getDefTag(), msg);
    }

    public static void logMethod() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 0; i < stackTraceElements.length; i ++) {
            StackTraceElement stackTraceElement = stackTraceElements[i];
            // The entry after the logMethod frame is its caller, whose class and method name are
            // logged at debug level.
            if ("logMethod".equals(stackTraceElement.getMethodName())) {
                if (++i < stackTraceElements.length) {
                    stackTraceElement = stackTraceElements[i];

                    String className = stackTraceElement.getClassName();
                    LogUtil.logd(className.contains(".") ? className.substring(className.lastIndexOf(".")) : className, stackTraceElement.getMethodName());
                }
                break;
            }
        }
    }

    public static String writelog2Sdcard(String logContent, String tag) {
        // Returns null when output is off, the content is empty, or any step below throws.
        if (outputLog && !TextUtils.isEmpty(logContent)) {
            try {
                String date = DateFmtUtil.formatFile(Calendar.getInstance().getTime());
                // Slashes in the tag become underscores so the tag cannot add subfolders, for
                // example tag "net/api" gives "debug_net_api_<date>.log".
                File file = FileManager.getImageFile("debug_" + tag.replace("/", "_") + "_" + date + ".log");

                File dir = file.getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }

                // Opened in append mode, so repeated writes to the same name add to the file
                // rather than replace it.
                FileOutputStream fos = new FileOutputStream(file, true);
                try {
                    fos.write(logContent.getBytes());
                    fos.flush();
                } finally {
                    fos.close();
                }

                LogUtil.logi("writelog2Sdcard " + file.getPath());
                LogUtil.logi("adb pull sdcard/Android/data/" + LaunchApp.AppInfo.PACKAGE_NAME + "/files/Pictures ");

                return file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
