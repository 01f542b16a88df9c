package base.ixnomex.com.business.repair;

import static base.ixnomex.com.business.repair.RepairTestSupport.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.repair.RepairManageAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.PhotoLoftView;

/**
 * The owner's repair management (RepairManageAty, opened from the duty tab): the sign-in code the
 * engineer scans, questions reported with photos, and their handling.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairManageJobsTest {

    @Test
    public void signInCodeIsShownForTheEngineerToScan() throws Exception {
        AppDriver driver = openRepairManagement();
        View center = find(driver.top().getWindow().getDecorView(), R.drawable.icon_center_qrcode);
        center.performClick();
        driver.waitIdle();

        ImageView image = (ImageView) driver.findById("iv_qrcode");
        String link = decode(((BitmapDrawable) image.getDrawable()).getBitmap());
        SignCodeFilter filter = new SignCodeFilter();
        assertTrue(link, filter.check(link));
        assertTrue(link, filter.getCode(link).startsWith("SIGN-"));
        // the code counts down to its expiry
        String refresh = ((TextView) driver.findById("tv_refresh")).getText().toString();
        assertTrue(refresh, refresh.matches("Refresh\\(\\d+\\)"));
        assertNull(driver.findById("tv_time_out"));
    }

    @Test
    public void signCodeFilterTakesOnlySignInLinks() {
        SignCodeFilter filter = new SignCodeFilter();
        assertTrue(filter.check("http://signin.example/zhxf?sign=SIGN-4-1"));
        assertEquals("SIGN-4-1", filter.getCode("http://signin.example/zhxf?sign=SIGN-4-1"));
        // a patrol point's code, plain text and nothing are not sign-in codes
        assertFalse(filter.check("http://scan.example/point?QRCode=AB12"));
        assertFalse(filter.check("SIGN-4-1"));
        assertFalse(filter.check(""));
    }

    @Test
    public void questionIsReportedWithAPhoto() throws Exception {
        AppDriver driver = openRepairManagement();
        driver.click("tv_add");
        driver.click("tv_project");
        clickRow(driver, "Sunrise Mall fire system maintenance 2026");
        driver.click("tv_type");
        driver.click("Automatic fire alarm system");
        driver.click("Detectors");
        driver.click("Smoke detector");
        assertEquals("Smoke detector", ((TextView) driver.findById("tv_type")).getText().toString());
        RepairTestSupport.edit(driver, "tv_position").setText("Mall Block A 3F");
        RepairTestSupport.edit(driver, "tv_content").setText("Detector cover broken");
        // the photo the camera hands back
        PhotoLoftView photos = driver.top().getWindow().getDecorView().findViewById(R.id.photo_loft);
        photos.addImage(RepairTestSupport.picture("cover.jpg").getPath());

        driver.click("tv_submit");
        driver.click("OK");
        RepairTestSupport.waitUntil(driver, () -> driver.findById("tv_submit") == null);

        // the form closes only when the question was saved, back on the list of questions
        assertNull(driver.findById("tv_submit"));
        assertNotNull(driver.findById("tv_add"));
    }

    @Test
    public void questionShowsItsReportAndHandling() {
        AppDriver driver = openRepairManagement();
        clickRow(driver, "Mall Block A 2F");

        assertNotNull(driver.findById("tv_project"));
        assertEquals("Sunrise Mall fire system maintenance 2026",
                ((TextView) driver.findById("tv_project")).getText().toString());
        assertNotNull(driver.findByText("【Smoke detector】Detector light keeps blinking"));
    }

    /** The manager logs in and opens repair management from the duty tab. */
    static AppDriver openRepairManagement() {
        AppDriver driver = RepairTestSupport.login("manager");
        driver.click("Duty");
        // the tile's label sits beside its clickable slot
        View label = driver.findByText("Repair management");
        driver.click(label.getResources().getResourceEntryName(label.getId()).replace("tv_", "ll_"));
        while (driver.showingDialog() != null) {
            driver.back();
        }
        assertTrue(driver.dump(), driver.top() instanceof RepairManageAty);
        return driver;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        return new QRCodeReader().decode(binary).getText();
    }

    private static View find(View view, int drawableRes) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawableRes) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), drawableRes);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
