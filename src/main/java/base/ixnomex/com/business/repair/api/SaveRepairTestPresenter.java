/*
 * Saves a test record made of per-plan results, with photos and the device location.
 * doTaskByUploadFiles ignores the success flag it receives and uploads each form's photos itself.
 * It replaces the local paths in the results with the lists built from the upload, then sends the
 * record to savePlanRecords. setLatLng must be called before the task runs, because its longitude
 * and latitude are read on the success path. The first form whose photos do not all upload stops
 * the walk and yields a failure named after its maintain item.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.FileServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.repair.model.TestTaskResult;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.JsonUtil;

import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.Map;

public class SaveRepairTestPresenter extends BasePhotoPresenter {

    private long recordId;
    private long planId;
    private String recordName;
    private long buildStamp;
    /**
     * Defaults to 1414 unless setPropertyTypeId overrides it.
     */
    private int propertyTypeId = 1414;
    private int companyUserId;
    /**
     * The results are changed in place during upload: each form's photo list is replaced, and
     * maintainName is cleared on every item whose forms all finished.
     */
    private List<TestTaskResult> results;

    private LatLng mLatLng;

    public SaveRepairTestPresenter(ILifeOwner lifeOwner, OnLoadDataListener callback) {
        super(lifeOwner, callback);
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public long getBuildStamp() {
        return buildStamp;
    }

    public void setBuildStamp(long buildStamp) {
        this.buildStamp = buildStamp;
    }

    public void setPropertyTypeId(int propertyTypeId) {
        this.propertyTypeId = propertyTypeId;
    }

    public void setCompanyUserId(int companyUserId) {
        this.companyUserId = companyUserId;
    }

    public void setResults(List<TestTaskResult> results) {
        this.results = results;
    }

    public void setLatLng(LatLng latLng){
        mLatLng = latLng;
    }

    @Override
    protected FileUploader preferFileUploader() {
        return new FileServer(3);
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean success) {
        // The success argument is not consulted. The outcome depends only on the photo upload done
        // here.
        FileUploadResult result = uploadResultPhotos();
        LogUtil.logd("uploadResultPhotos after = "+ JsonUtil.toJson(results));
        if(result.success) {
            // The coordinates are sent as strings, longitude before latitude, so a longitude of
            // 116.4 is sent as "116.4".
            return callApi(new ApiRepairImpl().savePlanRecords(SessionProxy.getUserId(),
                    SessionProxy.getAgencyId(),
                    recordId,
                    planId,
                    recordName,
                    buildStamp,
                    propertyTypeId,
                    companyUserId,
                    results,
                    String.valueOf(mLatLng.longitude),
                    String.valueOf(mLatLng.latitude)));
        }
        // Reached when a form's photos only partly uploaded. responseFileFail turns that result
        // into the response returned to the base class.
        return responseFileFail(result);
    }


    /**
     * Walks the results, then each result's maintainList, then each item's recordFormList,
     * skipping null or empty lists at every level. For each form with photos, it uploads them,
     * stores the rebuilt list back on the form, and stops at the first form where fewer files came
     * back than were sent.
     */
    private FileUploadResult uploadResultPhotos() {
        if(results != null && !results.isEmpty()) {
            for(TestTaskResult result : results) {
                List<TestTaskResult.TestItemResult> maintainList = result.maintainList;
                if(maintainList != null && !maintainList.isEmpty()) {
                    for(TestTaskResult.TestItemResult item : maintainList) {
                        List<TestTaskResult.FormResult> formResultList = item.recordFormList;
                        if(formResultList != null && !formResultList.isEmpty()) {
                            for(TestTaskResult.FormResult formResult : formResultList) {
                                List<String> photoList = formResult.formPhotos;
                                if(photoList != null && !photoList.isEmpty()) {
                                    Map<String, String> uploadResult = uploadFiles(photoList);
                                    // The new list is stored on the form before the failure check,
                                    // so even a partly failed form keeps the list built by
                                    // getCompleteFiles.
                                    List<String> newUrls = getCompleteFiles(photoList, uploadResult);
                                    formResult.formPhotos = newUrls;

                                    // With 4 photos and 3 entries in uploadResult, this check
                                    // trips. getFailPosition then builds the failure result, and
                                    // the item's maintainName becomes its describe.
                                    if(photoList.size() > uploadResult.size()) {
                                        FileUploadResult result2 = getFailPosition(photoList, uploadResult);
                                        result2.describe = item.maintainName;
                                        return result2;
                                    }
                                }
                            }
                        }

                        // maintainName is cleared only after all of an item's forms have uploaded,
                        // so a failure above can still read the name. Cleared items are sent that
                        // way to savePlanRecords.
                        item.maintainName = null;
                    }
                }
            }
        }
        // With no results, or no photos anywhere, the upload counts as successful.
        FileUploadResult result = new FileUploadResult();
        result.success = true;
        return result;
    }

}
