package base.ixnomex.com.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.publication.complain.ComplainAty;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

/**
 * Job: pick photos from the device or take one with the camera, and preview them. The photo field
 * (SelectPhotoView) of the complaint form opens the picker, the picked photo is copied into the
 * app's image folder and shown in the field, and a tap on it opens the preview; the picker's first
 * cell asks the camera app for a photo, which comes back stamped with the time (drawn for real:
 * native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickImgAtyTest {

    /** The device's media store: a photo library of two images; it takes no new files. */
    public static class FakeMedia extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA});
            if (args == null || "11".equals(args[0])) {
                cursor.addRow(new Object[]{11L, "door.jpg", "/sdcard/door.jpg"});
            }
            if (args == null || "12".equals(args[0])) {
                cursor.addRow(new Object[]{12L, "hydrant.jpg", "/sdcard/hydrant.jpg"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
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
    public void photosPickedOrTakenAreKeptShownAndPreviewed() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(FakeMedia.class, MediaStore.AUTHORITY);
        for (long id : new long[]{11, 12}) {
            byte[] jpeg = ("jpeg bytes of photo " + id).getBytes();
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                    Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id),
                    () -> new ByteArrayInputStream(jpeg));
        }

        assertTrue(SessionProxy.getIns().login("owner", "Pass1234", false).isSuccess());

        AppDriver driver = new AppDriver();
        Activity host = driver.start(ComplainAty.class, ComplainAty.INTENT_KEY_TYPE + "=i:1");
        SelectPhotoView photoView = (SelectPhotoView) driver.findById("spv_photo");
        // the add button, the only cell so far
        ((ViewGroup) photoView.getChildAt(0)).getChildAt(0).performClick();
        driver.waitIdle();

        assertTrue(driver.top() instanceof PickImgAty);
        GridView grid = findGrid(driver);
        // the take-photo cell, then the two library photos
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 0);
        driver.click("iv_action_btn1");

        assertEquals(host, driver.top());
        List<String> photos = photoView.getPhotos();
        assertEquals(1, photos.size());
        File copied = new File(photos.get(0));
        assertEquals("hydrant.jpg", copied.getName());
        assertTrue(copied.length() > 0);

        ((ViewGroup) photoView.getChildAt(0)).getChildAt(0).performClick();
        driver.waitIdle();
        assertTrue(driver.top() instanceof PrevImgAty);
        assertTrue(driver.dump(), driver.dump().contains("1/1"));

        // the add button, after the photo: the picker's first cell takes a photo with the camera
        driver.back();
        ((ViewGroup) photoView.getChildAt(0)).getChildAt(1).performClick();
        driver.waitIdle();
        driver.camera();
        grid = findGrid(driver);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        driver.waitIdle();

        assertEquals(host, driver.top());
        photos = photoView.getPhotos();
        assertEquals(2, photos.size());
        File taken = new File(photos.get(1));
        assertTrue(taken.getName(), taken.getName().startsWith("IMG_VCARE_"));
        // the camera's picture, redrawn with the time on it
        Bitmap stamped = BitmapFactory.decodeFile(taken.getPath());
        assertEquals(320, stamped.getWidth());
        assertEquals(240, stamped.getHeight());
    }

    /** The camera left without a photo, then the picker made anew (the phone turned): the photos show again. */
    @Test
    public void pickerMadeAnewAfterTheCameraWasLeftShowsThePhotos() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(FakeMedia.class, MediaStore.AUTHORITY);
        AppDriver driver = new AppDriver();
        Activity picker = driver.start(PickImgAty.class);
        GridView grid = findGrid(driver);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        driver.waitIdle();
        shadowOf(picker).callOnActivityResult(50002, Activity.RESULT_CANCELED, null);

        picker.recreate();
        driver.waitIdle();
        assertTrue(driver.top() instanceof PickImgAty);
        assertEquals(3, findGrid(driver).getAdapter().getCount());
    }

    private static GridView findGrid(AppDriver driver) {
        return AppDriver.first(driver.top().getWindow().getDecorView(), GridView.class);
    }
}
