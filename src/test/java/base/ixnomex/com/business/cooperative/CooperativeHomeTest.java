package base.ixnomex.com.business.cooperative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.cooperative.CooperateMainAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.agency.EditAgencyAty;
import base.ixnomex.com.business.cooperative.region.HomeAgencyTree;
import base.ixnomex.com.business.cooperative.region.HomeDanger;
import base.ixnomex.com.business.cooperative.region.HomeDevice;
import base.ixnomex.com.business.cooperative.region.HomeUserBuilder;
import base.ixnomex.com.business.cooperative.trade.HomeEnterprise;
import base.ixnomex.com.business.device.EditDeviceAty;
import base.ixnomex.com.business.device.ListDeviceAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.ElectricHome2Aty;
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

    @Test
    public void cooperatorLogsInToTheCooperativeHome() {
        SessionProxy.clearSession();
        AppDriver driver = AppDriver.launch();
        driver.type("edt_account", "cooperator");
        driver.type("edt_password", "Pass1234");
        driver.click("cb_login_agreement");
        driver.click("btn_login");

        // the role's home opens on its alarm tab, under the header of the session
        assertTrue(driver.top() instanceof CooperateMainAty);
        assertEquals("Riverside Fire Bureau", ((TextView) driver.findById("tv_agency_name")).getText().toString());
        assertNotNull(driver.findByText("【Hotel Tower】1F Kitchen switchboard"));
        // the first start asks about notifications once
        driver.click("OK");
        assertNull(driver.showingDialog());

        driver.click("Agencies");
        assertNotNull(driver.findByText("Harbor Hotel"));
        driver.click("Users");
        assertNotNull(driver.findByText("Li Na"));
        driver.click("Devices");
        assertNotNull(driver.findById("img_add"));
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

    /** Hosts the more functions page likewise. */
    static class MoreFuncBuilder extends ElementHomeAty.HomeEleBuilder {
        @Override
        public BaseTabAty.HomeElementBase build(ILifeOwner owner, OnLoadDataListener listener, Intent data) {
            return new HomeMoreFunc(owner, listener);
        }
    }

    @Test
    public void moreFunctionsOpenTheUsersAndTheElectricOverview() {
        AppDriver driver = new AppDriver();
        driver.start(ElementHomeAty.class, "KEY_ADAPTER_TYPE=" + MoreFuncBuilder.class.getName());

        driver.click("Electric fire");
        assertTrue(driver.top() instanceof ElectricHome2Aty);

        driver = new AppDriver();
        driver.start(ElementHomeAty.class, "KEY_ADAPTER_TYPE=" + MoreFuncBuilder.class.getName());
        driver.click("Staff");
        assertTrue(driver.top() instanceof ElementHomeAty);
        assertNotNull(driver.findByText("Ma Lin"));
    }

    @Test
    public void agencyEntryListsTheAgenciesBelowAndOpensOne() {
        AppDriver driver = new AppDriver();
        driver.start(ElementHomeAty.class, "KEY_ADAPTER_TYPE=" + MoreFuncBuilder.class.getName());
        driver.click("Enterprise information");
        assertNotNull(driver.findByText("Harbor Hotel"));
        assertNotNull(driver.findByText("Greenfield School"));

        driver.click("Sunrise Mall");

        assertTrue(driver.top() instanceof EditAgencyAty);
        assertEquals(3L, driver.top().getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0));
    }

    /** Hosts the enterprise tab, which no screen of the app hosts. */
    static class EnterpriseBuilder extends ElementHomeAty.HomeEleBuilder {
        @Override
        public BaseTabAty.HomeElementBase build(ILifeOwner owner, OnLoadDataListener listener, Intent data) {
            return new HomeEnterprise(owner, listener);
        }
    }

    @Test
    public void enterpriseTabListsTheAgenciesBelow() {
        AppDriver driver = new AppDriver();
        driver.start(ElementHomeAty.class, "KEY_ADAPTER_TYPE=" + EnterpriseBuilder.class.getName());

        assertNotNull(driver.findByText("Sunrise Mall"));
        assertNotNull(driver.findByText("Greenfield School"));
    }

    /** Hosts the agency tree, which no screen of the app hosts. */
    static class AgencyTreeBuilder extends ElementHomeAty.HomeEleBuilder {
        @Override
        public BaseTabAty.HomeElementBase build(ILifeOwner owner, OnLoadDataListener listener, Intent data) {
            return new HomeAgencyTree(owner, listener);
        }
    }

    @Test
    public void agencyTreeOpensANodeOnItsChildren() throws InterruptedException {
        // the city's agency has a bureau with agencies of its own
        assertTrue(SessionProxy.getIns().login("city", "Pass1234", false).isSuccess());
        AppDriver driver = new AppDriver();
        driver.start(ElementHomeAty.class, "KEY_ADAPTER_TYPE=" + AgencyTreeBuilder.class.getName());
        assertNotNull(waitForText(driver, "North Grid Office"));
        assertNull(driver.findByText("Harbor Hotel"));

        driver.click("Riverside Fire Bureau");

        assertNotNull(waitForText(driver, "Harbor Hotel"));
    }

    /** The tree's presenter sleeps two seconds before each request, which the driver takes for idle. */
    private static View waitForText(AppDriver driver, String text) throws InterruptedException {
        for (int i = 0; i < 50 && driver.findByText(text) == null; i++) {
            Thread.sleep(100);
            driver.waitIdle();
        }
        return driver.findByText(text);
    }

    /** Hosts the device statistics tab likewise. */
    static class DeviceBuilder extends ElementHomeAty.HomeEleBuilder {
        @Override
        public BaseTabAty.HomeElementBase build(ILifeOwner owner, OnLoadDataListener listener, Intent data) {
            return new HomeDevice(owner, listener);
        }
    }

    @Test
    public void deviceTabCountsTheDevicesByKindAndOpensAKind() {
        AppDriver driver = new AppDriver();
        driver.start(ElementHomeAty.class, "KEY_ADAPTER_TYPE=" + DeviceBuilder.class.getName());
        assertEquals("3", ((TextView) driver.findById("tv_left_count")).getText().toString());
        // the seed's types have no code: the name shows once
        assertNull(driver.findById("tv_left_code"));

        driver.click("Water pressure sensor");

        assertTrue(driver.top() instanceof ListDeviceAty);
        assertNotNull(driver.findByText("WP-0003"));
        assertNull(driver.findByText("SD-0001"));
        driver.back();
        driver.click("img_add");
        assertTrue(driver.top() instanceof EditDeviceAty);
    }
}
