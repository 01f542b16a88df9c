/*
 * Renders HTML into a TextView and loads its images in the background, filling a static
 * url-to-Drawable cache that all instances share. A first render leaves each uncached image
 * without a drawable and queues a SourceLoader for it on MultiTaskTool. Each loader that decodes a
 * file stores the result and schedules ViewUpdateRunner, which parses the same html again. On that
 * pass, getDrawable finds the loaded images in the cache.
 */
package base.ixnomex.com.common.html;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.FileManager;
import base.ixnomex.com.common.utils.MultiTaskTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public class HtmlImageGetter implements Html.ImageGetter {
    private TextView textView;
    private String html;
    /**
     * Static and keyed only by url, so every instance shares it and clear() empties it for all of
     * them. Every access is under its own lock because loaders write to it from MultiTaskTool
     * tasks.
     */
    private static HashMap<String, Drawable> drawableHashMap = new HashMap<String, Drawable>();
    /**
     * Bound to the looper of the thread that builds this getter, so ViewUpdateRunner runs on that
     * thread and not on the loader's.
     */
    private Handler mHandler = new Handler();
    private int count;
    private ViewUpdateRunner mUpdateRunner = new ViewUpdateRunner();

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
    }

    public void update(String html) {
        this.html = html;
        // count counts cache misses since the last update call and is used only in log output.
        count = 0;
        Spanned span;
        span = Html.fromHtml(html, this, null);
        textView.setText(span);
    }

    private class SourceLoader implements Runnable {
        private String url;

        @Override
        public void run() {
            File file = FileManager.loadFile(url, true, null);
            if (file != null) {
                try {
                    FileInputStream in = new FileInputStream(file);
                    Drawable d;
                    try {
                        d = Drawable.createFromStream(in, file.getName());
                    } finally {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (d == null) {
                        return;
                    }
                    // Sets the bounds to the image's intrinsic size so the span gets a real size.
                    // Without it, the drawable's bounds would stay empty.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    synchronized (drawableHashMap) {
                        drawableHashMap.put(url, d);
                    }
                    LogUtil.logi("getDrawable " + url);
                    // Debounce: each finished image cancels the pending refresh and restarts a 300
                    // ms delay. For example, three images finishing 100 ms apart cause one
                    // re-render, 300 ms after the last one.
                    mHandler.removeCallbacks(mUpdateRunner);
                    mHandler.postDelayed(mUpdateRunner, 300);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void clear() {
        synchronized (drawableHashMap) {
            drawableHashMap.clear();
        }
    }

    @Override
    public Drawable getDrawable(String url) {
        Drawable drawable;
        synchronized (drawableHashMap) {
            drawable = drawableHashMap.get(url);
        }
        // On a miss this returns null right away and queues a load. The url is not marked as
        // pending, so a re-render before the load ends queues it again.
        if (drawable == null) {
            SourceLoader sourceLoader = new SourceLoader();
            sourceLoader.url = url;
            count++;
            MultiTaskTool.getInstance().addTask(sourceLoader);
            LogUtil.logd("getDrawable count " + count);
        }
        return drawable;
    }

    private class ViewUpdateRunner implements Runnable {
        @Override
        public void run() {
            textView.invalidate();
            // Parses the stored html again with this getter, so images cached since the last pass
            // now resolve. Images still missing are queued once more.
            Spanned span = Html.fromHtml(html, HtmlImageGetter.this, null);
            textView.setText(span);
            LogUtil.logi("ViewUpdateRunner " + count);
        }
    }
}
