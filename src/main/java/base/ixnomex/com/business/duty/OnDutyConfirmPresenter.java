/*
 * Uploads the two photo groups of a duty reply (self photos and site photos), then saves the reply
 * with the uploaded URLs. setDutyReply must run first: it splits each comma-separated path list
 * into mPhotoMaps and hands the combined list to the base photo presenter. After uploading, the
 * base class calls doTaskByUploadFiles, which maps each local path to its remote URL through
 * remoteFiles, per group, and sends the save request.
 */
package base.ixnomex.com.business.duty;

import android.text.TextUtils;

import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 只管理自拍图片和现场图片两组图片的上传
 */
public class OnDutyConfirmPresenter extends BasePhotoPresenter {

    private static final String SELF_PHOTO_KEY = "SELF_PHOTO_KEY";
    private static final String SITE_PHOTO_KEY = "SITE_PHOTO_KEY";
    /**
     * Maps each group key to its local paths in their original order, so after upload the URLs can
     * be reassembled per group.
     */
    private final HashMap<String, List<String>> mPhotoMaps = new HashMap<>();

    private OnDuty dutyReply;// 需要提交的回复内容

    public OnDutyConfirmPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    /**
     * 设置回复内容，并把其中逗号分隔的图片地址设为待上传的图片
     *
     * @param dutyReply 值班回复内容
     */
    public void setDutyReply(OnDuty dutyReply) {
        this.dutyReply = dutyReply;
        // Clearing both the map and the base photo list keeps a second call from mixing in paths
        // from an earlier reply.
        mPhotoMaps.clear();
        setPhotos(null);

        // 按类别拆分图片地址
        if (!TextUtils.isEmpty(dutyReply.getSelfPhotoUrl())) {
            // For example, "a.jpg,b.jpg" becomes [a.jpg, b.jpg]; the list from Arrays.asList has a
            // fixed size and is only read later.
            mPhotoMaps.put(SELF_PHOTO_KEY, Arrays.asList(dutyReply.getSelfPhotoUrl().split(",")));
        }
        if (!TextUtils.isEmpty(dutyReply.getSitePhotoUrl())) {
            mPhotoMaps.put(SITE_PHOTO_KEY, Arrays.asList(dutyReply.getSitePhotoUrl().split(",")));
        }
        // 合并成待上传的图片列表
        if (!mPhotoMaps.isEmpty()) {
            // Self photos come before site photos in the upload list; each group is still rebuilt
            // by its own keys afterwards.
            List<String> photos = new ArrayList<>();
            List<String> selfPhotos = mPhotoMaps.get(SELF_PHOTO_KEY);
            if (selfPhotos != null) {
                photos.addAll(selfPhotos);
            }
            List<String> sitePhotos = mPhotoMaps.get(SITE_PHOTO_KEY);
            if (sitePhotos != null) {
                photos.addAll(sitePhotos);
            }
            // When both URL fields are empty, this is skipped and the photo list stays null, as
            // set above.
            setPhotos(photos);
        }
    }


    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean result) {
        ApiResponse response = null;
        if (result) {
            // 自拍图片
            String selfPhotoStr = null;
            List<String> selfPhotoKeys = mPhotoMaps.get(SELF_PHOTO_KEY);
            if (selfPhotoKeys != null) {
                List<String> selfPhotoUrls = new ArrayList<>();
                for (String localPath : selfPhotoKeys) {
                    // remoteFiles comes from the base class and is keyed by local path; a path
                    // with no entry adds null to the list.
                    selfPhotoUrls.add(remoteFiles.get(localPath));
                }
                //上传成功后，换成远程地址
                selfPhotoStr = StringUtil.mergeItems(selfPhotoUrls);
            }

            // 现场图片
            String sitePhotoStr = null;
            List<String> sitePhotoKeys = mPhotoMaps.get(SITE_PHOTO_KEY);
            if (sitePhotoKeys != null) {
                List<String> sitePhotoUrls = new ArrayList<>();
                for (String localPath : sitePhotoKeys) {
                    sitePhotoUrls.add(remoteFiles.get(localPath));
                }
                //上传成功后，换成远程地址
                sitePhotoStr = StringUtil.mergeItems(sitePhotoUrls);
            }
            // A group that was never set is logged and sent as null, not as an empty string.
            LogUtil.logd(String.format("selfPhotoStr=%s   sitePhotoStr=%s", selfPhotoStr, sitePhotoStr));
            // 提交值班回复信息
            ApiOnDuty api = new ApiOnDutyImpl();
            // Only the photo fields are replaced with remote URLs; the id, coordinates,
            // description and QR code come straight from dutyReply.
            ApiAccessInfo apiAccessInfo = api.saveCheckOnDutyReply(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                    dutyReply.getCheckOnDutyReplyId(), dutyReply.getLon(), dutyReply.getLat(), dutyReply.getReplyDescription(),
                    selfPhotoStr, sitePhotoStr, dutyReply.getQrCode());
            response = callApi(apiAccessInfo);
        }
        return response;
    }
}
