/*
 * Shows control points as a simple list: each row is bound through a PointHolder, which fills
 * three text views with a padded one-based sequence number, the point description and the
 * parameter description.
 */
package base.ixnomex.com.business.device.control;

import android.content.Context;

import base.ixnomex.com.business.databinding.DeviceItemCtrlPointBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.Locale;

public class ControlPointAdapter extends BaseListAdapter<ControlPoint> {

    /**
     * Protected, so only this package or subclasses can build it; the layout ids are handed
     * unchanged to the base adapter.
     */
    protected ControlPointAdapter(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener, int... resId) {
        super(iLifeOwner, onLoadDataListener, resId);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int viewResId) {
        // viewType and viewResId are ignored, so every row uses the same item layout.
        return new PointHolder(DeviceItemCtrlPointBinding.inflate(getLayoutInflater()));
    }

    /**
     * Display-only holder, so there is nothing to wire up in initView().
     */
    private static class PointHolder extends BaseViewBindHolder<ControlPoint, DeviceItemCtrlPointBinding> {

        public PointHolder(DeviceItemCtrlPointBinding deviceItemCtrlPointBinding) {
            super(deviceItemCtrlPointBinding);
        }

        @Override
        public void initView() {

        }

        @Override
        protected void update(ControlPoint data) {
            // One-based sequence padded to two digits: position 0 shows "01", position 8 shows
            // "09", and from 99 onward it grows to three digits ("100").
            mViewBinding.tvSequence.setText(String.format(Locale.CHINA, "%02d", mPosition + 1));
            // Both texts are reset on every bind, so a recycled row never keeps the previous
            // point's descriptions.
            mViewBinding.tvPoint.setText(data.getPointDesc());
            mViewBinding.tvPointContent.setText(data.getParamDesc());
        }
    }
}
