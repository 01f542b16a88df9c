/*
 * Collects a reason picked from a dictionary list, a companion, a description and photos for a
 * mesh task, and submits them with the current location. trySubmit validates through checkSubmit,
 * onSubmit runs submit, and both read the form through getData into a new CloseDoorInfo.
 * SubmitPresenter hands the photos to its base for upload through PhotoServer and then calls
 * submitInspectionSkip with the remote photo references. Its result goes to notifyResultListener.
 */
package base.ixnomex.com.business.mesh.flowview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.app.ListDictPresenter;
import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.api.ApiMeshImpl;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.map.LocationService;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.SelectDictView;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.baidu.location.BDLocation;

import java.util.List;

public class CloseDoorFlowViewer extends BaseLocateFlowViewer {

    public CloseDoorFlowViewer(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    public boolean trySubmit() {
        // Returns false at the first missing input. Nothing is shown to the user here; the reason
        // is only logged.
        FlowHolder flowHolder = (FlowHolder) createViewHolder();
        return flowHolder.checkSubmit();
    }

    @Override
    public ConfirmMent preferConfirm() {
        ConfirmMent confirmMent = new ConfirmMent();
        confirmMent.title = ResourceUtil.getString(R.string.submit);
        return confirmMent;
    }

    @Override
    public void onSubmit(ConfirmMent confirmMent) {
        FlowHolder flowHolder = (FlowHolder) createViewHolder();
        flowHolder.submit();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new FlowHolder(ResourceUtil.inflate(context, R.layout.mesh_flow_close_door));
    }

    @Override
    public boolean isModifialbe() {
        return true;
    }

    private class FlowHolder extends BaseViewHolder<CloseDoorInfo> {

        private SelectDictView sdv_reason;
        private TextView edt_check_partner;
        private TextView edt_check_desc;
        private SelectPhotoView spv_photo;

        public FlowHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            sdv_reason = (SelectDictView) findViewById(R.id.sdv_reason);
            edt_check_partner = (TextView) findViewById(R.id.edt_check_partner);
            edt_check_desc = (TextView) findViewById(R.id.edt_check_desc);
            spv_photo = (SelectPhotoView) findViewById(R.id.spv_photo);

            //请求异常分类
            ListDictPresenter presenter = new ListDictPresenter(mLifeOwner, mOnLoadDataListener);
            // Loads the reason options asynchronously, using the parent dictionary value from the
            // session. Until the load succeeds the selector has no entries, so checkSubmit fails
            // on abnormalId.
            presenter.setDictPid(SessionProxy.getDictValue().getInspectAbnormalTypeDictValue());
            presenter.setGetDataListener(new OnGetDataSuccessListener<List<Dict>>() {
                @Override
                public void onSuccess(String msg, List<Dict> result) {
                    sdv_reason.init(result);
                }
            }).startTask();

        }

        /**
         * Nothing is filled from data here; this form only collects input.
         */
        @Override
        protected void update(CloseDoorInfo info) {
        }


        public boolean submit() {
            // getData builds a new snapshot, so text edited after this call is not sent.
            CloseDoorInfo info = getData();
            SubmitPresenter presenter = new SubmitPresenter(mLifeOwner,mOnLoadDataListener);
            presenter.setMeshTaskId(meshTaskId);
            presenter.setGetDataListener(notifyResultListener);
            presenter.setCloseDoorInfo(info);
            presenter.startTask(true);
            return true;
        }

        /**
         * The checks run in the order reason, companion, description, photos. For example, a form
         * with a reason and a companion but an empty description stops at the third check.
         */
        public boolean checkSubmit() {
            CloseDoorInfo info = getData();
            if(info.abnormalId == 0){
                LogUtil.loge("closeDoorInfo.abnormalId empty");
                return false;
            }

            if(TextUtils.isEmpty(info.companion)){
                LogUtil.loge("closeDoorInfo.companion empty");
                return false;
            }

            if(TextUtils.isEmpty(info.describe)){
                LogUtil.loge("closeDoorInfo.describe empty");
                return false;
            }

            List<String> imgs = info.photos;
            if(imgs==null || imgs.isEmpty()){
                LogUtil.loge("closeDoorInfo.photos empty");
                return false;
            }

            return true;
        }

        @Override
        public CloseDoorInfo getData() {
            CloseDoorInfo info = new CloseDoorInfo();

            List<Dict> selection = sdv_reason.getSelection();
            // Only the first selected reason is used, and no selection maps to 0, which
            // checkSubmit treats as missing.
            info.abnormalId = selection.isEmpty()? 0: selection.get(0).getDictId();
            info.companion = edt_check_partner.getText().toString();
            info.describe = edt_check_desc.getText().toString();
            info.photos = spv_photo.getPhotos();

            // The service's last fix overrides the field defaults; with no fix, the initial values
            // in CloseDoorInfo are submitted as the location.
            BDLocation bdLocation = LocationService.getInstance().getBDLocation();
            if(bdLocation!=null){
                info.lat = bdLocation.getLatitude();
                info.lng = bdLocation.getLongitude();
                info.address = bdLocation.getAddrStr();
            }

            return info;
        }
    }

    /**
     * A per-submit snapshot of the form. lng, lat and address keep their initial values unless
     * getData finds a location.
     */
    private class CloseDoorInfo{
        int abnormalId;
        double lng = 116.404269;
        double lat = 39.915156;
        String address = "天安门";
        String companion;
        String describe;
        List<String> photos;
    }

    private class SubmitPresenter extends BasePhotoPresenter{

        private long meshTaskId;
        private CloseDoorInfo closeDoorInfo;

        protected SubmitPresenter(ILifeOwner iLifeOwner, OnLoadDataListener loadDataListener) {
            super(iLifeOwner, loadDataListener);
        }

        public void setMeshTaskId(long meshTaskId) {
            this.meshTaskId = meshTaskId;
        }

        public void setCloseDoorInfo(CloseDoorInfo closeDoorInfo) {
            this.closeDoorInfo = closeDoorInfo;
            // The photo list is handed to the base presenter for upload, so closeDoorInfo must be
            // set before startTask.
            setPhotos(closeDoorInfo.photos);
        }

        @Override
        protected FileUploader preferFileUploader() {
            return new PhotoServer();
        }

        @Override
        protected ApiResponse doTaskByUploadFiles(long taskId, boolean allUploaded) {
            // The API is called only when allUploaded is true; otherwise null is returned and
            // nothing is submitted from here.
            if(allUploaded) {
                // Sends the user and agency ids from the session together with the task id, the
                // location and the form fields.
                return callApi(new ApiMeshImpl().submitInspectionSkip(SessionProxy.getUserId(), SessionProxy.getAgencyId(), meshTaskId,
                        closeDoorInfo.lng, closeDoorInfo.lat, closeDoorInfo.address,
                        closeDoorInfo.abnormalId, closeDoorInfo.companion,
                        closeDoorInfo.describe, getRemotePhotos()));
            }
            return null;
        }
    }


}
