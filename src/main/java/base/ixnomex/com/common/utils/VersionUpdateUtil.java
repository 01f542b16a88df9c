/*
 * Asks the server whether a newer app version exists, offers it in a dialog, then downloads the
 * APK and opens an install intent. A VersionPresenter either returns a canned Version in debug
 * builds or calls the public "version/" API. On success the code shows an update dialog or, when
 * asked, a "newest version" dialog. Forced updates cannot be cancelled or ignored. A hasCheck flag
 * lets the automatic check run once until it is reset, while the explicit overload always checks
 * again. Skipped versions are stored as a JSON list through SPUtil. Confirming the dialog goes
 * through tryDownload, which asks first when not on Wi-Fi, and then startDownloadNewVersion, which
 * configures the DialogDownLoadTask.
 */
package base.ixnomex.com.common.utils;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseDialogFgm;
import base.ixnomex.com.common.activity2.fragment.OnDialogConfirmListener;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Version;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.service.DialogDownLoadTask;
import base.ixnomex.com.common.service.DownLoadTask;
import base.ixnomex.com.common.service.NotificationDownLoadTask;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VersionUpdateUtil {

    private DialogDownLoadTask mDialogDownLoadTask;
    /**
     * Set once a request has been started; it blocks the automatic check until resetCheckStatus is
     * called or the explicit overload clears it.
     */
    private boolean hasCheck = false;

    /**
     * Counts install confirmations from the download dialog; in debug builds its parity sets the
     * fake forced flag, so 0 gives an optional update and 1 a forced one.
     */
    private static int testIndex = 0;

    private static final String SP_KEY_VERSION_IGNORE = "sp_key_version_ignore";

    public static VersionUpdateUtil getInstance() {
        return SingleInsUtil.getInstance(VersionUpdateUtil.class);
    }

    public void requestNewVersion(final ILifeOwner lifeOwner) {
        // Automatic check: it respects hasCheck and the ignore list, has no load listener and
        // shows no "newest" dialog.
        requestNewVersion(lifeOwner, null, false, true);
    }

    public void requestNewVersion(final ILifeOwner lifeOwner,
                                  final OnLoadDataListener onLoadDataListener,
                                  final boolean showNewestMsg) {
        // Clears hasCheck so this explicit check always runs, and passes useIgnore false so
        // previously ignored versions are offered again.
        hasCheck = false;
        requestNewVersion(lifeOwner, onLoadDataListener, showNewestMsg, false);
    }

    private void requestNewVersion(final ILifeOwner lifeOwner,
                                   final OnLoadDataListener onLoadDataListener,
                                   final boolean showNewestMsg, final boolean useIgnore) {
        final Context context = lifeOwner.getContext();
        // A second check before a reset only logs and returns.
        if (hasCheck) {
            LogUtil.logd(context.getClass().getSimpleName() + " requestVersion int checked status," +
                    " please resetCheckStatus");
            return;
        }
        LogUtil.logd(context.getClass().getSimpleName() + " requestVersion");
        final VersionPresenter presenter = new VersionPresenter(lifeOwner, onLoadDataListener);
        presenter.setPackageName(context.getPackageName());
        presenter.setGetDataListener(new OnGetDataSuccessListener<Version>() {
            @Override
            public void onSuccess(String requestKey, final Version data) {
                if (data.hasNewVersion()) {
                    // isForced 0 means optional; any other value makes the dialog non-cancelable,
                    // drops the cancel and ignore buttons and marks the download as forced.
                    final boolean cancelable = data.getIsForced() == 0;
                    // The stored list is parsed from JSON, falling back to an empty array "[]"
                    // when nothing is stored.
                    List<String> ignoreVersionList = JsonUtil.getList(SPUtil.get
                            (SP_KEY_VERSION_IGNORE, "[]"), String.class);
                    LogUtil.logd("version = " + data.getVersion() +
                            ", ignoreVersionList = " + ignoreVersionList);
                    // An explicit check deletes the stored ignore list, so later automatic checks
                    // offer every version again.
                    if (!useIgnore)
                        SPUtil.remove(SP_KEY_VERSION_IGNORE);

                    // Example: on an automatic check an optional 2.0 that was ignored earlier is
                    // skipped silently, but a forced 2.0 is still shown.
                    if (useIgnore && cancelable && ignoreVersionList.contains(data.getVersion())) {
                        LogUtil.logw("ignore version = " + data.getVersion());
                        return;
                    }
                    final String url = data.getUrl();
                    final String okMsg = ResourceUtil.getString(R.string.ok);
                    final String cancelMsg = ResourceUtil.getString(R.string.cancel);
                    final String ignoreMsg = ResourceUtil.getString(R.string.update_ignore);

                    FragmentManager fgm = lifeOwner.getOwnerFragmentManager();

                    // The ignore button text is passed only for automatic checks of optional
                    // updates; otherwise that argument is null, as is the cancel text for forced
                    // updates.
                    BaseDialogFgm.show(fgm,
                            "versionDialog",
                            0,
                            ResourceUtil.getString(R.string.update_new_version, data.getVersion()),
                            data.getDes(),
                            cancelable,
                            okMsg,
                            cancelable ? cancelMsg : null,
                            useIgnore && cancelable ? ignoreMsg : null,
                            new OnDialogConfirmListener() {
                                @Override
                                public boolean onDialogConfirm(DialogFragment dialog, int type) {
                                    // forceUpdate is !cancelable, so a forced update gets a
                                    // download that cannot be cancelled and installs on
                                    // completion.
                                    tryDownload(lifeOwner, url, !cancelable);
                                    return true;
                                }

                                @Override
                                public boolean onDialogNeutral(DialogFragment dialog, int type) {
                                    // Adds the version to the list read when the response arrived,
                                    // then stores it as a set so duplicates collapse before
                                    // saving.
                                    ignoreVersionList.add(data.getVersion());
                                    SPUtil.put(SP_KEY_VERSION_IGNORE, JsonUtil.toJson(new HashSet
                                            <>(ignoreVersionList)));
                                    return true;
                                }
                            });
                } else if (showNewestMsg) {
                    // Reached only when no new version exists and the caller asked for the
                    // "newest" message.
                    BaseDialogFgm.show(lifeOwner.getOwnerFragmentManager(),
                            "versionDialog",
                            ResourceUtil.getString(R.string.update_newest) + data.getVersion(),
                            data.getDes(),
                            null
                    );
                }
            }
        }).startTask();
        // Set whether or not the request later succeeds, so a failed check also blocks the
        // automatic check until a reset.
        hasCheck = true;
    }

    public void resetCheckStatus() {
        hasCheck = false;
    }

    /**
     * 尝试下载，非WiFi网络时先弹框确认
     */
    public void tryDownload(final ILifeOwner lifeOwner, final String url, final boolean forceUpdate) {
        // On Wi-Fi the download starts at once; otherwise it starts only if the user confirms the
        // dialog, and declining does nothing here.
        if (NetworkUtil.isWiFiConnected(lifeOwner.getContext())) {
            startDownloadNewVersion(lifeOwner, url, forceUpdate);
        } else {
            DialogHelper.showDialog(lifeOwner.getContext(),
                    ResourceUtil.getString(R.string.err_no_wifi),
                    ResourceUtil.getString(R.string.err_download_confirm),
                    new DialogHelper.DialogSuccessListener() {
                        @Override
                        public void onDialogConfirm() {
                            startDownloadNewVersion(lifeOwner, url, forceUpdate);
                        }
                    });
        }
    }

    public static ApiAccessInfo requestPublicVersion(String pkgName, String currentVersion) {
        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appVersion", currentVersion);
        params.put("appName", pkgName);
        params.put("platform", "android");
        params.put("market", LaunchApp.AppInfo.MARKET);

        return new ApiAccessInfo("version/", params);
    }

    public void startDownloadNewVersion(ILifeOwner lifeOwner, String url,
                                        final boolean forceUpdate) {
        // Each call builds a new task and replaces the reference to any earlier one.
        mDialogDownLoadTask = new DialogDownLoadTask(lifeOwner, null);
        mDialogDownLoadTask.setUserOperate(ResourceUtil.getString(R.string.update_install));
        mDialogDownLoadTask.setTitle(ResourceUtil.getString(R.string.update_downloading));
        mDialogDownLoadTask.setOnDownLoadCompleteListener(new
                                                                  DownLoadTask
                                                                  .OnDownLoadCompleteListener() {
                                                              @Override
                                                              public void onDownLoadComplete
                                                                      (ILifeOwner lifeOwner,
                                                                       boolean input, boolean
                                                                               isCancel, File file) {
                                                                  // When input is true and the update is forced, the
                                                                  // installer opens straight after completion;
                                                                  // optional updates rely on the dialog's positive
                                                                  // action or the notification.
                                                                  if (input && forceUpdate)
                                                                      lifeOwner.getContext()
                                                                              .startActivity
                                                                                      (DeviceUtil
                                                                                               .getInstallApkIntent
                                                                                                       (lifeOwner.getContext(), file.getPath()));
                                                              }
                                                          }
        );
        // The download notification's intent opens the installer for the downloaded file.
        mDialogDownLoadTask.setOnNotificationIntentListener(new
                                                                    NotificationDownLoadTask
                                                                    .OnNotificationIntentListener() {
                                                                @Override
                                                                public Intent onDownLoadSuccessIntent(Context
                                                                                                              context, File file) {
                                                                    return DeviceUtil.getInstallApkIntent
                                                                            (context, file.getPath());
                                                                }
                                                            }
        );

        mDialogDownLoadTask.setOnDownLoadSuccessPositiveListener(new
                                                                         DialogDownLoadTask
                                                                                 .onDownLoadSuccessPositiveListener() {
                                                                     @Override
                                                                     public void onDownLoadSuccessPositive(Context
                                                                                                                   context, File file) {
                                                                         // Flips the parity that decides the forced flag of
                                                                         // the debug response.
                                                                         testIndex++;
                                                                         context.startActivity(DeviceUtil.getInstallApkIntent
                                                                                 (context, file.getPath()));
                                                                     }
                                                                 }
        );
        // Forced updates make the download dialog non-cancelable.
        mDialogDownLoadTask.setCancelable(!forceUpdate);
        mDialogDownLoadTask.setUseCache(false);
        mDialogDownLoadTask.execute(url);
    }

    public static class VersionPresenter extends BasePresenter {
        private String packageName;
        /**
         * Defaults to the running app's version name; setVersionName changes the version sent to
         * the server.
         */
        private String versionName = LaunchApp.AppInfo.VERSION_NAME;

        public VersionPresenter(ILifeOwner lifeOwner,
                                OnLoadDataListener onLoadDataListener) {
            super(lifeOwner, onLoadDataListener);
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        @Override
        protected ApiResponse doTask(long accessTime) {
            // Debug builds skip the network and return a response with flag 1, the current version
            // name, and a forced flag taken from testIndex parity.
            if (LaunchApp.AppInfo.DEBUG) {
                ApiResponse<Version> apiResponse = new ApiResponse<>();
                apiResponse.setFlag(0);
                apiResponse.setMsg("debug");
                Version version = new Version();
                version.setFlag(1);
                version.setUrl("https://download.example/app_release_1.4.3.apk");
                version.setIsForced(testIndex % 2);
                version.setVersion(LaunchApp.AppInfo.VERSION_NAME);
                version.setDes("Debug version:\n1.Test app version update.\n2.Version " + version.getVersion());
                apiResponse.setObj(version);
                return apiResponse;
            }
            // packageName comes from setPackageName and is null if that was never called.
            return callPublicApi(VersionUpdateUtil.requestPublicVersion(packageName,
                    versionName));
        }
    }
}
