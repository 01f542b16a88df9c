/*
 * Builds a two-tab list of duty records, one tab for records awaiting a reply and one for
 * completed ones, each backed by an OnDutyTypeListFgm. Tapping a record opens OnDutyFgm for a
 * result, with this fragment as the listener. When that page returns a result, the shared tab
 * status manager is told about the change. Any page status change also marks this fragment's own
 * result as OK.
 */
package base.ixnomex.com.business.duty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseNavTabFgm;
import base.ixnomex.com.common.activity2.fragment.NavTabFgm;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 值班列表
 */
public class OnDutyListFgm extends BaseNavTabFgm implements OnResultListener {

    public final static int REQUEST_CODE_USER_MORE = 1;
    public final static int REQUEST_CODE_ON_DUTY  = 2;

    public final static int DUTY_TYPE_ALL = 0;
    public final static int DUTY_TYPE_WAIT = 1;
    public final static int DUTY_TYPE_COMPLETE = 2;

    /**
     * Tab order: position 0 is awaiting and 1 is completed; DUTY_TYPE_ALL has a title but no tab.
     */
    private final int[] mSeq = {DUTY_TYPE_WAIT,DUTY_TYPE_COMPLETE};

    @Override
    public List<String> preferTitles() {
        return getTypeNames();
    }

    private List<String> getTypeNames() {
        List<String> list = new ArrayList<>();
        for(int index : mSeq) {
            list.add(getTypeName(index));
        }
        return list;
    }

    /**
     * Returns null for any type outside the three constants.
     */
    private String getTypeName(int type) {
        switch (type) {
            case DUTY_TYPE_WAIT:
                return ResourceUtil.getString(R.string.duty_reply_status_wait);
            case DUTY_TYPE_COMPLETE:
                return ResourceUtil.getString(R.string.duty_reply_status_complete);
            case DUTY_TYPE_ALL:
                return ResourceUtil.getString(R.string.duty_reply_status_all);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNavTabFgm.setOnPageStatusListener(new NavTabFgm.OnPageStatusListener() {
            @Override
            public void OnPageStatusChanged(NavTabFgm fgm) {
                // 页面状态变化时设置结果为OK
                setResultCode(Activity.RESULT_OK);
            }
        });
    }

    @Override
    public Fragment onCreateFragment(int index, String title) {
        OnDutyTypeListFgm fgm = new OnDutyTypeListFgm();
        // The modulo keeps any index inside the table, e.g. index 3 maps to 3 % 2 = 1, the
        // completed tab.
        fgm.setDutyType(mSeq[index % mSeq.length]);  // 设置值班项目类型
        // Every tab gets the same nav tab fragment as its status manager.
        fgm.setStatusManager(mNavTabFgm);
        fgm.setOnDutyClickListener(new BaseListAdapter.OnItemClickListener<OnDuty>() {
            @Override
            public void onItemClick(BaseListAdapter<OnDuty> adapter, BaseViewHolder<OnDuty> viewHolder, OnDuty data) {
                OnDutyFgm dutyFgm = new OnDutyFgm();
                dutyFgm.setData(data);
                // Results from the detail page come back to this fragment's onResult, not to the
                // tab's.
                OnDutyListFgm.this.startFragmentForResult(dutyFgm, REQUEST_CODE_ON_DUTY, true, null, OnDutyListFgm.this);
            }
        });
        fgm.disableActionBar();
        fgm.setLoader(getLoader());

        return fgm;
    }

	@Override
    public boolean onResult(ILifeOwner fgm, int requestCode, int resultCode, boolean hasResult, Intent data) {
        LogUtil.logd("onLife OnDutyListFgm onResult " + hasResult);
        if (hasResult) {
			// 有结果时刷新列表
            if (mNavTabFgm != null) {
                // The request code is passed through as is; here it is REQUEST_CODE_ON_DUTY for
                // replies coming from the detail page.
                mNavTabFgm.makeStatusChanged(requestCode);
            }
        }
        return true;
    }
}
