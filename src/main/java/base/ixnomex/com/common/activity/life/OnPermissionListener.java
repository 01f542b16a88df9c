package base.ixnomex.com.common.activity.life;

import android.app.Activity;

import java.util.List;

/**
 * Return true to consume the result and skip the default rejection toast.
 */
public interface OnPermissionListener {
    /**
     *
     * the first param Activity is this activity itself
     */
    boolean onResult(Activity activity, int requestCode, boolean acceptAll, List<String> accept,
                     List<String> reject);
}
