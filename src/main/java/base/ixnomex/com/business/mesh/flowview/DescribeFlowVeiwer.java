/*
 * Shows a free-text description step of a mesh task and submits it through MeshFlowPresenter,
 * together with the task ids and a manage type chosen by the host. It is always editable and
 * trySubmit never refuses, so any text, including empty text, is sent. The photo view is hidden in
 * initView, yet its photo list is still read and sent.
 */
package base.ixnomex.com.business.mesh.flowview;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.api.MeshFlowPresenter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;

public class DescribeFlowVeiwer extends BaseFlowViewer {

    private int manageType;

    public DescribeFlowVeiwer(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    /**
     * Read only in onSubmit, so it may be set at any time before the submit; if never set it stays
     * 0.
     */
    public DescribeFlowVeiwer setManageType(int manageType) {
        this.manageType = manageType;
        return this;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new DescribeHolder(ResourceUtil.inflate(context, R.layout.mesh_flow_com_describe));
    }

    @Override
    public ConfirmMent preferConfirm() {
        ConfirmMent confirmMent = new ConfirmMent();
        confirmMent.title = ResourceUtil.getString(R.string.submit);
        return confirmMent;
    }


    @Override
    public void onSubmit(ConfirmMent confirmMent) {
        //提交问题描述
        DescribeHolder describeHolder = (DescribeHolder) createViewHolder();
        // A new presenter is created for each submit and wired to notifyResultListener, so the
        // host's OnSubmitListener sees the outcome.
        MeshFlowPresenter presenter = new MeshFlowPresenter(mLifeOwner, mOnLoadDataListener);
        presenter.setGetDataListener(notifyResultListener);
        presenter.setMeshTaskIds(meshTaskIds);
        presenter.setManageType(manageType);
        presenter.setDescribe(describeHolder.getDescribe());
        presenter.setPhotos(describeHolder.getPhotos());
        presenter.startTask(true);
    }

    @Override
    public boolean isModifialbe() {
        return true;
    }

    @Override
    public boolean trySubmit() {
        return true;
    }

    private class DescribeHolder extends BaseViewHolder {

        private EditText edt_describe;
        private SelectPhotoView spv_photo;

        public DescribeHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            edt_describe = (EditText) findViewById(R.id.edt_describe);
            spv_photo = (SelectPhotoView) findViewById(R.id.spv_photo);
            // Hidden, so the user cannot add photos here; getPhotos still returns whatever the
            // view holds.
            spv_photo.setVisibility(View.GONE);
        }

        @Override
        protected void update(Object o) {

        }

        public String getDescribe() {
            return edt_describe.getText().toString();
        }

        public List<String> getPhotos() {
            return spv_photo.getPhotos();
        }
    }

}
