/*
 * Saves a check point record. The base upload presenter uploads photos through the PhotoServer
 * returned by preferFileUploader. doUploadTask then sends the point's fields and the remote photo
 * list to saveCheckPoint in a single call. The user and agency ids are read from SessionProxy when
 * the call is built.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.inspect.major.model.CheckPoint;
import base.ixnomex.com.business.inspect.major.model.CheckPointType;
import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseUploadPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.StringUtil;

/**
 * 监管点信息上传
 */

public class SaveChkPointPresenter extends BaseUploadPresenter<CheckPoint> {
    public SaveChkPointPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
    }

    @Override
    protected FileUploader preferFileUploader() {
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doUploadTask(long taskId, CheckPoint data) {
        // Builds one string from the point's CheckPointType list, with "," as the separator. The
        // getter turns each entry into its id through Long.toString, so the server gets ids rather
        // than names.
        String requestSta = StringUtil.toString(data.getCheckReqStaList(), ",", new StringUtil.StringGetter<CheckPointType>() {
            @Override
            public String getReadString(CheckPointType checkReqSta) {
                return Long.toString(checkReqSta.getId());
            }
        });
        // The photo argument is whatever getRemotePhotos returns at this point. The last argument
        // is always the fixed string "DEL_ALL".
        return callApi(new CheckApiImpl().saveCheckPoint(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                data.getPointId(),
                data.getPointName(),
                data.getTagType(),
                requestSta,
                data.getAddress(),
                data.getLng(),
                data.getLat(),
                data.getPosition(),
                data.getDepartment(),
                data.getInChargeUserName(),
                data.getMobile(),
                data.getQrCode(),
                getRemotePhotos(),
                "DEL_ALL"));
    }


}
