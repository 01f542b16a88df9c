package base.ixnomex.com.business.mesh;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ixnomex.zhxf.AppDriver;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.cusviews.SelectPhotoView;

/** What the mesh tests share: a login, the photo a picker hands back, a field inside a view. */
final class MeshSupport {

    private MeshSupport() {
    }

    /** The app from its launcher: the account logs in and lands on its role's main screen. */
    static AppDriver launchAs(String account) {
        AppDriver driver = AppDriver.launch();
        driver.click("btn_agree");
        driver.click("cb_login_agreement");
        driver.type("edt_account", account);
        driver.type("edt_password", "Pass1234");
        driver.click("btn_login");
        // the notification prompt of the main screen
        driver.back();
        return driver;
    }

    /** The role's main screen as the login opens it (one launch per test JVM: a launch remembers its login). */
    static AppDriver mainScreenOf(String account, Class<? extends Activity> mainScreen) {
        login(account);
        AppDriver driver = new AppDriver();
        driver.start(mainScreen);
        // the notification prompt of the main screen
        driver.back();
        return driver;
    }

    static void login(String account) {
        assertTrue(SessionProxy.getIns().login(account, "Pass1234", false).isSuccess());
    }

    /** A taken photo, as the picker hands it back to the photo view with that id. */
    static void addPhoto(AppDriver driver, String photoViewId) throws IOException {
        addPhoto(driver, (SelectPhotoView) driver.findById(photoViewId));
    }

    /** A taken photo handed to the photo view of a form, which has no id. */
    static void addPhoto(AppDriver driver) throws IOException {
        addPhoto(driver, AppDriver.first(driver.top().getWindow().getDecorView(), SelectPhotoView.class));
    }

    private static void addPhoto(AppDriver driver, SelectPhotoView photoView) throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        photoView.addLocalPhoto(Collections.singletonList(photo.getPath()));
        driver.waitIdle();
    }

    /** Types into the first text field of the view (a form item's answer). */
    static void typeInside(AppDriver driver, View view, String text) {
        EditText field = AppDriver.first(view, EditText.class);
        field.requestFocus();
        field.setText(text);
        driver.waitIdle();
    }
}
