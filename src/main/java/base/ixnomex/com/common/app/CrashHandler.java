/*
 * Records uncaught exceptions, and any throwable passed in by hand, as text files in a Logs folder
 * under the app's files directory, and later uploads them through a task the caller supplies. The
 * first getInstance call builds the single instance, which installs itself as the default
 * uncaught-exception handler and keeps the handler it replaces. Every static save or upload method
 * calls getInstance, so using any of them installs the handler as a side effect. Each report holds
 * the stack trace, optional detail text and device info. An upload pass runs on a new thread,
 * removes old uploaded files, then sends pending files and moves each success into an upload
 * subfolder.
 */
package base.ixnomex.com.common.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 全局未捕获异常处理器，将异常信息收集到固定路径下，以便后续上传。
 *
 * 未捕获的异常被保存到 LaunchApp.getGobalApplication().getFilesDir() 下 Logs 目录，命名格式为“crash_" + "异常发生时间“ + "_" + 机型 + “.log”<br/>
 * 机型中的空格使用下划线替代。<br/>
 * 使用 CrashHandler.uploadLogs(...) 可将目录下的崩溃日志上传，上传成功的日志会被移动到 Logs/upload 目录。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /** 日志自动清理时间，超过这一时间的日志将被删除 */
    private static final long AUTO_CLR_TIME = 5 * 24 * 3600 * 1000; /* 5 天*/
    /**
     * The single instance, created lazily by getInstance under the class lock and never replaced
     * afterwards.
     */
    private static CrashHandler mIns;

    private final Context mContext;
    /** 系统默认的 UncaughtException 处理类 */
    private final Thread.UncaughtExceptionHandler mDefaultHandler;
    /** 保存日志的路径 */
    private final File mLogPath;

    /**
     * The previous default handler is captured before being replaced, which is what lets
     * uncaughtException pass each crash on to it. The Logs folder is only created when the first
     * file is written.
     */
    private CrashHandler(Context ctx) {
        mContext = ctx;
        /* 获取系统默认的 UncaughtException 处理器 */
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        /* 设置该 CrashHandler 为程序的默认处理器 */
        Thread.setDefaultUncaughtExceptionHandler(this);
        /* save crash log to path: getFilesDir()/Logs */
        mLogPath = new File(ctx.getFilesDir(), "Logs");
        LogUtil.loge("handleException on thread id " + Thread.currentThread().getId());
    }

    /** 获取 CrashHandler 实例 */
    public static CrashHandler getInstance() {
        // Locking the class makes the null check and the construction one step, so two threads
        // calling at once can't install two handlers.
        synchronized(CrashHandler.class) {
            if (mIns == null) {
                mIns = new CrashHandler(LaunchApp.getGobalApplication());
            }
        }
        return mIns;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false on every path, so whenever a previous handler existed it
        // runs after the report is written.
        boolean isHandled = handleException(ex);
        if (!isHandled && mDefaultHandler != null) {
            /*
             * 如果自定义的没有处理则让系统默认的异常处理器来处理
             */
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 自定义错误处理,收集错误信息并保存到文件
     *
     * @return 是否处理了该异常信息;如果返回 false 则交由系统默认处理.
     */
    private boolean handleException(Throwable ex) {
        LogUtil.loge("handleException " + ex + ", on thread id " + Thread.currentThread().getId());
        if (null == ex) {
            return false;
        }
        saveCrash2File(mContext, ex, null);
        return false;
    }

    /**
     * 保存错误信息到文件
     */
    public static void saveCrash2File(Throwable ex, String detail) {
        // Uses the global application context, so this overload can be called without a Context at
        // hand.
        saveCrash2File(LaunchApp.getGobalApplication(), ex, detail);
    }

    /**
     * 保存错误信息到文件<br/>
     * MyAssertException 还会额外保存一份 logcat 输出。
     */
    public static void saveCrash2File(Context context, Throwable ex, String detail) {
        StringBuilder sb = new StringBuilder();
        if (null == ex) {
            LogUtil.loge("CrashHandler saveCrash2File failed for empty throwable.");
            return;
        }
        /* log stack */
        sb.append(obtainExceptionInfo(ex));
        /* log detail info */
        if (detail != null) {
            sb.append("\n==================================\nDetail info:\n");
            sb.append(detail);
        }
        /* log device info */
        Map<String, String> infos = obtainDeviceInfo(context);
        // The time includes milliseconds as at least two digits (pattern SS). Two crashes in the
        // same millisecond therefore share a file name, and because the stream opens in append
        // mode, the second report is added to the first file.
        String timeStr = new SimpleDateFormat("yyyyMMdd_HH_mm_ss_SS", Locale.CHINA).format(Calendar.getInstance().getTime());
        infos.put("HAPPEN_TIME", timeStr);
        sb.append("\n==================================\nDevice info:\n");
        for (Map.Entry<String, String> item : infos.entrySet()) {
            String key = item.getKey();
            String value = item.getValue();
            sb.append(key).append(" = ").append(value).append("\n");
        }
        // Spaces in the device model become underscores: a model "Model X 1" gives "_Model_X_1",
        // and an empty model gives a lone "_".
        String model = TextUtils.isEmpty(android.os.Build.MODEL) ? "_" : "_" + Build.MODEL.replace(" ", "_");
        String fileName = "crash_" + timeStr + model + ".log";
        File file = new File(getInstance().mLogPath, fileName);
        LogUtil.loge("File --- " + file.getPath());
        try {
            createNewFile(file);
            FileOutputStream fos = new FileOutputStream(file, true);
            try {
                // getBytes uses the platform default charset. Any failure to open or write is
                // printed and dropped, so saving never throws to the caller.
                fos.write(sb.toString().getBytes());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only MyAssertException adds a second file ending in _detail.log with the logcat dump.
        // Its crash_ prefix and .log suffix mean uploadLogs picks it up too.
        if (ex instanceof MyAssertException) {
            fileName = "crash_" + timeStr + model + "_detail.log";
            file = new File(getInstance().mLogPath, fileName);
            try {
                String info = getConsoleLog();
                createNewFile(file);
                FileOutputStream fos = new FileOutputStream(file, true);
                LogUtil.loge("File --- " + file.getPath());
                try {
                    fos.write(info.getBytes());
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveHttp2File(String url, String data) {
        String timeStr = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Calendar.getInstance().getTime());
        // The url goes into the file name with slashes replaced by underscores. The crash_ prefix
        // and .log suffix put these files in the upload set too.
        String fileName = "crash_HTTP500_" + timeStr + "_" + String.valueOf(url).replace("/", "_") + ".log";
        File file = new File(getInstance().mLogPath, fileName);
        LogUtil.loge("File --- " + file.getPath());
        try {
            createNewFile(file);
            FileOutputStream fos = new FileOutputStream(file, true);
            try {
                // A null data makes getBytes throw inside the try, so the error is printed rather
                // than passed on.
                fos.write(data.getBytes());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建文件，必要时先创建父目录
     * @throws IOException
     */
    private static void createNewFile(File file) throws IOException {
        File parent = file.getParentFile();
        // If the parent folder can't be made, nothing is created and no error is raised; the
        // caller's FileOutputStream then fails and its catch prints the error. An existing file is
        // kept, so callers append to it.
        if (parent != null && (parent.exists() || parent.mkdirs())) {
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    LogUtil.loge("createNewFile failed! " + file.getPath());
                }
            }
        }
    }

    /**
     * 收集设备参数信息
     */
    private static Map<String, String> obtainDeviceInfo(Context ctx) {
        // LinkedHashMap keeps insertion order, so the report lists package data first, then MODEL,
        // SDK_INT, PRODUCT and, last, the HAPPEN_TIME the caller adds. When the package lookup
        // fails, packageName is left out and both version fields read unknow.
        Map<String, String> infos = new LinkedHashMap<String, String>();
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            infos.put("packageName", pi.packageName);
            infos.put("versionCode", Integer.toString(pi.versionCode));
            infos.put("versionName", pi.versionName);
        } catch (Exception e) {
            e.printStackTrace();
            infos.put("versionCode", "unknow");
            infos.put("versionName", "unknow");
        }

        infos.put("MODEL", Build.MODEL);
        infos.put("SDK_INT", Integer.toString(Build.VERSION.SDK_INT));
        infos.put("PRODUCT", Build.PRODUCT);
        return infos;
    }

    /**
     * 获取错误的堆栈信息
     */
    private static String obtainExceptionInfo(Throwable throwable) {
        StringWriter mStringWriter = new StringWriter();
        PrintWriter mPrintWriter = new PrintWriter(mStringWriter);
        // Printing into a StringWriter captures the whole trace, causes included, as one string.
        throwable.printStackTrace(mPrintWriter);
        mPrintWriter.close();

        return mStringWriter.toString();
    }

    private static String getConsoleLog() throws IOException {
        StringBuilder sb = new StringBuilder();
        // The -d flag makes logcat dump its current buffer and exit, so the loop below ends at end
        // of stream. Only standard output is read.
        Process process = Runtime.getRuntime().exec("logcat -d");//导出当前 logcat 日志
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

        String line;
        while ((line = bufferedReader.readLine()) != null) {
            sb.append(line);
            sb.append("\n");
        }
        bufferedReader.close();
        return sb.toString();
    }

    /**
     * Implementations run on the background thread that uploadLogs starts, once per pending file.
     * Returning false leaves the file in place for the next call.
     */
    public interface UploadTask {
        /**
         * 上传日志
         * @return 返回 true 表示上传成功，日志将被移动到上传目录
         */
        boolean uploadLog(File file);
    }

    /**
     * 在新线程中上传日志目录下的崩溃日志
     * @param task 日志上传代理接口，在后台线程中被调用
     */
    public static void uploadLogs(final UploadTask task) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Cleanup runs first and only looks in the upload subfolder, so pending logs are
                // never aged out.
                delTimeoutLog();
                /* 收集所有待上传的日志 */
                File path = getInstance().mLogPath;
                File[] files = path.listFiles();
                ArrayList<File> lst = new ArrayList<File>();
                if (files != null) {
                    for (File f : files) {
                        // Only direct children of Logs are listed, and the isFile check keeps the
                        // upload subfolder out of the pending set.
                        if (f.isFile() && f.getName().startsWith("crash_") && f.getName().endsWith(".log")) {
                            LogUtil.logd("wait upload log " + f.getPath());
                            lst.add(f);
                        }
                    }
                }
                // The leading slash in LOG_PATH_UPLOAD is joined as a child name, which gives
                // Logs/upload.
                File uploadDir = new File(path, LOG_PATH_UPLOAD);
                if (!lst.isEmpty()) {
                    // The folder is only made when something is pending; if it can't be made, no
                    // upload is tried this round.
                    if (uploadDir.exists() || uploadDir.mkdirs()) {
                        /* upload each log and move it to the upload dir */
                        for (File f : lst) {
                            if (task.uploadLog(f)) {
                                // If moving an uploaded file fails, it is deleted instead so it
                                // isn't sent again. The "uploaded" message is logged whether or
                                // not either step worked.
                                if (!f.renameTo(new File(uploadDir.getPath() + File.separator + f.getName()))) {
                                    if (!f.delete()) {
                                        LogUtil.loge("uploaded log, but delete failed" + f.getPath());
                                    }
                                }
                                LogUtil.logd("uploaded log " + f.getPath());
                            }
                        }
                    }
                }
                files = uploadDir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        LogUtil.logd("current uploaded log " + f.getPath());
                    }
                }
            }
        };
        new Thread(r).start();
    }

    /** 删除超过 AUTO_CLR_TIME 的已上传日志 */
    private static void delTimeoutLog() {
        File uploadDir = new File(getInstance().mLogPath, LOG_PATH_UPLOAD);
        long now = System.currentTimeMillis();
        File[] files = uploadDir.listFiles();
        if (files != null) {
            for (File f : files) {
                // A file's age is now minus its last-modified time, against a limit that the int
                // product 5 * 24 * 3600 * 1000 gives as 432,000,000 ms. A file 6 days old
                // (518,400,000 ms) is deleted and a 4-day-old file is kept.
                if ((now - f.lastModified()) >= AUTO_CLR_TIME) {
                    if (f.isFile()) {
                        if (f.delete()) {
                            LogUtil.logd("CrashHandler", "delTimeoutLog " + f.getPath());
                        }
                    }
                }
            }
        }
    }

    private static final String LOG_PATH_UPLOAD = "/upload";

    /*////////////////////////////////////////////////////////////////////////////
     **************************  从外部发起的崩溃接口 开始 ***********************
     *////////////////////////////////////////////////////////////////////////////

    public static class MyAssertException extends IllegalArgumentException {

        private static final long serialVersionUID = 1706241489767244037L;

        /**
         * Being a subclass of IllegalArgumentException makes this unchecked. Its type alone is
         * what makes saveCrash2File add the logcat file.
         */
        public MyAssertException(String msg) {
            super(msg);
        }

    }

    /**
     * 有意抛一个崩溃
     */
    public static void makeCrash(String msg) {
        // This throws a plain IllegalArgumentException, so its report gets no logcat file, unlike
        // a failed makeAssert.
        throw new IllegalArgumentException(msg);
    }

    /**
     * 断言失败时抛出 MyAssertException，其崩溃日志会额外保存 logcat 输出<br/>
     * <p>此函数作为手动测试使用，不应该在正常流程中使用该接口
     *
     * @param isExpected 是否在期望中，若为 true，将什么都不做，为 false 抛出异常
     * @param msg        异常信息
     */
    public static void makeAssert(boolean isExpected, String msg) {
        if (!isExpected) {
            throw new MyAssertException(msg);
        }
    }

/*////////////////////////////////////////////////////////////////////////////
 **************************  从外部发起的崩溃接口 结束 ***********************
 *////////////////////////////////////////////////////////////////////////////

}
