package base.ixnomex.com.business.inspect;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixnomex.zhxf.AppDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.activity.BaseUserMainAty;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.service.NfcPendingService;

/** What the inspect jobs' tests do as a user: log in, hold an NFC tag, fill a form, read the rows of a list. */
public class Steps {

    /** Opens the app and logs in with an account of the API stand-in; the main screen of its role opens. */
    public static AppDriver login(String account) {
        // the user has let the app use the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver driver = AppDriver.launch();
        // the preferences outlive a test: an earlier test of the class left the app logged in
        if (driver.top() instanceof BaseUserMainAty) {
            logout(driver);
        }
        login(driver, account);
        return driver;
    }

    /** On the login screen: logs in with that account. */
    public static void login(AppDriver driver, String account) {
        driver.type("edt_account", account);
        driver.type("edt_password", "Pass1234");
        driver.click("cb_login_agreement");
        driver.click("btn_login");
        // the main screen asks once for notifications
        if (driver.showingDialog() != null) {
            driver.click("OK");
        }
    }

    /** On a main screen: logs out, back to the login screen. */
    public static void logout(AppDriver driver) {
        driver.click("iv_logout");
        driver.click("Confirm");
    }

    /**
     * The device's NFC is switched on; the service the screens bind to for tags is the one returned
     * (the system hands its binder to bindService). Before the login, so the main screen binds it.
     */
    public static NfcPendingService nfcOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        NfcPendingService service = Robolectric.buildService(NfcPendingService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, NfcPendingService.class), service.onBind(new Intent()));
        return service;
    }

    /** A tag with that id (in hex) is held to the device: the system hands it to the NFC service. */
    public static void holdTag(AppDriver driver, NfcPendingService service, String hexId) {
        byte[] id = new byte[hexId.length() / 2];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) Integer.parseInt(hexId.substring(2 * i, 2 * i + 2), 16);
        }
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, id), ClassParameter.from(int[].class, new int[0]),
                ClassParameter.from(Bundle[].class, new Bundle[0]), ClassParameter.from(long.class, 0L));
        service.onStartCommand(new Intent().putExtra(NfcAdapter.EXTRA_TAG, tag), 0, 1);
        driver.waitIdle();
    }

    /** A photo taken and handed back, as the picker does, to the shown photo view with that id (a form's, or a dialog's over the screen). */
    public static void addPhoto(AppDriver driver, String idName) throws IOException {
        addPhoto(driver, (SelectPhotoView) driver.findById(idName));
    }

    /** A photo taken and handed back, as the picker does, to that photo view (a form's may have no id). */
    public static void addPhoto(AppDriver driver, SelectPhotoView photoView) throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        photoView.addLocalPhoto(Collections.singletonList(photo.getPath()));
        driver.waitIdle();
    }

    private static List<View> shown(View view, int id, List<View> out) {
        if (view.isShown()) {
            if (view.getId() == id) {
                out.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    shown(((ViewGroup) view).getChildAt(i), id, out);
                }
            }
        }
        return out;
    }

    /** The value field of the row of an edit form with that title (the title shows "* title" or "  title"). */
    public static TextView field(AppDriver driver, String title) {
        for (View view : shown(driver.top().getWindow().getDecorView(), R.id.tv_action_title, new ArrayList<View>())) {
            String text = ((TextView) view).getText().toString().trim();
            if ((text.equals(title) || text.endsWith(" " + title)) && view.getParent() instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) view.getParent();
                for (int i = 0; i < row.getChildCount(); i++) {
                    if (row.getChildAt(i) != view && row.getChildAt(i) instanceof TextView) {
                        return (TextView) row.getChildAt(i);
                    }
                }
            }
        }
        throw new AssertionError("no field " + title + " on " + driver.top());
    }

    /** Types into the field of an edit form's row. */
    public static void fill(AppDriver driver, String title, String text) {
        TextView field = field(driver, title);
        field.requestFocus();
        field.setText(text);
        driver.waitIdle();
    }

    /** Taps the field of an edit form's row (a picker opens). */
    public static void pick(AppDriver driver, String title) {
        field(driver, title).performClick();
        driver.waitIdle();
    }

    /**
     * The texts shown in views with that id on the pages in view: of a pager (which keeps the pages
     * beside the current one laid out too) only the current page counts.
     */
    public static List<String> pageTexts(AppDriver driver, String idName) {
        Activity top = driver.top();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", top.getPackageName());
        List<String> texts = new ArrayList<>();
        for (View view : onPage(top.getWindow().getDecorView(), v -> v.getId() == id, new ArrayList<View>())) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private static List<View> onPage(View view, Predicate<View> which, List<View> out) {
        if (view.isShown()) {
            if (which.test(view)) {
                out.add(view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (!(group instanceof ViewPager)
                            || child.getLeft() == ((ViewPager) group).getCurrentItem() * group.getWidth()) {
                        onPage(child, which, out);
                    }
                }
            }
        }
        return out;
    }

    /** The list in view. */
    private static ListView list(AppDriver driver) {
        return (ListView) onPage(driver.top().getWindow().getDecorView(), v -> v instanceof ListView, new ArrayList<View>()).get(0);
    }

    /** The user pulls the list in view down, which refreshes it. */
    public static void pullToRefresh(AppDriver driver) {
        ListView list = list(driver);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 640; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 640, 0));
        driver.waitIdle();
    }

    /** The user scrolls the list in view until a row shows that text. */
    public static void scrollTo(AppDriver driver, String text) {
        ListView list = list(driver);
        for (int i = 0; i < list.getCount() && driver.findByText(text) == null; i++) {
            list.setSelection(i);
            driver.waitIdle();
        }
    }

    /** The texts shown in views with that id, in screen order. */
    public static List<String> texts(AppDriver driver, String idName) {
        Activity top = driver.top();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", top.getPackageName());
        List<String> texts = new ArrayList<>();
        for (View view : shown(top.getWindow().getDecorView(), id, new ArrayList<View>())) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }
}
