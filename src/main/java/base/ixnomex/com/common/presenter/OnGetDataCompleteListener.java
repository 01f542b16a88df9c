/*
 * Called after every presenter result, success or failure, with error code 0 on success.
 */
package base.ixnomex.com.common.presenter;

public interface OnGetDataCompleteListener<T> {
	void onComplete(String msg, int errorCode, T data);
}
