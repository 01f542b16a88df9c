/*
 * Shows a numbered list of Device rows, each with agency name, user code, position text and a type
 * icon. DeviceHolder builds each row from the CooperItemDeviceSimpleBinding layout, and loading
 * and lifecycle go to BaseListAdapter through the constructor. The icon starts as the unknown-type
 * drawable and is replaced asynchronously. Each bind requests the dictionary list under iconPid,
 * and the holder's listener loads the image of the entry whose dict id equals the row's unit type
 * id, using the dict name as the image source.
 */
package base.ixnomex.com.business.device.control;

import android.content.Context;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.CooperItemDeviceSimpleBinding;
import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.utils.DictUtil;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.GlideUtil;

import java.util.List;
import java.util.Locale;

public class BindControlAdapter extends BaseListAdapter<Device> {
    /**
     * Read once when the class is initialized, so the adapter keeps that value for as long as the
     * class is loaded.
     */
    private static final long iconPid = SessionProxy.getDictValue().getDeviceIconDictValue();


    protected BindControlAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... params) {
        super(lifeOwner, loadDataListener, params);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new DeviceHolder(CooperItemDeviceSimpleBinding.inflate(getLayoutInflater()));
    }

    private class DeviceHolder extends BaseViewBindHolder<Device, CooperItemDeviceSimpleBinding> {

        public DeviceHolder(CooperItemDeviceSimpleBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        protected void update(Device data) {
            // The position is zero-based, so row 0 shows "01" and row 9 shows "10"; values of 100
            // or more print in full, for example "100".
            mViewBinding.tvSequence.setText(String.format(Locale.CHINA,"%02d", mPosition+1));
            mViewBinding.tvAgency.setText(data.getAgencyName());
            mViewBinding.tvUsercode.setText(data.getUserCode());
            // The placeholder is set first, so the row keeps the unknown icon when no dict entry
            // matches or the list is empty.
            mViewBinding.ivType.setImageResource(R.drawable.icon_devtype_unknow);
            DictUtil.getInstance().requestDict(iconPid, iconUrlDataListener);
            mViewBinding.tvPosition.setText(data.getPosition());
        }

        @Override
        public void initView() {

        }

        private final OnGetDataSuccessListener<List<Dict>> iconUrlDataListener = new OnGetDataSuccessListener<List<Dict>>() {
            @Override
            public void onSuccess(String msg, List<Dict> data) {
                // Compares against mData when the callback runs, not the data passed to update.
                // The first matching entry wins, and later duplicates are ignored.
                for (Dict dict: data) {
                    if (dict.getDictId() == mData.getUnitTypeId()) {
                        GlideUtil.loadImage(mLifeOwner, mViewBinding.ivType, dict.getDictName());
                        return;
                    }
                }
            }
        };
    }
}
