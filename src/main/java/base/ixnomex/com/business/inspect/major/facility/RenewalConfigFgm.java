/*
 * Dialog that collects a batch renewal for the facilities handed in through setFacilityList and
 * submits it through a RenewalPresenter. Renewal is either to a fixed end date or by adding a
 * count of days, months or years, and the type radio group switches which inputs are shown.
 * Confirm builds a summary text and shows a second confirmation dialog, and only a positive answer
 * there starts the request. Success closes the dialog with RESULT_OK, while failure re-enables the
 * confirm button so the user can retry.
 */
package base.ixnomex.com.business.inspect.major.facility;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.IsmajorViewFacilityRenewBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.DialogFgm;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.simple.DatePickerHelper;
import base.ixnomex.com.common.utils.NumberUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.List;

public class RenewalConfigFgm extends DialogFgm<IsmajorViewFacilityRenewBinding> {
    public static final int RENEW_TYPE_DATE = 1;        // 按截止日期续期
    public static final int RENEW_TYPE_ADD = 2;         // 按间隔时间续期

    /**
     * These unit values go straight to the presenter's setRenewUnit, as the type values above go
     * to setRenewType.
     */
    public static final int RENEW_UNIT_DATE = 1;        // 按日计算
    public static final int RENEW_UNIT_MONTH = 2;       // 按月计算
    public static final int RENEW_UNIT_YEAR = 3;        // 按年计算

    /**
     * Static, so the last chosen type and unit carry over to the next instance of this dialog in
     * the same process; they start as renewal by interval, counted in days.
     */
    private static int myType = RENEW_TYPE_ADD;
    private static int myUnit = RENEW_UNIT_DATE;

    private List<Facility> facilityList;
    /**
     * Created on the first confirm that passes the empty-list check and reused on later confirms,
     * so its listener is attached only once.
     */
    private RenewalPresenter mRenewalPresenter;

    public void setFacilityList(List<Facility> facilityList) {
        this.facilityList = facilityList;
    }

    @Override
    protected void onInitViewBinding(IsmajorViewFacilityRenewBinding viewBinding, ILifeOwner lifeOwner) {
        // Restores the remembered choices before the change listeners below are attached, so these
        // initial check calls do not reach them.
        setRenewType(myType);
        setRenewUnit(myUnit);

        mViewBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryRenew();
            }
        });
        mViewBinding.radioType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mViewBinding.rbType1.getId()) {
                    setRenewType(RENEW_TYPE_DATE);
                } else if (checkedId == mViewBinding.rbType2.getId()) {
                    setRenewType(RENEW_TYPE_ADD);
                }
            }
        });
        mViewBinding.radioUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only this listener updates myUnit; setRenewUnit just moves the radio check.
                if (checkedId == mViewBinding.rbUnit1.getId()) {
                    myUnit = RENEW_UNIT_DATE;
                } else if (checkedId == mViewBinding.rbUnit2.getId()) {
                    myUnit = RENEW_UNIT_MONTH;
                } else if (checkedId == mViewBinding.rbUnit3.getId()) {
                    myUnit = RENEW_UNIT_YEAR;
                }
            }
        });
        mViewBinding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper is given tvDate, whose text tryRenew later reads as the renew date.
                new DatePickerHelper().show(mFgmAty, mViewBinding.tvDate);
            }
        });
    }

    /**
     * Checks the matching radio button, shows the date field for end-date renewal or the unit
     * group and number field for interval renewal, and records the type in myType. Any value other
     * than RENEW_TYPE_DATE is treated as interval renewal.
     */
    private void setRenewType(int type) {
        if (type == RENEW_TYPE_DATE) {
            mViewBinding.radioType.check(R.id.rb_type1);
            mViewBinding.radioUnit.setVisibility(View.GONE);
            mViewBinding.tvNum.setVisibility(View.GONE);
            mViewBinding.tvDate.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.radioType.check(R.id.rb_type2);
            mViewBinding.radioUnit.setVisibility(View.VISIBLE);
            mViewBinding.tvNum.setVisibility(View.VISIBLE);
            mViewBinding.tvDate.setVisibility(View.GONE);
        }
        myType = type;
    }

    private void setRenewUnit(int unit) {
        if (unit == RENEW_UNIT_MONTH) {
            mViewBinding.radioUnit.check(R.id.rb_unit2);
        } else if (unit == RENEW_UNIT_YEAR) {
            mViewBinding.radioUnit.check(R.id.rb_unit3);
        } else {
            mViewBinding.radioUnit.check(R.id.rb_unit1);
        }
    }

    /**
     * Checks the input, loads the presenter with the parameters and asks for confirmation; it
     * returns without any message when the list is empty or the needed field is blank.
     */
    private void tryRenew() {
        if (facilityList == null || facilityList.isEmpty()) {
            return;
        }
        if (mRenewalPresenter == null) {
            mRenewalPresenter = new RenewalPresenter(this, this);
            mRenewalPresenter.setGetDataListener(new OnGetDataSuccessListener() {
                @Override
                public void onSuccess(String msg, Object data) {
                    // Closes with RESULT_OK only after the server call succeeds.
                    finish(Activity.RESULT_OK);
                }

                @Override
                public boolean onFailed(String msg, int errCode, Object data) {
                    // Undoes the disable done in onDialogPositive so the user can submit again.
                    mViewBinding.btnConfirm.setEnabled(true);
                    return super.onFailed(msg, errCode, data);
                }
            });
        }
        // Joins the equipment ids with commas, e.g. ids 3 and 7 give "3,7".
        String ids = StringUtil.toString(facilityList, ",", new StringUtil.StringGetter<Facility>() {
            @Override
            public String getReadString(Facility object) {
                return Long.toString(object.getEquipmentId());
            }
        });
        String remark = mViewBinding.edtRemark.getText().toString();
        mRenewalPresenter.setEquipmentIds(ids);
        mRenewalPresenter.setRenewType(myType);
        mRenewalPresenter.setRemarks(remark);

        StringBuilder builder = new StringBuilder();
        // Parameters are set on the presenter here but sent only when the confirmation is
        // accepted.
        if (myType == RENEW_TYPE_DATE) {
            String dateStr = mViewBinding.tvDate.getText().toString();
            if (TextUtils.isEmpty(dateStr)) {
                return;
            }
            mRenewalPresenter.setRenewDate(dateStr);

            builder.append(ResourceUtil.getString(R.string.inspect_major_facility_renew_type1))
                    .append(dateStr);

        } else if (myType == RENEW_TYPE_ADD) {
            String numStr = mViewBinding.tvNum.getText().toString();
            if (TextUtils.isEmpty(numStr)) {
                return;
            }
            // The number text is parsed by NumberUtil, and the unit comes from myUnit, which the
            // unit radio group keeps current.
            mRenewalPresenter.setRenewNum(NumberUtil.parseInt(numStr));
            mRenewalPresenter.setRenewUnit(myUnit);

            // The summary is type label, number, then unit label; e.g. 3 with month selected gives
            // the type2 text, "3" and the unit2 text.
            builder.append(ResourceUtil.getString(R.string.inspect_major_facility_renew_type2))
                    .append(numStr);
            if (myUnit == RENEW_UNIT_DATE) {
                builder.append(ResourceUtil.getString(R.string.inspect_major_facility_renew_unit1));
            } else if (myUnit == RENEW_UNIT_MONTH) {
                builder.append(ResourceUtil.getString(R.string.inspect_major_facility_renew_unit2));
            } else if (myUnit == RENEW_UNIT_YEAR) {
                builder.append(ResourceUtil.getString(R.string.inspect_major_facility_renew_unit3));
            }
        }
        LogUtil.logd("tryRenew ids " + ids + ", remark " + remark);
        // A positive answer to this confirmation lands in onDialogPositive.
        showDialog(builder.toString(), null);
    }

    @Override
    public boolean onDialogPositive(DialogFragment dialogFgm, int requestCode) {
        // Disabling confirm blocks a second submission while the request runs. mRenewalPresenter
        // is non-null here because showDialog is only reached after tryRenew created it.
        mViewBinding.btnConfirm.setEnabled(false);
        mRenewalPresenter.startTask();
        return true;
    }
}
