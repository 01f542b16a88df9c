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

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import base.ixnomex.com.business.login.LoginSteps;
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
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // the device knows where it is
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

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
        // the reply screen counts the time down every second, so from here on the steps idle
        // the main thread themselves instead of waiting for a quiet app

        File photo = new File(context.getCacheDir(), "duty.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // the device reports its position to the map
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2855);
        here.setLongitude(120.1633);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
        // the scan and the photo picker hand back a code and a picture
        app.findById("tv_qrcode").post(() -> {
            ((android.widget.TextView) app.findById("tv_qrcode")).setText("DUTY-ROOM-1");
            ((PhotoLoftView) app.findById("photo_loft_self")).addImage(photo.getPath());
            ((PhotoLoftView) app.findById("photo_loft_site")).addImage(photo.getPath());
        });
        settle(() -> ((PhotoLoftView) app.findById("photo_loft_site")).getImageCount() == 1);
        app.findById("btn_reply").performClick();
        settle(() -> app.findByText("OK") != null);
        app.findByText("OK").performClick();
        // the photos are uploaded, the reply saved, and the check moves from the waiting list to the replied one
        settle(() -> app.findById("btn_reply") == null && !app.dump().contains("Not replied"));
        assertTrue(app.dump(), app.findById("btn_reply") == null);
        assertTrue(app.dump(), !app.dump().contains("Night duty check"));
        app.click("Replied");
        settle(() -> app.dump().contains("Night duty check"));
        assertTrue(app.dump(), app.dump().contains("tv_duty_status: Replied"));
        assertTrue(app.dump(), !app.dump().contains("Not replied"));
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
