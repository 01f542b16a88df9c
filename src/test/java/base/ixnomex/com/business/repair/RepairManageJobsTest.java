package base.ixnomex.com.business.repair;

import static base.ixnomex.com.business.repair.RepairTestSupport.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.repair.RepairManageAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.net.URL;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.cusviews.MatrixImageView;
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
        // the contracts of the manager's own agency only
        assertNull(driver.findByText("Harbor Hotel annual test 2026"));
        clickRow(driver, "Sunrise Mall fire system maintenance 2026");
        driver.click("tv_type");
        // the fire systems of that contract only
        assertNull(driver.findByText("Electric fire monitoring system"));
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
        assertNotNull(driver.dump(), driver.findByText("Mall Block A 3F"));
    }

    /** The phone turned while a photo of the report is shown full size: the photo shows again. */
    @Test
    public void photoShownFullSizeShowsAgainAfterTheScreenTurns() throws Exception {
        AppDriver driver = openRepairManagement();
        driver.click("tv_add");
        String photo = RepairTestSupport.picture("cover.jpg").getPath();
        ((PhotoLoftView) driver.findById("photo_loft")).addImage(photo);
        driver.waitIdle();
        driver.tap("photo_loft", 1);
        assertEquals(photo, shownPhoto(driver));

        driver.top().recreate();
        driver.waitIdle();
        assertEquals(photo, shownPhoto(driver));
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void questionShowsItsReportAndHandling() {
        AppDriver driver = openRepairManagement();
        // the questions of the manager's own agency only
        assertNull(driver.findByText("Hotel Tower 1F"));
        clickRow(driver, "Mall Block A 2F");

        assertNotNull(driver.findById("tv_project"));
        assertEquals("Sunrise Mall fire system maintenance 2026",
                ((TextView) driver.findById("tv_project")).getText().toString());
        assertNotNull(driver.findByText("【Smoke detector】Detector light keeps blinking"));
        // still open: nothing to rate yet
        assertNull(driver.findByText(driver.top().getString(R.string.repair_appraise_des)));
    }

    @Test
    public void handledQuestionIsRated() {
        AppDriver driver = openRepairManagement();
        clickRow(driver, "Mall Block B B1");
        // the repair that handled it, and under it the rating
        assertNotNull(driver.dump(), driver.findByText("Seal replaced"));
        View rating = rating(driver);
        rating.findViewById(R.id.rb_result3).performClick();
        ((TextView) rating.findViewById(R.id.edt_describe)).setText("Quick and clean");
        driver.click("Submit rating");
        driver.click("OK");
        View button = rating.findViewById(R.id.btn_appraise);
        RepairTestSupport.waitUntil(driver, () -> !button.isEnabled());
        // the best rating closes the rating
        assertFalse(button.isEnabled());
        assertFalse(rating.findViewById(R.id.rb_result1).isEnabled());

        driver.back();
        clickRow(driver, "Mall Block B B1");
        View shown = rating(driver);
        assertTrue(((CompoundButton) shown.findViewById(R.id.rb_result3)).isChecked());
        assertEquals("Quick and clean", ((TextView) shown.findViewById(R.id.edt_describe)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.btn_appraise).getVisibility());
    }

    @Test
    public void reportOpensItsPage() throws Exception {
        AppDriver driver = openRepairManagement();
        driver.click("Reports");
        // the reports of the manager's own agency only
        assertNull(driver.findByText("Annual detector test report"));
        View row = driver.findByText("February maintenance report");
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        // the page is handed to the browser, and the server serves the report's own page
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        HttpURLConnection page = (HttpURLConnection) new URL(view.getDataString()).openConnection();
        assertEquals(view.getDataString(), 200, page.getResponseCode());
        String text = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("<h3>February maintenance report</h3>"));
        assertTrue(text, text.contains("8 maintenance tasks planned"));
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

    /**
     * The user scrolls the question's detail down to the rating under its steps (a step shows its
     * result and remarks under the same ids).
     */
    private static View rating(AppDriver driver) {
        View view = driver.findByText("Seal replaced");
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        RecyclerView list = (RecyclerView) view;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.waitIdle();
        return (View) driver.findByText(driver.top().getString(R.string.repair_appraise_des)).getParent();
    }

    /** The photo of the full-size view in front. */
    private static String shownPhoto(AppDriver driver) {
        return AppDriver.first(driver.top().getWindow().getDecorView(), MatrixImageView.class).getPath();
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
