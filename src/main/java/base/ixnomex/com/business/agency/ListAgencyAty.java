/*
 * Lists enterprises and businesses and, when started through selectAgency, lets the user pick one
 * and returns its id and name as the activity result. The select type from the intent decides
 * which records the presenter asks for and which kinds canSelect accepts. The first accepted
 * selection ends the screen.
 */
package base.ixnomex.com.business.agency;

import android.app.Activity;
import android.content.Intent;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.region.ListAgencyPresenter;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.utils.BitUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.List;

/**
 * Description:企业或商家选择&查找
 */
public class ListAgencyAty extends BaseListAty implements BaseSelectionAdapter.onSelectChangedListener<Agency>, BaseSelectionAdapter.Selectable<Agency> {
    public final static String INTENT_KEY_AGENCY_ID = "INTENT_KEY_AGENCY_ID";
    public final static String INTENT_KEY_AGENCY_NAME = "INTENT_KEY_AGENCY_NAME";
    public final static String INTENT_KEY_BUILDING_ID = "INTENT_KEY_BUILDING_ID";
    public final static String INTENT_KEY_BUILDING_NAME = "INTENT_KEY_BUILDING_NAME";

    public final static String INTENT_KEY_SELECT_TYPE = "INTENT_KEY_SELECT_TYPE";

    /**
     * The values act as bit flags: SELECT_TYPE_ALL (3) is SELECT_TYPE_AGENCY (1) |
     * SELECT_TYPE_ENTERPRISE (2).
     */
    public final static int SELECT_TYPE_AGENCY = 1;//仅商家可选
    public final static int SELECT_TYPE_ENTERPRISE = 2;//仅企业可选
    public final static int SELECT_TYPE_ALL = 3;

    /**
     * Holds 0 when the intent carries no type, which gives a plain list with selection off.
     */
    private int mSelectType;

    public static void selectAgency(Activity activity, int type, int requestCode){
        startActivityForResult(activity, requestCode, ListAgencyAty.class,
                new Intent().putExtra(INTENT_KEY_SELECT_TYPE, type));
    }

    @Override
    protected void preferIntentParams() {
        mSelectType = getIntent().getIntExtra(INTENT_KEY_SELECT_TYPE, 0);
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict guide) {
        ListAgencyPresenter presenter = new ListAgencyPresenter(this, this);
        ListAgencyAdapter adapter = new ListAgencyAdapter(this, this);
        adapter.setListPresenter(presenter);

        // Types 1 and 2 also narrow the presenter's query through setAgencyType; type 3 and
        // unknown values enable selection without a filter.
        switch (mSelectType){
            case 0:
                break;
            case SELECT_TYPE_AGENCY:
                presenter.setAgencyType(2);
                adapter.setEnableSelectMode(true);
                adapter.setSelectableListener(this);
                adapter.setSelectChangedListener(this);
                break;
            case SELECT_TYPE_ENTERPRISE:
                presenter.setAgencyType(3);
                adapter.setEnableSelectMode(true);
                adapter.setSelectableListener(this);
                adapter.setSelectChangedListener(this);
                break;
            case SELECT_TYPE_ALL:
            default:
                adapter.setEnableSelectMode(true);
                adapter.setSelectableListener(this);
                adapter.setSelectChangedListener(this);
                break;
        }
        return adapter;
    }

    @Override
    public boolean canSelect(Agency agency) {
        // Example: with mSelectType 2, an enterprise passes, while a business fails the agency-bit
        // check, shows a toast and returns false. With 3, both kinds pass.
        if(agency.isEnterprise()){
            if(BitUtil.hasBit(SELECT_TYPE_ENTERPRISE, mSelectType)) {
                return true;
            }else{
                ToastUtil.show(R.string.err_select_agency);
            }
        }else{
            if(BitUtil.hasBit(SELECT_TYPE_AGENCY, mSelectType)) {
                return true;
            }else{
                ToastUtil.show(R.string.err_select_enterprise);
            }
        }
        return false;
    }

    @Override
    public boolean canCancel(Agency agency) {
        return true;
    }

    @Override
    public boolean onSelectChanged(boolean selected, Agency agency, int position) {
        // Any select change ends the screen; the selected flag is not checked.
        LogUtil.logd("onSelectChanged " + agency.getAgencyName());
        finishSelect(agency);
        return true;
    }

    private void finishSelect(Agency agency){
        // EditAgencyAty reads these extras under request code 50009 as the superior.
        setResult(RESULT_OK, new Intent()
                .putExtra(INTENT_KEY_AGENCY_ID, agency.getAgencyId())
                .putExtra(INTENT_KEY_AGENCY_NAME, agency.getAgencyName()));
        finish();
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }
}
