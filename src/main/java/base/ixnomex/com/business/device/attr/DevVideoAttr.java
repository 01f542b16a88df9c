/*
 * Adds a video action to a device screen's bar button: a tap can first check the installed
 * external player app for a newer version, then fetches play info for the device and launches that
 * player through an explicit intent. checkAndPlayVideo drives the flow. checkVideoAppVersion
 * starts a version check only when the player package is found. playVideo loads the play info and
 * decrypts its fields with decodeVideoString, and startPlay offers a download dialog when no
 * player activity can be started. The static notifyVideoUpdate flag is shared by every instance,
 * so once a check succeeds it is not repeated in the same process.
 */
package base.ixnomex.com.business.device.attr;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.business.device.GetVideoLivePresenter;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Version;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.EncryptUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.VersionUpdateUtil;

import java.util.List;

public class DevVideoAttr extends ExtendDevAttr {

    /**
     * Starts true and is cleared once a version check reports success, whether or not an update
     * was offered. A failed check or an absent player leaves it true, so the next tap checks
     * again.
     */
    private static boolean notifyVideoUpdate = true;    //视频安装软件是否需要检查版本更新，如果弹框提示更新，则本次运行有效

    public DevVideoAttr(BaseItemAty context, int typeId, DeviceProperty deviceProperty) {
        super(context, typeId, deviceProperty);
    }

    @Override
    public void checkDataForTypeChanged(Device model, boolean defaultTypeId, Device customData) {
        super.checkDataForTypeChanged(model, defaultTypeId, customData);
        // Only when the default type is kept and custom data exists is its validation code copied
        // onto the model, after the base class has done its own copying.
        if(defaultTypeId && customData != null) {
            model.setValidateCode(customData.getValidateCode());
        }
    }

    @Override
    public void updateContents(Device model) {
        super.updateContents(model);
        // Every content update sets the bar button to the video icon; its click arrives in
        // onBarBtnClick.
        setBarBtn(R.drawable.barbtn_video);
    }

    @Override
    public void onBarBtnClick(Device data) {
        checkAndPlayVideo(mBaseItemAty, data);
    }

    /**
     * Reverses encodeVideoString: it Base64-decodes the text and then AES-decrypts it, using the
     * current user id as the key string. Returns null for empty input or when decryption throws.
     * The Base64 step is outside the try, so an exception there reaches the caller.
     */
    private String decodeVideoString(String encodeString) {
        if(!TextUtils.isEmpty(encodeString)) {
            byte[] encodes = EncryptUtil.Base64.decode(encodeString.toCharArray());
            byte[] decodes;
            try {
                decodes = EncryptUtil.AesUtil.decrypt(encodes, Long.toString(SessionProxy.getUserId()));
                return new String(decodes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * AES-encrypts with the current user id as the key and Base64-encodes the result, so
     * decodeVideoString under the same user gives the input back. Returns null for empty input or
     * on failure.
     */
    private String encodeVideoString(String originString) {
        if(!TextUtils.isEmpty(originString)) {
            byte[] originBytes = originString.getBytes();
            byte[] encryptBytes;
            try {
                encryptBytes = EncryptUtil.AesUtil.encrypt(originBytes, Long.toString(SessionProxy.getUserId()));
                return new String(EncryptUtil.Base64.encode(encryptBytes));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void checkAndPlayVideo(final Context context, final Device device) {
        //1.检测版本更新
        //2.获取播放地址
        //3.调用播放组件
        if(notifyVideoUpdate) {
            // When the player is not installed, checkVideoAppVersion returns false and never calls
            // the listener, so the video is played directly here. Otherwise the callbacks below
            // decide between playing and offering the update.
            if(!checkVideoAppVersion(new OnGetDataSuccessListener<Version>() {

                @Override
                public void onSuccess(String tip, final Version data) {
                    if(data.hasNewVersion()) {
                        // Cleared before the dialog is shown, so later taps skip the check.
                        // Confirming starts the download without playing; cancelling plays the
                        // current video.
                        notifyVideoUpdate = false;
                        DialogHelper.showDialog(mBaseItemAty, mBaseItemAty.getString(R.string.update_new_version_video, data.getVersion()), data.getDes(),
                                new DialogHelper.DialogListener() {
                                    @Override
                                    public void onDialogConfirm() {
                                        VersionUpdateUtil.getInstance().startDownloadNewVersion(mBaseItemAty, data.getUrl(), false);
                                    }

                                    @Override
                                    public void onDialogCancel() {
                                        playVideo(context, device);
                                    }

                                    @Override
                                    public void onDialogNeutral() {
                                    }
                                });
                    }else {
                        notifyVideoUpdate = false;
                        playVideo(context, device);
                    }
                }

                @Override
                public boolean onFailed(String tip, int tag, Version data) {
                    // A failed check still plays the video but leaves notifyVideoUpdate set, so
                    // the check runs again on the next tap.
                    playVideo(context, device);
                    return super.onFailed(tip, tag, data);
                }
            })){
                playVideo(context, device);
            }
        }else {
            playVideo(context, device);
        }
    }

    /**
     * Requests play info for the device's unit id; only onSuccess is overridden, and it builds the
     * explicit intent for the external player activity.
     */
    private void playVideo(Context context, Device device) {
        GetVideoLivePresenter presenter = new GetVideoLivePresenter(mBaseItemAty, mBaseItemAty);
        presenter.setUnitId(device.getUnitId());
        presenter.setGetDataListener(new OnGetDataSuccessListener<PlayInfo>() {
            @Override
            public void onSuccess(String tip, PlayInfo data) {
                Intent iFillDatas = new Intent();                                  //显式意图
                iFillDatas.setClassName("com.ixnomex.extend.vs",      //设置目标应用包名
                        "com.ixnomex.vs.player.PlayerAty");             //设置目标应用的activity路径

                int liveType = data.getLiveType();
                // Live type 11 sends the device id, the port and the decrypted account and
                // password. Any other type sends the decrypted live URL and, when present, the
                // playback URL.
                if (liveType == 11) {
                    String userName = data.getUsername();
                    String pswd = data.getPassword();
                    String decodeUserName = null;
                    String decodeUserPswd = null;
                    // If decoding throws, any value not yet decoded stays null and is still put
                    // into the intent as a null extra.
                    try {
                        decodeUserName = decodeVideoString(userName);
                        decodeUserPswd = decodeVideoString(pswd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    iFillDatas.putExtra("INTENT_KEY_DEVICE_ID", data.getUserCode());
                    iFillDatas.putExtra("INTENT_KEY_DEVICE_PORT", data.getPort());
                    iFillDatas.putExtra("INTENT_KEY_DEVICE_ACCOUNT", decodeUserName);
                    iFillDatas.putExtra("INTENT_KEY_DEVICE_PSWD", decodeUserPswd);
                } else {
                    String liveUrl = data.getLiveUrl();
                    String playbackUrl = data.getPlaybackUrl();

                    String decodeLiveUrl = null;
                    String decodePlaybackUrl = null;

                    try {
                        decodeLiveUrl = decodeVideoString(liveUrl);
                        // An empty playback URL is not decoded, so its extra stays null.
                        if (!TextUtils.isEmpty(playbackUrl)) {
                            decodePlaybackUrl = decodeVideoString(playbackUrl);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    iFillDatas.putExtra("INTENT_KEY_LIVE_URL", decodeLiveUrl);
                    iFillDatas.putExtra("INTENT_KEY_PLAYBACK_URL", decodePlaybackUrl);
                }

                iFillDatas.putExtra("INTENT_KEY_LIVE_TYPE", liveType);
                iFillDatas.putExtra("INTENT_KEY_UPDATE", true);
                startPlay(mBaseItemAty, iFillDatas);
            }
        }).startTask();
    }

    /**
     * Starts the intent from the life owner's context. If no activity matches the explicit target,
     * it shows a dialog whose confirm button starts downloading the player app.
     */
    private static void startPlay(final ILifeOwner lifeOwner, Intent videoIntent) {
        try {
            lifeOwner.getContext().startActivity(videoIntent);
        }catch (ActivityNotFoundException e) {
            e.printStackTrace();
            DialogHelper.showDialog(lifeOwner.getContext(), ResourceUtil.getString(R.string.app_video_support_title),
                    ResourceUtil.getString(R.string.app_video_support_content), new DialogHelper.DialogSuccessListener() {

                        @Override
                        public void onDialogConfirm() {
                            VersionUpdateUtil.getInstance().startDownloadNewVersion(lifeOwner,
                                    "http://app-server.example/FireManagerService/servlet/download?appType=11", false);
                        }
                    });
        }
    }

    private boolean checkVideoAppVersion(OnGetDataListener listener) {
        // Scans the installed packages for the player and keeps its version name. An empty name,
        // including when the package is absent, returns false without starting anything. Otherwise
        // a version presenter for that package and version is started with the listener and true
        // is returned; the result arrives later through the listener.
        List<PackageInfo> packages = mBaseItemAty.getPackageManager().getInstalledPackages(0);
        String versionNum = "";
        for (PackageInfo pack : packages) {
            if (pack.packageName.equals("com.ixnomex.extend.vs")) {
                LogUtil.logi("video app version " + pack.versionName);
                versionNum = pack.versionName;
                break;
            }
        }
        if (TextUtils.isEmpty(versionNum)) {
            return false;
        } else {
            VersionUpdateUtil.VersionPresenter presenter = new VersionUpdateUtil.VersionPresenter(mBaseItemAty, mBaseItemAty);
            presenter.setPackageName("com.ixnomex.extend.vs");
            presenter.setVersionName(versionNum);
            presenter.setGetDataListener(listener).startTask();
            return true;
        }
    }
}
