/*
 * Check-task variant of ExeFixTaskAty with its own layout and an added three-choice result group.
 * It fills the testable choice, result, remarks and photos from a saved TaskRecord. On submit it
 * requires a testable choice, a result choice and non-empty remarks before calling submit with
 * code 1444.
 */
package base.ixnomex.com.business.repair;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.model.TaskRecord;
import base.ixnomex.com.common.app.LogUtil;

public class ExeCheckTaskAty extends ExeFixTaskAty {
    private RadioGroup rg_result;
    private RadioButton rb_result1,rb_result2,rb_result3;

    @Override
    protected int preferLayoutResId() {
        return R.layout.repair_aty_check_task;
    }

    @Override
    protected void initView() {
        super.initView();
        rg_result= (RadioGroup) findViewById(R.id.rg_result);
        rb_result1= (RadioButton) findViewById(R.id.rb_result1);
        rb_result2= (RadioButton) findViewById(R.id.rb_result2);
        rb_result3= (RadioButton) findViewById(R.id.rb_result3);

        // The result choices are enabled only when the inherited modifiable flag allows editing.
        rb_result1.setEnabled(modifiable);
        rb_result2.setEnabled(modifiable);
        rb_result3.setEnabled(modifiable);
    }

    @Override
    protected void setRecordResult(TaskRecord data) {
        // Code 1 checks yes and 2 checks no; any other value leaves the group as it is.
        switch (data.getTestable()) {
            case 1:
                rg_testable.check(rb_testable_yes.getId());
                break;
            case 2:
                rg_testable.check(rb_testable_no.getId());
                break;
        }
        // Result codes 1 to 3 map to the three buttons; other values check none.
        switch (data.getResultId()){
            case 1:
                rg_result.check(rb_result1.getId());
                break;
            case 2:
                rg_result.check(rb_result2.getId());
                break;
            case 3:
                rg_result.check(rb_result3.getId());
                break;
        }
        edt_describe.setText(data.getRemarks());
        spv_photo.setRemotePhoto(data.getPhotos());
    }

    @Override
    protected void trySubmit() {
        // Each missing input only logs and returns, so nothing is submitted and the user sees no
        // message from this code.
        int testable,result;
        if(rg_testable.getCheckedRadioButtonId()==rb_testable_yes.getId()){
            testable=1;
        } else if(rg_testable.getCheckedRadioButtonId()==rb_testable_no.getId()){
            testable=2;
        }else {
            LogUtil.loge("not testable");
            return;
        }
        if(rg_result.getCheckedRadioButtonId()==rb_result1.getId()){
            result=1;
        }else if(rg_result.getCheckedRadioButtonId()==rb_result2.getId()){
            result=2;
        }else if(rg_result.getCheckedRadioButtonId()==rb_result3.getId()){
            result=3;
        }else {
            LogUtil.loge("not resultId");
            return;
        }
        String remarks=edt_describe.getText().toString();
        if(TextUtils.isEmpty(remarks)){
            LogUtil.loge("not remarks");
            return;
        }
        // The codes sent mirror those read in setRecordResult: testable 1 or 2, result 1 to 3.
        submit(1444,testable,result,remarks);
    }
}
