/*
 * Receives an activity result as a request code, a result code and the returned Intent.
 */
package base.ixnomex.com.common.activity;

import android.content.Intent;

/***
 * 监听
 */
public interface OnNoActiveResultListener {
    void onNoActiveResult(int requestCode, int resultCode, Intent data);
}
