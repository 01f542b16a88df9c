/*
 * Screen that shows one user's fields as editable items and saves them to the server.
 * GetUserPresenter loads the user named by the INTENT_KEY_EDIT_ID extra, and showModel fills the
 * five items. Clicks on agency and role open an agency picker or a role dialog, whose choices are
 * stored as item data. On save, collectItem copies the items into a User and onEditFinish hands
 * its fields to SaveUserPresenter. Roles are fetched per agency, so changing the agency empties
 * the role.
 */
package base.ixnomex.com.business.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.ListAgencyAty;
import base.ixnomex.com.business.login.Role;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.login.User;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EditUserAty extends BaseItemAty<User> {
    /**
     * Item ids used by setContent, getData and the click and collect switches; they must stay
     * distinct.
     */
    private static final int ITEM_ID_AGENCY = 1;
    private static final int ITEM_ID_NAME = 2;
    private static final int ITEM_ID_ROLE = 3;
    private static final int ITEM_ID_MOBILE = 4;
    private static final int ITEM_ID_ACCOUNT = 5;

    @Override
    protected void onPrepareParams(Bundle savedInstanceState) {
        super.onPrepareParams(savedInstanceState);
        // Styling only: padding, text size and colour resource ids for every item, set after the
        // base class has prepared its parameters.
        mItemStyle.layoutType = 0;
        mItemStyle.edgePadding = new int[]{R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus,0};
        mItemStyle.titlePadding = new int[]{0, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus};
        mItemStyle.contentPadding = new int[]{0, R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus};
        mItemStyle.iconPadding = new int[]{R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle, R.dimen.edge_distance_middle_plus};
        mItemStyle.titleSize = R.dimen.text_size_middle;
        mItemStyle.contentSize = R.dimen.text_size_middle;
        mItemStyle.titleColor = R.color.text_title;
        mItemStyle.contentColor = R.color.text_title;
        mItemStyle.textBackground = R.drawable.selector_editor_dash_line;
    }

    /**
     * Builds five items in display order. Agency and role are modifiable only when the shown user
     * is not the logged-in one, and the account can be set only in add mode.
     */
    @Override
    protected List<BaseEditAty.ItemConfig> preferItemConfigs() {
        List<BaseEditAty.ItemConfig> itemConfigs = new ArrayList<>();
        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_AGENCY)
                .setTitle(getString(R.string.user_agency))
                .setModifiable(mShownModel.getUserId() != SessionProxy.getUserId())
                .setNotEmpty(true));
        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_NAME)
                .setTitle(getString(R.string.user_name))
                .setEditable(true)
                .setNotEmpty(true));

        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_ROLE)
                .setTitle(getString(R.string.user_role))
                .setEditable(false)
                .setModifiable(mShownModel.getUserId() != SessionProxy.getUserId())
                .setNotEmpty(true));
        // Mobile uses input type 3, Android's phone class, and one extra function button with id
        // -8 and the phone icon.
        int[] fIds = new int[] {-8};
        int[] fIconIds = new int[] {R.drawable.ic_phone_display};
        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_MOBILE)
                .setTitle(getString(R.string.user_mobile))
                .setEditable(true)
                .setNotEmpty(true)
                .setInputType(3)
                .setFuncIds(fIds)
                .setFuncIconIds(fIconIds));

        String hint = getString(R.string.remark_def_user_password);
        itemConfigs.add(new BaseEditAty.ItemConfig()
                .setItemId(ITEM_ID_ACCOUNT)
                .setTitle(getString(R.string.user_account))
                .setHint(hint)
                .setEditable(isAddMode)
                .setModifiable(isAddMode)
                .setNotEmpty(true));

        return itemConfigs;
    }

    /**
     * Whichever item was cleared, only the mobile item is reset, to the loaded user's number.
     */
    @Override
    protected boolean onSetClearText(BaseEditAty.ItemConfig config) {
        /*清空时，只恢复原值*/
        setContent(ITEM_ID_MOBILE, mShownModel.getMobile());
        return true;
    }


    /**
     * Loads the user whose id came in the INTENT_KEY_EDIT_ID extra; a missing extra gives id 0.
     */
    @Override
    protected BasePresenter preferDownloadPresenter() {
        GetUserPresenter presenter = new GetUserPresenter(this, this);
        presenter.setUserId(getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0));
        return presenter;
    }

    /**
     * Shows a new User copied from the loaded one, or an empty User when nothing was loaded.
     */
    @Override
    protected User preferShownModel(User inputTModel) {
        User model = new User();
        if (inputTModel != null) {
            model.copy(inputTModel);
        }
        return model;
    }

    private SaveUserPresenter mSaveUserPresenter;

    /**
     * The save presenter must exist before onEditFinish uses it. On success, add mode closes the
     * screen; edit mode hides the save button and passes mShownModel to ListUserAdapter rows with
     * the same user id.
     */
    @Override
    protected void onCreateViewFinish() {
        super.onCreateViewFinish();
        mSaveUserPresenter = new SaveUserPresenter(this, this);
        mSaveUserPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String remark, Object data) {
                if (isAddMode) {
                    finish();
                } else {
                    hideSaveBtn();
                    BaseListAdapter.AdapterUpdateItem(ListUserAdapter.class, mShownModel);
                }
            }
        });
    }

    /**
     * The agency item keeps an Agency object as its data because collectItem reads the id from it.
     * The mobile number is shown through StringUtil.protectPhoneNumber.
     */
    @Override
    protected void showModel(final User User) {
        Agency agency = new Agency();
        agency.setAgencyId(User.getAgencyId());
        agency.setAgencyName(User.getAgencyName());
        setContent(ITEM_ID_AGENCY, User.getAgencyName(), agency);
        setContent(ITEM_ID_NAME, User.getName());

        setContent(ITEM_ID_ROLE, User.getRoleName());
        setContent(ITEM_ID_MOBILE, StringUtil.protectPhoneNumber(User.getMobile()));
        setContent(ITEM_ID_ACCOUNT, User.getAccount());
        setFiles(StringUtil.toStringList(User.getPhotos()));
    }

    /**
     * Agency clicks open ListAgencyAty with request code 50009, answered in onActivityResult. Role
     * clicks need an agency item whose data has a positive id; otherwise the user_not_agency toast
     * is shown.
     */
    @Override
    protected void onItemContentClick(BaseEditAty.ItemConfig config, TextView contentTV) {
        switch (config.getItemId()) {
            case ITEM_ID_AGENCY:
                ListAgencyAty.selectAgency(EditUserAty.this, 3, 50009);
                break;
            case ITEM_ID_ROLE:
                BaseItemAty<User>.ItemBean itemBean = getData(ITEM_ID_AGENCY);
                if (itemBean.data == null || !selectRole(((Agency)itemBean.data).getAgencyId())) {
                    ToastUtil.show(R.string.user_not_agency);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is used. The chosen agency replaces the item,
        // and the role is emptied with null data, so collectItem fails for role until a role is
        // picked for the new agency.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 50009:
                    Agency agency = new Agency();
                    agency.setAgencyId(data.getLongExtra("INTENT_KEY_AGENCY_ID", 0));
                    agency.setAgencyName(data.getStringExtra("INTENT_KEY_AGENCY_NAME"));
                    setContent(ITEM_ID_AGENCY, agency.getAgencyName(), agency);
                    /*清空角色*/
                    setContent(ITEM_ID_ROLE, "", null);
                    break;
            }
        }
    }

    /*获取授权角色*/
    private boolean selectRole(long agencyId) {
        // Returns false without opening anything when agencyId is 0 or less. Otherwise it opens a
        // single-choice dialog filled by SubRolePresenter and returns true at once, before any
        // choice is made; the picked Role becomes the role item's text and data.
        boolean isRole = false;
        if (agencyId > 0) {
            SubRolePresenter presenter = new SubRolePresenter(this, this);
            presenter.setAgencyId(agencyId);
            SelectListDialog.show(this, getString(R.string.role), presenter, new SelectListDialog.SingleSelectListener() {
                @Override
                public void onSelect(Object bean) {
                    setContent(ITEM_ID_ROLE, ((Role)bean).getReadString(), bean);
                }
            });
            isRole = true;
        }
        return isRole;
    }

    /**
     * Returns false when agency or role has no picked object, or when the mobile text fails
     * StringUtil.isPhoneNumber. The account is copied only in add mode but always counts as
     * collected.
     */
    @Override
    protected boolean collectItem(User model, BaseEditAty.ItemConfig config, BaseItemAty<User>.ItemBean itemBean) {
        boolean isSuccess = false;
        switch (config.getItemId()) {
            case ITEM_ID_AGENCY:
                if (itemBean.data != null) {
                    model.setAgencyId(((Agency)itemBean.data).getAgencyId());
                    model.setAgencyName(itemBean.shownContent);
                    isSuccess = true;
                }
                break;
            case ITEM_ID_NAME:
                model.setName(itemBean.shownContent);
                isSuccess = true;
                break;
            case ITEM_ID_ROLE:
                if (itemBean.data != null) {
                    model.setRoleId(((Role)itemBean.data).getRoleId());
                    model.setRoleName(((Role)itemBean.data).getRoleName());
                    isSuccess = true;
                }
                break;
            case ITEM_ID_MOBILE:
                if (StringUtil.isPhoneNumber(itemBean.shownContent)) {
                    model.setMobile(itemBean.shownContent);
                    isSuccess = true;
                }
                break;
            case ITEM_ID_ACCOUNT:
                if (isAddMode) {
                    model.setAccount(itemBean.shownContent);
                }
                isSuccess = true;
                break;
        }
        return isSuccess;
    }

    /**
     * Adds the phone-number toast for a failed mobile item unless errors are ignored, then leaves
     * the result to the base class.
     */
    @Override
    protected boolean onCollectFailed(User model, BaseEditAty.ItemConfig config, BaseItemAty<User>.ItemBean itemBean, boolean ignoreErr) {
        if (!ignoreErr) {
            switch (config.getItemId()) {
                case ITEM_ID_MOBILE:
                    ToastUtil.show(R.string.err_phone_number);
                    break;
            }
        }
        return super.onCollectFailed(model, config, itemBean, ignoreErr);
    }

    @Override
    protected int preferFiles() {
        return 1;
    }

    /**
     * The chosen files reach the save presenter here, because onEditFinish passes only the model's
     * fields.
     */
    @Override
    protected boolean collectFooterInfo(User model, boolean ignoreErr) {
        mSaveUserPresenter.setPhotos(getFiles());
        return super.collectFooterInfo(model, ignoreErr);
    }

    /**
     * The single role id becomes a string such as "12" for roleIds, and startTask(true) starts the
     * save.
     */
    @Override
    protected void onEditFinish(User model) {
        mSaveUserPresenter.setUserId(model.getUserId());
        mSaveUserPresenter.setAgencyId(model.getAgencyId());
        mSaveUserPresenter.setUsername(model.getName());
        mSaveUserPresenter.setRoleIds(model.getRoleId() + "");
        mSaveUserPresenter.setMobile(model.getMobile());
        mSaveUserPresenter.setAccount(model.getAccount());
        mSaveUserPresenter.startTask(true);
    }
}
