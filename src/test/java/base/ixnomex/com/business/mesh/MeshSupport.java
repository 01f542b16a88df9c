package base.ixnomex.com.business.mesh;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import base.ixnomex.com.business.login.SessionProxy;

/** What the mesh tests share: a login, a field inside a view, a shown text, a day from today, a picked day. */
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

    /** Types into the first text field of the view (a form item's answer). */
    static void typeInside(AppDriver driver, View view, String text) {
        EditText field = AppDriver.first(view, EditText.class);
        field.requestFocus();
        field.setText(text);
        driver.waitIdle();
    }

    /** The text of the shown view with that id. */
    static String text(AppDriver driver, String idName) {
        return ((TextView) driver.findById(idName)).getText().toString();
    }

    /** A day from today as a task's deadline reads. */
    static String dayFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).format(day.getTime());
    }

    /** Picks a day from today in the date picker that the view with that id opens (a list's date filter). */
    static void pickDay(AppDriver driver, String idName, int days) {
        driver.click(idName);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.waitIdle();
    }
}
