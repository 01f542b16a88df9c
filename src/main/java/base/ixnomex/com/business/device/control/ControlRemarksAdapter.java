/*
 * Lists devices, each with an editable remark, and writes every edit straight back into the bound
 * ControlRemarks object, so the data list holds the typed remarks.
 */
package base.ixnomex.com.business.device.control;

import android.content.Context;
import android.text.Editable;

import base.ixnomex.com.business.databinding.DeviceItemControlDeviceRemarksBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.simple.SimpleTextWatcher;

import java.util.Locale;

public class ControlRemarksAdapter extends BaseListAdapter<ControlRemarks> {

    public ControlRemarksAdapter(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener, int... resId) {
        super(iLifeOwner, onLoadDataListener, resId);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int viewResId) {
        return new RemarkHolder(DeviceItemControlDeviceRemarksBinding.inflate(getLayoutInflater()));
    }

    private static class RemarkHolder extends BaseViewBindHolder<ControlRemarks, DeviceItemControlDeviceRemarksBinding> {

        public RemarkHolder(DeviceItemControlDeviceRemarksBinding deviceItemControlDeviceRemarksBinding) {
            super(deviceItemControlDeviceRemarksBinding);
        }

        @Override
        public void initView() {
            // The watcher is added once per holder and writes into whichever mData is bound when
            // the text changes; the setText call in update also fires it.
            mViewBinding.edtRemarks.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    mData.setRemarks(s.toString());
                }
            });
        }

        @Override
        protected void update(ControlRemarks controlRemarks) {
            // The heading is the one-based row number and unit type name, then on a second line
            // the user code and position; row 0 for a unit type Smoke, user code 1001 and position
            // Hall gives "(1)Smoke:" followed by "1001(Hall)".
            mViewBinding.tvDeviceName.setText(String.format(Locale.CHINA, "(%d)%s:\n%s(%s)", mPosition + 1, controlRemarks.getUnitTypeName(),
                    controlRemarks.getUserCode(), controlRemarks.getPosition()));
            mViewBinding.edtRemarks.setText(controlRemarks.getRemarks());
        }
    }
}
