/*
 * Lists the child devices graded under a detector and lets the user add or remove children. With
 * device id 0 it shows a searchable list with no menu. With a non-zero id it lists that device's
 * children, fills the header with its position and code, and offers add, delete and save. Picked
 * devices come back through onActivityResult and are held in mIncreaseList; rows marked in select
 * mode are the removals. Save sends both sets as comma-joined unit ids. Tapping a row opens
 * another instance of this screen for that device, so the hierarchy is walked one level per
 * screen.
 */
package base.ixnomex.com.business.microsys.electric;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.activity.SelectListAty;
import base.ixnomex.com.business.device.Device;
import base.ixnomex.com.business.device.ListDeviceAdapter;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.microsys.electric.api.ListSubElectrieDevicePresenter;
import base.ixnomex.com.business.microsys.electric.api.SaveDeviceGradePresenter;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description 探测器分级 Aty
 */

public class DeviceGradeAty extends BaseListAty {
    private long mCurrentAgencyId;
    /**
     * 0 means the top level: no menu, no header text, and searching enabled.
     */
    private long mCurrentDeviceId; //探测器ID
    private TextView mTopView;

    /**
     * Devices picked for adding but not yet saved. It is created only when a device id is set,
     * which is also the only case where the menu that reaches it exists.
     */
    private List<Device> mIncreaseList; //当前显示的增加列表
    private ListDeviceAdapter mListDeviceAdapter; //列表Adapter

    @Override
    protected void preferIntentParams() {
        super.preferIntentParams();
        // Without an agency extra the session agency is used; item clicks below pass the current
        // agency on to child screens.
        mCurrentAgencyId = getIntent().getLongExtra("INTENT_KEY_AGENCY_ID", SessionProxy.getAgencyId());
        // A missing extra gives 0, which selects the top-level mode.
        mCurrentDeviceId = getIntent().getLongExtra("INTENT_KEY_DEVICE_ID", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu and the pending-add list exist only below the top level.
        if (mCurrentDeviceId != 0) {
            List<BaseMenuAty.Menu> menus = new ArrayList<BaseMenuAty.Menu>();
            menus.add(new BaseMenuAty.Menu(1, getString(R.string.add)));
            menus.add(new BaseMenuAty.Menu(2, getString(R.string.delete)));
            menus.add(new BaseMenuAty.Menu(3, getString(R.string.save)));
            setMenu(menus);
            mIncreaseList = new ArrayList<>();


            String position = getIntent().getStringExtra("INTENT_KEY_POSITION");
            String userCode = getIntent().getStringExtra("INTENT_KEY_DEVICE_CODE");
            // mTopView is assigned only in preferTopView, so that method must already have run by
            // this point.
            mTopView.setText(getString(R.string.electric_layer_set_layer, position, userCode));
        }
    }


    @Override
    protected void onMenuClick(int type, BaseMenuAty.Menu menu, int index) {
        switch (menu.menuId) {
            case 1: //增加
                // Opens the picker, whose result comes back to onActivityResult under request code
                // 50014.
                selectSubGradeDevice(mCurrentDeviceId, mCurrentAgencyId);
                break;
            case 2: //删除
                // The first press switches the list into select mode and shows a hint. Later
                // presses do nothing, and the rows selected are removed on the next save.
                if (!mListDeviceAdapter.isEnableSelectMode()) {
                    mListDeviceAdapter.enableSelectMode(true);
                    ToastUtil.show(R.string.electric_delete_tip);
                }
                break;
            case 3: //保存
                // Save only contacts the server when there is something to add or remove;
                // otherwise the press is ignored.
                if (!mIncreaseList.isEmpty() || !mListDeviceAdapter.getSelectList().isEmpty()) {
                    SaveDeviceGradePresenter savePresenter = new SaveDeviceGradePresenter(this, this);
                    savePresenter.setDeviceId(mCurrentDeviceId);
                    // Unit ids are joined with ",". For example, selected units 12 and 15 give
                    // "12,15".
                    savePresenter.setRemoveDeviceIds(StringUtil.toString(mListDeviceAdapter.getSelectList(), ",", new StringUtil.StringGetter<Device>() {
                        @Override
                        public String getReadString(Device object) {
                            return Long.toString(object.getUnitId());
                        }
                    }));
                    savePresenter.setAddDeviceIds(StringUtil.toString(mIncreaseList, ",", new StringUtil.StringGetter<Device>() {
                        @Override
                        public String getReadString(Device object) {
                            return Long.toString(object.getUnitId());
                        }
                    }));

                    savePresenter.setGetDataListener(new OnGetDataSuccessListener() {
                        @Override
                        public void onSuccess(String msg, Object object) {
                            // After a successful save the pending adds, the selection and select
                            // mode are all cleared. The list is then reloaded so it shows the
                            // saved state rather than the local one.
                            mIncreaseList.clear();
                            mListDeviceAdapter.selectNone();
                            mListDeviceAdapter.disableSelectMode();
                            mListDeviceAdapter.refresh();
                        }
                    }).startTask(true);
                }
                break;
        }
    }

    /**
     * 选择分级设备
     *
     * @param deviceId 探测器ID
     */
    private void selectSubGradeDevice(long deviceId, long agencyId) {
        // Request code 50014 must match the check in onActivityResult. The extras carry the device
        // and agency into ElectricGradeAdpBuilder's intent.
        SelectListAty.start(this, null, ElectricGradeAdpBuilder.class, true,
                true, 50014, new Intent().putExtra("INTENT_KEY_DEVICE_ID", deviceId).putExtra("INTENT_KEY_AGENCY_ID", agencyId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed result from the picker is handled; a cancel or any other request is
        // ignored.
        if (requestCode == 50014 && resultCode == Activity.RESULT_OK) {
            String jsonRes = data.getStringExtra("INTENT_KEY_SELECT_RESULT");
            LogUtil.logd("jsonRes = " + jsonRes);
            int repeatCount = 0;
            List<Device> addList = JsonUtil.getList(jsonRes, Device.class);
            Iterator<Device> iterator = addList.iterator();
            while (iterator.hasNext()) {
                Device device = iterator.next();
                // A device already pending (by Device.equals) or equal to the current device is
                // dropped and counted. For example, picking 3 devices where one is already pending
                // and one is this detector adds 1 and reports 2 repeats.
                if (!mIncreaseList.contains(device) && (device.getUnitId() != mCurrentDeviceId)) {   //过滤掉重复的设备
                    mIncreaseList.add(device);
                } else {
                    // The entry is removed through the iterator so that changing addList during
                    // the loop does not throw.
                    iterator.remove();
                    repeatCount++;
                }
            }

            // addList now holds only the accepted devices, which are shown at once although
            // nothing is saved until save is pressed.
            mListDeviceAdapter.addData(addList);
            if (repeatCount > 0) {
                ToastUtil.show(getString(R.string.electric_delete_repeat, repeatCount));
            }
        }
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict agency) {
        // Loads the children of mCurrentDeviceId within the agency, with search enabled only at
        // the top level.
        ListSubElectrieDevicePresenter presenter = new ListSubElectrieDevicePresenter(this, this);
        presenter.setAgencyId(mCurrentAgencyId);
        presenter.setUnitId(mCurrentDeviceId);
        presenter.setEnableSearch(mCurrentDeviceId == 0);


        // The adapter is kept in a field because the menu and the save callback act on its
        // selection and data.
        mListDeviceAdapter = new ListDeviceGradeAdpater(this, this);
        mListDeviceAdapter.setListPresenter(presenter);
        mListDeviceAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<Device>() {
            @Override
            public void onItemClick(BaseListAdapter<Device> adapter, BaseViewHolder<Device> viewHolder, Device data) {
                // The tapped row's position and code feed the next screen's header, and the agency
                // is passed on unchanged.
                BaseAty.startActivity(DeviceGradeAty.this, DeviceGradeAty.class, new Intent().putExtra("INTENT_KEY_DEVICE_ID", data.getUnitId()).putExtra("INTENT_KEY_POSITION", data.getPosition()).putExtra("INTENT_KEY_DEVICE_CODE", data.getUserCode()).putExtra("INTENT_KEY_AGENCY_ID", mCurrentAgencyId));
            }
        });
        return mListDeviceAdapter;
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    @Override
    protected View preferTopView(Dict agency, BaseListAdapter adapter) {
        // The header is always inflated, but its text is set in onCreate only when a device id is
        // present.
        View headerView = ResourceUtil.inflate(this, R.layout.microsys_electric_grade_header);
        mTopView = (TextView) headerView.findViewById(R.id.tv_layer_desc);
        return headerView;
    }
}
