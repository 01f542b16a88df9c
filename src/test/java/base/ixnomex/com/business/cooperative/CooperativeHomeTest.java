package base.ixnomex.com.business.cooperative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import base.ixnomex.com.business.BusinessTestApp;
import base.ixnomex.com.business.cooperative.region.HomeUserBuilder;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.publication.PublicationJobsTest;
import base.ixnomex.com.business.user.EditUserAty;
import base.ixnomex.com.common.activity.ElementHomeAty;

/**
 * The cooperative home's user tab, shown alone through ElementHomeAty as the more functions page
 * opens it.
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

        PublicationJobsTest.clickRow(driver, "Li Na");

        assertTrue(driver.top() instanceof EditUserAty);
    }
}
