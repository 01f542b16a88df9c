/*
 * Saves a safety training record on top of BaseUploadPresenter, with PhotoServer as the uploader.
 * doUploadTask reads the start and end dates, title, plan description and user count from the
 * SecurityTrain. It sends them with the remote photo list and the session's ids to
 * saveSecurityTrainingRecord.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.AgencyDutyApiImpl;
import base.ixnomex.com.business.inspect.major.model.SecurityTrain;
import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseUploadPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * 安全培训保存
 */

public class SaveSecurityTrainingPresenter extends BaseUploadPresenter<SecurityTrain> {
    public SaveSecurityTrainingPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doUploadTask(long taskId, SecurityTrain data) {
        // Uses the same SecurityTrain model as the drill save but leaves out the duty user name
        // and mobile fields.
        return callApi(new AgencyDutyApiImpl().saveSecurityTrainingRecord(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                data.getStartDate(),
                data.getEndDate(),
                data.getTitle(),
                data.getPlanDesc(),
                data.getUserCount(),
                getRemotePhotos()));
    }
}
