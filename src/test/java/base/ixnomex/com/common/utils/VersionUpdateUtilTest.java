package base.ixnomex.com.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ixnomex.zhxf.AppDriver;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import base.ixnomex.com.business.app.AppAboutAty;
import base.ixnomex.com.common.R;

/**
 * Job: check for a new app version and download it. The check from the About screen is
 * AppAboutAtyTest's (the API stand-in serves no version newer than the app's); here the download
 * it starts once the update is accepted: confirmed on the mobile network, it fetches the package
 * with the progress dialog and offers to install it.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateUtilTest {

    @Test
    public void newVersionIsDownloadedAndOfferedForInstall() throws IOException {
        byte[] apk = new byte[50 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // the file host the version answer's url points at
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/zhxf-1.6.0.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        files.start();
        try {
            AppDriver driver = new AppDriver();
            AppAboutAty screen = (AppAboutAty) driver.start(AppAboutAty.class);
            String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/zhxf-1.6.0.apk";
            VersionUpdateUtil.getInstance().tryDownload(screen, url, false);
            driver.waitIdle();
            // not on Wi-Fi: the download waits for a confirmation
            assertTrue(driver.dump(), driver.dump().contains(screen.getString(R.string.err_no_wifi)));
            driver.click(screen.getString(R.string.sure));

            assertTrue(waitFor(driver, "100%"));
            // the install button acts once the download has finished in the background
            Intent install = null;
            for (int i = 0; i < 20 && install == null; i++) {
                driver.findByText(screen.getString(R.string.update_install)).performClick();
                install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (install == null) {
                    driver.waitIdle();
                }
            }
            File downloaded = FileManager.getDownLoadFile(FileManager.getNameOfUrl(url));
            assertEquals(apk.length, Files.readAllBytes(downloaded.toPath()).length);
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(Uri.fromFile(downloaded), install.getData());
        } finally {
            files.stop(0);
        }
    }

    /** The answer comes from background work: waits (bounded) until the screen shows the text. */
    private static boolean waitFor(AppDriver driver, String text) {
        for (int i = 0; i < 20 && !driver.dump().contains(text); i++) {
            driver.waitIdle();
        }
        return driver.dump().contains(text);
    }
}
