/*
 * Uploads local files before running a subclass's request. doTask calls onPrepared, uploads
 * through the subclass's FileUploader, then passes the upload outcome to doTaskByUploadFiles, and
 * substitutes a failure response naming the first missing file when that returns null. Successful
 * uploads stay in remoteFiles keyed by local path, so a rerun uploads only files not uploaded
 * before. Progress goes to a listener registered with ApiAccess under mFileTag when files are set,
 * and that listener is removed on destroy.
 */
package base.ixnomex.com.common.presenter;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.api.ApiError;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.http.FileUploadListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** BaseFilePresenter :
 * 需上传文件Presenter
 */
public abstract class BaseFilePresenter extends BasePresenter {

    protected FileUploadListener mProgressListener;

    protected List<String> localFiles;
    /**
     * Maps each local path to the remote address it was uploaded to; after each upload pass its
     * order follows localFiles.
     */
    protected Map<String, String> remoteFiles = new LinkedHashMap<>();

    /**
     * Holds the last error message for each local path and is read when building a failure
     * message; no method here clears it.
     */
    protected Map<String, String> remoteErrors = new LinkedHashMap<>();

    /**
     * The default tag is the simple class name plus the hash code; it is passed to the uploader
     * and used when registering the progress listener.
     */
    protected String mFileTag =getClass().getSimpleName()+hashCode();

    protected BaseFilePresenter(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener) {
        super(iLifeOwner, onLoadDataListener);
    }

    public void setProgressListener(FileUploadListener listener) {
        this.mProgressListener = listener;
    }

    public void setFileTag(String fileTag) {
        this.mFileTag = fileTag;
    }

    /**
     * Registers the progress listener only for a non-empty list, so setProgressListener must come
     * first for progress to be reported.
     */
    public void setFiles(List<String> localFiles) {
        this.localFiles = localFiles;
        if(null!=localFiles&&!localFiles.isEmpty()) {
            ApiAccess.getInstance().addFileProgressListener(mProgressListener,mFileTag);
        }
    }

    /**
     * Returns remote addresses in localFiles order and silently skips any file that has not been
     * uploaded.
     */
    public List<String> getRemoteFiles(){
        ArrayList<String> filesResponse = new ArrayList<>();
        if(null!=localFiles&&!localFiles.isEmpty()){
            for (String file:localFiles){
                if(remoteFiles.containsKey(file)){
                    filesResponse.add(remoteFiles.get(file));
                }
            }
        }
        return filesResponse;
    }

    /**
     * Maps each original path to its uploaded address when one is known and otherwise keeps the
     * original, so the result has one entry per original path.
     */
    public List<String> getCompleteFiles(List<String> fileOrgin,Map<String, String> fileResponse){
        List<String> filesResponse = new ArrayList<>();
        if (fileOrgin!=null){
            for (String file:fileOrgin){
                if(fileResponse!=null&&fileResponse.containsKey(file)){
                    filesResponse.add(fileResponse.get(file));
                }else{
                    filesResponse.add(file);
                }
            }
        }
        return filesResponse;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ApiAccess.getInstance().removeFileProgressListener(mProgressListener);
        super.onDestroy();
    }

    @Override
    protected ApiResponse doTask(long uniqueId) {
        onPrepared();
        ApiResponse response = doTaskByUploadFiles(uniqueId,uploadFiles());
        return null==response?responseFileFail():response;
    }

    protected abstract ApiResponse doTaskByUploadFiles(long uniqueId, boolean uploadStatus);

    protected void onPrepared(){

    }

    protected abstract FileUploader preferFileUploader();

    /**
     * Returns true when there are no files, or when every distinct local path ends up with a
     * remote address.
     */
    protected boolean uploadFiles(){

        boolean uploadStauts = true;

        Map<String, String> lastRemotes = new LinkedHashMap<>();

        //1. 上一次成功文件Map
        lastRemotes.putAll(remoteFiles);

        //1.1 清空当前返回
        remoteFiles.clear();

        LogUtil.logd("last RemoteFiles count="+lastRemotes.size());

        //2. 判断是否包含上传图片
        if (null!=localFiles&&!localFiles.isEmpty()){

            // 2.1 获取HashSet Map
            HashSet<String> localFileSet = new HashSet<>(localFiles);

            // 2.1.1 List 存储即将上传文件列表
            ArrayList<String> trueLocalFiles = new ArrayList<>();

            // 2.1.2 遍历未上传自此线程内文件,添加
            for (String file:localFileSet){
                // Skips paths uploaded in an earlier pass; the set also removes duplicate paths,
                // so each path is uploaded only once.
                if (!lastRemotes.containsKey(file)){
                    trueLocalFiles.add(file);
                }
            }
            //2.1.3 上传未中文件
            LogUtil.logd("this RemoteFiles to upload count="+trueLocalFiles.size());

            Map<String, String> uploadRemote = uploadFiles(trueLocalFiles);
            // Rebuilds remoteFiles in localFiles order, taking this pass's results first and then
            // the previous pass's. Entries for paths no longer in localFiles are dropped.
            for (String file:localFiles){
                //2.2 添加当次文件列表
                if (uploadRemote.containsKey(file)){
                    remoteFiles.put(file,uploadRemote.get(file));
                }else if (lastRemotes.containsKey(file)){
                    //2.3 添加或覆盖上次成功文件列表(版本差异,本次不存在直接丢弃)
                    remoteFiles.put(file,lastRemotes.get(file));
                }
            }
            LogUtil.logd("this RemoteFiles upload success count="+remoteFiles.size());
            // Compares against the distinct count. For example, localFiles [a, b, a] has 2
            // distinct paths, so success needs remoteFiles to hold both a and b.
            uploadStauts = remoteFiles.size() >= localFileSet.size();
        }
        return uploadStauts;
    }

    /**
     * Uploads files one at a time in list order. With no FileUploader it returns an empty map, so
     * every file counts as failed.
     */
    public Map<String, String> uploadFiles(List<String> localFiles) {
        Map<String, String> remoteFiles = new LinkedHashMap<>();
        if (null!=localFiles&&!localFiles.isEmpty()) {
            FileUploader fileUploader = preferFileUploader();
            if (null != fileUploader) {
                for (String localFile : localFiles) {
                    // Paths starting with http are treated as already remote and map to themselves
                    // without being uploaded.
                    if (localFile.startsWith("http")){
                        remoteFiles.put(localFile,localFile);
                        LogUtil.logd("remotefile not need to upload ="+localFile);
                        continue;
                    }
                    ApiResponse fileResponse = fileUploader.upload(localFile,mFileTag);
                    if (fileResponse.isSuccess()) {
                        LogUtil.logd("remotefile upload success="+(String) fileResponse.getObj());
                        remoteFiles.put(localFile,(String) fileResponse.getObj());
                    } else {
                        LogUtil.loge("remotefile upload failed "+fileResponse.getMsg()+","+localFile);
                        // A failure is recorded rather than thrown, so the remaining files are
                        // still tried.
                        remoteErrors.put(localFile,fileResponse.getMsg());
                    }
                }
            }
        }
        return remoteFiles;
    }

    /**
     * Finds the first local file without a remote address and reports its 1-based position, so a
     * failure at index 2 gives position 3. If every file is present, the fields keep their
     * defaults: position 0 and a null error.
     */
    protected FileUploadResult getFailPosition(List<String> localFiles, Map<String, String> remoteFiles){
        FileUploadResult fileUploadResult = new FileUploadResult();
        if (null!=localFiles){
            for (int i=0,j=localFiles.size();i<j;i++){
                String local = localFiles.get(i);
                if(remoteFiles==null||!remoteFiles.containsKey(local)){
                    fileUploadResult.success = false;
                    fileUploadResult.position = i+1;
                    fileUploadResult.error = remoteErrors.get(local);
                    break;
                }
            }
        }
        return fileUploadResult;
    }

    protected ApiResponse responseFileFail(FileUploadResult fileUploadResult) {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setFlag(ApiError.ERROR_UPLOAD_FILE);
        apiResponse.setMsg(ResourceUtil.getString(R.string.err_upload_file_exact,fileUploadResult.position)+":"+fileUploadResult.error);
        apiResponse.setObj(fileUploadResult.describe);
        return apiResponse;
    }

    protected ApiResponse responseFileFail() {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setFlag(ApiError.ERROR_UPLOAD_FILE);
        // Recomputes the failed position from the current localFiles and remoteFiles, so it
        // reflects the latest uploadFiles pass.
        FileUploadResult fileUploadResult = getFailPosition(localFiles,remoteFiles);
        apiResponse.setMsg(ResourceUtil.getString(R.string.err_upload_file_exact,fileUploadResult.position)+":"+fileUploadResult.error);
        apiResponse.setObj(fileUploadResult.describe);
        return apiResponse;
    }

    public class FileUploadResult{
        public boolean success;
        public int position;
        public String error;
        public String describe;
    }
}
