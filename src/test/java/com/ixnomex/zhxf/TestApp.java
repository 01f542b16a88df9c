package com.ixnomex.zhxf;

import android.content.pm.PackageManager;

import androidx.core.content.FileProvider;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Map;

import apiserver.ApiServer;
import base.ixnomex.com.common.app.Constant;
import base.ixnomex.com.common.utils.FileManager;
import base.ixnomex.com.common.utils.SPUtil;

/**
 * The application under test (robolectric.properties names it): ZhxfLauncher whose server setting
 * was already pointed at the API stand-in, as a user does from the login screen before a restart,
 * on a device with NFC. The address is -Dzhxf.server when given, else a stand-in started inside
 * this JVM on a free loopback port.
 */
public class TestApp extends ZhxfLauncher {

    private static ApiServer server;

    @Override
    public void onCreate() {
        // the patrol screens read the NFC adapter once, when the first screen class loads
        Shadows.shadowOf(getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // each test is a new process: its files and the FileProvider's roots are this test's folders, not the last test's
        ReflectionHelpers.setStaticField(FileManager.class, "mInstance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        String address = System.getProperty("zhxf.server");
        if (address == null || address.isEmpty()) {
            address = "127.0.0.1:" + localServer().getPort();
        }
        getSharedPreferences(SPUtil.FILE_NAME, MODE_PRIVATE).edit()
                .putString(Constant.KEY_CONFIGURE_SERVER_ADDR, address).commit();
        super.onCreate();
    }

    /** The stand-in inside this JVM, started once. */
    public static synchronized ApiServer localServer() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException("API stand-in did not start", e);
            }
        }
        return server;
    }
}
