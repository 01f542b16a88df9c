/*
 * Activity with no UI of its own that passes its launching intent to PushManager and finishes at
 * once.
 */
package base.ixnomex.com.business.push.server;

import android.app.Activity;
import android.os.Bundle;

public class PushHandlerAty extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushManager.getInstance().handleNotificationClick(this, getIntent());
        finish();
    }
}
