package com.ixnomex.zhxf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import base.ixnomex.com.common.cusviews.PhotoLoftView;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.zxing.android.CaptureActivity;
import base.ixnomex.com.common.zxing.android.CaptureFgm;
import base.ixnomex.com.common.zxing.camera.CameraManager;
import base.ixnomex.com.common.zxing.encode.CodeCreator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * The host's part under Robolectric: drives the app as a user and the system do. It starts
 * activities, follows the ones the app starts (pausing and stopping the one below), runs the
 * services the app starts (one instance a service while it runs, as Android keeps it),
 * finishes the ones the app finishes and hands their results back, and types, clicks, presses
 * back and reads the screen. It also gives what a phone gives: a camera app, a QR code before the
 * scan screen's camera, an NFC tag, a GPS fix. Used by AppRunner and the tests.
 */
public class AppDriver {

    /** the most swipes a step makes on the lists in front to reach a view */
    private static final int MAX_SWIPES = 50;
    /** the longest a wait lasts */
    private static final long WAIT_MS = 20000;
    /** real time without any main-thread work after which the app counts as idle */
    private static final long QUIET_MS = 400;
    /**
     * how far a wait moves the clock on for delayed posts and draws frames: a repeating timer or an
     * endless animation doesn't keep it busy past that
     */
    private static final long CLOCK_MS = 5000;

    private static class Entry {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode = -1;
        Activity requester;
    }

    /** A service of the app while it runs: created once, then started and bound again and again. */
    private static class Running {
        ServiceController<? extends Service> controller;
        boolean started;
        boolean onBindCalled;
        IBinder binder;
        int lastStartId;
    }

    /** A connection the app bound to one of its own services. */
    private static class Binding {
        ComponentName component;
        Intent intent;
        int flags;
        boolean connected;
    }

    /** The driver made last: the one that answers bindService for the app's own services (OwnServices). */
    private static AppDriver current;

    private final List<Entry> stack = new ArrayList<>();
    /** starts read from the app-wide record whose twin with a request code is still to be dropped */
    private int unpairedStarts;
    private final Map<ComponentName, Running> services = new HashMap<>();
    private final Map<ServiceConnection, Binding> bindings = new LinkedHashMap<>();
    /** whether the camera app answers the next camera request */
    private boolean cameraReady;
    /** the camera request the camera app answers once the app is quiet */
    private Entry cameraRequest;
    /** whether views are reached as a user reaches them (asUser) */
    private boolean asUser;

    public AppDriver() {
        current = this;
    }

    /**
     * From now on views are reached only as a user reaches them on the screen in front: a showing
     * dialog's views (the dialog of the top activity), else the top activity's that a user sees
     * (seen); the runner's steps. Else a dialog's views and then the activity's shown ones.
     */
    public AppDriver asUser() {
        asUser = true;
        return this;
    }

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
        type(idName, 1, text);
    }

    /** Types into the nth (from 1) field a user sees with that id name. */
    public void type(String idName, int nth, String text) {
        int id = idOf(idName);
        type(reach(() -> {
            List<View> found = new ArrayList<>();
            for (View root : roots()) {
                if (id != 0) {
                    findAllShown(root, id, found);
                }
            }
            return found;
        }, nth, idName), text);
    }

    /** Types into the field (or the first text field inside), which takes the focus first as a tap gives it. */
    public void type(View view, String text) {
        TextView field = view instanceof TextView ? (TextView) view : first(view, EditText.class);
        if (field == null) {
            throw new AssertionError("no text field " + idName(view) + " on " + describeTop());
        }
        field.requestFocus();
        field.setText(text);
        waitIdle();
    }

    /**
     * The field of the nth (from 1) form row a user sees with that label: the view after the label
     * (a BaseEditAty row's title, a FormItemView question), the required mark (*), a numbering
     * ("1.") and a closing colon aside.
     */
    public View field(String label, int nth) {
        return reach(() -> fields(label), nth, "\"" + label + "\"");
    }

    private List<View> fields(String label) {
        List<View> labels = new ArrayList<>();
        for (View root : roots()) {
            findText(root, shown -> label.equals(shown.replace("*", "").trim().replaceFirst("^\\d+\\.", "")
                    .replaceFirst(":$", "").trim()), labels);
        }
        List<View> fields = new ArrayList<>();
        for (View shown : labels) {
            View field = shown instanceof EditText ? null : after(shown);
            if (field != null) {
                fields.add(field);
            }
        }
        return fields;
    }

    /** The first shown view after this one among its siblings, else after its parent among the parent's, and so on. */
    private static View after(View view) {
        for (View v = view; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            for (int i = parent.indexOfChild(v) + 1; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i).isShown()) {
                    return parent.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Taps the kth (from 1) icon of the nth form row a user sees with that label: its images that take a tap. */
    public void icon(String label, int nth, int k) {
        View field = field(label, nth);
        List<View> icons = new ArrayList<>();
        findIcons((View) field.getParent(), icons);
        tap(nth(icons, k, "icon of \"" + label + "\""));
    }

    private void findIcons(View view, List<View> found) {
        if (view instanceof ImageView && (view.hasOnClickListeners() || view.isClickable()) && seen(view)) {
            found.add(view);
        } else if (view instanceof ViewGroup && view.isShown()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findIcons(group.getChildAt(i), found);
            }
        }
    }

    /**
     * Presses the keyboard's action key on the field that has the focus: the key the field asks
     * the keyboard for (its IME action: search, go, send, next or done), as the keyboard sends it.
     */
    public void imeAction() {
        View focused = roots().isEmpty() ? null : roots().get(0).findFocus();
        EditorInfo info = new EditorInfo();
        InputConnection connection = focused == null ? null : focused.onCreateInputConnection(info);
        if (connection == null) {
            throw new AssertionError("no field with the keyboard on " + describeTop());
        }
        connection.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        waitIdle();
    }

    /**
     * Taps the add cell of the nth (from 1) photo field a user sees with that id name (of any
     * photo field when null): the cell after the photos it holds.
     */
    public void tapAddCell(String idName, int nth) {
        View field = reach(() -> {
            List<View> fields = new ArrayList<>();
            for (View root : roots()) {
                findPhotoFields(root, idName == null ? 0 : idOf(idName), fields);
            }
            return fields;
        }, nth, idName == null ? "photo field" : idName);
        View cell;
        if (field instanceof SelectPhotoView) {
            cell = ((ViewGroup) ((ViewGroup) field).getChildAt(0)).getChildAt(((SelectPhotoView) field).getPhotos().size());
        } else {
            PhotoLoftView loft = (PhotoLoftView) field;
            loft.scrollToPosition(loft.getImageCount());
            waitIdle();
            RecyclerView.ViewHolder holder = loft.findViewHolderForAdapterPosition(loft.getImageCount());
            cell = holder == null ? null : holder.itemView;
        }
        if (cell == null || !cell.isShown()) {
            throw new AssertionError("no add cell: the photo field is full on " + describeTop());
        }
        tap(cell);
    }

    private void findPhotoFields(View view, int id, List<View> found) {
        if ((view instanceof SelectPhotoView || view instanceof PhotoLoftView) && (id == 0 || view.getId() == id)) {
            if (seen(view)) {
                found.add(view);
            }
        } else if (view instanceof ViewGroup && view.isShown()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findPhotoFields(group.getChildAt(i), id, found);
            }
        }
    }

    /**
     * Picks that day (yyyy-MM-dd) in the showing dialog's date picker as a finger turns it: the
     * picker's listeners hear of it; the dialog's OK then sends it.
     */
    public void date(String day) {
        Dialog dialog = showingDialog();
        DatePicker picker = dialog == null ? null : first(dialog.getWindow().getDecorView(), DatePicker.class);
        if (picker == null) {
            throw new AssertionError("no date dialog on " + describeTop());
        }
        LocalDate date = LocalDate.parse(day);
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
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

    /**
     * Taps the nth (from 1) shown view with that id name, else with that text (the rows of a list
     * repeat theirs; the ones that react to a click count first, as for click). A view that takes
     * no click itself passes the tap to the first view inside that does, as a finger on it lands
     * there: a photo field's add button, a grid's first cell. Else as click.
     */
    public void tap(String idNameOrText, int nth) {
        tap(reach(() -> tapTargets(idNameOrText), nth, idNameOrText));
    }

    private List<View> tapTargets(String idNameOrText) {
        List<View> found = new ArrayList<>();
        int id = idOf(idNameOrText);
        for (View root : roots()) {
            if (id != 0) {
                findAllShown(root, id, found);
            }
        }
        for (boolean exact : new boolean[] {true, false}) {
            List<View> texts = new ArrayList<>();
            for (View root : found.isEmpty() ? roots() : new ArrayList<View>()) {
                findText(root, exact ? idNameOrText::equals : shown -> shown.contains(idNameOrText), texts);
            }
            for (View view : texts) {
                if (reacts(view) && !found.contains(view)) {
                    found.add(view);
                }
            }
            for (View view : texts) {
                if (!reacts(view) && !found.contains(view)) {
                    found.add(view);
                }
            }
        }
        return found;
    }

    /**
     * Taps the view as a finger does: a view that takes no click itself passes the tap to the
     * first view inside that does.
     */
    public void tap(View view) {
        View inside = firstReacting(view);
        performClick(inside != null ? inside : view);
        waitIdle();
    }

    /** The nth (from 1) of the views found, else an error naming what was looked for. */
    private View nth(List<View> found, int nth, String what) {
        if (found.size() < nth) {
            throw new AssertionError("nothing a user sees: " + what + " #" + nth + " on " + describeTop());
        }
        return found.get(nth - 1);
    }

    /**
     * The nth (from 1) of the views found; while there are fewer, a list in front that hasn't made
     * them yet is scrolled on as a finger does, until they show or the lists end, then back, until
     * they show or the lists are at their top (a list keeps where it was scrolled to).
     */
    private View reach(Supplier<List<View>> find, int nth, String what) {
        List<View> found = find.get();
        for (int way : new int[] {1, -1}) {
            for (int swipe = 0; found.size() < nth && swipe < MAX_SWIPES
                    && roots().stream().anyMatch(root -> swipe(root, way)); swipe++) {
                waitIdle();
                found = find.get();
            }
        }
        return nth(found, nth, what);
    }

    /**
     * A finger's swipe (half its height) on the first list a user sees here that can scroll that way:
     * up to scroll on (way 1), down to scroll back (way -1); false when none can.
     */
    private boolean swipe(View view, int way) {
        if (!view.isShown()) {
            return false;
        }
        if (view.canScrollVertically(way) && seen(view)) {
            if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy(way * view.getHeight() / 2);
            } else {
                view.scrollBy(0, way * view.getHeight() / 2);
            }
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (swipe(group.getChildAt(i), way)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int idOf(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        return idName.startsWith("android:")
                ? app.getResources().getIdentifier(idName.substring(8), "id", "android")
                : app.getResources().getIdentifier(idName, "id", app.getPackageName());
    }

    private void findAllShown(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id && seen(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findAllShown(group.getChildAt(i), id, found);
            }
        }
    }

    /** Presses long on the view with that id name, else with that text (or its nearest ancestor that takes it). */
    public void longClick(String idNameOrText) {
        View target = reach(() -> {
            View view = findById(idNameOrText);
            view = view == null ? findByText(idNameOrText) : view;
            return view == null ? new ArrayList<View>() : Arrays.asList(view);
        }, 1, idNameOrText);
        while (target != null && !target.isLongClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new AssertionError("nothing to press long: " + idNameOrText + " on " + describeTop());
        }
        target.performLongClick();
        waitIdle();
    }

    // ---- what a phone gives ----

    /**
     * The camera app answers the app's next camera request (ACTION_IMAGE_CAPTURE): once the app is
     * quiet it writes a small picture it draws to the request's EXTRA_OUTPUT and returns RESULT_OK.
     */
    public void camera() {
        cameraReady = true;
    }

    private void takePicture() {
        Entry request = cameraRequest;
        cameraRequest = null;
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.rgb(200, 220, 240));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(120, 120, 120));
        canvas.drawRect(0, 170, 320, 240, paint);
        paint.setColor(Color.rgb(210, 30, 30));
        canvas.drawRoundRect(140, 70, 180, 200, 12, 12, paint);
        paint.setColor(Color.BLACK);
        canvas.drawRect(150, 55, 170, 70, paint);
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("the camera could not write " + output, e);
        }
        System.out.println("[driver] the camera took a picture into " + output);
        ActivityController<? extends Activity> back = stack.get(stack.size() - 1).controller;
        back.restart();
        if (request.requester != null) {
            shadowOf(request.requester).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        }
        back.resume();
    }

    /** The open scan screen's (or scan page's) camera sees a QR code of that text. */
    public void scan(String text) throws Exception {
        SurfaceHolder.Callback capture = top() instanceof CaptureActivity ? (CaptureActivity) top() : null;
        if (capture == null && top() instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CaptureFgm && fragment.isResumed()) {
                    capture = (CaptureFgm) fragment;
                }
            }
        }
        if (capture == null) {
            throw new AssertionError("no scan screen on " + describeTop());
        }
        // the preview's surface is there (Robolectric's SurfaceView never reports it)
        capture.surfaceCreated(((SurfaceView) findById("preview_view")).getHolder());
        waitIdle();
        showCode(capture instanceof CaptureActivity ? ((CaptureActivity) capture).getCameraManager()
                : ((CaptureFgm) capture).getCameraManager(), text);
    }

    /**
     * A tag with that id (hex) is held to the phone: Android hands it to the foreground dispatch of
     * the activity in front (its PendingIntent, filled in with the tag); no screen in front that
     * asked for tags, no app gets it.
     */
    public void nfc(String hexId) {
        Application app = RuntimeEnvironment.getApplication();
        byte[] id = new byte[hexId.length() / 2];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) Integer.parseInt(hexId.substring(2 * i, 2 * i + 2), 16);
        }
        ShadowNfcAdapter nfc = Shadow.extract(NfcAdapter.getDefaultAdapter(app));
        if (nfc.getEnabledActivity() != top() || nfc.getIntent() == null) {
            System.out.println("[driver] no screen in front takes NFC tags");
            return;
        }
        Tag tag = Tag.createMockTag(id, new int[]{1}, new Bundle[]{new Bundle()}, 0L);
        try {
            nfc.getIntent().send(app, 0, new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                    .putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, id));
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        waitIdle();
    }

    /** The device's GPS has a fix at that latitude and longitude (now, within 5 m). */
    public void locate(double latitude, double longitude) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        waitIdle();
    }

    /** Runs the main looper, follows activities and draws the screen in front until the app is quiet, bounded. */
    public void waitIdle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + WAIT_MS;
        long quietSince = System.currentTimeMillis();
        long advanced = 0;
        while (System.currentTimeMillis() < end) {
            boolean busy = !looper.isIdle() || backgroundBusy();
            looper.idle();
            busy |= follow();
            if (advanced < CLOCK_MS) {
                drawFrame();
            }
            Duration next = looper.getNextScheduledTaskTime();
            long delay = next.toMillis() - SystemClock.uptimeMillis();
            if (!busy && next.toMillis() > 0 && delay <= 3000 && advanced + delay <= CLOCK_MS) {
                // a delayed post (a timer, a deferred step, a frame): let the clock reach it
                looper.idleFor(Duration.ofMillis(Math.max(delay, 1)));
                advanced += Math.max(delay, 1);
                busy = true;
            }
            if (!busy && cameraRequest != null && System.currentTimeMillis() - quietSince >= QUIET_MS) {
                takePicture();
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

    /**
     * Draws the screen in front as a phone does each frame: the top window and a showing dialog's,
     * so a pager's page change and other scrolls and animations that move on drawing go on. Only
     * where pictures are drawn for real (graphics mode NATIVE, the runner's): LEGACY draws nothing
     * and ends no scroll bar's fading, which would keep asking for frames.
     */
    private void drawFrame() {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return;
        }
        Dialog dialog = showingDialog();
        for (View root : new View[] {top() == null ? null : top().getWindow().getDecorView(),
                dialog == null ? null : dialog.getWindow().getDecorView()}) {
            if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
                Picture picture = new Picture();
                root.draw(picture.beginRecording(root.getWidth(), root.getHeight()));
                picture.endRecording();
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

    /** The photos of each shown photo field (SelectPhotoView, PhotoLoftView): a line a field, its id name and the paths or addresses. */
    public String photos() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            appendPhotos(sb, root);
        }
        return sb.toString();
    }

    private static void appendPhotos(StringBuilder sb, View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof SelectPhotoView || view instanceof PhotoLoftView) {
            sb.append("  ").append(idName(view)).append(": photos ").append(view instanceof SelectPhotoView
                    ? ((SelectPhotoView) view).getPhotos() : ((PhotoLoftView) view).getImages()).append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendPhotos(sb, group.getChildAt(i));
            }
        }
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

    /** The latest shown dialog still showing (asUser: over the activity in front), else null. */
    public Dialog showingDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper
                    && ((ContextWrapper) context).getBaseContext() != null) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && (!asUser || !(context instanceof Activity) || context == top())) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The first view a user sees with that id name, else null. */
    public View findById(String idName) {
        int id = idOf(idName);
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
                findText(root, exact ? text::equals : shown -> shown.contains(text), found);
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
        if (component == null && cameraReady && MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            // the camera app comes to the front; the user takes the picture once the app is quiet
            cameraReady = false;
            cameraRequest = new Entry();
            cameraRequest.intent = intent;
            cameraRequest.requestCode = requestCode;
            cameraRequest.requester = requester;
            stack.get(stack.size() - 1).controller.pause().stop();
            return;
        }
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
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            changed |= stopService(componentOf(service));
        }
        for (ComponentName component : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(component).controller.get()).isStoppedBySelf()) {
                changed |= stopService(component);
            }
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

    /** The app's own service the intent names, else null. */
    private static ComponentName componentOf(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null || !app.getPackageName().equals(info.serviceInfo.packageName)) {
            return null;
        }
        return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }

    /** The service running, created (onCreate) when it was not. */
    private Running run(ComponentName component, Intent intent) {
        Running running = services.get(component);
        if (running == null) {
            try {
                Class<? extends Service> cls = Class.forName(component.getClassName()).asSubclass(Service.class);
                running = new Running();
                running.controller = Robolectric.buildService(cls, intent).create();
                services.put(component, running);
            } catch (ClassNotFoundException e) {
                System.out.println("[driver] service class not found: " + component);
                return null;
            }
        }
        return running;
    }

    private void startService(Intent intent) {
        ComponentName component = componentOf(intent);
        Running running = component == null ? null : run(component, intent);
        if (running == null) {
            return;
        }
        running.started = true;
        running.controller.get().onStartCommand(intent, 0, ++running.lastStartId);
        connectWaiting(component);
    }

    /** Stopped (stopService, stopSelf): destroyed unless a binding that created it holds it; its bindings die. */
    private boolean stopService(ComponentName component) {
        Running running = component == null ? null : services.get(component);
        if (running == null) {
            return false;
        }
        running.started = false;
        for (Binding binding : bindings.values()) {
            if (binding.component.equals(component) && (binding.flags & Context.BIND_AUTO_CREATE) != 0) {
                return true;
            }
        }
        services.remove(component);
        running.controller.destroy();
        for (Map.Entry<ServiceConnection, Binding> e : new ArrayList<>(bindings.entrySet())) {
            if (e.getValue().component.equals(component)) {
                bindings.remove(e.getKey());
                if (e.getValue().connected) {
                    e.getKey().onServiceDisconnected(component);
                }
                e.getKey().onBindingDied(component);
            }
        }
        return true;
    }

    /**
     * bindService for one of the app's own services, as Android answers it: the connection gets
     * the service's binder once the service runs (a binding with BIND_AUTO_CREATE creates it).
     * False when the intent names no service of the app.
     */
    public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        ComponentName component = componentOf(intent);
        if (component == null) {
            return false;
        }
        Binding binding = new Binding();
        binding.component = component;
        binding.intent = intent;
        binding.flags = flags;
        bindings.put(connection, binding);
        new Handler(Looper.getMainLooper()).post(() -> {
            if ((flags & Context.BIND_AUTO_CREATE) != 0) {
                run(component, intent);
            }
            connectWaiting(component);
        });
        return true;
    }

    /** unbindService of a connection bindService took; false for any other. */
    public boolean unbindService(ServiceConnection connection) {
        Binding binding = bindings.remove(connection);
        if (binding == null) {
            return false;
        }
        Running running = services.get(binding.component);
        if (running == null) {
            return true;
        }
        boolean held = false;
        for (Binding other : bindings.values()) {
            held |= other.component.equals(binding.component);
        }
        if (!held) {
            running.controller.get().onUnbind(binding.intent);
            if (!running.started) {
                stopService(binding.component);
            }
        }
        return true;
    }

    /** Connects the bindings of a running service that wait for it. */
    private void connectWaiting(ComponentName component) {
        Running running = services.get(component);
        if (running == null) {
            return;
        }
        for (Map.Entry<ServiceConnection, Binding> e : new ArrayList<>(bindings.entrySet())) {
            Binding binding = e.getValue();
            if (!binding.connected && binding.component.equals(component)) {
                if (!running.onBindCalled) {
                    running.onBindCalled = true;
                    running.binder = running.controller.get().onBind(binding.intent);
                }
                binding.connected = true;
                if (running.binder != null) {
                    e.getKey().onServiceConnected(component, running.binder);
                } else {
                    e.getKey().onNullBinding(component);
                }
            }
        }
    }

    /**
     * Android's bindService and unbindService on the app's contexts, answered by the driver for
     * the app's own services (see bindService). The runner uses it (@Config(shadows = ...)).
     */
    @Implements(className = "android.app.ContextImpl")
    public static class OwnServices extends ShadowContextImpl {
        @Implementation
        @Override
        protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
            if (current != null && current.bindService(service, conn, flags)) {
                return true;
            }
            return super.bindService(service, conn, flags);
        }

        @Implementation
        @Override
        protected void unbindService(ServiceConnection conn) {
            if (current == null || !current.unbindService(conn)) {
                super.unbindService(conn);
            }
        }
    }

    // ---- views ----

    /** The windows whose views are reached: a showing dialog's, then (unless asUser) the top activity's. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = showingDialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null && (dialog == null || !asUser)) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * Whether a user sees the view: shown, on the current page of a pager, and its middle not
     * under a view drawn after it that shows something there (another page, a form on a
     * background of its own). Views below the fold of a scrolling list count: the user scrolls.
     */
    private boolean seen(View view) {
        if (!view.isShown() || !asUser) {
            return view.isShown();
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            if (parent instanceof ViewPager || parent.getParent() instanceof ViewPager2) {
                int left = child.getLeft() - parent.getScrollX();
                if (left + child.getWidth() <= 0 || left >= parent.getWidth()) {
                    return false;
                }
            }
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                if (covers(parent.getChildAt(i), x, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether the view or one inside it draws a background at that point of the window. */
    private static boolean covers(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return false;
        }
        Drawable background = view.getBackground();
        if (background != null && background.getOpacity() != PixelFormat.TRANSPARENT) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (covers(group.getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    private View findShown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id && seen(view)) {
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

    /** The text views reached whose shown text (trimmed, or with its lines joined by spaces as dump shows it) passes the test. */
    private void findText(View view, Predicate<String> test, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        String shown = view instanceof TextView ? ((TextView) view).getText().toString().trim() : null;
        if (shown != null && (test.test(shown) || test.test(shown.replace('\n', ' '))) && seen(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findText(group.getChildAt(i), test, found);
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
                tapped(target);
                return;
            }
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            if (target.isClickable()) {
                tapped(target);
                return;
            }
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        view.performClick();
    }

    /** A finger's tap on a view that takes it: one that takes the focus in touch mode and has it not takes it, else clicks. */
    private static void tapped(View view) {
        if (!(view.isFocusableInTouchMode() && !view.isFocused() && view.requestFocus())) {
            view.performClick();
        }
    }

    /** The view if it takes a click itself, else the first shown view inside that does (a list's first row). */
    private static View firstReacting(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (!(view instanceof AdapterView) && (view.hasOnClickListeners() || view.isClickable()
                || view.getParent() instanceof AdapterView)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstReacting(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
