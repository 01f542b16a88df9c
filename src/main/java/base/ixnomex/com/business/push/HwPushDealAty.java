/*
 * An activity with no UI that reads a "payload" string extra. If the extra is present, it reports
 * a notification click, using its own class name as both title and description.
 */
package base.ixnomex.com.business.push;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import base.ixnomex.com.common.app.LogUtil;

public class HwPushDealAty extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payload = getIntent().getStringExtra("payload");
        LogUtil.logd("HuaweiPush get payload = " + payload);
        if (!TextUtils.isEmpty(payload)) {
            PushSdkHelper.handleNotificationClick(this, "HwPushDealAty", "HwPushDealAty", payload);
        }
        // This runs whether or not a payload was found, so the activity never stays open.
        finish();
    }

}
