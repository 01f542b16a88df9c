package base.ixnomex.com.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.publication.service.ListServiceAty;
import base.ixnomex.com.business.publication.service.PreviewAty;
import base.ixnomex.com.common.cusviews.SelectFileView;

/**
 * Job: pick a file. The file field (SelectFileView) of a public service application, opened by
 * its attach button, copies the document the system picker hands back into the app and lists it; PickFileAty browses the storage folders and hands back one file.
 */
@RunWith(RobolectricTestRunner.class)
public class PickFileTest {

    /** The document provider behind the system picker: one document with its display name. */
    public static class FakeDocuments extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{"fire plan.pdf"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedDocumentIsCopiedAndListed() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakeDocuments.class, "docs.test");
        Uri document = Uri.parse("content://docs.test/document/7");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(document,
                () -> new ByteArrayInputStream("%PDF plan".getBytes()));

        assertTrue(SessionProxy.getIns().login("owner", "Pass1234", false).isSuccess());

        AppDriver driver = new AppDriver();
        driver.start(ListServiceAty.class);
        driver.click("tv_add3");
        Activity form = driver.top();
        assertTrue(form instanceof PreviewAty);
        // a tap on the menu row (not through the driver, which takes the started picker itself)
        View item = driver.findByText(form.getString(R.string.public_complain_append));
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // the system's document picker is asked for (the app-wide twin of the start dropped)
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT,
                ((Intent) asked.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // the system's document picker answers
        shadowOf(form).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, new Intent().setData(document));
        driver.waitIdle();

        List<String> files = AppDriver.first(form.getWindow().getDecorView(), SelectFileView.class).getFiles();
        assertEquals(1, files.size());
        assertEquals("%PDF plan", new String(Files.readAllBytes(new File(files.get(0)).toPath())));
        assertTrue(driver.dump(), driver.dump().contains("1)fire plan.pdf"));
    }

    @Test
    public void secondDocumentOfTheSameNameKeepsTheListedFile() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FakeDocuments.class, "docs.test");
        Uri first = Uri.parse("content://docs.test/document/7");
        Uri second = Uri.parse("content://docs.test/document/8");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(first,
                () -> new ByteArrayInputStream("%PDF plan".getBytes()));
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(second,
                () -> new ByteArrayInputStream("%PDF other plan".getBytes()));
        assertTrue(SessionProxy.getIns().login("owner", "Pass1234", false).isSuccess());
        AppDriver driver = new AppDriver();
        driver.start(ListServiceAty.class);
        driver.click("tv_add3");
        Activity form = driver.top();
        View item = driver.findByText(form.getString(R.string.public_complain_append));
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        for (Uri document : new Uri[]{first, second}) {
            item.performClick();
            ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
            shadowOf(app).getNextStartedActivity();
            shadowOf(form).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, new Intent().setData(document));
            driver.waitIdle();
        }

        List<String> files = AppDriver.first(form.getWindow().getDecorView(), SelectFileView.class).getFiles();
        assertEquals(1, files.size());
        assertEquals("%PDF plan", new String(Files.readAllBytes(new File(files.get(0)).toPath())));
    }

    @Test
    public void pickFileAtyBrowsesIntoAFolderAndReturnsTheFile() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "reports");
        assertTrue(folder.mkdirs() || folder.isDirectory());
        try (FileWriter writer = new FileWriter(new File(folder, "march.txt"))) {
            writer.write("all checked");
        }

        AppDriver driver = new AppDriver();
        Activity picker = driver.start(PickFileAty.class);
        tapRow(driver, "reports");
        tapRow(driver, "march.txt");
        driver.click(app().getString(android.R.string.ok));

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(new File(folder, "march.txt").getPath(), shadowOf(picker).getResultIntent().getData().getPath());
    }

    /** A tap on a list row whose view handles its own clicks (as the real list does). */
    private static void tapRow(AppDriver driver, String text) {
        ((View) driver.findByText(text).getParent()).performClick();
        driver.waitIdle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
