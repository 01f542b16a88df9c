/*
 * About screen. It shows the app version from LaunchApp.AppInfo.VERSION_NAME inside the
 * about_version string, and a tap on that text asks VersionUpdateUtil to check for a newer
 * version.
 */
package base.ixnomex.com.business.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.utils.VersionUpdateUtil;

/**
 * 关于
 */

public class AppAboutAty extends BaseAty {

    private TextView tv_about_version;

    @Override
    protected String preferTitle() {
        return getString(R.string.main_myself_about);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_aty_about);

        // This lookup must follow setContentView; otherwise the view is not found and the next
        // line fails.
        tv_about_version = (TextView) findViewById(R.id.tv_about_version);

        tv_about_version.setText(getString(R.string.about_version, LaunchApp.AppInfo.VERSION_NAME));

        tv_about_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is passed for both of the first two parameters.
                VersionUpdateUtil.getInstance().requestNewVersion(AppAboutAty.this, AppAboutAty.this, true);
            }
        });
    }
}
