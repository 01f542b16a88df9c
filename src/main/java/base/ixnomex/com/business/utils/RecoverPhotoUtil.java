package base.ixnomex.com.business.utils;

import android.content.Context;
import android.text.TextUtils;

import base.ixnomex.com.business.BusinessPhotoPresenter;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.database.BaseKeyValueHelper;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.FileManager;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.MultiTaskTool;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片恢复工具(危险,视情况而定)
 */
public class RecoverPhotoUtil {
    /**
     * 初始化local url 到db
     */
    public static void initUrl2Db(){
        // Queues the import and upload as a MultiTaskTool task instead of running them in the
        // caller.
        MultiTaskTool.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                syncInitUrl2Db();
            }
        });
    }

    public static void syncInitUrl2Db(){
        // A one-time import guarded by a preference flag; the flag is set even when the asset is
        // empty or fails to parse, so it is not retried.
        boolean initSuccess = SPUtil.get("init_local_url1", false);
        if(!initSuccess){
            String fileContent = FileManager.getInstance().getFromAssets("local_url1.txt");
            // save to db
            if(!TextUtils.isEmpty(fileContent)){
                try{
                    List<UrlInfo> filePhotoList = JsonUtil.getList(fileContent, UrlInfo.class);
                    LogUtil.logd("syncInitUrl2Db count="+filePhotoList.size());
                    if(filePhotoList != null){
                        // The table is cleared first, so the asset content replaces any earlier
                        // rows.
                        LocalUrlDBHelper.getInstance().deleteAll();
                        int count = filePhotoList.size();
                        UrlInfo urlInfo = null;
                        for(int i=0;i<count;i++){
                            urlInfo = filePhotoList.get(i);
                        // Each row is keyed by user id, foreign id and URL, the three columns
                        // declared unique in LocalUrlDBHelper.
                        LocalUrlDBHelper.getInstance().saveValue(JsonUtil.toJson(urlInfo),
                                Long.toString(urlInfo.USER_ID), Long.toString(urlInfo.FOREIGN_ID), urlInfo.URL);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            // The upload pass after this runs on every call, whether or not the import ran.
            SPUtil.put("init_local_url1", true);
        }
        // query url
        // start upload one by one
        slientUploadPhotos();
    }

    /**
     * 获取数据库中存入的url信息列表
     */
    private static List<UrlInfo> getUrlInfoList(){
        List<UrlInfo> urlInfos = new ArrayList<>();
        // Only rows of the logged-in user are read; with no login the list is empty and nothing
        // uploads.
        if(SessionProxy.isLogin()){
            List<String> urlList = LocalUrlDBHelper.getInstance().getValueList(Long.toString(SessionProxy.getUserId()));
            if(!urlList.isEmpty()){
                // One try covers the whole loop, so a row that fails to parse stops the rest,
                // keeping rows already parsed.
                try{
                    for(String url : urlList){
                        urlInfos.add(JsonUtil.getObject(url, UrlInfo.class));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return urlInfos;
    }

    /**
     * 静默处理图片
     */
    public static void slientUploadPhotos(){
        // check if user login
        List<UrlInfo> urlInfos = getUrlInfoList();
        LogUtil.logd("slientUploadPhotos count=" + urlInfos.size());
        if(!urlInfos.isEmpty()){
            int count = urlInfos.size();
            for(int i=0;i<count;i++){
                long foreignId = urlInfos.get(i).FOREIGN_ID;
                String url = urlInfos.get(i).URL;
                // One presenter per stored row, each uploading only that row's file.
                ReplacePhotoPresenter replacePhotoPresenter = new ReplacePhotoPresenter(null, null);
                replacePhotoPresenter.setForeignId(foreignId);
                replacePhotoPresenter.setLocalUrl(url);
                replacePhotoPresenter.upload();
            }
        }
    }


    /**
     * 本地文件及对应服务器替换图片
     */
    private static class ReplacePhotoPresenter extends BusinessPhotoPresenter {
        private long foreignId; // 关联id
        private String localUrl; // 本地地址
        protected ReplacePhotoPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
            super(lifeOwner, onLoadDataListener);
        }

        public void setForeignId(long foreignId){
            this.foreignId = foreignId;
        }

        public void setLocalUrl(String localUrl){
            this.localUrl = localUrl;
            List<String> filePaths = new ArrayList<>();
            filePaths.add(localUrl);
            // Setting the local URL also makes it the single photo to upload, so call this before
            // upload().
            super.setPhotos(filePaths);
        }

        protected void upload() {
            super.doTask(0);
        }

        public ApiAccessInfo replaceImage(long userId, long agencyId, int resetType, long foreignId, String oldUrl, String newUrl){
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", Long.toString(userId));
            params.put("agencyId", Long.toString(agencyId));
            // resetType is sent under the key "replaceId".
            params.put("replaceId", Long.toString(resetType));
            params.put("foreignId", Long.toString(foreignId));
            params.put("oldUrl", oldUrl);
            params.put("replaceUrl", newUrl);
            return new ApiAccessInfo("image/", params);
        }

        @Override
        protected ApiResponse doTaskByUploadFiles(long actionId, boolean uploadSuccess) {
            if(uploadSuccess){
                // get remote files
                if(!remoteFiles.isEmpty()){
                    // Remote URLs are looked up by the local path that was passed to setPhotos.
                    String remoteUrl = remoteFiles.get(localUrl);
                    ApiAccessInfo apiAccessInfo = replaceImage(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                            1, foreignId, localUrl, remoteUrl);
                    ApiResponse apiResponse = callApi(apiAccessInfo);
                    // The local row is deleted only after the server accepts the replacement, so a
                    // failed row is tried again on the next pass.
                    if(apiResponse.isSuccess()){
                        LocalUrlDBHelper.getInstance().deleteKey(Long.toString(SessionProxy.getUserId()),
                                Long.toString(foreignId), localUrl);
                    }
                }
            }
            // Always returns null; the outcome shows only in whether the row was deleted.
            return null;
        }
    }


    /**
     * 本地url数据库
     */
    private static class LocalUrlDBHelper extends BaseKeyValueHelper {

        public static LocalUrlDBHelper getInstance(){
            return SingleInsUtil.getInstance(LocalUrlDBHelper.class, LaunchApp.getGobalApplication());
        }


        private LocalUrlDBHelper(Context context) {
            super(context);
        }

        @Override
        public String getDataBaseName() {
            return "local_url.db";
        }

        @Override
        public int getDataBaseVersion() {
            return 2;
        }

        @Override
        protected List<String> preferUnique(String tableName, int postion) {
            List<String> preferUniqueCols = new ArrayList<>();
            // The three key columns are unique together, so one row exists per user, foreign id
            // and URL.
            preferUniqueCols.add(BaseKeyValueHelper.KEY_COLUMNS[0]);
            preferUniqueCols.add(BaseKeyValueHelper.KEY_COLUMNS[1]);
            preferUniqueCols.add(BaseKeyValueHelper.KEY_COLUMNS[2]);
            return preferUniqueCols;
        }

        @Override
        protected int preferKeyCount(String tableName) {
            return 3;
        }
    }

    /**
     * 映射本地url 和DB
     */
    private static class UrlInfo {
        /**
         * JsonUtil maps these field names both when reading the asset and when rows are stored and
         * read back.
         */
        private long USER_ID;
        private long FOREIGN_ID;
        private String URL;
    }

}
