/*
 * Shows the close-case form of a mesh task, with counts of warnings, fines, closures and arrests,
 * plus notes, a description and photos, and submits it through MeshFlowClosePresenter. When
 * modifiable is false the fields are disabled, and initHolder attaches a ListCloseCasePresenter
 * keyed by meshTaskId and refreshes it, so the form is filled from fetched data through the
 * holder's update. When modifiable is true the fields and the camera button are enabled, and
 * onSubmit reads the typed values back. The submit result reaches the host through the inherited
 * notifyResultListener.
 */
package base.ixnomex.com.business.mesh.flowview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.api.ListCloseCasePresenter;
import base.ixnomex.com.business.mesh.api.MeshFlowClosePresenter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.model.base.Photo;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.NumberUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.List;

public class CloseCaseFlowViewer extends BaseFlowViewer{

    private boolean modifiable;

    public CloseCaseFlowViewer(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }
    @Override
    public boolean trySubmit() {
        // Validation goes through the holder, and canSubmit always returns true, so this viewer
        // never blocks a submit.
        FlowHolder flowHolder = (FlowHolder) createViewHolder();
        return flowHolder.canSubmit();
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

    /**
     * Must be set before the holder is created and initialised, because initView and initHolder
     * each read modifiable once.
     */
    public CloseCaseFlowViewer setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
        return this;
    }

    @Override
    public boolean isModifialbe() {
        return modifiable;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new FlowHolder(ResourceUtil.inflate(context, R.layout.mesh_flow_close_case));
    }

    @Override
    protected void initHolder(BaseViewHolder viewHolder) {
        // meshTaskId comes from setMeshTaskIds, so that must be called before this runs; otherwise
        // the list presenter is keyed by 0.
        if(!modifiable) {
            ListCloseCasePresenter presenter = new ListCloseCasePresenter(mLifeOwner,mOnLoadDataListener);
            presenter.setMeshTaskId(meshTaskId);
            setPresenter(presenter);
            refresh();
        }
    }

    private  class FlowHolder extends BaseViewHolder<CaseInfo> {

        private TextView edt_feedback_warn;
        private TextView edt_feedback_fine;
        private TextView edt_feedback_close;
        private TextView edt_feedback_arrest;
        private TextView edt_feedback_notes;
        private TextView edt_desc;
        private SelectPhotoView spv_photo;
        private ImageView iv_camera;
        public FlowHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            edt_feedback_warn = (TextView) findViewById(R.id.edt_feedback_warn);
            edt_feedback_fine = (TextView) findViewById(R.id.edt_feedback_fine);
            edt_feedback_close = (TextView) findViewById(R.id.edt_feedback_closedown);
            edt_feedback_arrest = (TextView) findViewById(R.id.edt_feedback_arrest);
            edt_feedback_notes = (TextView) findViewById(R.id.edt_feedback_notes);
            edt_desc = (TextView) findViewById(R.id.edt_desc);
            spv_photo = (SelectPhotoView) findViewById(R.id.spv_photo);
            iv_camera = (ImageView) findViewById(R.id.iv_feedback_camera);

            edt_feedback_warn.setEnabled(modifiable);
            edt_feedback_fine.setEnabled(modifiable);
            edt_feedback_close.setEnabled(modifiable);
            edt_feedback_arrest.setEnabled(modifiable);
            edt_feedback_notes.setEnabled(modifiable);
            edt_desc.setEnabled(modifiable);

            spv_photo.setEnabled(modifiable);
            // Adding photos from the photo view itself is turned off. The camera icon below is the
            // only way to add photos, and it is hidden unless modifiable.
            spv_photo.setAddModeEnable(false);

            iv_camera.setVisibility(modifiable?View.VISIBLE: View.GONE);
            iv_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pickPhoto returns false when no photo can be added, and the toast then names
                    // the limit taken from getMaxCount.
                    if (!spv_photo.pickPhoto())
                        ToastUtil.show(ResourceUtil.getString(R.string.add_photo_limit,spv_photo.getMaxCount()));
                }
            });
        }

        public boolean canSubmit() {
            return true;
        }

        @Override
        protected void update(CaseInfo info) {
            // The counts are ints widened to long for display, so a warning count of 3 is shown as
            // "3".
            edt_feedback_warn.setText(Long.toString(info.warning));
            edt_feedback_fine.setText(Long.toString(info.fine));
            edt_feedback_close.setText(Long.toString(info.closeDown));
            edt_feedback_arrest.setText(Long.toString(info.arrest));
            edt_feedback_notes.setText(info.notes);
            edt_desc.setText(info.closeCaseDesc);
            spv_photo.addRemotePhoto(info.photos);
        }

        /**
         * Builds a fresh presenter on each call from the current field text. Each count is parsed
         * with NumberUtil.parseInt, so "2" becomes 2, and the task ids are sent as the raw
         * meshTaskIds string. Always returns true; the real outcome arrives later through
         * notifyResultListener.
         */
        public boolean submit(){
            MeshFlowClosePresenter presenter = new MeshFlowClosePresenter(mLifeOwner,mOnLoadDataListener);
            presenter.setMeshTaskIds(meshTaskIds);

            presenter.setWarn(NumberUtil.parseInt(edt_feedback_warn.getText().toString()));
            presenter.setFine(NumberUtil.parseInt(edt_feedback_fine.getText().toString()));
            presenter.setCloseDown(NumberUtil.parseInt(edt_feedback_close.getText().toString()));
            presenter.setArrest(NumberUtil.parseInt(edt_feedback_arrest.getText().toString()));

            presenter.setNote(edt_feedback_notes.getText().toString());
            presenter.setDescribe(edt_desc.getText().toString());

            presenter.setPhotos(spv_photo.getPhotos());
            presenter.setGetDataListener(notifyResultListener);
            presenter.startTask(true);
            return true;
        }
    }

    /**
     * The record FlowHolder.update displays in read-only mode. It carries photos as Photo objects,
     * whereas the list read back from the photo view on submit is passed straight to the
     * presenter.
     */
    public static class CaseInfo{
        private int warning;
        private int fine;
        private int closeDown;
        private int arrest;
        private String closeCaseDesc;
        private String notes;
        private List<Photo> photos;
    }

}
