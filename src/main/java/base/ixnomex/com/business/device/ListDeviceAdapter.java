/*
 * Renders each Device as a selectable list row and sends taps on its cells to other screens.
 * ListDeviceAdapter only creates DeviceViewHolder. The holder finds its views once in initView,
 * then update refills every field for the bound item. In update, setTechView picks what the
 * property cell shows, and the type icon loads asynchronously from a dictionary request whose
 * listener matches the device's unitTypeId. onSelectionItemClick repeats setTechView's
 * tech-parameter test on mData to decide which screen the property cell opens.
 */
package base.ixnomex.com.business.device;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.activity.SimpleListAty;
import base.ixnomex.com.business.device.adp.AlarmAdpBuilder;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.utils.DictUtil;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.map.LocationAty;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.cusviews.LazyImageView;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;
import java.util.Locale;

/** 用于显示设备信息列表的Adapter */
public class ListDeviceAdapter extends BaseSelectionAdapter<Device> {
    
    /**
     * Passes the lifecycle owner, load listener and extra int params straight to the selection
     * base class; ListDeviceAty attaches the list presenter afterwards through setListPresenter.
     */
    public ListDeviceAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... params) {
        super(lifeOwner, loadDataListener, params);
    }
    
    /**
     * Every view type gets the same row layout; viewType and params do not affect the result.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int params) {
        return new DeviceViewHolder(View.inflate(context, R.layout.cooper_item_device, null));
    }
    
    /**
     * Dictionary parent id whose entries hold device-type icon paths; it is read from the session
     * once, when the class initializes, and every holder shares it.
     */
    private static final long iconPid = SessionProxy.getDictValue().getDeviceIconDictValue();
    /**
     * Holds one row's views; mPosition, mData, mRootView, mLifeOwner and mClickListener are used
     * here but declared in the base classes.
     */
    private class DeviceViewHolder extends BaseSelectionViewHolder<Device> {
        
        private TextView tv_sequence;
        private TextView tv_agency;
        private TextView tv_usercode;
        private TextView tv_position;
        private TextView tv_state;
        private TextView tv_time;
        private TextView tv_property;
        private LazyImageView iv_type;
        private ImageView iv_unapprove;
        private ImageView iv_repair_state;
        
        public DeviceViewHolder(View rootView) {
            super(rootView);
        }
        
        /**
         * Only the position, state and property cells get mClickListener, and onSelectionItemClick
         * tells them apart by comparing the clicked view against these fields.
         */
        @Override
        public void initView() {
            tv_sequence = (TextView) mRootView.findViewById(R.id.tv_sequence);
            tv_agency = mRootView.findViewById(R.id.tv_agency);
            tv_usercode = (TextView) mRootView.findViewById(R.id.tv_usercode);
            tv_position = (TextView) mRootView.findViewById(R.id.tv_position);
            tv_state = (TextView) mRootView.findViewById(R.id.tv_state);
            tv_time = (TextView) mRootView.findViewById(R.id.tv_time);
            tv_property = (TextView) mRootView.findViewById(R.id.tv_property);
            iv_type = (LazyImageView) mRootView.findViewById(R.id.iv_type);
            iv_unapprove = mRootView.findViewById(R.id.iv_unapprove);
            iv_repair_state = mRootView.findViewById(R.id.iv_repair_state);
            tv_position.setOnClickListener(mClickListener);
            tv_state.setOnClickListener(mClickListener);
            tv_property.setOnClickListener(mClickListener);
        }
        
        @Override
        protected void update(Device data) {
            // One-based and zero-padded to two digits: position 0 shows 01, position 9 shows 10,
            // position 99 shows 100.
            String sequence = String.format(Locale.CHINA, "%02d", mPosition + 1);
            tv_sequence.setText(sequence);
            
            tv_agency.setText(data.getAgencyName());
            tv_usercode.setText(data.getUserCode());
            // The repair badge shows for any nonzero repair state; the unapproved badge shows
            // whenever isApproved is false.
            iv_repair_state.setVisibility(data.getRepairState() == 0 ? View.GONE : View.VISIBLE);
            iv_unapprove.setVisibility(data.isApproved() ? View.GONE : View.VISIBLE);
            // Reset to the unknown-type icon first so a reused row does not keep another device's
            // icon while the dictionary request is pending; the listener replaces it only when a
            // dictionary id matches.
            iv_type.setImageResource(R.drawable.icon_devtype_unknow);
            DictUtil.getInstance().requestDict(iconPid, iconUrlDataListener);
            
            tv_position.setText(data.getPosition());
            tv_state.setText(data.getAlarmTypeName());
            setStateType(data.getAlarmType());
            tv_time.setText(data.getAlarmDate());
            // Cleared here; setTechView then decides the cell's text, icon and visibility.
            tv_property.setText("");
            setOnLine(data.isOnline());
            hasData = false;
            
            // 显示技术参数
            setTechView(data);
        }
        
        /**
         * First matching branch wins: tech values, then the DTU name for property 10, then the
         * mounted-device count, then the networked-device count, then a linked DTU name, else the
         * cell is hidden. A negative count skips its branch, so a subDeviceCount of 0 still shows
         * 0.
         */
        private void setTechView(Device data) {
            // 0null is what getTechValues returns for a single entry with value 0 and null units:
            // 0.0 is trimmed to 0 and the null units are appended as the text null.
            if(data.getList() != null && !data.getList().isEmpty() && !getTechValues(data.getList()).equals("0null")) {
                tv_property.setVisibility(View.VISIBLE);
                // Tech values carry no icon, so this clears any end icon that an earlier update of
                // this holder set.
                tv_property.setCompoundDrawables(null, null, null, null);
                tv_property.setText(getTechValues(data.getList()));
            } else if(data.getProperty() == 10) {// 含有Dtu的设备
                tv_property.setVisibility(View.VISIBLE);
                tv_property.setText(data.getDtuName());
                // The icon shows the DTU's online state, using the offline variant only when the
                // state is 0.
                int icon = data.getDtuOnlineState() != 0 ? R.drawable.icon_devtype_host : R.drawable.icon_devtype_host_offline;
                tv_property.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
            } else if(data.getSubDeviceCount() >= 0) { // 含有挂载设备
                tv_property.setVisibility(View.VISIBLE);
                tv_property.setText(String.valueOf(data.getSubDeviceCount()));
                tv_property.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_report_agency, 0);
            } else if(data.getDeviceCount() >= 0) {
                tv_property.setVisibility(View.VISIBLE);
                tv_property.setText(String.valueOf(data.getDeviceCount()));
                tv_property.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_report_agency, 0);
            } else if(!TextUtils.isEmpty(data.getDtuName())) {
                tv_property.setVisibility(View.VISIBLE);
                tv_property.setText(data.getDtuName());
                int icon = data.getDtuOnlineState() != 0 ? R.drawable.icon_devtype_dtu_link : R.drawable.icon_devtype_dtu_link_offline;
                tv_property.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
            } else {
                tv_property.setVisibility(View.GONE);
            }
        }
        
        /**
         * Joins each unit as its trimmed value plus its units, separated by slashes: entries (1.5,
         * V) and (20.0, A) give 1.5V/20A. A null or empty list gives an empty string.
         */
        private String getTechValues(List<Device.DataUnit> list) {
            String ret = "";
            if(list != null && list.size() > 0) {
                for(Device.DataUnit data : list) {
                    ret += (getPrettyNumber(data.getValue()) + data.getUnits());
                    if((list.indexOf(data)+1) < list.size()) {
                        ret += "/";
                    }
                }
            }
            return ret;
        }
        
        /**
         * Strips trailing zeros from the float's text, then a bare trailing point: 3.0 becomes 3,
         * and 100.0 becomes 100 because the point stops the loop before the integer zeros. 2.5
         * stays 2.5, and text with no point is returned unchanged.
         */
        public String getPrettyNumber(float value) {
            StringBuilder builder = new StringBuilder(Float.toString(value));
            if(builder.indexOf(".") != -1) {
                int index = 0;
                boolean needDel = false;
                // lastIndexOf returns -1 once no zero remains, which never equals length-1, so the
                // loop also ends then.
                while ((index = builder.lastIndexOf("0")) == (builder.length()-1)) {
                    builder.deleteCharAt(index);
                    needDel = true;
                }
                if(needDel) {
                    if((index = builder.lastIndexOf(".")) == (builder.length()-1)) {
                        builder.deleteCharAt(index);
                    }
                }
            }
            return builder.toString();
        }
        
        /**
         * Online status drives two views: the status icon before the time and the background color
         * of the sequence badge.
         */
        private void setOnLine(boolean isOnLine) {
            int icon = isOnLine ? R.drawable.icon_item_online : R.drawable.icon_item_offline;
            tv_time.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            int color = isOnLine ? R.color.bg_button_normal : R.color.disable_gray;
            tv_sequence.setBackgroundColor(ResourceUtil.getColor(color));
        }
        
        /**
         * Alarm type 1 gets red, 2 and 3 get yellow, and every other value, including 0 and 4,
         * gets green.
         */
        private void setStateType(int stateType) {
            switch (stateType) {
                case 1:
                    tv_state.setBackgroundResource(R.drawable.bg_item_alarm_red);
                    break;
                case 2:
                case 3:
                    tv_state.setBackgroundResource(R.drawable.bg_item_alarm_yellow);
                    break;
                case 4:
                case 0:
                default:
                    tv_state.setBackgroundResource(R.drawable.bg_item_alarm_green);
                    break;
            }
        }
        
        /**
         * The property branch mirrors setTechView's order with two differences: property 11 also
         * opens the mounted list, and tech values open the data screen only when isDisplayChart is
         * true, otherwise the tap does nothing.
         */
        @Override
        protected void onSelectionItemClick(View v) {
            if (v.equals(tv_position)) {
                // 定位
                BaseAty.startActivity(mLifeOwner.getContext(),
                        LocationAty.class,
                        new Intent().putExtra("INTENT_KEY_LOCATION_TYPE", 2)
                                .putExtra("INTENT_KEY_LOCATION_LAT", mData.getLat())
                                .putExtra("INTENT_KEY_LOCATION_LNG", mData.getLng())
                                .putExtra("INTENT_KEY_LOCATION_ADDR", mData.getPosition()));
            } else if (v.equals(tv_state)) {// 报警信息列表界面
                // Opens the generic list screen with the alarm adapter builder, an empty title and
                // this device's unitId as the filter.
                SimpleListAty.start(mLifeOwner.getContext(),
                        "",
                        AlarmAdpBuilder.class,
                        new Intent().putExtra(ListDeviceAty.INTENT_KEY_DEVICE_ID, mData.getUnitId()));
            } else if(v.equals(tv_property)){
                if(mData.getList() != null && !mData.getList().isEmpty()
                        && !getTechValues(mData.getList()).equals("0null")) { // 技术参数
                    if(mData.isDisplayChart()) { // 多通道数据显示
                        BaseAty.startActivity(mLifeOwner.getContext(),
                                ListDeviceDataAty.class,
                                new Intent().putExtra(ListDeviceAty.INTENT_KEY_DEVICE_ID, mData.getUnitId())
                                        .putExtra("KEY_BAR_TITLE", mData.getUserCode()));
                    }
                } else if(mData.getProperty() == 10 || mData.getProperty() == 11 || mData.getSubDeviceCount() >= 0) {// 查看挂载设备列表
                    // isDtu is true only when the device is its own DTU, that is, when unitId
                    // equals dtuId.
                    ListDeviceAty.listSubDevice(mLifeOwner.getContext(),
                            mData.getUnitId(),
                            mData.getUnitId() == mData.getDtuId(),
                            mData.getUnitTypeId());
                } else if(mData.getDeviceCount() >= 0){ // 查看联网设备列表
                    // Integer division makes the video flag true for property 80 through 89; for
                    // example, 85 / 10 gives 8.
                    ListDeviceAty.listRelateDevice(mLifeOwner.getContext(),
                            mData.getUnitId(),
                            mData.getUnitId() == mData.getDtuId(),
                            mData.getProperty() / 10 == 8,
                            mData.getUnitTypeId());
                } else if(mData.getDtuId() != 0 && !TextUtils.isEmpty(mData.getDtuName())){
                    // Reached only when no earlier branch matched and a nonzero dtuId has a name;
                    // opens the linked DTU's details.
                    EditDeviceAty.start(mLifeOwner.getContext(),
                            false,
                            null,
                            true,
                            new Intent().putExtra("INTENT_KEY_EDIT_ID", mData.getDtuId()),
                            EditDeviceAty.class);
                }
            } else { // 设备信息查看界面
                // Any other clicked view opens the device details, falling back to dtuId when
                // unitId is not positive.
                EditDeviceAty.start(mLifeOwner.getContext(),
                        false,
                        null,
                        true,
                        new Intent().putExtra("INTENT_KEY_EDIT_ID", mData.getUnitId() > 0 ? mData.getUnitId() : mData.getDtuId()),
                        EditDeviceAty.class);
            }
        }
        
        private boolean hasData;
        /**
         * Sets the type icon by matching each dictId against unitTypeId and using that entry's
         * name as the image path. mData is read when the reply arrives, and with no match the
         * unknown icon set in update stays.
         */
        private OnGetDataSuccessListener<List<Dict>> iconUrlDataListener = new OnGetDataSuccessListener<List<Dict>>() {
            @Override
            public void onSuccess(String msg, List<Dict> data) {
                for(Dict dict : data) {
                    if(dict.getDictId() == mData.getUnitTypeId()) {
                        iv_type.setPath(dict.getDictName());
                        break;
                    }
                }
            }
        };
    }
}
