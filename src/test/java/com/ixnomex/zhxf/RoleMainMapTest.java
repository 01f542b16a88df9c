package com.ixnomex.zhxf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.cooperative.CooperateMainAty;
import com.ixnomex.zhxf.inspect.CityStatisMainAty;
import com.ixnomex.zhxf.inspect.InspectorMainAty;
import com.ixnomex.zhxf.inspect.ManagerMainAty;
import com.ixnomex.zhxf.inspect.MonitorMainAty;
import com.ixnomex.zhxf.inspect.ResponsibleMainAty;
import com.ixnomex.zhxf.inspect.SupervisorMainAty;
import com.ixnomex.zhxf.mesh.MeshInspectAty;
import com.ixnomex.zhxf.mesh.MeshLeaderAty;
import com.ixnomex.zhxf.mesh.MeshManageAty;
import com.ixnomex.zhxf.repair.RepairMainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.app.RoleTypeMatcher;
import base.ixnomex.com.business.login.RoleType;

/**
 * Job 4, the rule: each role code of ZhxfLauncher.RoleMainMap opens its main screen; the codes
 * without a screen (1, 3, 10, 11) open none.
 */
@RunWith(RobolectricTestRunner.class)
public class RoleMainMapTest {

    private static RoleType role(int code) {
        RoleType role = new RoleType();
        role.setRoleTypeId(code);
        return role;
    }

    @Test
    public void roleCodesOpenTheirMainScreens() {
        Object[][] expected = {
                {2, CooperateMainAty.class}, {4, ManagerMainAty.class}, {5, InspectorMainAty.class},
                {6, MonitorMainAty.class}, {7, ResponsibleMainAty.class}, {8, SupervisorMainAty.class},
                {9, CityStatisMainAty.class}, {12, RepairMainAty.class}, {13, MeshInspectAty.class},
                {14, MeshManageAty.class}, {15, MeshLeaderAty.class}, {16, CooperateMainAty.class},
        };
        RoleTypeMatcher matcher = RoleTypeMatcher.getInstance();
        for (Object[] pair : expected) {
            RoleType role = role((Integer) pair[0]);
            assertTrue("role " + pair[0], matcher.hasMainClass(role));
            assertEquals("role " + pair[0], pair[1], matcher.getMainClass(role));
        }
        for (int code : new int[]{1, 3, 10, 11}) {
            assertFalse("role " + code, matcher.hasMainClass(role(code)));
            assertNull("role " + code, matcher.getMainClass(role(code)));
        }
    }
}
