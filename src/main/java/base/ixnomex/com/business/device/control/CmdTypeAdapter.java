/*
 * Lists command categories such as device entries and frequently used commands, each described by
 * a CmdTypeBean. The bean's type chooses the row layout. COMMAND_TYPE_CMD gets a text-only row,
 * and any other value gets a row with name and icon. gateId and cmdId travel in the bean for
 * whoever handles a chosen item and are not shown by either row.
 */
package base.ixnomex.com.business.device.control;

import android.content.Context;

import base.ixnomex.com.business.databinding.DeviceItemCmdType1Binding;
import base.ixnomex.com.business.databinding.DeviceItemCmdType2Binding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.GlideUtil;

/**
 * 指令类型列表(一般包含：常用指令、设备指令)
 **/
public class CmdTypeAdapter extends BaseListAdapter<CmdTypeAdapter.CmdTypeBean> {
    public static final int COMMAND_TYPE_DEVICE = 1;//设备
    public static final int COMMAND_TYPE_CMD = 2;//指令

    protected CmdTypeAdapter(ILifeOwner mLifeOwner, OnLoadDataListener mOnLoadDataListener, int... viewIds) {
        super(mLifeOwner, mOnLoadDataListener, viewIds);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is used directly as the view type that onCreateViewHolder receives.
        return getItem(position).type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context mContext, int itemType, int position) {
        if(itemType==COMMAND_TYPE_CMD){
            return new CmdTypeHolder(DeviceItemCmdType2Binding.inflate(getLayoutInflater()));
        }
        // Any type other than COMMAND_TYPE_CMD, including COMMAND_TYPE_DEVICE and unknown values,
        // gets the device row.
        return new DevTypeHolder(DeviceItemCmdType1Binding.inflate(getLayoutInflater()));
    }

    /**
     * 指令类型实体
     **/
    public static class CmdTypeBean{
        public String icon;//图标
        public String name;//类型名
        public int type;//指令类型
        public long gateId;//网关编号
        public int cmdId;//指令编号
    }

    /**
     * Device row: shows the name and loads the icon from the bean's icon value through GlideUtil,
     * tied to mLifeOwner.
     */
    private class DevTypeHolder extends BaseViewBindHolder<CmdTypeBean, DeviceItemCmdType1Binding> {

        public DevTypeHolder(DeviceItemCmdType1Binding mViewBinding) {
            super(mViewBinding);
        }

        @Override
        public void initView() {
        }

        @Override
        protected void update(CmdTypeBean data) {
            mViewBinding.tvDevice.setText(data.name);
            GlideUtil.loadImage(mLifeOwner,mViewBinding.ivDevice,data.icon);
        }
    }

    /**
     * Command row: shows only the name and ignores the icon.
     */
    private static class CmdTypeHolder extends BaseViewBindHolder<CmdTypeBean, DeviceItemCmdType2Binding> {

        public CmdTypeHolder(DeviceItemCmdType2Binding mViewBinding) {
            super(mViewBinding);
        }

        @Override
        public void initView() {

        }

        @Override
        protected void update(CmdTypeBean data) {
            mViewBinding.tvDevice.setText(data.name);
        }
    }
}
