/*
 * Shows the delivery details of one public service. The service id comes from the intent, an
 * EnquirePresenter loads the matching Enquire record, and on success the six text views are filled
 * from it. Nothing is shown until that load succeeds.
 */
package base.ixnomex.com.business.publication.service;

import android.os.Bundle;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

/***
 * 显示公共服务的送达信息
 *
 */
public class ReceiveAty extends BaseAty {
    public static final String INTENT_KEY_SERVICE_ID = "INTENT_KEY_SERVICE_ID";

    private TextView tv_name, tv_number, tv_time, tv_address, tv_type, tv_receiver;

    @Override
    protected String preferTitle() {
        return getString(R.string.public_servie_arrive_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pub_service_arrive_item);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_receiver = (TextView) findViewById(R.id.tv_receiver);

        // A missing extra gives id 0, which is still sent to the presenter.
        long id = getIntent().getLongExtra(INTENT_KEY_SERVICE_ID, 0);
        // The activity is passed as both lifecycle owner and load listener.
        EnquirePresenter presenter = new EnquirePresenter(this, this);
        presenter.setServiceId(id);
        presenter.setGetDataListener(new OnGetDataSuccessListener<Enquire>() {
            @Override
            public void onSuccess(String info, Enquire datas) {
                // Views are filled only in the success callback, so a failed load leaves them as
                // the layout defines them.
                update(datas);
            }
        }).startTask();
    }

    private void update(Enquire enquire) {
        tv_name.setText(enquire.getDeliverFileName());
        tv_number.setText(enquire.getDeliverNo());
        tv_time.setText(enquire.getStamp());
        tv_address.setText(enquire.getAddress());
        // The type view shows the record's payment value.
        tv_type.setText(enquire.getPayment());
        tv_receiver.setText(enquire.getReceiver());
    }
}
