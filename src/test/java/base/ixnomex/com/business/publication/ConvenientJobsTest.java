package base.ixnomex.com.business.publication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.publication.complain.ComplainAty;
import base.ixnomex.com.business.publication.complain.ListComplainAty;
import base.ixnomex.com.business.publication.service.ListServiceAty;
import base.ixnomex.com.business.publication.service.Preview2Aty;
import base.ixnomex.com.business.publication.service.PreviewAty;
import base.ixnomex.com.business.publication.service.ReceiveAty;
import base.ixnomex.com.common.R;
import base.ixnomex.com.common.cusviews.SelectFileView;
import base.ixnomex.com.common.zxing.android.CaptureActivity;

/**
 * Jobs of the user's own convenience services: complaints and business pre-applications.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvenientJobsTest {

    @Before
    public void login() {
        assertTrue(SessionProxy.getIns().login("owner", "Pass1234", false).isSuccess());
    }

    @Test
    public void complaintWithAPhotoIsSentAndListed() throws Exception {
        AppDriver driver = new AppDriver();
        Activity list = driver.start(ListComplainAty.class);
        // the list's header row starts the form with the kind of complaint
        driver.click("tv_complain_type1");
        assertEquals("Fire hazard report", ((TextView) driver.findById("tv_complain_type")).getText().toString());
        driver.type("tv_contact", "Wang Wei");
        driver.type("tv_content", "Boxes stacked in the stairway");
        // the photo the picker hands back
        Steps.addPhoto(driver, "spv_photo");
        Activity form = driver.top();
        driver.click("Submit complaint");
        driver.click("Confirm");

        assertTrue(form.isFinishing() || form.isDestroyed());
        // the open list heard of it and shows the new complaint, which opens with its kind
        assertNotNull(findText(list.getWindow().getDecorView(), "Boxes stacked in the stairway"));
        driver.click("Boxes stacked in the stairway");
        assertTrue(driver.top() instanceof ComplainAty);
        assertEquals("Fire hazard report", ((TextView) driver.findById("tv_complain_type")).getText().toString());
        assertEquals("Boxes stacked in the stairway", ((TextView) driver.findById("tv_content")).getText().toString());
    }

    @Test
    public void complaintIsSentWithTheUsersFullMobile() {
        AppDriver driver = new AppDriver();
        driver.start(ListComplainAty.class);
        driver.click("tv_complain_type2");
        driver.type("tv_contact", "Wang Wei");
        driver.type("tv_content", "Exit sign unlit");
        // the number shows masked; the full one goes out
        driver.click("Submit complaint");
        driver.click("Confirm");

        driver.click("Exit sign unlit");
        assertEquals("13900000007", ((TextView) driver.findById("tv_mobile")).getText().toString());
    }

    @Test
    public void complaintWithoutContentIsNotSent() {
        AppDriver driver = new AppDriver();
        driver.start(ComplainAty.class, ComplainAty.INTENT_KEY_TYPE + "=i:2");
        driver.type("tv_contact", "Wang Wei");

        driver.click("Submit complaint");

        // no confirmation is asked: nothing goes out
        assertNull(driver.showingDialog());
        assertTrue(driver.top() instanceof ComplainAty);
    }

    @Test
    public void preApplicationIsOpenedAndANewOneSubmitted() throws Exception {
        AppDriver driver = new AppDriver();
        driver.start(ListServiceAty.class);
        // a listed pre-application opens read-only, with its state
        driver.click("Harbor Hotel");
        assertTrue(driver.top() instanceof PreviewAty);
        assertNotNull(driver.findByText("Received"));
        driver.back();

        driver.click("tv_add3");
        assertTrue(driver.top() instanceof PreviewAty);
        fill(driver, "Agency", "Harbor Annex");
        fill(driver, "Address", "7 Harbor Road");
        fill(driver, "Legal representative", "Zhao Lei");
        fill(driver, "Safety manager", "Qian Hao");
        // the file the picker hands back
        File plan = new File(RuntimeEnvironment.getApplication().getCacheDir(), "floor-plan.pdf");
        try (FileOutputStream out = new FileOutputStream(plan)) {
            out.write("%PDF-1.4".getBytes());
        }
        AppDriver.first(driver.top().getWindow().getDecorView(), SelectFileView.class)
                .setFiles(Collections.singletonList(plan.getPath()));
        Activity form = driver.top();
        driver.click("Submit");
        driver.click("Confirm");

        // the file went up with the form and the server took it: the form closes
        assertTrue(form.isFinishing() || form.isDestroyed());
        // listed on the next visit as received, and opened with that state
        driver = new AppDriver();
        driver.start(ListServiceAty.class);
        View row = driver.findByText("Harbor Annex");
        while (row.findViewById(R.id.tv_result) == null) {
            row = (View) row.getParent();
        }
        assertEquals("Received", ((TextView) row.findViewById(R.id.tv_result)).getText().toString());
        driver.click("Harbor Annex");
        assertTrue(driver.top() instanceof PreviewAty);
        assertNotNull(driver.findByText("Received"));
    }

    @Test
    public void roadPreApplicationIsSubmittedAndOpensInItsOwnForm() throws Exception {
        AppDriver driver = new AppDriver();
        driver.start(ListServiceAty.class);
        driver.click("tv_add1");
        assertTrue(driver.top() instanceof Preview2Aty);
        fill(driver, "Project", "Ring Road Tunnel");
        fill(driver, "Construction agency", "BuildWell Ltd");
        fill(driver, "Project address", "Ring Road km 4");
        fill(driver, "Contact", "Zhao Lei");
        fill(driver, "Use", "Road");
        File plan = new File(RuntimeEnvironment.getApplication().getCacheDir(), "road-plan.pdf");
        try (FileOutputStream out = new FileOutputStream(plan)) {
            out.write("%PDF-1.4".getBytes());
        }
        AppDriver.first(driver.top().getWindow().getDecorView(), SelectFileView.class)
                .setFiles(Collections.singletonList(plan.getPath()));
        driver.click("Submit");
        driver.click("Confirm");

        // listed on the next visit, the 1509 record opens in the road form, read-only
        driver = new AppDriver();
        driver.start(ListServiceAty.class);
        driver.click("Ring Road Tunnel");
        assertTrue(driver.top() instanceof Preview2Aty);
        assertNotNull(driver.findByText("Municipal road"));
        assertNotNull(driver.findByText("Ring Road km 4"));
        // with the file that went up with it
        assertNotNull(driver.findByText("road-plan.pdf"));
    }

    @Test
    public void deliveredBusinessOfTheEnquiryShowsItsDelivery() {
        AppDriver driver = new AppDriver();
        driver.start(ListServiceAty.class, ListServiceAty.INTENT_KEY_ENQUIRE_MSG + "=P2026002");
        assertEquals("Design review", ((TextView) driver.findById("tv_type")).getText().toString());

        driver.click("Design review");

        assertTrue(driver.top() instanceof ReceiveAty);
        assertEquals("D2026002", ((TextView) driver.findById("tv_number")).getText().toString());
    }

    @Test
    public void scannedBusinessCodeIsLookedUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver driver = new AppDriver();
        driver.start(ListServiceAty.class);
        driver.click("Enquiry");
        driver.click("iv_action_btn1");
        assertTrue(driver.top() instanceof CaptureActivity);

        driver.scan("http://qrcode.example/business?projectNo=P2026001");

        assertTrue(driver.top() instanceof ListServiceAty);
        assertEquals("P2026001", ((TextView) driver.findById("tv_number")).getText().toString());
    }

    /** Types into the form row whose title holds that text. */
    private static void fill(AppDriver driver, String title, String text) {
        View row = (View) driver.findByText(title).getParent();
        EditText field = AppDriver.first(row, EditText.class);
        field.setText(text);
        driver.waitIdle();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
