package base.ixnomex.com.business.cooperative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import base.ixnomex.com.business.BusinessTestApp;
import base.ixnomex.com.business.cooperative.region.HomeDanger;
import base.ixnomex.com.business.cooperative.region.HomeUserBuilder;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.user.EditUserAty;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.ElementHomeAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * The cooperative home's tabs shown alone through ElementHomeAty: the user tab as the more
 * functions page opens it, the danger tab as a tab of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BusinessTestApp.class)
public class CooperativeHomeTest {

    @Before
    public void login() {
        assertTrue(SessionProxy.getIns().login("cooperator", "Pass1234", false).isSuccess());
    }

    @Test
    public void usersOfTheAgencyAreListedAndOpen() {
        AppDriver driver = new AppDriver();
        driver.start(ElementHomeAty.class, "KEY_BAR_TITLE=Users", "KEY_ADAPTER_TYPE=" + HomeUserBuilder.class.getName());
        assertNotNull(driver.findByText("Ma Lin"));

        driver.click("Li Na");

        assertTrue(driver.top() instanceof EditUserAty);
    }

    /** Hosts the danger tab, which no screen of the app hosts, as ElementHomeAty hosts a tab. */
    static class DangerBuilder extends ElementHomeAty.HomeEleBuilder {
        @Override
        public BaseTabAty.HomeElementBase build(ILifeOwner owner, OnLoadDataListener listener, Intent data) {
            return new HomeDanger(owner, listener);
        }
    }

    @Test
    public void dangerTabListsTheAlarmTasks() {
        AppDriver driver = new AppDriver();
        driver.start(ElementHomeAty.class, "KEY_ADAPTER_TYPE=" + DangerBuilder.class.getName());

        // the alarm tab comes first, with the agency's alarm tasks
        assertNotNull(driver.findByText("【Hotel Tower】1F Kitchen switchboard"));

    }
}
