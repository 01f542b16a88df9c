package base.ixnomex.com.business.inspect.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.inspect.Steps;
import base.ixnomex.com.business.inspect.major.model.TaskPoint;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.JsonUtil;

/**
 * The rules of the results kept on the device: a result whose task has ended is not uploaded (the
 * upload stops and says why) and can only be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalResultRulesTest {

    @Test
    public void anEndedResultIsNotUploadedButDeleted() {
        AppDriver driver = Steps.login("inspector");
        driver.click("Cancel");     // leave NFC off
        TaskPoint point = new TaskPoint();
        point.setPointId(3);
        point.setQrCode("CP0003");
        point.setRuleId(1);
        point.setRuleName("Daily patrol");
        point.setPosition("Mall Block B B1");
        point.setPointTypeName("Pump room");
        point.setEndDate(DateFmtUtil.getDay(-1) + " 23:59:59");
        PatrolResultHelper.getInstance().saveResult("CP0003", 1, JsonUtil.toJson(point), "[]", 1, "", "[]");

        driver.click("Local results");
        driver.click("Upload all");
        driver.click("Confirm");
        assertTrue(driver.dump().contains("The task has expired"));
        driver.click("Confirm");
        assertEquals(1, PatrolResultHelper.getInstance().getCount());

        driver.click("Mall Block B B1【Pump room】");
        driver.click("Confirm");
        assertEquals(0, PatrolResultHelper.getInstance().getCount());
        assertTrue(Steps.texts(driver, "tv_point_position").isEmpty());
    }
}
