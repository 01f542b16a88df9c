package com.ixnomex.zhxf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import base.ixnomex.com.common.zxing.camera.CameraManager;
import base.ixnomex.com.common.zxing.encode.CodeCreator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The host's part under Robolectric: drives the app as a user and the system do. It starts
 * activities, follows the ones the app starts (pausing and stopping the one below), runs the
 * services the app starts, finishes the ones the app finishes and hands their results back, and
 * types, clicks, presses back and reads the screen. Used by AppRunner and the tests.
 */
public class AppDriver {

    /** the longest a wait lasts */
    private static final long WAIT_MS = 20000;
    /** real time without any main-thread work after which the app counts as idle */
    private static final long QUIET_MS = 400;
    /** how far a wait moves the clock on for delayed posts: a repeating timer doesn't keep it busy past that */
    private static final long CLOCK_MS = 5000;

    private static class Entry {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode = -1;
        Activity requester;
    }

    private final List<Entry> stack = new ArrayList<>();
    /** starts read from the app-wide record whose twin with a request code is still to be dropped */
    private int unpairedStarts;

    /** Opens the launcher activity of the manifest with ACTION_MAIN, as the launcher does. */
    public static AppDriver launch() {
        AppDriver driver = new AppDriver();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        driver.startIntent(main, -1, null);
        driver.waitIdle();
        return driver;
    }

    /** Starts an activity by class; extras are key=value, typed by a prefix: i:, l:, b:, d: (else a string). */
    public Activity start(Class<? extends Activity> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            String key = extra.substring(0, eq);
            String value = extra.substring(eq + 1);
            if (value.startsWith("i:")) {
                intent.putExtra(key, Integer.parseInt(value.substring(2)));
            } else if (value.startsWith("l:")) {
                intent.putExtra(key, Long.parseLong(value.substring(2)));
            } else if (value.startsWith("b:")) {
                intent.putExtra(key, Boolean.parseBoolean(value.substring(2)));
            } else if (value.startsWith("d:")) {
                intent.putExtra(key, Double.parseDouble(value.substring(2)));
            } else {
                intent.putExtra(key, value);
            }
        }
        startIntent(intent, -1, null);
        waitIdle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public void type(String idName, String text) {
        View view = findById(idName);
        if (!(view instanceof TextView)) {
            throw new AssertionError("no text field " + idName + " on " + describeTop());
        }
        view.requestFocus();
        ((TextView) view).setText(text);
        waitIdle();
    }

    /** Clicks the view with that id name, else the shown view with that text. */
    public void click(String idNameOrText) {
        View view = findById(idNameOrText);
        if (view == null) {
            view = findByText(idNameOrText);
        }
        if (view == null) {
            throw new AssertionError("nothing to click: " + idNameOrText + " on " + describeTop());
        }
        performClick(view);
        waitIdle();
    }

    public void back() {
        Dialog dialog = showingDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        waitIdle();
    }

    /** Runs the main looper and follows activities until the app is quiet, bounded. */
    public void waitIdle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + WAIT_MS;
        long quietSince = System.currentTimeMillis();
        long advanced = 0;
        while (System.currentTimeMillis() < end) {
            boolean busy = !looper.isIdle() || backgroundBusy();
            looper.idle();
            busy |= follow();
            Duration next = looper.getNextScheduledTaskTime();
            long delay = next.toMillis() - android.os.SystemClock.uptimeMillis();
            if (!busy && next.toMillis() > 0 && delay <= 3000 && advanced + delay <= CLOCK_MS) {
                // a delayed post (a timer, a deferred step): let the clock reach it
                looper.idleFor(Duration.ofMillis(Math.max(delay, 1)));
                advanced += Math.max(delay, 1);
                busy = true;
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= QUIET_MS) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** True while a thread of the app (not a daemon) runs, e.g. a request waiting for its answer. */
    private static boolean backgroundBusy() {
        Thread self = Thread.currentThread();
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            if (t == self || t.isDaemon() || t.getState() != Thread.State.RUNNABLE) {
                continue;
            }
            StackTraceElement[] stack = e.getValue();
            String top = stack.length == 0 ? "" : stack[0].getClassName();
            // a selector or a server socket waiting for work is idle
            if (top.contains("EPoll") || top.contains("KQueue") || top.contains("WEPoll")
                    || top.contains("SelectorImpl") || t.getName().startsWith("HTTP-Dispatcher")
                    || (stack.length > 0 && "accept".equals(stack[0].getMethodName()))) {
                continue;
            }
            return true;
        }
        return false;
    }

    /** What the screen shows: the top activity, its title, the shown texts by view id, a dialog, the latest toast. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("activity: ").append(top == null ? "none" : top.getClass().getName()).append('\n');
        if (top != null) {
            sb.append("title: ").append(titleOf(top)).append('\n');
            appendTexts(sb, top.getWindow().getDecorView(), "  ");
        }
        Dialog dialog = showingDialog();
        if (dialog != null) {
            sb.append("dialog:\n");
            appendTexts(sb, dialog.getWindow().getDecorView(), "  ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            sb.append("toast: ").append(toast).append('\n');
        }
        return sb.toString();
    }

    /** A picture of the top activity's window (and a showing dialog's), as a PNG file. */
    public void shot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View dv = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public Dialog showingDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    public View findById(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = idName.startsWith("android:")
                ? app.getResources().getIdentifier(idName.substring(8), "id", "android")
                : app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            return null;
        }
        for (View root : roots()) {
            View found = findShown(root, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view with that text (else containing it), one that reacts to a click first. */
    public View findByText(String text) {
        for (boolean exact : new boolean[] {true, false}) {
            List<View> found = new ArrayList<>();
            for (View root : roots()) {
                findText(root, text, exact, found);
            }
            for (View view : found) {
                if (reacts(view)) {
                    return view;
                }
            }
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        return null;
    }

    // ---- activities ----

    private void startIntent(Intent intent, int requestCode, Activity requester) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("[driver] no activity for " + intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[driver] activity class not found: " + component.getClassName());
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry e : stack) {
                e.controller.get().finish();
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().getClass() == cls) {
                    for (int j = stack.size() - 1; j >= i; j--) {
                        stack.get(j).controller.get().finish();
                    }
                    break;
                }
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.controller.get().isFinishing()) {
            below.controller.pause();
        }
        Entry entry = new Entry();
        entry.intent = intent;
        entry.requestCode = requestCode;
        entry.requester = requester;
        entry.controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(entry);
        if (below != null && !below.controller.get().isFinishing()) {
            below.controller.stop();
        }
    }

    /** Starts what the app started, closes what it finished; true when something changed. */
    private boolean follow() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        while (true) {
            // Robolectric records each start twice, app-wide and with its request code: take the
            // request code from the second record and drop its twin from the first
            Activity top = top();
            ShadowActivity.IntentForResult next = top != null
                    ? shadowOf(top).getNextStartedActivityForResult() : null;
            if (next != null) {
                if (unpairedStarts > 0) {
                    unpairedStarts--;
                    continue;
                }
                shadowOf(app).getNextStartedActivity();
                startIntent(next.intent, next.requestCode, next.requestCode >= 0 ? top : null);
                changed = true;
                continue;
            }
            Intent plain = shadowOf(app).getNextStartedActivity();
            if (plain != null) {
                // no activity to read the twin from: it is dropped once one is there
                unpairedStarts++;
                startIntent(plain, -1, null);
                changed = true;
                continue;
            }
            break;
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (!activity.isDestroyed()) {
                    if (wasTop) {
                        entry.controller.pause();
                    }
                    entry.controller.stop().destroy();
                }
                if (entry.requester != null && stack.contains(entryOf(entry.requester))) {
                    ShadowActivity shadow = shadowOf(activity);
                    shadowOf(entry.requester).callOnActivityResult(entry.requestCode,
                            shadow.getResultCode(), shadow.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).controller.restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    private Entry entryOf(Activity activity) {
        for (Entry e : stack) {
            if (e.controller.get() == activity) {
                return e;
            }
        }
        return null;
    }

    private void startService(Intent intent) {
        try {
            Application app = RuntimeEnvironment.getApplication();
            ComponentName component = intent.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
                if (info == null) {
                    return;
                }
                component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            }
            Class<? extends Service> cls = Class.forName(component.getClassName()).asSubclass(Service.class);
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            System.out.println("[driver] service class not found: " + intent);
        }
    }

    // ---- views ----

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = showingDialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    private static View findShown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void findText(View view, String text, boolean exact, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString().trim();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                found.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findText(group.getChildAt(i), text, exact, found);
            }
        }
    }

    /** Whether a click on the view reaches a listener: its own, an ancestor's, or a list's. */
    private static boolean reacts(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners() || v.isClickable() || v.getParent() instanceof AdapterView) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the view, or the nearest ancestor that reacts: a list row without a listener of its own is clicked as an item. */
    private static void performClick(View view) {
        View target = view;
        while (target != null) {
            if (target.hasOnClickListeners()) {
                target.performClick();
                return;
            }
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            if (target.isClickable()) {
                target.performClick();
                return;
            }
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        view.performClick();
    }

    private static void appendTexts(StringBuilder sb, View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString().trim();
            String hint = tv.getHint() == null ? "" : tv.getHint().toString().trim();
            if (!text.isEmpty() || (view instanceof EditText && !hint.isEmpty())) {
                sb.append(indent).append(idName(view)).append(": ").append(text.replace('\n', ' '));
                if (text.isEmpty()) {
                    sb.append("[hint: ").append(hint).append(']');
                }
                sb.append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendTexts(sb, group.getChildAt(i), indent);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "#" + view.getId();
        }
    }

    private static String titleOf(Activity activity) {
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("mTitle");
                field.setAccessible(true);
                Object title = field.get(activity);
                if (title instanceof TextView) {
                    return ((TextView) title).getText().toString();
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // not this class
            }
        }
        return String.valueOf(activity.getTitle());
    }

    private String describeTop() {
        return top() == null ? "no activity" : top().getClass().getSimpleName();
    }

    /** A scan screen is open on that camera: its next preview frame shows a QR code of that text where the user aims. */
    public void showCode(CameraManager cameraManager, String text) throws Exception {
        Field field = CameraManager.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(cameraManager);
        Camera.Size size = camera.getParameters().getPreviewSize();
        Rect aim = cameraManager.getFramingRectInPreview();
        Bitmap code = CodeCreator.createQRCode2(text, 120);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        int left = aim.centerX() - code.getWidth() / 2;
        int top = aim.centerY() - code.getHeight() / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.getPixel(x, y) == Color.BLACK) {
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        waitIdle();
    }

    /** The first view of that class in the tree under view, depth first; null when there is none. */
    public static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
