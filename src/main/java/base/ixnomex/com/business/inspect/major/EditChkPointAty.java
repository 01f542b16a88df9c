/*
 * Shows one check point in an item form, lets the owning agency edit it, and saves it with photos
 * through SaveChkPointPresenter. When an id or QR code arrives in the intent, DtlChkPointPresenter
 * loads the point; otherwise a default point is built from the session agency and fixed
 * coordinates. showModel fills the items, the type item is picked from a dictionary dialog, and
 * the address item is set from LocationAty through request 50007, which mLocationResult handles.
 * collectItem writes the items back into a CheckPoint, and onEditFinish passes it to submit, which
 * finishes the activity once the save succeeds. Item data, not just text, carries the type list
 * and the address LatLng between these steps.
 */
package base.ixnomex.com.business.inspect.major;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.app.ListDictPresenter;
import base.ixnomex.com.business.inspect.major.api.DtlChkPointPresenter;
import base.ixnomex.com.business.inspect.major.api.SaveChkPointPresenter;
import base.ixnomex.com.business.inspect.major.model.CheckPoint;
import base.ixnomex.com.business.inspect.major.model.CheckPointDanger;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.OnAtyResultListener;
import base.ixnomex.com.common.activity.map.LocationAty;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查点编辑
 */

public class EditChkPointAty extends BaseItemAty<CheckPoint> {

    /**
     * Public so a caller can pass a tag code instead of, or together with, the point id.
     */
    public static final String INTENT_KEY_EDIT_QRCODE  = "INTENT_KEY_EDIT_QRCODE";

    private static final int ITEM_ID_AGENCY     = 1;
    private static final int ITEM_ID_NAME       = 2;
    private static final int ITEM_ID_POSITION   = 3;
    private static final int ITEM_ID_TYPE       = 4;
    private static final int ITEM_ID_DEPARTMENT = 5;
    private static final int ITEM_ID_ADDRESS    = 6;
    private static final int ITEM_ID_CONTACT    = 7;
    private static final int ITEM_ID_MOBILE     = 8;

    /**
     * 0 when the intent has no id; qrCode is null when it has no tag code, and both are checked in
     * preferDownloadPresenter.
     */
    private long   pointId;
    private String qrCode;

    /**
     * Built on the first submit and reused for later ones.
     */
    private SaveChkPointPresenter mSaveChkPointPresenter;

    @Override
    protected void onPrepareParams(Bundle bundle) {
        super.onPrepareParams(bundle);
        mItemStyle.layoutType = 0;
        mItemStyle.edgePadding = new int[]{R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus, 0};
        mItemStyle.titlePadding = new int[]{0, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus};
        mItemStyle.contentPadding = new int[]{0, R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus};
        mItemStyle.iconPadding = new int[]{R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus};
        mItemStyle.titleSize = R.dimen.text_size_middle;
        mItemStyle.contentSize = R.dimen.text_size_middle;
        mItemStyle.titleColor = R.color.text_title;
        mItemStyle.contentColor = R.color.text_title;
        mItemStyle.textBackground = R.drawable.selector_editor_dash_line;

        // The id and tag code read here are what preferDownloadPresenter later uses to decide
        // whether to load an existing point.
        Intent intent = getIntent();
        pointId = intent.getLongExtra("INTENT_KEY_EDIT_ID", 0);
        qrCode = intent.getStringExtra(INTENT_KEY_EDIT_QRCODE);
    }

    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_check_point);
    }

    /**
     * Reads mShownModel, so it must be non-null before configs are built. isModifiable can only be
     * lowered here: a session agency 12 against a point owned by agency 15 turns it false, and a
     * false value stays false.
     */
    @Override
    protected List<BaseEditAty.ItemConfig> preferItemConfigs() {
        // only the owning agency may modify the point
        if(isModifiable)
            isModifiable = SessionProxy.getAgencyId() == mShownModel.getAgencyId();
        List<BaseEditAty.ItemConfig> list = new ArrayList<>();
        // The agency item is never modifiable and collectItem has no case for it, so its shown
        // name comes only from the model.
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_AGENCY).setTitle(getString(R.string.inspect_major_edit_point_agency)).
                setModifiable(false).setNotEmpty(true));

        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_NAME).setTitle(getString(R.string.inspect_major_edit_point_name)).setEditable(true).setNotEmpty(true));
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_POSITION).setTitle(getString(R.string.inspect_major_edit_point_position)).
                setHint(getString(R.string.inspect_major_edit_point_position_hint)).setEditable(true).setNotEmpty(true));
        // Not editable as text: a click opens the dictionary dialog through onItemContentClick.
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_TYPE).setTitle(getString(R.string.inspect_major_edit_point_type)).
                setHint(getString(R.string.detail_select)).setEditable(false).setNotEmpty(true));
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_ADDRESS).setTitle(getString(R.string.public_bespeak_service_address)).setEditable(true).setNotEmpty(true).
                setFuncIds(new int[]{-1}).setFuncIconIds(new int[]{R.drawable.icon_item_addr}));
        // Department, contact and mobile are not marked not empty, unlike the items above.
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_DEPARTMENT).setTitle(getString(R.string.inspect_major_edit_point_department)).setEditable(true));
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_CONTACT).setTitle(getString(R.string.inspect_major_item_talk_responsible)).setEditable(true));
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_MOBILE).setTitle(getString(R.string.user_mobile)).setEditable(true).
                setFuncIds(new int[]{-8}).setFuncIconIds(new int[]{R.drawable.ic_phone_display}));
        return list;
    }

    @Override
    protected BasePresenter preferDownloadPresenter() {
        // A new point, with no id and no tag code, skips loading. Otherwise both values go to the
        // detail presenter; opening with only a tag code sends pointId 0 together with that code.
        if(pointId == 0 && TextUtils.isEmpty(qrCode))
            return null;
        DtlChkPointPresenter dtlChkPointPresenter = new DtlChkPointPresenter(this, this);
        dtlChkPointPresenter.setPointId(pointId);
        dtlChkPointPresenter.setTagCode(qrCode);
        return dtlChkPointPresenter;
    }

    @Override
    protected CheckPoint preferShownModel(CheckPoint checkPoint) {
        // The argument is ignored. The default point belongs to the session agency and has fixed
        // coordinates, so the address item can start with a position.
        CheckPoint checkPoint1 = new CheckPoint();
        checkPoint1.setAgencyId(SessionProxy.getAgencyId());
        checkPoint1.setAgencyName(SessionProxy.getIns().getUser().getAgencyName());
        checkPoint1.setLat(39.915156);
        checkPoint1.setLng(116.404269);
        return checkPoint1;
    }

    @Override
    protected void onCreateViewFinish() {
        // Registered here so the location result for request 50007 reaches mLocationResult.
        addActivityResultListener(mLocationResult);
    }

    @Override
    protected void showModel(CheckPoint checkPoint) {
        setContent(ITEM_ID_AGENCY, checkPoint.getAgencyName());
        setContent(ITEM_ID_NAME, checkPoint.getPointName());
        setContent(ITEM_ID_POSITION, checkPoint.getPosition());
        // Types are joined with line breaks, one per line, matching the text selectType shows.
        setContent(ITEM_ID_TYPE, StringUtil.toString(checkPoint.getCheckReqStaList(), "\n"));
        setContent(ITEM_ID_DEPARTMENT, checkPoint.getDepartment());
        setContent(ITEM_ID_CONTACT, checkPoint.getInChargeUserName());
        // The mobile is shown masked; onSetClearText puts the full number from mShownModel back.
        setContent(ITEM_ID_MOBILE, StringUtil.protectPhoneNumber(checkPoint.getMobile()));
        // The address item keeps a LatLng as its data, which the location picker and collectItem
        // later cast back.
        setData(getConfig(ITEM_ID_ADDRESS), new ItemBean(checkPoint.getAddress(), new LatLng(checkPoint.getLat(), checkPoint.getLng())));
        setFiles(StringUtil.toStringList(checkPoint.getPhotos()));
    }

    @Override
    protected void onItemContentClick(BaseEditAty.ItemConfig config, TextView contentView) {
        switch (config.getItemId()) {
            case ITEM_ID_TYPE:
                selectType();
                break;
        }
    }

    @Override
    protected boolean onSetClearText(BaseEditAty.ItemConfig config) {
        // Whatever item is passed, the unmasked mobile of mShownModel goes into the mobile item
        // and true is returned.
        setContent(ITEM_ID_MOBILE, mShownModel.getMobile());
        return true;
    }

    @Override
    protected boolean onItemIconFunctionClick(BaseEditAty.ItemConfig config, int iconFunction, TextView textView) {
        switch (config.getItemId()) {
            case ITEM_ID_ADDRESS:
                BaseItemAty<CheckPoint>.ItemBean itemBean = getData(config.getItemId());
                // The cast relies on the address data always being a LatLng, as set in showModel
                // and mLocationResult.
                LatLng position = (LatLng) itemBean.data;
                // Access type 3 is sent only when both the screen and the address item are
                // modifiable; otherwise 2 is sent.
                int accessType = 2;
                if(isModifiable && config.isModifiable())
                    accessType = 3;
                // Request code 50007 must match the case in mLocationResult; the current position
                // and address are passed in as extras.
                startActivityForResult(this, 50007,
                        LocationAty.class, new Intent().putExtra("INTENT_KEY_LOCATION_TYPE", accessType).
                                putExtra("INTENT_KEY_LOCATION_LAT", position.latitude).
                                putExtra("INTENT_KEY_LOCATION_LNG", position.longitude).
                                putExtra("INTENT_KEY_LOCATION_ADDR", itemBean.shownContent));
                return true;
        }
        // Other items keep the base behaviour.
        return super.onItemIconFunctionClick(config, iconFunction, textView);
    }

    @Override
    protected int preferFiles() {
        return 1;
    }

    @Override
    protected boolean collectItem(CheckPoint checkPoint, BaseEditAty.ItemConfig config, BaseItemAty<CheckPoint>.ItemBean itemBean) {
        switch (config.getItemId()) {
            case ITEM_ID_NAME:
                checkPoint.setPointName(itemBean.shownContent);
                return true;
            case ITEM_ID_POSITION:
                checkPoint.setPosition(itemBean.shownContent);
                return true;
            case ITEM_ID_TYPE:
                // The raw cast expects the CheckPointDanger list that selectType stores as item
                // data.
                checkPoint.setCheckReqStaList((List) itemBean.data);
                return true;
            case ITEM_ID_DEPARTMENT:
                checkPoint.setDepartment(itemBean.shownContent);
                return true;
            case ITEM_ID_CONTACT:
                checkPoint.setInChargeUserName(itemBean.shownContent);
                return true;
            case ITEM_ID_ADDRESS:
                checkPoint.setAddress(itemBean.shownContent);
                LatLng latLng = (LatLng) itemBean.data;
                checkPoint.setLat(latLng.latitude);
                checkPoint.setLng(latLng.longitude);
                return true;
            case ITEM_ID_MOBILE:
                // Only a number accepted by isPhoneNumber is stored. Any other text breaks out and
                // returns false, the case onCollectFailed reports with the phone error.
                if(StringUtil.isPhoneNumber(itemBean.shownContent)) {
                    checkPoint.setMobile(itemBean.shownContent);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    protected boolean onCollectFailed(CheckPoint checkPoint, BaseEditAty.ItemConfig config, BaseItemAty<CheckPoint>.ItemBean itemBean, boolean isNoTips) {
        // Only the mobile item gets its own toast; every failure then goes to the base handling.
        if(!isNoTips) {
            switch (config.getItemId()) {
                case ITEM_ID_MOBILE:
                    ToastUtil.show(R.string.err_phone_number);
                    break;
            }
        }
        return super.onCollectFailed(checkPoint, config, itemBean, isNoTips);
    }

    @Override
    protected void onEditFinish(CheckPoint checkPoint) {
        submit(checkPoint);
    }

    private void selectType() {
        // The dialog lists children of the check point type dictionary, whose parent id comes from
        // the session dictionary values.
        long dictId = SessionProxy.getDictValue().getCheckPointTypeDictValue();
        ListDictPresenter listDictPresenter = new ListDictPresenter(this, this).setDictPid(dictId);
        SelectListDialog.show(this, getConfig(ITEM_ID_TYPE).getTitle(), listDictPresenter, new SelectListDialog.MultiSelectListener() {
            @Override
            public void onSelect(List list) {
                List<CheckPointDanger> resultList = new ArrayList<>();
                // Each chosen Dict becomes a CheckPointDanger with the same id and name, so two
                // picks give a two-line shown text and a two-element list as data.
                for(Dict dict : (List<Dict>)list) {
                    CheckPointDanger danger = new CheckPointDanger();
                    danger.setId(dict.getDictId());
                    danger.setName(dict.getDictName());
                    resultList.add(danger);
                }
                setData(getConfig(ITEM_ID_TYPE), new ItemBean(StringUtil.toString(resultList, "\n"), resultList));
            }
        });
    }

    private OnAtyResultListener mLocationResult = new OnAtyResultListener() {
        @Override
        public boolean onActivityResult(int activeId, int requestCode, int resultCode, Intent data) { switch (requestCode) {
            case 50007:
                // Only an OK result updates the address; coordinates missing from the result
                // default to 0.
                if(resultCode == Activity.RESULT_OK) {
                    String address = data.getStringExtra("INTENT_KEY_LOCATION_ADDR");
                    LatLng latLng = new LatLng(data.getDoubleExtra("INTENT_KEY_LOCATION_LAT", 0),
                            data.getDoubleExtra("INTENT_KEY_LOCATION_LNG", 0));
                    setData(getConfig(ITEM_ID_ADDRESS), new ItemBean(address, latLng));
                }
                break;
        }
            // True is returned for every request code, not just 50007.
            return true;
        }

        @Override
        public void setActiveId(int i) {}
    };

    /**
     * The presenter is created once, while the photos are read from getFiles again on every
     * submit.
     */
    private void submit(CheckPoint checkPoint) {
        if(mSaveChkPointPresenter == null) {
            mSaveChkPointPresenter = new SaveChkPointPresenter(this, this);
            mSaveChkPointPresenter.setGetDataListener(new OnGetDataSuccessListener() {
                @Override
                public void onSuccess(String errMsg, Object object) {
                    // The tips string is parsed as an integer; any value but 2 shows the saved
                    // toast, and the activity finishes either way.
                    if(Integer.parseInt(errMsg) != 2)
                        ToastUtil.show(R.string.saved);
                    finish();
                }
            });
        }
        mSaveChkPointPresenter.setPhotos(getFiles());
        mSaveChkPointPresenter.upload(checkPoint);
    }
}
