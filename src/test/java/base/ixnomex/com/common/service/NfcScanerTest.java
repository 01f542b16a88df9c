package base.ixnomex.com.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import com.ixnomex.zhxf.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.ixnomex.com.business.inspect.major.EditChkPointAty;
import base.ixnomex.com.business.inspect.major.ListChkPointAty;
import base.ixnomex.com.business.login.SessionProxy;

/**
 * Job: read an NFC tag on a screen that switches NFC on (the check point list). The tag's id
 * opens the point of that code; tags reach the list only while it is in front.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcScanerTest {

    @Test
    public void tagOnTheCheckPointListOpensItsPointWhileTheListIsInFront() {
        Application app = RuntimeEnvironment.getApplication();
        // the service the foreground dispatch targets, as the system runs it
        NfcPendingService service = Robolectric.buildService(NfcPendingService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, NfcPendingService.class), service.onBind(null));
        assertTrue(SessionProxy.getIns().login("inspector", "Pass1234", false).isSuccess());

        AppDriver driver = new AppDriver();
        driver.start(ListChkPointAty.class);
        service.onStartCommand(tagIntent(new byte[]{0x04, (byte) 0xA2, 0x1B, 0x7F}), 0, 1);
        driver.waitIdle();
        Activity point = driver.top();
        assertTrue(point instanceof EditChkPointAty);
        assertEquals("04a21b7f", point.getIntent().getStringExtra(EditChkPointAty.INTENT_KEY_EDIT_QRCODE).toLowerCase());

        // the point's screen in front: tags no longer reach the list
        service.onStartCommand(tagIntent(new byte[]{0x01, 0x02}), 0, 2);
        driver.waitIdle();
        assertSame(point, driver.top());
    }

    private static Intent tagIntent(byte[] id) {
        Tag tag = Tag.createMockTag(id, new int[]{1}, new Bundle[]{new Bundle()}, 0L);
        return new Intent().putExtra(NfcAdapter.EXTRA_TAG, tag);
    }
}
