package base.ixnomex.com.common.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import base.ixnomex.com.common.activity.life.ILifeOwner;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

/**
 * Device facts and the system screens the app hands over to: dialer, browser or viewer, installer,
 * NFC settings.
 */
public class DeviceUtil {
    private static final String SP_KEY_DEVICE_UUID = "SP_KEY_DEVICE_UUID";
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".avi", ".mov", ".mkv", ".wmv", ".flv"};

    private String mUuid;

    public static DeviceUtil getInstance() {
        return SingleInsUtil.getInstance(DeviceUtil.class);
    }

    /**
     * A random id made on the first call and kept in the preferences, so it stays the same for
     * this installation.
     */
    public synchronized String getUuid() {
        if (mUuid == null) {
            mUuid = SPUtil.get(SP_KEY_DEVICE_UUID, "");
            if (TextUtils.isEmpty(mUuid)) {
                mUuid = UUID.randomUUID().toString();
                SPUtil.put(SP_KEY_DEVICE_UUID, mUuid);
            }
        }
        return mUuid;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Adds FLAG_IMMUTABLE, which PendingIntents need from Android 12 on.
     */
    public static int checkPendingIntentFlag(int flags) {
        return checkPendingIntentFlag(flags, false);
    }

    /**
     * mutable: the system fills the intent in (NFC foreground dispatch), so FLAG_MUTABLE.
     */
    public static int checkPendingIntentFlag(int flags, boolean mutable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return flags | (mutable ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE);
        }
        return flags;
    }

    /**
     * A content:// uri of the app's FileProvider (the manifest's, res/xml/file_paths) for a file
     * handed to another app: a file:// uri throws FileUriExposedException from Android 7 on.
     */
    public static Uri fromFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Intent getInstallApkIntent(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fromFile(context, new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static boolean isVideoPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : VIDEO_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the dialer with the number; the user places the call.
     */
    public static void makeCall(ILifeOwner lifeOwner, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        try {
            lifeOwner.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean shareUrl(Context context, String url) {
        return shareUrl(context, url, null, null);
    }

    /**
     * Opens a web address, or a local file by its type, in another app. False when no app takes
     * it.
     */
    public static boolean shareUrl(Context context, String url, String category, String mimeType) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            File file = new File(uri.getScheme() == null ? url : uri.getPath());
            uri = fromFile(context, file);
            if (mimeType == null) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (mimeType != null) {
            intent.setDataAndType(uri, mimeType);
        } else {
            intent.setData(uri);
        }
        if (category != null) {
            intent.addCategory(category);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean isSupportNfc(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    public static boolean isOpenNfc(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    public static void openNfc(Context context) {
        Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
