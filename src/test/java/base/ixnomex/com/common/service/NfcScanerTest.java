package base.ixnomex.com.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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

import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.style.AtyConfigs;

/**
 * Job: read an NFC tag on a screen that switches NFC on. While the screen is in front, the tags the
 * system dispatches to NfcPendingService reach the screen's onScanNfcTag with the tag id in hex;
 * once it has left the front, they no longer do.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcScanerTest {

    /** A screen like the patrol lists: NFC on, remembers the last tag. */
    public static class NfcScreen extends BaseMenuAty {
        String tagId;

        @Override
        protected void preferConfigs(AtyConfigs atyConfigs) {
            atyConfigs.isEnableNfc = true;
        }

        @Override
        protected void onScanNfcTag(Tag tag, String tagId) {
            this.tagId = tagId;
        }
    }

    @Test
    public void tagReachesTheScreenWhileItIsInFront() {
        Application app = RuntimeEnvironment.getApplication();
        // the service the foreground dispatch targets, as the system runs it
        NfcPendingService service = Robolectric.buildService(NfcPendingService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, NfcPendingService.class), service.onBind(null));

        AppDriver driver = new AppDriver();
        NfcScreen screen = (NfcScreen) driver.start(NfcScreen.class);
        service.onStartCommand(tagIntent(new byte[]{0x04, (byte) 0xA2, 0x1B, 0x7F}), 0, 1);
        assertEquals("04a21b7f", screen.tagId.toLowerCase());

        // another screen in front: tags no longer reach this one
        screen.tagId = null;
        driver.start(BaseMenuAty.class);
        service.onStartCommand(tagIntent(new byte[]{0x01, 0x02}), 0, 2);
        assertNull(screen.tagId);
    }

    private static Intent tagIntent(byte[] id) {
        Tag tag = Tag.createMockTag(id, new int[]{1}, new Bundle[]{new Bundle()}, 0L);
        return new Intent().putExtra(NfcAdapter.EXTRA_TAG, tag);
    }
}
