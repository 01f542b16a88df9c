/*
 * Lists devices in one of three modes set by intent extras: general browsing, devices mounted
 * under a parent (sub), or devices networked with one (relate), each of which can also act as a
 * picker. Static start helpers pack the extras, preferIntentParams copies them into fields, and
 * onCreate and onGetAdapter read those fields to choose the toolbar button, the presenter and its
 * filters. selectCount 0 browses, 1 returns the first checked device at once, and anything above 1
 * collects choices until the save button returns them as JSON.
 */
package base.ixnomex.com.business.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.List;

/**
 * Description:设备列表界面<br>
 */
public class ListDeviceAty extends BaseListAty implements BaseSelectionAdapter.onSelectChangedListener<Device> {
    
    /**
     * Kept so the save button can read the adapter's current selection.
     */
    private ListDeviceAdapter mAdapter;
    
    private long deviceId;
    /**
     * Filled from an int extra with default 0; onGetAdapter compares it against fixed type ids.
     */
    private long deviceType;
    private boolean isDtu;
    /**
     * 0 means browse, 1 means single pick, greater than 1 means multi pick.
     */
    private int selectCount;
    private boolean isModifiable;
    /**
     * Holds one of the OWN_TYPE values and decides which presenter onGetAdapter builds.
     */
    private int ownType = 0;
    private boolean isVideo;
    
    public final static String INTENT_KEY_POSITION = "INTENT_KEY_POSITION";
    public final static String INTENT_KEY_FLOOR = "INTENT_KEY_FLOOR";
    public final static String INTENT_KEY_DEVICE_ID = "INTENT_KEY_DEVICE_ID";
    public final static String INTENT_KEY_DTU = "INTENT_KEY_DTU";
    public final static String INTENT_KEY_DEVICE_CODE = "INTENT_KEY_DEVICE_CODE";
    public final static String INTENT_KEY_DEVICE_TYPE = "INTENT_KEY_DEVICE_TYPE";
    public final static String INTENT_KEY_DEVICE_LIST = "INTENT_KEY_DEVICE_LIST";
    public final static String INTENT_KEY_SELECT_CNT = "INTENT_KEY_SELECT_CNT";
    public final static String INTENT_KEY_SORT_TYPE = "INTENT_KEY_SORT_TYPE";
    public final static String INTENT_KEY_OWN_TYPE = "INTENT_KEY_OWN_TYPE";
    public final static String INTENT_KEY_VIDEO = "INTENT_KEY_VIDEO";
    public final static String INTENT_KEY_SEARCH_KEY = "INTENT_KEY_SEARCH_KEY";
    
    /**
     * Values for INTENT_KEY_OWN_TYPE; GENERAL is also what is read when the extra is absent.
     */
    private final static int OWN_TYPE_GENERAL = 0;
    private final static int OWN_TYPE_SUB = 1;
    private final static int OWN_TYPE_RELATE = 2;
    
    /**
     * Shows devices mounted under the given parent; the device type is sent too, but onGetAdapter
     * replaces it with -1 in this mode.
     */
    public static void listSubDevice(Context context, long id, boolean isDtu, int deviceType) {
        startActivity(context,
                ListDeviceAty.class,
                new Intent().putExtra(INTENT_KEY_DEVICE_ID, id)
                        .putExtra(INTENT_KEY_DEVICE_TYPE, deviceType)
                        .putExtra(INTENT_KEY_DTU, isDtu)
                        .putExtra(INTENT_KEY_OWN_TYPE, OWN_TYPE_SUB));
    }
    
    /**
     * Browses devices networked with the given device; isVideo later selects search type 1.
     */
    public static void listRelateDevice(Context context, long id, boolean isDtu, boolean isVideo, int deviceType) {
        startActivity(context,
                ListDeviceAty.class,
                new Intent().putExtra(INTENT_KEY_DEVICE_ID, id)
                        .putExtra(INTENT_KEY_DEVICE_TYPE, deviceType)
                        .putExtra(INTENT_KEY_DTU, isDtu)
                        .putExtra(INTENT_KEY_VIDEO, isVideo)
                        .putExtra(INTENT_KEY_OWN_TYPE, OWN_TYPE_RELATE));
    }
    
    /**
     * General mode filtered by device type alone.
     */
    public static void listKindOfDevice(Context context, int deviceType) {
        startActivity(context,
                ListDeviceAty.class,
                new Intent().putExtra(INTENT_KEY_DEVICE_TYPE, deviceType));
    }
    
    /**
     * General mode with a sort type; the presenter uses 1 when none is given.
     */
    public static void listSortOfDevice(Context context, int sortType) {
        startActivity(context,
                ListDeviceAty.class,
                new Intent().putExtra(INTENT_KEY_SORT_TYPE, sortType));
    }
    
    /**
     * General-mode picker; the caller gets the selection back in onActivityResult with this
     * requestCode.
     */
    public static void selectDevice(Activity context, int requestCode, int deviceType, int selectCount) {
        startActivityForResult(context,
                requestCode,
                ListDeviceAty.class,
                new Intent().putExtra(INTENT_KEY_DEVICE_TYPE, deviceType)
                        .putExtra(INTENT_KEY_SELECT_CNT, selectCount));
    }
    
    /**
     * Picker over networked devices; no DTU flag is sent, so isDtu reads false.
     */
    public static void selectRelateDevice(Activity context, int requestCode, int selectCount,
            long deviceId, boolean isVideo, int deviceType) {
        startActivityForResult(context,
                requestCode,
                ListDeviceAty.class,
                new Intent().putExtra(INTENT_KEY_SELECT_CNT, selectCount)
                        .putExtra(INTENT_KEY_DEVICE_ID, deviceId)
                        .putExtra(INTENT_KEY_DEVICE_TYPE, deviceType)
                        .putExtra(INTENT_KEY_VIDEO, isVideo)
                        .putExtra(INTENT_KEY_OWN_TYPE, OWN_TYPE_RELATE));
    }
    
    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }
    
    /**
     * Copies the extras into fields; holding permission 32 is what allows the add button to
     * appear.
     */
    @Override
    protected void preferIntentParams() {
        deviceId = getIntent().getLongExtra(INTENT_KEY_DEVICE_ID, 0);
        deviceType = getIntent().getIntExtra(INTENT_KEY_DEVICE_TYPE, 0);
        isDtu = getIntent().getBooleanExtra(INTENT_KEY_DTU, false);
        selectCount = getIntent().getIntExtra(INTENT_KEY_SELECT_CNT, 0);
        isModifiable = SessionProxy.getIns().hasPermission(32);
        ownType = getIntent().getIntExtra(INTENT_KEY_OWN_TYPE, OWN_TYPE_GENERAL);
        isVideo = getIntent().getBooleanExtra(INTENT_KEY_VIDEO, false);
    }
    
    /**
     * The add button appears only when browsing with permission outside relate mode; a single
     * picker gets no button because the pick completes on check, and a multi picker gets save,
     * both as button id 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(selectCount == 0) {
            if(isModifiable && ownType != OWN_TYPE_RELATE) {
                // 联网设备列表不开启创建功能
                setRightBtn(1, R.drawable.barbtn_add);
            }
        } else if(selectCount > 1) {
            setRightBtn(1, R.drawable.barbtn_save);
        }
    }
    
    /**
     * Button 1 either opens a blank editor for a new device or, in multi pick, returns the
     * selection; an empty selection leaves the screen open.
     */
    @Override
    protected void onRightBtnClick(int btnId) {
        if (btnId == 1) {
            if (selectCount == 0) {
                EditDeviceAty.start(this, true, null, true, null, EditDeviceAty.class);
            } else if (selectCount > 1) {
                List<Device> dtuList = mAdapter.getSelectList();
                if (!dtuList.isEmpty()) finishSelect(dtuList);
            }
        }
    }
    
    /**
     * Builds the adapter and its presenter from the intent-derived fields, with this activity
     * serving as both lifecycle owner and load listener.
     */
    @Override
    protected BaseListAdapter onGetAdapter(Dict dict) {
        ListDeviceAdapter adapter = new ListDeviceAdapter(this, this);
        
        if(ownType == OWN_TYPE_RELATE) {
            ListDeviceConnectedPresenter presenter = new ListDeviceConnectedPresenter(this, this);
            // Connect type 2 while picking, 1 while browsing.
            if(selectCount > 0) {
                presenter.setConnectType(2);
            } else {
                presenter.setConnectType(1);
            }
            
            // Without a positive id, the presenter keeps its default searchId, which is the
            // session's agency.
            if(deviceId > 0) {
                presenter.setSearchId(deviceId);
            }
            
            // Video takes precedence; the listed type ids map to 2 or 3, and any other type keeps
            // the presenter's default search type 1.
            if(isVideo) {// 视频资源
                presenter.setSearchType(1);
            } else if(deviceType == 7897L ||
                    deviceType == 7899L ||
                    deviceType == 7898L) {
                presenter.setSearchType(2);
            } else if(deviceType == 8151L ||
                    deviceType == 8149L ||
                    deviceType == 8150L) {
                presenter.setSearchType(3);
            }
            adapter.setListPresenter(presenter);
        } else { // 设备查看/设置
            ListDevicePresenter presenter = new ListDevicePresenter(this, this);
            // A parent id restricts the list to that branch with search type 4.
            if(deviceId > 0) {// 分支设备查看
                presenter.setSearchId(deviceId);
                presenter.setSearchType(4);
            }
            if(ownType == OWN_TYPE_SUB) {// DTU分支查看
                presenter.setDeviceType(-1);
            } else { // 普通情况查看
                // Read from the intent again with default -1, so an absent type gives -1 here
                // while the deviceType field holds 0.
                presenter.setDeviceType(getIntent().getIntExtra(INTENT_KEY_DEVICE_TYPE, -1));
            }
            presenter.setSortType(getIntent().getIntExtra(INTENT_KEY_SORT_TYPE, 1));
            // getStringExtra returns null when no search key was passed.
            presenter.setSearchKey(getIntent().getStringExtra(INTENT_KEY_SEARCH_KEY));
            adapter.setListPresenter(presenter);
        }
        
        // Selection UI is turned on only for pickers, with multi-select when more than one device
        // may be chosen.
        if (selectCount > 0) {
            adapter.setEnableSelectMode(true);
            adapter.setMulitSelect(selectCount > 1);
            adapter.showSelectBox(true);
            adapter.setSelectChangedListener(this);
        }
        mAdapter = adapter;
        return adapter;
    }
    
    /**
     * Only a newly checked item in single-pick mode finishes the screen; unchecks and multi-pick
     * changes wait for the save button.
     */
    @Override
    public boolean onSelectChanged(boolean newStatus, Device data, int position) {
        if (newStatus && selectCount == 1) {
            // 单选时可立即回调
            finishSelect(data);
        }
        return true;
    }
    
    /**
     * Returns the picked device's id, code, floor, position, agency and building under the keys
     * callers read.
     */
    private void finishSelect(Device data) {
        setResult(RESULT_OK,
                new Intent().putExtra(INTENT_KEY_DEVICE_ID, data.getUnitId())
                        .putExtra(INTENT_KEY_DEVICE_CODE, data.getUserCode())
                        .putExtra(INTENT_KEY_FLOOR, data.getFloor())
                        .putExtra(INTENT_KEY_POSITION, data.getPosition())
                        .putExtra("INTENT_KEY_AGENCY_ID", data.getAgencyId())
                        .putExtra("INTENT_KEY_AGENCY_NAME", data.getAgencyName())
                        .putExtra("INTENT_KEY_BUILDING_ID", data.getBuildingId())
                        .putExtra("INTENT_KEY_BUILDING_NAME", data.getBuildingName()));
        finish();
    }
    
    /**
     * Multi-pick result: the whole list serialized as one JSON string under
     * INTENT_KEY_DEVICE_LIST.
     */
    private void finishSelect(List<Device> dtuList) {
        setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_DEVICE_LIST, JsonUtil.toJson(dtuList)));
        finish();
    }
}
