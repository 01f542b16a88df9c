package base.ixnomex.com.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import base.ixnomex.com.common.utils.NotifyCenter;

/**
 * The rules of the screens' base that the pickers rest on: a result goes to the helper that asked
 * for it, a result that no helper takes goes to the helpers made anew (as after the screen was
 * recreated), and a logout closes the screens that registered for it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseAtyTest {

    /** A picker helper: takes results for its own id only. */
    private static class Helper implements OnAtyResultListener, OnNoActiveResultListener {
        final int id;
        final List<String> got = new ArrayList<>();

        Helper(int id) {
            this.id = id;
        }

        @Override
        public boolean onActivityResult(int activeId, int requestCode, int resultCode, Intent data) {
            if (activeId == id) {
                got.add("result " + requestCode);
                return true;
            }
            return false;
        }

        @Override
        public void setActiveId(int id) {
        }

        @Override
        public void onNoActiveResult(int requestCode, int resultCode, Intent data) {
            got.add("no active " + requestCode);
        }
    }

    @Test
    public void resultGoesToTheHelperThatAskedElseToAllWithoutOne() {
        AppDriver driver = new AppDriver();
        BaseMenuAty screen = (BaseMenuAty) driver.start(BaseMenuAty.class);
        Helper photos = new Helper(1);
        Helper files = new Helper(2);
        screen.addActivityResultListener(photos);
        screen.addActivityResultListener(files);
        screen.addNoActiveResultListener(photos);

        screen.setActiveIdForResult(2);
        shadowOf(screen).callOnActivityResult(50006, Activity.RESULT_OK, new Intent());
        assertTrue(photos.got.isEmpty());
        assertEquals("[result 50006]", files.got.toString());

        // the asking helper is gone (the screen was made anew): the result is nobody's
        screen.setActiveIdForResult(99);
        shadowOf(screen).callOnActivityResult(50003, Activity.RESULT_OK, new Intent());
        assertEquals("[no active 50003]", photos.got.toString());
    }

    @Test
    public void logoutClosesTheScreens() {
        AppDriver driver = new AppDriver();
        Activity first = driver.start(BaseMenuAty.class);
        Activity second = driver.start(BaseMenuAty.class);
        assertFalse(first.isFinishing());

        NotifyCenter.trigger(NotifyCenter.NOTIFY_TYPE_ATY_FINISH);
        driver.waitIdle();
        assertTrue(first.isDestroyed());
        assertTrue(second.isDestroyed());
    }
}
