/*
 * Saves the results of an inspection form. First it uploads each result's form photos and swaps in
 * the completed references. It then serializes the whole results list to JSON and sends it with
 * the inspection id, table id, times and location. If any form's photos fail partway, the save is
 * skipped and a failure response names that form. The class runs its own upload pass instead of
 * relying on the base class's taskSuccess flag.
 */
package base.ixnomex.com.business.mesh.api;

import base.ixnomex.com.business.inspect.major.model.from.InspectResult;
import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BaseFilePresenter;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.List;
import java.util.Map;

public class SaveInspectResultPresenter extends BasePhotoPresenter {
    private long inspectId;
    private int inspectTime;
    private long tableId;
    /**
     * Changed in place during upload: formPhotos is replaced and formName cleared, so the caller's
     * list changes too.
     */
    private List<InspectResult> results;
    private String reviewTime;
    private double lng;
    private double lat;
    private String postion;

    public SaveInspectResultPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public void setInspectId(long inspectId) {
        this.inspectId = inspectId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void setInspectTime(int inspectTime) {
        this.inspectTime = inspectTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setResults(List<InspectResult> results) {
        this.results = results;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean taskSuccess) {
        // taskSuccess is ignored; only this class's own upload pass decides whether the save goes
        // ahead.
        BaseFilePresenter.FileUploadResult result = uploadResultPhotos();
        LogUtil.logd("uploadResultPhotos after = "+ JsonUtil.toJson(results));
        // Serialization happens after the upload pass, so the JSON carries the completed photo
        // references and the cleared form names.
        return result.success ? callApi(new ApiMeshImpl().saveGridInspectResult(SessionProxy.getUserId(), SessionProxy.getAgencyId(), inspectId, tableId, JsonUtil.toJson(results), inspectTime, reviewTime, lng, lat, postion)) : responseFileFail(result);
    }

    /**
     * Walks the results in order and stops at the first result whose photos do not all upload. For
     * example, three paths with two map entries gives a failure result carrying that form's name.
     * Results after it are not uploaded, and that failing result keeps its formName. A null or
     * empty list counts as success.
     */
    private BaseFilePresenter.FileUploadResult uploadResultPhotos() {
        if (results != null && !results.isEmpty()) {
            for (InspectResult result : results) {
                List<String> formPhotos = result.formPhotos;
                if (formPhotos != null && !formPhotos.isEmpty()) {
                    Map<String, String> photos = uploadFiles(formPhotos);
                    // Assigned before the failure check, so even a result that fails has its list
                    // replaced.
                    result.formPhotos = getCompleteFiles(formPhotos, photos);
                    // Fewer map entries than paths is how a partial upload failure is detected.
                    if (formPhotos.size() > photos.size()) {
                        BaseFilePresenter.FileUploadResult failResult = getFailPosition(formPhotos, photos);
                        // Copying the form name into describe lets the failure response say which
                        // form's photos failed.
                        failResult.describe = result.formName;
                        return failResult;
                    }
                }
                // Cleared only after the photos succeed or when there are none, so the serialized
                // result carries null here.
                result.formName = null;
            }
        }
        BaseFilePresenter.FileUploadResult successResult = new BaseFilePresenter.FileUploadResult();
        successResult.success = true;
        return successResult;
    }
}
