/*
 * Shows a blank form for an agency and its responsible person, plus an SMS verification code, and
 * submits it through ApplyLoginPresenter, closing the screen once that presenter reports success.
 * Menu 1 checks the mobile number and asks VeriCodePresenter to send a code. On success, or on
 * error code -2, that menu is disabled and a countdown run by mTimerHandler shows the seconds
 * left, then restores the label. mCodeInterval is shared between those callbacks and the timer
 * task. Menu 2 starts the edit finish: collectItem copies each item's shown text into an
 * ApplyLogin, and onEditFinish hands that model to the presenter.
 */
package base.ixnomex.com.business.inspect.major;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.activity.BasePoiItemAty;
import base.ixnomex.com.business.inspect.major.api.define.ApplyLoginPresenter;
import base.ixnomex.com.business.inspect.major.model.ApplyLogin;
import base.ixnomex.com.business.login.BaseVerifyCodeAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.TimerHandler;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplyLoginAty extends BasePoiItemAty<ApplyLogin>{

    /**
     * Item ids link each ItemConfig in preferItemConfigs to its case in collectItem, and are the
     * keys passed to getContent and setContent.
     */
    private static final int ITEM_ID_AGENCY     = 1;
    private static final int ITEM_ID_ADDRESS    = 2;
    private static final int ITEM_ID_LICENSE    = 3;
    private static final int ITEM_ID_NAME       = 4;
    private static final int ITEM_ID_MOBILE     = 5;
    private static final int ITEM_ID_IDCARD     = 6;
    private static final int ITEM_ID_MOBILECODE = 7;

    private ApplyLoginPresenter mApplyLoginPresenter;
    /**
     * Length of the resend countdown; the initial 60 is replaced by the interval the code request
     * returns before each countdown starts.
     */
    private int mCodeInterval = 60;
    /**
     * Created in onCreateViewFinish, so it is null before then, which is why onDestroy checks it.
     */
    private TimerHandler mTimerHandler;

    @Override
    protected void onPrepareParams(Bundle bundle) {
        super.onPrepareParams(bundle);
        // Apart from layoutType, the style fields below are set to resource ids (dimensions,
        // colours, a drawable) rather than raw pixel or colour values.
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
    }

    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_responsible_verify);
    }

    @Override
    protected ApplyLogin preferShownModel(ApplyLogin applyLogin) {
        // The incoming model is ignored: the form always starts from a new, empty ApplyLogin.
        return new ApplyLogin();
    }

    @Override
    protected BasePresenter preferDownloadPresenter() {
        // With no download presenter, nothing is fetched to pre-fill the form.
        return null;
    }

    @Override
    protected boolean preferShowSaveButton() {
        // Submitting is done from menu 2 instead of a save button.
        return false;
    }

    @Override
    protected void createHeaderView(LinearLayout parent) {
        TextView tv = new TextView(this);
        // Opaque red text (ARGB 0xFFF02727) sets the regulations notice apart from the form items.
        tv.setTextColor(0xFFF02727);
        ResourceUtil.setTextSize(tv, R.dimen.text_size_middle);
        ResourceUtil.setPadding(tv, R.dimen.edge_distance_middle);
        tv.setText(R.string.inspect_major_regulations);
        parent.addView(tv);
    }

    @Override
    protected List<BaseEditAty.ItemConfig> preferItemConfigs() {
        List<BaseEditAty.ItemConfig> list = new ArrayList<>();
        // Every item is editable and marked not empty; only the address item carries an icon
        // function, with func id -1 and the address icon.
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_AGENCY).setTitle(getString(R.string.detail_enterprise_name)).
                setHint(getString(R.string.detail_enterprise_name_hint)).setEditable(true).setNotEmpty(true));
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_ADDRESS).setTitle(getString(R.string.detail_agency_address)).
                setHint(getString(R.string.detail_agency_address_hint)).setEditable(true).setNotEmpty(true).
                setFuncIds(new int[]{-1}).setFuncIconIds(new int[]{R.drawable.icon_item_addr}));
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_LICENSE).setTitle(getString(R.string.detail_agency_license)).
                setEditable(true).setNotEmpty(true));
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_NAME).setTitle(getString(R.string.inspect_major_responsible_name)).setEditable(true).setNotEmpty(true));
        // The phone input type only changes the keyboard; the number format is checked separately
        // when a code is requested.
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_MOBILE).setTitle(getString(R.string.inspect_major_responsible_mobile)).
                setInputType(InputType.TYPE_CLASS_PHONE).setEditable(true).setNotEmpty(true));
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_IDCARD).setTitle(getString(R.string.inspect_major_responsible_idcard)).setEditable(true).setNotEmpty(true));
        list.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_MOBILECODE).setTitle(getString(R.string.inspect_major_mobile_code)).
                setHint(getString(R.string.inspect_major_mobile_code_hint)).setEditable(true).setNotEmpty(true));
        return list;
    }

    @Override
    protected void onCreateViewFinish() {
        super.onCreateViewFinish();
        // Menu id 1 requests a code and id 2 submits; onMenuClick switches on these ids.
        setMenu(new BaseMenuAty.Menu(1, getString(R.string.login_get_code)),
                new BaseMenuAty.Menu(2, getString(R.string.submit)));
        // countdown shown on the "get code" menu until it can be requested again
        mTimerHandler = new TimerHandler(new TimerHandler.TimerTask() {
            @Override
            public boolean run(int i) {
                // Remaining seconds are mCodeInterval minus the tick count i: with an interval of
                // 60, i = 59 shows "1", and i = 60 ends the run, re-enables menu 1 and restores
                // its label.
                boolean isRunning = mCodeInterval - i > 0;
                if(!isRunning)
                    setMenuEnable(1, true);
                // getMenuText may return null, so the label is only updated when the menu view
                // exists.
                TextView tv = getMenuText(1);
                if(tv != null) {
                    if(isRunning)
                        tv.setText(Long.toString(mCodeInterval - i));
                    else
                        tv.setText(R.string.login_get_code);
                }
                // The return value reports whether the countdown is still running.
                return isRunning;
            }
        });
        // Created once per screen and reused by every submit; its success listener closes the
        // activity.
        mApplyLoginPresenter = new ApplyLoginPresenter(this, this);
        mApplyLoginPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String tips, Object o) {
                finish();
            }
        });
    }

    @Override
    protected void onPoiSelect(Intent intent) {
        // Fills the agency name from the picked location only while that item is empty, so a name
        // the user typed is kept.
        if(TextUtils.isEmpty(getContent(ITEM_ID_AGENCY)))
            setContent(ITEM_ID_AGENCY, intent.getStringExtra("INTENT_KEY_LOCATION_NAME"));
    }

    @Override
    protected void onMenuClick(int i, BaseMenuAty.Menu menu, int i2) {
        switch (menu.menuId) {
            case 1:
                String phone = getContent(ITEM_ID_MOBILE);
                // The pattern describes eleven digits: a 1, then a digit from 3 to 9, then nine
                // more. "13812345678" passes, while "12812345678" shows a toast and sends no
                // request.
                if(!StringUtil.checkFormat(phone, "1[3-9][0-9]{9}")) {
                    ToastUtil.show(R.string.err_phone_format);
                    return;
                }
                BaseVerifyCodeAty.VeriCodePresenter presenter = new BaseVerifyCodeAty.VeriCodePresenter(this, this);
                // The code request carries the session user's account as well as the typed mobile.
                presenter.setType(4);
                presenter.setAccount(SessionProxy.getIns().getUser().getAccount());
                presenter.setMobile(phone);
                presenter.setGetDataListener(new OnGetDataSuccessListener<Integer>() {
                    @Override
                    public void onSuccess(String tips, Integer interval) {
                        // The menu is disabled before the countdown starts so another code cannot
                        // be requested while it runs; the tick callback enables it again.
                        setMenuEnable(1, false);
                        mCodeInterval = interval;
                        mTimerHandler.start(1000);
                    }

                    @Override
                    public boolean onFailed(String errMsg, int errCode, Integer errData) {
                        // For error code -2 the error data supplies the interval and the countdown
                        // starts as it does on success; every failure still goes on to the default
                        // handling.
                        if(errCode == -2) {
                            setMenuEnable(1, false);
                            mCodeInterval = errData;
                            mTimerHandler.start(1000);
                        }
                        return super.onFailed(errMsg, errCode, errData);
                    }
                });
                presenter.startTask(true);
                break;
            case 2:
                // Submitting goes through the base edit flow with both flags set, rather than
                // calling the presenter directly.
                tryFinishEdit(true, true);
                break;
        }
    }

    @Override
    protected boolean collectItem(ApplyLogin applyLogin, BaseEditAty.ItemConfig config, BaseItemAty<ApplyLogin>.ItemBean itemBean) {
        // Each item id writes its shown text to one ApplyLogin field; an id not listed returns
        // false.
        switch (config.getItemId()) {
            case ITEM_ID_AGENCY:
                applyLogin.agencyName = itemBean.shownContent;
                return true;
            case ITEM_ID_ADDRESS:
                applyLogin.address = itemBean.shownContent;
                return true;
            case ITEM_ID_LICENSE:
                applyLogin.license = itemBean.shownContent;
                return true;
            case ITEM_ID_NAME:
                applyLogin.name = itemBean.shownContent;
                return true;
            case ITEM_ID_MOBILE:
                applyLogin.mobile = itemBean.shownContent;
                return true;
            case ITEM_ID_IDCARD:
                applyLogin.idcard = itemBean.shownContent;
                return true;
            case ITEM_ID_MOBILECODE:
                applyLogin.code = itemBean.shownContent;
                return true;
        }
        return false;
    }

    @Override
    protected void onEditFinish(ApplyLogin applyLogin) {
        // Every collected field is copied to the presenter before startTask, so the task starts
        // with the whole form.
        mApplyLoginPresenter.setAgencyName(applyLogin.agencyName);
        mApplyLoginPresenter.setAddress(applyLogin.address);
        mApplyLoginPresenter.setLicenseNumber(applyLogin.license);
        mApplyLoginPresenter.setName(applyLogin.name);
        mApplyLoginPresenter.setMobile(applyLogin.mobile);
        mApplyLoginPresenter.setIdcard(applyLogin.idcard);
        mApplyLoginPresenter.setCode(applyLogin.code);
        mApplyLoginPresenter.startTask(true);
    }

    /**
     * Left empty: the shown model is always a new ApplyLogin, so there is nothing to fill in.
     */
    @Override
    protected void showModel(ApplyLogin applyLogin) {
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown keeps the tick callback from touching the menu after the activity
        // is destroyed.
        if(mTimerHandler != null)
            mTimerHandler.stop();
        super.onDestroy();
    }
}
