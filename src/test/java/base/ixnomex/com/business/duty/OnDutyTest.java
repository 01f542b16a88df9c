package base.ixnomex.com.business.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.baidu.mapapi.model.LatLng;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import base.ixnomex.com.business.login.LoginSteps;
import base.ixnomex.com.common.activity.map.MapLocateFgm;
import base.ixnomex.com.common.activity.map.MapUtil;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.cusviews.PhotoLoftView;

/**
 * Job 11: duty checks. The list by reply state from the profile, and the reply to one with its QR
 * code, the position on the map and the photos (checkOnDuty/saveCheckOnDutyReply); the unread
 * badge of the main screen's header (job 6) while one waits for a reply.
 */
@RunWith(RobolectricTestRunner.class)
public class OnDutyTest {

    @Test
    public void replyToADutyCheck() throws Exception {
        // the app reads the device through the first application of this JVM (LaunchApp)
        Application context = LaunchApp.getGobalApplication();
        for (Application app : new Application[]{context, RuntimeEnvironment.getApplication()}) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        }
        // the device has no position yet and its GPS is off
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);

        AppDriver app = LoginSteps.login("supervisor");
        // job 6: the header's badge tells of duty checks waiting for a reply (UnReadHelper)
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.iv_unread).getVisibility());
        app.click("tv_user_name");
        app.click("lly_duty");
        assertTrue(app.dump(), app.dump().contains("tv_duty_status: Not replied"));
        // the time left is the time until the reply-by time, as the day is now
        long leftMs = 0;
        for (String part : ((TextView) app.findById("tv_duty_left_time")).getText().toString().replace("Time left:", "").split(":")) {
            leftMs = leftMs * 60 + 1000 * Long.parseLong(part);
        }
        long replyBy = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(((TextView) app.findById("tv_duty_time")).getText().toString()).getTime();
        assertTrue(Math.abs(replyBy - System.currentTimeMillis() - leftMs) < 60000);
        app.click("Night duty check: reply with a photo of the duty room");

        // the GPS is switched on after the reply screen opened and finds the duty room
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2600);
        here.setLongitude(120.1300);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(here);
        // the duty room's code scanned, a selfie and a photo of the site taken with the camera
        app.click("iv_qrcode");
        app.scan("DUTY-ROOM-1");
        assertEquals("DUTY-ROOM-1", ((TextView) app.findById("tv_qrcode")).getText().toString());
        for (String loft : new String[]{"photo_loft_self", "photo_loft_site"}) {
            app.camera();
            app.tap(loft, 1);
            settle(() -> ((PhotoLoftView) app.findById(loft)).getImageCount() == 1);
        }
        app.findById("btn_reply").performClick();
        settle(() -> app.findByText("OK") != null);
        assertTrue(app.dump(), app.findByText("OK") != null);
        app.findByText("OK").performClick();
        // the photos are uploaded, the reply saved, and the check moves from the waiting list to the replied one
        settle(() -> app.findById("btn_reply") == null && !app.dump().contains("Not replied"));
        assertTrue(app.dump(), app.findById("btn_reply") == null);
        assertTrue(app.dump(), !app.dump().contains("Night duty check"));
        app.click("Replied");
        settle(() -> app.dump().contains("Night duty check"));
        assertTrue(app.dump(), app.dump().contains("tv_duty_status: Replied"));
        assertTrue(app.dump(), !app.dump().contains("Not replied"));

        // opened from the Replied tab, the check shows the replier, the photos and, on the map,
        // the position the GPS found (in the map's Baidu coordinates)
        app.click("Night duty check: reply with a photo of the duty room");
        settle(() -> app.findById("photo_loft_self") != null);
        assertTrue(app.dump(), ((TextView) app.findById("tv_qrcode")).getText().toString().startsWith("Li Na("));
        assertEquals(1, ((PhotoLoftView) app.findById("photo_loft_self")).getImageCount());
        assertEquals(1, ((PhotoLoftView) app.findById("photo_loft_site")).getImageCount());
        MapLocateFgm map = fragment(((FragmentActivity) app.top()).getSupportFragmentManager(), MapLocateFgm.class);
        settle(() -> map.getMarkerLatLng() != null);
        LatLng expected = MapUtil.gpsToBaiduLatLng(new LatLng(here.getLatitude(), here.getLongitude()));
        assertEquals(expected.latitude, map.getMarkerLatLng().latitude, 1e-6);
        assertEquals(expected.longitude, map.getMarkerLatLng().longitude, 1e-6);
    }

    /** The fragment of that class among those shown, also inside others. */
    private static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            F inner = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Runs the main thread until the condition holds, a few seconds at most. */
    private static void settle(BooleanSupplier done) {
        long end = SystemClock.uptimeMillis() + 3000;
        long wallEnd = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < wallEnd) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
