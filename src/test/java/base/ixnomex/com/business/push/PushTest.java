package base.ixnomex.com.business.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.ixnomex.zhxf.AppDriver;
import com.ixnomex.zhxf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import base.ixnomex.com.business.duty.OnDutyAty;
import base.ixnomex.com.business.inspect.WorkFlowReadAty;
import base.ixnomex.com.business.login.LoginSteps;
import base.ixnomex.com.business.push.data.PushClient;
import base.ixnomex.com.business.push.data.PushDdHelper;
import base.ixnomex.com.business.push.server.PushManager;
import base.ixnomex.com.common.utils.SPUtil;

/**
 * Job 12: push. The app registers with the push stand-in (MiPush) through PushService and reports
 * the token to the server (login/getPushState); the Room PushDb keeps the push client; a tapped
 * alarm push opens the alarm's workflow, an arrived duty push refreshes the main screen's badge
 * and a tapped one opens the duty check; push off tells the server (login/setPushError).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void switchingPushOnRegistersAndKeepsTheClient() throws Exception {
        AppDriver app = LoginSteps.login("supervisor");
        View badge = app.top().findViewById(R.id.iv_unread);
        app.click("tv_user_name");
        while (PushManager.getInstance().getPushType() != 0) {
            app.click("tv_push_type");
        }

        // the service PushManager binds to: the system hands back its binder
        Application context = RuntimeEnvironment.getApplication();
        PushService service = Robolectric.buildService(PushService.class).create().get();
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, PushService.class), service.onBind(new Intent()));

        app.click("tv_push_type");
        assertTrue(SPUtil.contains(PushManager.KEY_PUSH_ENABLED_TOKEN));

        final List<PushClient> stored = new ArrayList<>();
        // Room does not read on the main thread
        Thread reader = new Thread(() -> {
            stored.addAll(PushDdHelper.open().getPushClient());
            PushDdHelper.close();
        });
        reader.start();
        reader.join();
        assertEquals(1, stored.size());
        assertEquals(context.getPackageName(), stored.get(0).packageName);
        assertEquals("com.ixnomex.push.handler", stored.get(0).action);

        // a tap on a notification goes to the push client: PushHandlerAty, by its action
        service.callClick("Alarm", "Fire alarm", "{\"pushType\":1,\"custom\":\"{\\\"alarmEventId\\\":1}\"}");
        app.waitIdle();
        assertEquals(WorkFlowReadAty.class, app.top().getClass());

        // a duty push that arrives makes the main screen read its unread duty checks again
        badge.setVisibility(View.GONE);
        service.onStartCommand(new Intent().putExtra(PushService.INTENT_KEY_PUSH_ACTION, 2)
                .putExtra(PushService.INTENT_KEY_PAYLOAD, "{\"pushType\":6,\"custom\":\"{}\"}"), 0, 2);
        app.waitIdle();
        assertEquals(View.VISIBLE, badge.getVisibility());

        // push off: the server is told (login/setPushError) and the token is forgotten
        app.back();
        while (PushManager.getInstance().getPushType() != 0) {
            app.click("tv_push_type");
        }
        assertFalse(SPUtil.contains(PushManager.KEY_PUSH_ENABLED_TOKEN));
    }

    @Test
    public void tappedDutyPushOpensTheDutyCheck() {
        AppDriver app = LoginSteps.login("supervisor");
        app.start(HwPushDealAty.class,
                "payload={\"pushType\":6,\"custom\":\"{\\\"checkOnDutyReplyId\\\":1}\"}");
        assertEquals(OnDutyAty.class, app.top().getClass());
        assertTrue(app.dump(), app.dump().contains("Night duty check"));
    }
}
