/*
 * Shows one service booking read-only. The Bespeak arrives as a serializable intent extra under
 * "KEY_INPUT_MODEL", is kept in mInputModel by preferIntentParams, and is copied into eight text
 * views once onCreate has set the layout and found them.
 */
package base.ixnomex.com.business.publication.bespeak;

import android.os.Bundle;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;

/**服务预约详情页
 */
public class BespeakAty extends BaseAty{
    private TextView tv_agency,tv_time,tv_people,tv_project,tv_address,tv_type,tv_appraise,tv_appraiser;

    private Bespeak mInputModel;// 输入参数

    @Override
    protected void preferIntentParams() {
        super.preferIntentParams();
        // The cast needs the extra to be a Bespeak; a missing extra gives null, which update then
        // skips.
        mInputModel = (Bespeak) getIntent().getSerializableExtra("KEY_INPUT_MODEL");
    }

    @Override
    protected String preferTitle() {
        return getString(R.string.main_home_bespeak);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pub_aty_bespeak);

        tv_agency = findViewById(R.id.tv_agency);
        tv_time = findViewById(R.id.tv_time);
        tv_people = findViewById(R.id.tv_people);
        tv_project = findViewById(R.id.tv_project);
        tv_address = findViewById(R.id.tv_address);
        tv_type = findViewById(R.id.tv_type);
        tv_appraise = findViewById(R.id.tv_appraise);
        tv_appraiser = findViewById(R.id.tv_appraiser);

        // This runs only after every view is found, because update writes into all eight;
        // mInputModel must already be set here or the page stays blank.
        update(mInputModel);
    }

    /**更新数据
     * @param data 预约数据，为空时不更新
     */
    private void update(Bespeak data){
        // A null model leaves each field with its layout text, so the page still opens without
        // failing.
        if (data != null){
            tv_agency.setText(data.getServiceDepartment());
            tv_time.setText(data.getServiceStamp());
            tv_people.setText(data.getServiceUserName());
            tv_project.setText(data.getServiceObject());
            tv_address.setText(data.getAddress());
            tv_type.setText(data.getServiceObjectType());
            tv_appraise.setText(data.getEvaluation());
            tv_appraiser.setText(data.getServiceObjectUser());
        }
    }
}
