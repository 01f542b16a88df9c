/*
 * A form screen that creates or shows one public-service preview request. The type chosen by the
 * caller arrives as an intent extra and sets which preview type the record holds. In add mode the
 * screen starts from an empty record, offers menu items to attach a file or submit, asks for
 * confirmation, and then hands the collected values and files to a PreviewPresenter, closing
 * itself when that succeeds. Outside add mode it copies the given record and also shows the
 * read-only status and handling-note rows. Values move from model to rows in showModel and back
 * from rows to model in collectItem, keyed by the ITEM_ID constants.
 */
package base.ixnomex.com.business.publication.service;

import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseEditAty;
import base.ixnomex.com.common.activity.BaseItemAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共服务
 */

public class PreviewAty extends BaseItemAty<Preview> {

    /**
     * The three accepted values for INTENT_KEY_PREVIEW_TYPE; getPreviewTypeName maps only these to
     * display text.
     */
    public static final int PREVIEW_TYPE1 = 1509;
    public static final int PREVIEW_TYPE2 = 1510;
    public static final int PREVIEW_TYPE3 = 1511;
    public static final String INTENT_KEY_PREVIEW_TYPE = "INTENT_KEY_PREVIEW_TYPE";

    /**
     * Row keys shared by preferItemConfigs, showModel and collectItem; a row is shown only if
     * preferItemConfigs adds a config with its id.
     */
    protected static final int ITEM_ID_TYPE = 1;
    protected static final int ITEM_ID_PROJECT_AGENCY = 2;
    protected static final int ITEM_ID_BUILD_AGENCY = 3;
    protected static final int ITEM_ID_ADDRESS = 4;
    protected static final int ITEM_ID_CORPORATION = 5;
    protected static final int ITEM_ID_MANAGER = 6;
    protected static final int ITEM_ID_CONTACT = 7;
    protected static final int ITEM_ID_PROPERTY = 8;
    protected static final int ITEM_ID_VERIFY = 9;
    protected static final int ITEM_ID_DESC = 10;

    /**
     * Any value other than the three preview types yields an empty string, so a screen opened
     * without the extra (type 0) shows a blank type row.
     */
    public static String getPreviewTypeName(int type) {
        switch (type) {
            case PREVIEW_TYPE1:
                return ResourceUtil.getString(R.string.public_servie_type1);
            case PREVIEW_TYPE2:
                return ResourceUtil.getString(R.string.public_servie_type2);
            case PREVIEW_TYPE3:
                return ResourceUtil.getString(R.string.public_servie_type3);
            default:
                return "";
        }
    }

    protected int mType;

    @Override
    protected void preferIntentParams() {
        super.preferIntentParams();

        // Falls back to 0 when the caller did not put the extra; 0 matches none of the preview
        // types.
        mType = getIntent().getIntExtra(INTENT_KEY_PREVIEW_TYPE, 0);
    }

    @Override
    protected String preferTitle() {
        return getString(R.string.public_servie_preview_item_title);
    }

    @Override
    protected int preferFiles() {
        return 2;
    }

    @Override
    protected void onPrepareParams(Bundle savedInstanceState) {
        super.onPrepareParams(savedInstanceState);

        // The padding arrays hold four dimension resource ids, not pixel values.
        mItemStyle.layoutType = 0;
        mItemStyle.edgePadding = new int[]{R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus, 0};
        mItemStyle.titlePadding = new int[]{0, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_middle_plus};
        mItemStyle.contentPadding = new int[]{0, R.dimen.edge_distance_middle_plus, 0, R.dimen.edge_distance_middle_plus};
        mItemStyle.iconPadding = new int[]{R.dimen.edge_distance_small, R.dimen.edge_distance_middle_plus, R.dimen.edge_distance_small, R.dimen.edge_distance_middle_plus};

        mItemStyle.titleSize = R.dimen.text_size_middle;
        mItemStyle.contentSize = R.dimen.text_size_middle;
        mItemStyle.titleColor = R.color.text_title;
        mItemStyle.contentColor = R.color.text_title;
        mItemStyle.textBackground = R.drawable.selector_editor_dash_line;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The attach and submit menus are only offered when creating a new record; onMenuClick
        // tells them apart by the ids 1 and 2 given here.
        if (isAddMode) {
            List<BaseMenuAty.Menu> menus = new ArrayList<>();
            menus.add(new BaseMenuAty.Menu(1, getString(R.string.public_complain_append)));
            menus.add(new BaseMenuAty.Menu(2, getString(R.string.submit)));

            setMenu(menus);
        }
    }

    @Override
    protected void onCreateViewFinish() {
        super.onCreateViewFinish();

        mSelectFileView.setFileColor(ResourceUtil.getColor(R.color.bg_button_end));
    }

    @Override
    protected void onMenuClick(int id, BaseMenuAty.Menu menu, int position) {
        // Matches on the menu's own menuId, not on the id argument.
        if (menu.menuId == 1) {
            mSelectFileView.selectFile();
        } else if (menu.menuId == 2) {
            tryFinishEdit(true, true);
        }
    }

    @Override
    protected List<BaseEditAty.ItemConfig> preferItemConfigs() {
        List<BaseEditAty.ItemConfig> configs = new ArrayList<>();

        // The type row cannot be edited, because its value comes from mType rather than from user
        // input, but it is still marked as required.
        BaseEditAty.ItemConfig itemConfig = new BaseEditAty.ItemConfig().setItemId(ITEM_ID_TYPE).setTitle(getString(R.string.public_servie_preview_type))
                .setEditable(false).setNotEmpty(true);
        configs.add(itemConfig);

        itemConfig = new BaseEditAty.ItemConfig().setItemId(ITEM_ID_PROJECT_AGENCY).setTitle(getString(R.string.public_servie_preview_agency))
                .setEditable(true).setNotEmpty(true);
        configs.add(itemConfig);

        itemConfig = new BaseEditAty.ItemConfig().setItemId(ITEM_ID_ADDRESS).setTitle(getString(R.string.public_servie_preview_address))
                .setEditable(true).setNotEmpty(true);
        configs.add(itemConfig);

        itemConfig = new BaseEditAty.ItemConfig().setItemId(ITEM_ID_CORPORATION).setTitle(getString(R.string.public_servie_preview_corporation))
                .setHint(getString(R.string.detail_agency_contact_hint)).setEditable(true).setNotEmpty(true);
        configs.add(itemConfig);

        itemConfig = new BaseEditAty.ItemConfig().setItemId(ITEM_ID_MANAGER).setTitle(getString(R.string.public_servie_preview_manager))
                .setHint(getString(R.string.detail_agency_contact_hint)).setEditable(true).setNotEmpty(true);
        configs.add(itemConfig);

        // The status and handling-note rows are read-only and only added when viewing an existing
        // record. An add-mode form therefore has five rows and a view-mode form has seven.
        if (!isAddMode) {
            itemConfig = new BaseEditAty.ItemConfig().setItemId(ITEM_ID_VERIFY).setTitle(getString(R.string.public_servie_preview_item_verify))
                    .setEditable(false).setNotEmpty(false);
            configs.add(itemConfig);

            itemConfig = new BaseEditAty.ItemConfig().setItemId(ITEM_ID_DESC).setTitle(getString(R.string.public_servie_preview_item_desc))
                    .setEditable(false).setNotEmpty(false);
            configs.add(itemConfig);
        }

        return configs;
    }

    @Override
    protected Preview preferShownModel(Preview inputTModel) {
        // Always returns a new instance so the object passed in is not edited by the form.
        Preview model = new Preview();

        // In add mode the input is ignored and the record starts empty except for the preview type
        // taken from the intent.
        if (isAddMode) {
            model.setBusinessType(mType);
        } else {
            // A null input in view mode leaves an empty Preview with default values.
            if (inputTModel != null) {
                model.copy(inputTModel);
            }
        }

        return model;
    }

    @Override
    protected void showModel(Preview model) {
        // The stored numeric type is turned into its display name, so 1510 shows the second type's
        // string.
        setContent(ITEM_ID_TYPE, getPreviewTypeName(model.getBusinessType()));
        setContent(ITEM_ID_PROJECT_AGENCY, model.getProjectAgencyName());
        setContent(ITEM_ID_BUILD_AGENCY, model.getBuildAgencyName());
        setContent(ITEM_ID_ADDRESS, model.getAddress());
        setContent(ITEM_ID_CORPORATION, model.getResponsibleUserName());
        setContent(ITEM_ID_MANAGER, model.getSafetyUserName());
        setContent(ITEM_ID_CONTACT, model.getContact());
        setContent(ITEM_ID_PROPERTY, model.getUseProperties());

        setContent(ITEM_ID_VERIFY, model.getStatusName());
        setContent(ITEM_ID_DESC, model.getManageDesc());

        // The attachment view is checked for null before the record's attachments are handed to
        // it.
        if (mSelectFileView != null) {
            mSelectFileView.setAttachs(model.getAtts());
        }
    }

    @Override
    protected boolean collectItem(Preview model, BaseEditAty.ItemConfig itemConfig, ItemBean itemBean) {
        switch (itemConfig.getItemId()) {
            // The type is taken from mType and not from the row's text, because that text is the
            // display name, not the numeric code.
            case ITEM_ID_TYPE:
                model.setBusinessType(mType);
                return true;
            case ITEM_ID_PROJECT_AGENCY:
                model.setProjectAgencyName(itemBean.shownContent);
                return true;
            case ITEM_ID_BUILD_AGENCY:
                model.setBuildAgencyName(itemBean.shownContent);
                return true;
            case ITEM_ID_ADDRESS:
                model.setAddress(itemBean.shownContent);
                return true;
            case ITEM_ID_CORPORATION:
                model.setResponsibleUserName(itemBean.shownContent);
                return true;
            case ITEM_ID_MANAGER:
                model.setSafetyUserName(itemBean.shownContent);
                return true;
            case ITEM_ID_CONTACT:
                model.setContact(itemBean.shownContent);
                return true;
            case ITEM_ID_PROPERTY:
                model.setUseProperties(itemBean.shownContent);
                return true;
            // Rows with no setter here, such as the status and handling-note rows, fall through to
            // false.
            default:
                return false;
        }
    }

    @Override
    protected BasePresenter preferDownloadPresenter() {
        return null;
    }

    @Override
    protected void onEditFinish(final Preview model) {
        // Only new records are submitted; when editing finishes outside add mode nothing happens
        // here.
        if (isAddMode) {
            // 提交时确认一下
            DialogHelper.showDialog(this, getString(R.string.submit), new DialogHelper.DialogSuccessListener() {
                @Override
                public void onDialogConfirm() {
                    // Runs only after the user confirms the dialog, so cancelling leaves the form
                    // open and unsent.
                    submit(model);
                }
            });
        }
    }

    private void submit(Preview model) {
        // Created on first submit and reused afterwards, so values set by an earlier submit stay
        // until they are overwritten below.
        if (mPreviewPresenter == null) {
            mPreviewPresenter = new PreviewPresenter(this, this);
        }

        mPreviewPresenter.setBusinessType(model.getBusinessType());
        mPreviewPresenter.setProjectAgencyName(model.getProjectAgencyName());
        mPreviewPresenter.setBuildAgencyName(model.getBuildAgencyName());
        mPreviewPresenter.setAddress(model.getAddress());
        mPreviewPresenter.setCorporation(model.getResponsibleUserName());
        mPreviewPresenter.setManager(model.getSafetyUserName());
        mPreviewPresenter.setContact(model.getContact());
        // Mobile comes from the model and is not collected from any row in collectItem.
        mPreviewPresenter.setMobile(model.getMobile());
        mPreviewPresenter.setProperty(model.getUseProperties());
        // The attachments picked through the file view go with the request; the presenter uploads
        // them before calling the API.
        mPreviewPresenter.setFiles(getFiles());
        mPreviewPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String info, Object object) {
                // The screen closes only on success; on failure it stays open with the entered
                // values.
                finish();
            }
        }).startTask(true);
    }

    /**
     * Held in a field so repeated submits share one presenter.
     */
    protected PreviewPresenter mPreviewPresenter;

}
