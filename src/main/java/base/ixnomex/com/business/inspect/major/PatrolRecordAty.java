/*
 * Shows one submitted patrol record read-only, reusing the whole patrol loading chain. The menu
 * step is replaced by disabling all editing, and the earlier-danger request is replaced by a
 * request for the record whose id comes from the intent. That record then fills the results,
 * description, photos and check time.
 */
package base.ixnomex.com.business.inspect.major;

import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.api.DtlRecordPresenter;
import base.ixnomex.com.business.inspect.major.model.CheckRecord;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

/**
 * 巡查记录查看界面
 */
public class PatrolRecordAty extends PatrolAty {
    public static final String INTENT_KEY_RECORD_ID = "INTENT_KEY_RECORD_ID";

    /**
     * 记录仅查看，无需显示菜单按钮
     */
    @Override
    protected void initMenus() {
        // setMenu is never called, so no menu is shown; this runs after initViews, so the adapter
        // and views already exist.
        mAdapter.setResultQaVisable(false);
        mAdapter.setAutoExpandChildren(true);
        mAdapter.setChildModifyEnable(false);
        mAdapter.setGroupModifyEnable(false);
        edt_describe.setEnabled(false);
        spv_photo.setAddModeEnable(false);
        spv_photo.setDeleteModeEnable(false);
    }

    //获取当次提交的巡查记录
    @Override
    protected void downloadInspectDanger(long pointId) {
        // A missing record id defaults to 0. This request runs only when no saved or cached result
        // was restored.
        long recordId = getIntent().getLongExtra(INTENT_KEY_RECORD_ID, 0);
        DtlRecordPresenter presenter = new DtlRecordPresenter(this, this);
        presenter.setRecordId(recordId);
        presenter.setGetDataListener(new OnGetDataSuccessListener<CheckRecord>() {
            @Override
            public void onSuccess(String msg, CheckRecord data) {
                // Repeat flags come only from the record itself, and items missing from the record
                // default to result 1.
                pickInspectDangers(data.getItemList(), false, 1);
                edt_describe.setText(data.getDescribe());
                spv_photo.addRemotePhoto(data.getPhotos());
                // The check time is appended after the position text that was set when the point
                // loaded.
                tv_patrol_position.append(data.getCheckTime());

                if (hasRepeatDanger) {
                    tv_patrol_tip.setVisibility(View.VISIBLE);
                    tv_patrol_tip.setText(R.string.inspect_major_patorl_record_tip);
                }
            }
        }).startTask();
    }
}
