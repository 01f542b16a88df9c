package base.ixnomex.com.business.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.R;
import com.ixnomex.zhxf.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.home.ElementSet;
import base.ixnomex.com.business.login.LoginSteps;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.utils.SPUtil;

/**
 * Job 14, the help page and the alarm notification switches of the settings element (ElementSet):
 * the help link opens the page the server names (servlet/getStaticUrl); an alarm kind switched off
 * is kept when another tab is chosen. No main screen of this build hosts ElementSet, so a plain screen
 * does.
 */
@RunWith(RobolectricTestRunner.class)
public class StaticWebHelperTest {

    @Test
    public void helpPageOpensAndAlarmSwitchIsKept() throws InterruptedException {
        AppDriver app = LoginSteps.login("supervisor");
        // the push notice of a first login, accepted
        app.click("OK");
        BaseMenuAty host = (BaseMenuAty) app.start(BaseMenuAty.class);
        ElementSet set = new ElementSet(host, host);
        host.setContentView(set.getRootView());
        app.waitIdle();

        // alerts off: their sound, vibration and light rows can no longer be changed
        app.click("Notifications");
        app.click("sound_text_alert");
        assertFalse(host.findViewById(R.id.sound_text_alert_sound).isEnabled());
        // another tab: the switches are saved
        app.click("Support");
        assertEquals(false, SPUtil.get("KEY_SOUND_NOTIFY_11", true));

        host.findViewById(R.id.tv_set_helpbook).performClick();
        Intent view = null;
        for (int i = 0; i < 500 && view == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            view = shadowOf(host).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull("the help page was not opened", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:" + TestApp.localServer().getPort() + "/pages/1.html",
                view.getDataString());
    }
}
