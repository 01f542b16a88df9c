/*
 * List adapter that draws each Device as a numbered row with agency name, user code, position and
 * a picture. A row shows the device photo when it has one. Otherwise it shows a placeholder, asks
 * DictUtil for the icon dictionary and, when that answers, loads the icon matching the device's
 * unit type. The color of the sequence cell marks whether the device is controllable.
 */
package base.ixnomex.com.business.device.control;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.DeviceItemControlDeviceBinding;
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
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;
import java.util.Locale;

public class ControlDeviceAdapter extends BaseListAdapter<Device> {

    /**
     * Read once, when the class is first loaded, from the session's dictionary values; a later
     * change of session does not update it.
     */
    private static final long iconPid = SessionProxy.getDictValue().getDeviceIconDictValue();

    protected ControlDeviceAdapter(ILifeOwner owner, OnLoadDataListener listener, int... itemLayouts) {
        super(owner, listener, itemLayouts);
    }

    @Override
    public BaseViewHolder<Device> onCreateViewHolder(Context context, int type, int position) {
        // The binding is inflated without a parent view.
        return new DeviceHolder(DeviceItemControlDeviceBinding.inflate(getLayoutInflater()));
    }

    private class DeviceHolder extends BaseViewBindHolder<Device, DeviceItemControlDeviceBinding> {

        public DeviceHolder(DeviceItemControlDeviceBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void initView() {

        }

        @Override
        protected void update(Device data) {
            // Shows the 1-based position, zero-padded to two digits. Position 0 gives "01",
            // position 11 gives "12", and position 99 gives "100", since the width is only a
            // minimum.
            mViewBinding.tvSequence.setText(String.format(Locale.CHINA, "%02d", mPosition + 1));
            mViewBinding.tvAgency.setText(data.getAgencyName());
            mViewBinding.tvCode.setText(data.getUserCode());

            if (TextUtils.isEmpty(data.getPhotoUrl())) {
                mViewBinding.ivDevice.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // The placeholder is set before the request, so a recycled row never keeps the
                // previous device's image while the dictionary loads.
                mViewBinding.ivDevice.setImageResource(R.drawable.icon_devtype_unknow);
                // iconUrl
                DictUtil.getInstance().requestDict(iconPid, iconUrlDataListener);
            } else {
                // Photos are cropped to fill the view, while the placeholder and dictionary icons
                // keep the CENTER_INSIDE scaling set in the other branch.
                mViewBinding.ivDevice.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImage(mLifeOwner, mViewBinding.ivDevice, data.getPhotoUrl());
            }
            mViewBinding.tvPosition.setText(data.getPosition());
            // Only an isControl value of exactly 1 gets the normal button color; 0 and any other
            // value show gray.
            mViewBinding.tvSequence.setBackgroundColor(ResourceUtil.getColor(data.getIsControl() == 1 ? R.color.bg_button_normal : R.color.disable_gray));
        }

        /**
         * Reads mData when the dictionary answers, not when the request was made, so a recycled
         * holder loads the icon for the item it shows by then. The first entry whose dictId equals
         * the unit type wins, and its dictName is loaded as the image. If nothing matches, the
         * unknown-type icon set in update stays; a row showing a photo by then is left alone.
         */
        private final OnGetDataSuccessListener<List<Dict>> iconUrlDataListener = new OnGetDataSuccessListener<List<Dict>>() {
            @Override
            public void onSuccess(String tag, List<Dict> data) {
                if (!TextUtils.isEmpty(mData.getPhotoUrl())) {
                    return;
                }
                for (Dict icon : data) {
                    if (icon.getDictId() == mData.getUnitTypeId()) {
                        GlideUtil.loadImage(mLifeOwner, mViewBinding.ivDevice, icon.getDictName());
                        return;
                    }
                }
            }
        };
    }
}
