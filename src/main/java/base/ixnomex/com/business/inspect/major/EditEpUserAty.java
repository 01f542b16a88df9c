/*
 * Edit screen for one enterprise user: the user is loaded by the id in the intent extra through
 * GetEpUserPresenter, copied into a shown model and spread over seven items, and the save menu
 * hands the edited items back into the model and on to SaveUserPresenter. mSaveUserPresenter is
 * the shared state: it is built in onCreateViewFinish and is then given photos in
 * collectFooterInfo and the other fields in onEditFinish. The save menu is disabled while a
 * request runs. It is enabled again on failure, or on success in edit mode. In add mode a
 * successful save closes the screen instead.
 */
package base.ixnomex.com.business.inspect.major;

import android.os.Bundle;
import android.text.InputType;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.UserAdapter;
import base.ixnomex.com.business.inspect.major.api.define.GetEpUserPresenter;
import base.ixnomex.com.business.inspect.major.model.EnterpriseUser;
import base.ixnomex.com.business.inspect.major.model.UserAnalyse;
import base.ixnomex.com.business.login.Role;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.user.SaveUserPresenter;
import base.ixnomex.com.business.user.SubRolePresenter;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业用户编辑
 *
 */
public class EditEpUserAty extends BaseItemAty<EnterpriseUser> {

    /**
     * Item ids key every setContent, getConfig and switch in this class, so each must stay
     * distinct.
     */
    private static final int ITEM_ID_AGENCY    = 1;
    private static final int ITEM_ID_NAME      = 2;
    private static final int ITEM_ID_ROLE      = 3;
    private static final int ITEM_ID_MOBILE    = 4;
    private static final int ITEM_ID_ACCOUNT   = 5;
    private static final int ITEM_ID_CERT_TYPE = 6;
    private static final int ITEM_ID_CERT      = 7;

    /**
     * Null until onCreateViewFinish runs, so collectFooterInfo and onEditFinish rely on that call
     * having come first.
     */
    private SaveUserPresenter mSaveUserPresenter;

    @Override
    protected void onPrepareParams(Bundle savedInstanceState) {
        super.onPrepareParams(savedInstanceState);
        mItemStyle.layoutType      = 0;
        mItemStyle.edgePadding     = new int[]{R.dimen.edge_distance_middle_plus, 0,
                R.dimen.edge_distance_middle_plus, 0};
        mItemStyle.titlePadding    = new int[]{0, R.dimen.edge_distance_middle_plus,
                R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus};
        mItemStyle.contentPadding  = new int[]{0, R.dimen.edge_distance_middle_plus, 0,
                R.dimen.edge_distance_middle_plus};
        mItemStyle.iconPadding     = new int[]{R.dimen.edge_distance_small, R.dimen.edge_distance_middle_plus,
                R.dimen.edge_distance_small, R.dimen.edge_distance_middle_plus};
        mItemStyle.titleSize       = R.dimen.text_size_middle;
        mItemStyle.contentSize     = R.dimen.text_size_middle;
        mItemStyle.titleColor      = R.color.text_title;
        mItemStyle.contentColor    = R.color.text_title;
        mItemStyle.textBackground  = R.drawable.selector_editor_dash_line;
    }

    @Override
    protected String preferTitle() {
        return getString(R.string.user_detail);
    }

    @Override
    protected void onCreateViewFinish() {
        super.onCreateViewFinish();
        // The only menu is this save entry, and onMenuClick ignores the id, so any menu click
        // starts the save path.
        setMenu(new BaseMenuAty.Menu(1, getString(R.string.save)));
        mSaveUserPresenter = new SaveUserPresenter(this, this);
        mSaveUserPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String result, Object data) {
                // A new user has nothing to refresh in place, so the screen simply closes and the
                // menu is left disabled.
                if (isAddMode) {
                    finish();
                }
                else {
                    // The edited user's id, name and role name, read from mShownModel, are pushed
                    // to UserAdapter through the static update so a list can show them, and the
                    // menu is enabled again for further saves.
                    UserAnalyse analyse = new UserAnalyse();
                    analyse.setUserId(mShownModel.getUserId());
                    analyse.setUserName(mShownModel.getName());
                    analyse.setRoleName(mShownModel.getRoleName());
                    BaseListAdapter.AdapterUpdateItem(UserAdapter.class, analyse);
                    setMenuEnable(true);
                }
            }

            @Override
            public boolean onFailed(String result, int errCode, Object data) {
                // Saving is allowed again so the user can retry, and the base handling's result is
                // passed on unchanged.
                setMenuEnable(true);
                return super.onFailed(result, errCode, data);
            }
        });
    }

    @Override
    protected void onMenuClick(int menuId, BaseMenuAty.Menu menu, int position) {
        tryFinishEdit(true, true);
    }

    @Override
    protected List<BaseEditAty.ItemConfig> preferItemConfigs() {
        List<BaseEditAty.ItemConfig> items = new ArrayList<>();
        // The agency is shown but never typed, and collectItem writes nothing back for it.
        items.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_AGENCY).setTitle(getString(R.string.user_agency))
                .setEditable(false).setNotEmpty(true));
        items.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_NAME).setTitle(getString(R.string.user_name))
                .setEditable(true).setNotEmpty(true));
        // The role is picked through onItemContentClick rather than typed, and its modifiable flag
        // is false when the shown user's id matches the session user's id.
        items.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_ROLE).setTitle(getString(R.string.user_role))
                .setEditable(false).setModifiable(mShownModel.getUserId() != SessionProxy.getUserId()).setNotEmpty(true));
        // showModel fills this item through StringUtil.protectPhoneNumber, and onSetClearText puts
        // the stored mShownModel mobile back in its place.
        items.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_MOBILE).setTitle(getString(R.string.user_mobile))
                .setEditable(true).setNotEmpty(true).setInputType(InputType.TYPE_CLASS_PHONE).setFuncIds(new int[]{-8})
                .setFuncIconIds(new int[]{R.drawable.ic_phone_display}));
        // The account is editable and modifiable only in add mode, and collectItem also stores it
        // only then, so an existing account is not changed from here.
        items.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_ACCOUNT).setTitle(getString(R.string.user_account))
                .setEditable(isAddMode).setModifiable(isAddMode).setNotEmpty(true));
        // Both certificate items may be empty, and onEditFinish passes them through
        // StringUtil.notNull.
        items.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_CERT_TYPE).setTitle(getString(R.string.user_credentials_type))
                .setEditable(true).setNotEmpty(false));
        items.add(new BaseEditAty.ItemConfig().setItemId(ITEM_ID_CERT).setTitle(getString(R.string.user_credentials_number))
                .setEditable(true).setNotEmpty(false));

        return items;
    }

    @Override
    protected boolean onSetClearText(BaseEditAty.ItemConfig config) {
        // The config is ignored: the raw stored mobile is always written back to the mobile item.
        setContent(ITEM_ID_MOBILE, mShownModel.getMobile());
        return true;
    }

    @Override
    protected BasePresenter preferDownloadPresenter() {
        GetEpUserPresenter presenter = new GetEpUserPresenter(this, this);
        // Without the extra the id is 0L.
        presenter.setUserId(getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0L));
        return presenter;
    }

    @Override
    protected EnterpriseUser preferShownModel(EnterpriseUser inputTModel) {
        // The shown model is always a new EnterpriseUser, never the input instance, and a null
        // input leaves it in its default state.
        EnterpriseUser user = new EnterpriseUser();
        if (null != inputTModel) {
            user.copy(inputTModel);
        }
        return user;
    }

    @Override
    protected void showModel(EnterpriseUser model) {
        setContent(ITEM_ID_AGENCY, model.getAgencyName());
        setContent(ITEM_ID_NAME, model.getName());
        setContent(ITEM_ID_ROLE, model.getRoleName());
        setContent(ITEM_ID_MOBILE, StringUtil.protectPhoneNumber(model.getMobile()));
        setContent(ITEM_ID_ACCOUNT, model.getAccount());
        setContent(ITEM_ID_CERT_TYPE, model.getCertificationType());
        setContent(ITEM_ID_CERT, model.getCertification());
        // Photos are turned into a list by StringUtil.toStringList and fill the file area.
        setFiles(StringUtil.toStringList(model.getPhotos()));
    }

    @Override
    protected boolean preferShowSaveButton() {
        // The save button is hidden, so saving goes only through the menu set in
        // onCreateViewFinish.
        return false;
    }

    @Override
    protected void onItemContentClick(BaseEditAty.ItemConfig config, TextView contentView) {
        // Only the role item reacts to content clicks, and other items fall through.
        switch (config.getItemId()) {
            case ITEM_ID_ROLE:
                selectRole();
                break;
        }
    }

    @Override
    protected boolean collectItem(EnterpriseUser model, BaseEditAty.ItemConfig config,
            BaseItemAty<EnterpriseUser>.ItemBean dataBean) {
        switch (config.getItemId()) {
            case ITEM_ID_AGENCY:
                break;
            case ITEM_ID_NAME:
                model.setName(dataBean.shownContent);
                break;
            case ITEM_ID_ROLE:
                // The data is the Role stored by selectRole's ItemBean, and both its id and its
                // name are copied.
                model.setRoleId(((Role)dataBean.data).getRoleId());
                model.setRoleName(((Role)dataBean.data).getRoleName());
                break;
            case ITEM_ID_MOBILE:
                // A mobile that fails StringUtil.isPhoneNumber returns false, which leads to the
                // phone error toast in onCollectFailed.
                if (StringUtil.isPhoneNumber(dataBean.shownContent)) {
                    model.setMobile(dataBean.shownContent);
                }
                else {
                    return false;
                }
                break;
            case ITEM_ID_ACCOUNT:
                // Outside add mode the typed account is dropped and the model keeps the loaded
                // value.
                if (isAddMode) {
                    model.setAccount(dataBean.shownContent);
                }
                break;
            case ITEM_ID_CERT_TYPE:
                model.setCertificationType(dataBean.shownContent);
                break;
            case ITEM_ID_CERT:
                model.setCertification(dataBean.shownContent);
                break;
            // An unknown item id counts as a failed collect.
            default:
                return false;
        }
        return true;
    }

    @Override
    protected boolean onCollectFailed(EnterpriseUser model, BaseEditAty.ItemConfig config,
            BaseItemAty<EnterpriseUser>.ItemBean dataBean, boolean ignoreErr) {
        // The error toast is shown only when errors are not ignored, and only the mobile item has
        // its own message.
        if (!ignoreErr) {
            switch (config.getItemId()) {
                case ITEM_ID_MOBILE:
                    ToastUtil.show(R.string.err_phone_number);
                    break;
            }
        }
        return super.onCollectFailed(model, config, dataBean, ignoreErr);
    }

    @Override
    protected boolean collectFooterInfo(EnterpriseUser model, boolean ignoreErr) {
        // Photos go to the presenter here and not in onEditFinish, so they are set before the base
        // footer handling runs.
        mSaveUserPresenter.setPhotos(getFiles());
        return super.collectFooterInfo(model, ignoreErr);
    }

    @Override
    protected int preferFiles() {
        return 1;
    }

    @Override
    protected void onEditFinish(EnterpriseUser model) {
        // Disabling the menu first stops a second tap from sending another save while this one
        // runs.
        setMenuEnable(false);
        mSaveUserPresenter.setUserId(model.getUserId());
        mSaveUserPresenter.setAgencyId(model.getAgencyId());
        mSaveUserPresenter.setUsername(model.getName());
        // The single role id is sent as text, so a role id of 7 becomes "7".
        mSaveUserPresenter.setRoleIds(model.getRoleId()+"");
        mSaveUserPresenter.setMobile(model.getMobile());
        mSaveUserPresenter.setAccount(model.getAccount());
        // Null certificate fields are turned into non-null values by StringUtil.notNull before
        // they reach the presenter.
        mSaveUserPresenter.setCertificationType(StringUtil.notNull(model.getCertificationType()));
        mSaveUserPresenter.setCertification(StringUtil.notNull(model.getCertification()));
        mSaveUserPresenter.startTask(true);
    }

    private void selectRole() {
        // The dialog gets its role list through SubRolePresenter.
        SubRolePresenter presenter = new SubRolePresenter(this, this);
        SelectListDialog.show(this, getString(R.string.role), presenter,
                new SelectListDialog.SingleSelectListener() {
                    @Override
                    public void onSelect(Object data) {
                        // The choice is stored as an ItemBean whose text is the role's
                        // getReadString and whose data is the Role itself, and collectItem later
                        // casts it back.
                        setData(getConfig(ITEM_ID_ROLE), EditEpUserAty.this.new ItemBean(((Role)data).getReadString(), data));
                    }
                });
    }
}
