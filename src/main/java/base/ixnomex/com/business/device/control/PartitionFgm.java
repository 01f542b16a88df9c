/*
 * Shows a dialog for entering a partition's number and name and saves it through
 * PartitionPresenter. setAgencyId, and setData when editing, are called before the view is built,
 * because onInitViewBinding fills the fields from data. save validates the input, creates the
 * presenter once, copies the current values into it and starts the request. A successful save
 * closes the dialog with finish(-1).
 */
package base.ixnomex.com.business.device.control;

import android.text.TextUtils;
import android.view.View;

import base.ixnomex.com.business.databinding.DeviceControlPartitionBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.DialogFgm;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

public class PartitionFgm extends DialogFgm<DeviceControlPartitionBinding> {
    private PartitionPresenter mPartitionPresenter;

    private long agencyId;
    /**
     * When null, the dialog starts with empty fields and no partition id is passed to the
     * presenter.
     */
    private ControlPartition data;

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setData(ControlPartition data) {
        this.data = data;
    }

    @Override
    protected void onInitViewBinding(DeviceControlPartitionBinding viewBinding, ILifeOwner lifeOwner) {
        // The empty listener makes the root clickable, so taps on it are consumed by the root.
        viewBinding.getRoot().setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { } });
        viewBinding.btnSave.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { save(); } });
        if (data != null) {
            viewBinding.edtNo.setText(data.getPartitionNo());
            viewBinding.edtName.setText(data.getPartitionName());
        }
    }

    private void save() {
        String no = mViewBinding.edtNo.getText().toString();
        String name = mViewBinding.edtName.getText().toString();
        // Both fields must be non-empty; otherwise save returns with no message and nothing is
        // sent.
        if (TextUtils.isEmpty(no) || TextUtils.isEmpty(name)) return;

        // The presenter and its success listener are created on the first save only. agencyId is
        // copied at that point, so changing it afterwards does not reach the presenter.
        if (mPartitionPresenter == null) {
            mPartitionPresenter = new PartitionPresenter(this, this);
            mPartitionPresenter.setGetDataListener(new OnGetDataSuccessListener<Object>() {
                @Override
                public void onSuccess(String msg, Object data) {
                    finish(-1);
                }
            });
            mPartitionPresenter.setAgencyId(agencyId);
        }
        // Partition id (when editing an existing partition), number and name are set again on
        // every save because the presenter is reused.
        if (data != null) mPartitionPresenter.setPartitionId(data.getPartitionId());
        mPartitionPresenter.setNo(no);
        mPartitionPresenter.setName(name);
        mPartitionPresenter.startTask();
    }
}
