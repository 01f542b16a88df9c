package base.ixnomex.com.business.app.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.ixnomex.com.business.activity.SimpleListAty;
import base.ixnomex.com.business.login.LoginSteps;

/**
 * Job 13: system notices. The list the banner's "more" opens (NoticeAdapterBuilder in
 * SimpleListAty) shows the notices kept on the device; one is read (dictionary/getSystemNotice)
 * and hidden for good (NoticeDBHelper).
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {

    private static SystemNotice notice(long id, String title) {
        SystemNotice notice = new SystemNotice();
        notice.setNoticeId(id);
        notice.setTitle(title);
        notice.setOrgin("City Fire Brigade");
        notice.setPublishTime("2026-03-01 09:00:00");
        notice.setCloseTime(System.currentTimeMillis() + 24 * 3600 * 1000L);
        return notice;
    }

    @Test
    public void noticeReadAndHidden() {
        AppDriver app = LoginSteps.login("supervisor");
        // the notices the banner fetched and kept (dictionary/listSystemNotice)
        NoticeDBHelper.getInstance().saveNotice(notice(1, "Spring fire safety campaign"));
        NoticeDBHelper.getInstance().saveNotice(notice(2, "System maintenance"));

        SimpleListAty.start(app.top(), "Notice", NoticePolling.NoticeAdapterBuilder.class, null);
        app.waitIdle();
        assertEquals(SimpleListAty.class, app.top().getClass());
        assertTrue(app.dump(), app.dump().contains("System maintenance"));

        app.click("Spring fire safety campaign");
        // the detail comes from the server after the click
        app.waitIdle();
        assertTrue(app.dump(), app.dump().contains("All units check their fire exits"));
        app.click("Don't remind me");
        assertFalse(app.dump(), app.dump().contains("Spring fire safety campaign"));
        assertEquals(1, NoticeDBHelper.getInstance().getNotice().size());
    }
}
