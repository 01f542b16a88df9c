/*
 * Reads a duty reply id from the launching intent, loads that reply through OnDutyInfoPresenter,
 * and on success opens an OnDutyFgm holding the loaded OnDuty for result.
 */
package base.ixnomex.com.business.duty;

import android.os.Bundle;

import base.ixnomex.com.common.activity2.fragment.BaseFgm;
import base.ixnomex.com.common.activity2.fragment.BaseLoaderAty;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

/**
 * 值班信息界面，加载值班回复信息后展示内容
 */
public class OnDutyAty extends BaseLoaderAty {

    /**
     * 值班界面时，传入参数
     */
    public static final String INTENT_KEY_AGENCY_DUTY_ID = "INTENT_KEY_AGENCY_DUTY_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 要展示的值班回复
        long dutyId = getIntent().getLongExtra(INTENT_KEY_AGENCY_DUTY_ID, 0);
        // The activity serves as both the lifecycle owner and the load-state listener; a missing
        // extra leaves the id at 0.
        OnDutyInfoPresenter presenter = new OnDutyInfoPresenter(this, this);
        presenter.setCheckOnDutyReplyId(dutyId);
        // The fragment is created only after the data arrives, so it never opens without an
        // OnDuty.
        presenter.setGetDataListener(new OnGetDataSuccessListener<OnDuty>() {
            @Override
            public void onSuccess(String requestId, OnDuty data) {
                OnDutyFgm fgm = new OnDutyFgm();
                fgm.setData(data);
                BaseFgm.startForActivityResult(OnDutyAty.this, fgm);
            }
        });
        // The task starts only after the id and listener are set, so the success callback is in
        // place before any result comes back.
        presenter.startTask();
    }
}
