package base.ixnomex.com.common.activity.life;

import android.app.Activity;

import java.util.List;

/**
 * Called when every requested permission has reached the rejection limit, so the system is not
 * asked.
 */
public interface OnPermissionLimitListener {
    /**
     *
     * the first param Activity is this activity itself
     */
    boolean onLimitResult(Activity activity, int requestCode, List<String> accept,
                          List<String> reject);
}
