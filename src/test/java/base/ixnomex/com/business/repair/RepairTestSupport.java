package base.ixnomex.com.business.repair;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import base.ixnomex.com.common.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.utils.SignDBHelper;
import base.ixnomex.com.common.activity.map.LocationService;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.SingleInsUtil;
import base.ixnomex.com.common.zxing.android.CaptureActivity;

/**
 * What the user and the device do around the repair screens: log in, tap list rows and menus, the
 * camera taking a picture, the position fix, a code held before the scanner.
 */
final class RepairTestSupport {

    static final double LAT = 30.2855;
    static final double LNG = 120.1633;

    private RepairTestSupport() {
    }

    /** Grants what the screens ask for and gives the device a position. */
    static void prepareDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix());
    }

    private static Location fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /**
     * Starts the app as the launcher does and logs in: the role's main screen opens. The offers
     * the main screen makes first (privacy, notifications) are put aside.
     */
    static AppDriver login(String account) {
        freshProcess();
        prepareDevice();
        AppDriver driver = AppDriver.launch();
        driver.type("edt_account", account);
        driver.type("edt_password", "Pass1234");
        if (!((CompoundButton) driver.findById("cb_login_agreement")).isChecked()) {
            driver.click("cb_login_agreement");
        }
        driver.click("btn_login");
        if (driver.findById("btn_agree") != null) {
            driver.click("btn_agree");
        }
        while (driver.showingDialog() != null) {
            driver.back();
        }
        return driver;
    }

    /**
     * Each test runs a new app in the same JVM, where a device starts a new process: the app's
     * static hold on its application and the single instances the repair jobs use (session, local
     * stores, location) are made again for this test's app, with its own files and location
     * manager.
     */
    @SuppressWarnings("unchecked")
    static void freshProcess() {
        try {
            Field app = LaunchApp.class.getDeclaredField("mGobalApplication");
            app.setAccessible(true);
            app.set(null, RuntimeEnvironment.getApplication());
            // the app keeps its preferences for the process too: no one is logged in yet
            SPUtil.put("KEY_LOGIN_STATE", false);
            Field field = SingleInsUtil.class.getDeclaredField("mSingleInsCaches");
            field.setAccessible(true);
            Map<String, Object> caches = (Map<String, Object>) field.get(null);
            for (Class<?> cls : new Class<?>[]{SessionProxy.class,
                    DoingTaskDBHelper.class, SignDBHelper.class, LocationService.class}) {
                caches.remove(cls.getName());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * On the sign-in screen: the position found, the code the manager of Sunrise Mall shows
     * scanned, three photos taken and the person on duty named; waits until the screen closes.
     */
    static void signIn(AppDriver driver) throws Exception {
        driver.locate(LAT, LNG);
        driver.click("Scan code");
        if (!(driver.top() instanceof CaptureActivity)) {
            throw new AssertionError("no scanner\n" + driver.dump());
        }
        driver.scan("http://signin.example/zhxf?sign=SIGN-4-1");
        for (String camera : new String[]{"iv_camera_me", "iv_camera_place", "iv_camera_host"}) {
            driver.camera();
            driver.click(camera);
        }
        driver.type("edt_host_info", "Zhang Wei 13900000009");
        driver.click("Submit sign-in");
        waitUntil(driver, () -> !(driver.top() instanceof SigninAty));
    }

    /** Waits, as a user does, until the screen shows what the background work brings. */
    static void waitUntil(AppDriver driver, BooleanSupplier shown) {
        long end = System.currentTimeMillis() + 20000;
        driver.waitIdle();
        while (!shown.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            driver.waitIdle();
        }
    }

    /**
     * A tap on a list row: the row's own click listener takes it, as on a device. A row below the
     * screen is scrolled to first.
     */
    static void clickRow(AppDriver driver, String text) {
        View view = driver.findByText(text);
        AbsListView list = view == null ? find(driver.top().getWindow().getDecorView(), AbsListView.class) : null;
        for (int i = 0; view == null && list != null && i < list.getCount(); i++) {
            list.setSelection(i);
            driver.waitIdle();
            view = driver.findByText(text);
        }
        if (view == null) {
            throw new AssertionError("no row " + text + "\n" + driver.dump());
        }
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        driver.waitIdle();
    }

    /** A tap on the menu of the action bar with that text (the title may read the same). */
    static void menu(AppDriver driver, String text) {
        View menu = find(driver.top().getWindow().getDecorView(), R.id.tv_menu, text, TextView.class);
        if (menu == null) {
            throw new AssertionError("no menu " + text + "\n" + driver.dump());
        }
        while (!menu.hasOnClickListeners()) {
            menu = (View) menu.getParent();
        }
        menu.performClick();
        driver.waitIdle();
    }

    /** The shown input field with that id (a list behind a page may hold a text of the same id). */
    static EditText edit(AppDriver driver, String idName) {
        Activity top = driver.top();
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        View view = find(top.getWindow().getDecorView(), id, null, EditText.class);
        if (view == null) {
            throw new AssertionError("no input " + idName + "\n" + driver.dump());
        }
        return (EditText) view;
    }

    private static <T extends View> T find(View view, Class<T> cls) {
        if (!view.isShown()) {
            return null;
        }
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, int id, String text, Class<?> cls) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id && cls.isInstance(view)
                && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, text, cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small picture in the app's cache, as a camera or the gallery hands back. */
    static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }
}
