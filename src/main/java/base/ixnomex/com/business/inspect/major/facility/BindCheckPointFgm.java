/*
 * Lists the check points of one equipment and, in bind mode, lets the user pick several and bind
 * them after a confirmation dialog. Call setEquipmentId and setToBind before the adapter is built,
 * because preferAdapter and onActionBarInit read those fields. tryBind prepares
 * BindCheckPointPresenter and shows the dialog. onDialogPositive then starts the task, and a
 * successful reply closes the fragment with result -1.
 */
package base.ixnomex.com.business.inspect.major.facility;

import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.CheckPoint;
import base.ixnomex.com.common.activity2.fragment.simple.BaseListSingleFgm;
import base.ixnomex.com.common.databinding.ViewSingleSearchListBinding;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

public class BindCheckPointFgm extends BaseListSingleFgm<ViewSingleSearchListBinding, BindCheckPointAdapter> {
    private boolean toBind;
    private long equipmentId;
    private BindCheckPointPresenter mBindCheckPointPresenter;
    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setToBind(boolean toBind) {
        this.toBind = toBind;
    }

    @Override
    public BindCheckPointAdapter preferAdapter() {
        BindCheckPointAdapter bindCheckPointAdapter = new BindCheckPointAdapter(this, this);
        ListBindCheckPointPresenter listBindCheckPointPresenter = new ListBindCheckPointPresenter(this, this);
        listBindCheckPointPresenter.setEquipmentId(equipmentId);
        // Bind mode turns on multi-select so several points can be picked. Otherwise selection
        // stays off and the list presenter gets setIsBind(1).
        if(toBind){
            bindCheckPointAdapter.setEnableSelectMode(true);
            bindCheckPointAdapter.setMulitSelect(true);
        }else{
            listBindCheckPointPresenter.setIsBind(1);
        }
        bindCheckPointAdapter.setListPresenter(listBindCheckPointPresenter);
        return bindCheckPointAdapter;
    }

    @Override
    protected void onActionBarInit() {
        if(toBind){
            // Only bind mode adds the save button here.
            setRightBtn(1, R.drawable.barbtn_save,true);
        }

    }

    @Override
    protected void onRightBtnClick(int btnId) {
        tryBind();
    }

    private void tryBind(){
        int size = mAdapter.getSelectList().size();
        // With nothing selected the click does nothing: no dialog and no request.
        if(size > 0) {
            // The presenter and its success listener are built once and reused on later saves.
            // Only the equipment id and point ids are set again on each attempt.
            if (mBindCheckPointPresenter == null) {
                mBindCheckPointPresenter = new BindCheckPointPresenter(this, this);
                mBindCheckPointPresenter.setGetDataListener(new OnGetDataSuccessListener() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        finish(-1);
                    }
                });
            }

            // Each selected point contributes its numeric point id as text, and the ids are joined
            // with "," into one string.
            String pointIds = StringUtil.toString(mAdapter.getSelectList(), ",", new StringUtil.StringGetter<CheckPoint>() {
                @Override
                public String getReadString(CheckPoint input) {
                    return Long.toString(input.getPointId());
                }
            });
            mBindCheckPointPresenter.setEquipmentId(equipmentId);
            mBindCheckPointPresenter.setPointIds(pointIds);
            // The tip is formatted with the selected count. The request is only sent once the user
            // confirms.
            showDialog(ResourceUtil.getString(R.string.inspect_major_facility_bind_tip, size), null);
        }
    }

    @Override
    public boolean onDialogPositive(DialogFragment dialogFgm, int reqCode) {
        // Relies on tryBind having created the presenter. This holds because the dialog is only
        // shown after that step.
        mBindCheckPointPresenter.startTask();

        return true;
    }



}
