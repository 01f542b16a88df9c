package com.ixnomex.zhxf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.login.LoginSteps;

/** Job 4: the plain main screen, started by class for a logged-in user, shows the header alone. */
@RunWith(RobolectricTestRunner.class)
public class DefMainAtyTest {

    @Test
    public void plainMainScreenShowsTheHeader() {
        AppDriver app = LoginSteps.login("supervisor");
        app.start(DefMainAty.class);
        assertEquals(DefMainAty.class, app.top().getClass());
        assertTrue(app.dump(), app.dump().contains("tv_user_name: Li Na(Supervisor)"));
    }
}
