package base.ixnomex.com.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.cooperative.CooperateMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.login.LoginSteps;

/**
 * Job 10: manage users (roles 2 and 16). The users tab of the main screen (user/listUser, the users
 * of the agency and those below it), a user opened in EditUserAty (user/getUser), the name changed,
 * the role picked among those of the agency's kind (user/getSubRole) and the user saved
 * (user/saveUser); a user added.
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
        // the roles of a regulator's users
        app.click("Cooperator");
        assertTrue(app.dump(), app.dump().contains("Partner"));
        assertFalse(app.dump(), app.dump().contains("Safety manager"));
        app.click("Supervisor");
        // the save button of the title bar
        app.click("iv_action_btn1");
        assertEquals("success", ShadowToast.getTextOfLatestToast());

        app.start(EditUserAty.class, "INTENT_KEY_EDIT_ID=l:16");
        assertTrue(app.dump(), app.dump().contains("Ma Linlin"));
        assertTrue(app.dump(), app.dump().contains("Supervisor"));
    }

    /**
     * A user added to an agency below the caller's (the cooperator's Riverside Fire Bureau has
     * Sunrise Mall below it) is listed on the users tab; the roles offered are those of the
     * agency's kind (an enterprise's).
     */
    @Test
    public void userAddedToASubAgencyIsListed() {
        AppDriver app = LoginSteps.login("cooperator");
        app.click("Users");
        app.click("img_add");
        Steps.pick(app, "Agency");
        app.click("Sunrise Mall");
        Steps.fill(app, "Name", "Song Jia");
        Steps.pick(app, "Role");
        assertFalse(app.dump(), app.dump().contains("Supervisor"));
        app.click("Patrol inspector");
        Steps.fill(app, "Mobile", "13900000031");
        Steps.fill(app, "Account", "songjia");
        app.click("iv_action_btn1");
        assertEquals(CooperateMainAty.class, app.top().getClass());

        Steps.pullToRefresh(app);
        Steps.scrollTo(app, "Song Jia");
        assertTrue(app.dump(), Steps.texts(app, "tv_user_name").contains("Song Jia"));
    }
}
