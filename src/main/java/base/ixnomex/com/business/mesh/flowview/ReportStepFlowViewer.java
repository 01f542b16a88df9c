/*
 * Shows a list of the management steps recorded for a task; each row has step text, the handling
 * opinion and photos, and nothing can be submitted. The single holder made by onCreateViewHolder
 * connects a ListProblemStepPresenter to a StepAdapter inside a SliceListStyle layout.
 * StepListHolder then renders each ManageStep row. setUrge sets the presenter's urge flag, which
 * MeshTaskFlow turns on for MESH_FUNC_CHECK_REINSPECT_STEPS.
 */
package base.ixnomex.com.business.mesh.flowview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.ManageStep;
import base.ixnomex.com.business.mesh.api.ListProblemStepPresenter;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 查看督查过程
 */
public class ReportStepFlowViewer extends BaseFlowViewer {

    /**
     * Copied into the presenter in initView, so it must be set before the holder initialises;
     * MeshTaskFlow sets it straight after construction.
     */
    private boolean isUrge;
    /**
     * Shared by onCreateViewHolder, which makes the wrapping root layout, and initView, which
     * binds the adapter into that same layout.
     */
    private SliceListStyle listStyle = new SliceListStyle();

    public ReportStepFlowViewer(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new StepViewHolder(listStyle.getListViewWrapLayout(context));
    }

    /**
     * Always false, so MeskTaskFlowAty never reaches the confirmation or onSubmit step for this
     * viewer.
     */
    public boolean trySubmit() {
        return false;
    }

    private class StepViewHolder extends BaseViewHolder {

        private StepAdapter stepAdapter;

        public StepViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {

            ListProblemStepPresenter listPresenter = new ListProblemStepPresenter(mLifeOwner, mOnLoadDataListener);
            listPresenter.setMeshTaskId(meshTaskId);
            // Search type 3 is fixed and searching is disabled; only the task id and the urge flag
            // vary between uses.
            listPresenter.setSearchType(3);
            listPresenter.setEnableSearch(false);
            listPresenter.setUrge(isUrge);
            stepAdapter = new StepAdapter(mLifeOwner, mOnLoadDataListener);
            stepAdapter.setListPresenter(listPresenter);

            // The root view is cast to LinearLayout, which holds because onCreateViewHolder passes
            // the layout from getListViewWrapLayout.
            BaseListAty.prepareListView(listStyle.bindAdapterActions((LinearLayout) mRootView, stepAdapter), stepAdapter);

            // Starts the first load only after the adapter, presenter and list view are fully
            // wired.
            stepAdapter.refresh();
        }

        @Override
        protected void update(Object o) {
        }
    }

    private class StepAdapter extends BaseListAdapter<ManageStep> {

        protected StepAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... listenId) {
            super(lifeOwner, loadDataListener, listenId);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
            return new StepListHolder(ResourceUtil.inflate(context, R.layout.mesh_flow_step_describe));
        }
    }

    private class StepListHolder extends BaseViewHolder<ManageStep> {

        private TextView tv_step, tv_describe;
        private SelectPhotoView spv_photo;

        public StepListHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_step = (TextView) findViewById(R.id.tv_step);
            tv_describe = (TextView) findViewById(R.id.tv_describe);
            spv_photo = (SelectPhotoView) findViewById(R.id.spv_photo);
            // Disabled so the photo strip only shows the step's remote photos.
            spv_photo.setEnabled(false);
        }

        @Override
        protected void update(ManageStep manageStep) {
            tv_step.setText(manageStep.getReadString());
            tv_describe.setText(manageStep.getManageOpinions());

            // Holders are reused across rows, so the previous step's photos are cleared before
            // this step's photos are added.
            spv_photo.recycle();
            spv_photo.addRemotePhoto(manageStep.getPhotos());
        }
    }

    public ReportStepFlowViewer setUrge(boolean urge) {
        isUrge = urge;
        return this;
    }
}
