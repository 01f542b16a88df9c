package base.ixnomex.com.common.zxing.android;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the scan screen when its error dialog is confirmed or cancelled.
 */
public final class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final Activity mActivityToFinish;

    public FinishListener(Activity activityToFinish) {
        mActivityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        mActivityToFinish.finish();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        mActivityToFinish.finish();
    }
}
