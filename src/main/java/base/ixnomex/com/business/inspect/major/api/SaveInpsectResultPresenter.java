/*
 * Submits an inspection result for one point. Callers set the point, rule, description, location
 * and per-item results through the setters before the task runs. When the inherited upload reports
 * success, doTaskByUploadFiles uploads the photos attached to each danger in the results and swaps
 * in the values from getCompleteFiles. It then turns the results into JSON with Gson and sends
 * everything in one saveInspectResultTask call. If any danger's photos come back short, no save
 * request is made and a file-failure response is returned instead.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.BusinessPhotoPresenter;
import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.inspect.major.model.CheckPointDanger;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BaseFilePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * 巡检结果
 */

public class SaveInpsectResultPresenter extends BusinessPhotoPresenter {
    private long pointId;

    private String describe;
    private double lat, lng;
    /**
     * Nested result list. uploadResultPhotos changes its Danger entries in place before the list
     * is serialised.
     */
    private List<CheckPointDanger.CheckPointResult> results;
    private long ruleId;

    public SaveInpsectResultPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setResults(List<CheckPointDanger.CheckPointResult> results) {
        this.results = results;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean success) {
        ApiResponse response = null;
        if (success) {
            BaseFilePresenter.FileUploadResult result = uploadResultPhotos();
            Gson gson = new Gson();
            String resultjson = gson.toJson(results);
            LogUtil.logd("patorl result=" + resultjson);
            if (result.success) {
                response = callApi(new CheckApiImpl().saveInspectResultTask(SessionProxy.getUserId(),
                        SessionProxy.getAgencyId(),
                        pointId,
                        ruleId,
                        describe,
                        getRemotePhotos(),
                        lat,
                        lng,
                        resultjson));
            } else {
                response = responseFileFail(result);
            }
        }
        return response;
    }


    /**
     * Walks every result and every danger in it, skipping null or empty lists, and uploads each
     * danger's photos in turn. It stops at the first danger where the returned map has fewer
     * entries than the paths sent, for example 3 paths and 2 entries. It then returns
     * getFailPosition's result with that danger's describe attached, and later dangers are not
     * uploaded. Otherwise it returns a fresh result with success true, which also happens when
     * results is null or empty.
     */
    private BaseFilePresenter.FileUploadResult uploadResultPhotos() {
        BaseFilePresenter.FileUploadResult result = new BaseFilePresenter.FileUploadResult();
        if (results != null && !results.isEmpty()) {
            for (CheckPointDanger.CheckPointResult res : results) {
                List<CheckPointDanger.Danger> dangers = res.getItem();
                if (dangers != null && !dangers.isEmpty()) {
                    for (CheckPointDanger.Danger danger : dangers) {
                        List<String> paths = danger.getPhotos();
                        if (paths == null || paths.isEmpty()) {
                            continue;
                        }
                        Map<String, String> fileResult = uploadFiles(paths);
                        // Photos are replaced before the size check, so even a partly failed
                        // danger keeps the completed list.
                        danger.setPhotos(getCompleteFiles(paths, fileResult));
                        if (paths.size() > fileResult.size()) {
                            result = getFailPosition(paths, fileResult);
                            result.describe = danger.getDescribe();
                            return result;
                        }
                    }
                }
            }
        }
        result = new BaseFilePresenter.FileUploadResult();
        result.success = true;
        return result;
    }

}
