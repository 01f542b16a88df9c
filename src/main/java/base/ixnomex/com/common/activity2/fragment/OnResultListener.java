/*
 * Callback through which a life owner hands back a result with its request code, result code, data
 * Intent and whether it came from an activity.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.content.Intent;

import base.ixnomex.com.common.activity.life.ILifeOwner;

public interface OnResultListener {
    //Activity 0级 code
    public final static int REQUEST_CODE_BASE = 50000;

    /**
     * Activity 结果事件
     * @return 是否自动返回 <true:自动返回/false:不返回>
     */
    public boolean onResult(ILifeOwner lifeOwner, int requestCode, int resultCode, boolean activityResult, Intent intentData);

}
