package base.ixnomex.com.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.login.LoginSteps;

/**
 * Job 10: manage users (roles 2 and 16). The users tab of the main screen (user/listUser), a user
 * opened in EditUserAty (user/getUser), the name changed, the role picked among the agency's
 * (user/getSubRole) and the user saved (user/saveUser).
 */
@RunWith(RobolectricTestRunner.class)
public class EditUserAtyTest {

    /** Types over the field that shows this text. */
    private static void retype(AppDriver app, String shown, String typed) {
        TextView field = (TextView) app.findByText(shown);
        field.requestFocus();
        field.setText(typed);
        app.waitIdle();
    }

    @Test
    public void userEditedAndSaved() {
        AppDriver app = LoginSteps.login("partner");
        app.click("Users");
        app.click("Ma Lin");
        assertEquals(EditUserAty.class, app.top().getClass());

        retype(app, "Ma Lin", "Ma Linlin");
        // the number is shown masked; saving needs it typed in full
        retype(app, "139****0016", "13900000016");
        app.click("Cooperator");
        app.click("Monitor");
        // the save button of the title bar
        app.click("iv_action_btn1");
        assertEquals("success", ShadowToast.getTextOfLatestToast());

        app.start(EditUserAty.class, "INTENT_KEY_EDIT_ID=l:16");
        assertTrue(app.dump(), app.dump().contains("Ma Linlin"));
        assertTrue(app.dump(), app.dump().contains("Monitor"));
    }
}
