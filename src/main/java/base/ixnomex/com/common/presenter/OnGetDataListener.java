/*
 * Result callback for a request; onFailed returns true when it has handled the error itself.
 */
package base.ixnomex.com.common.presenter;

import java.lang.reflect.Type;

public interface OnGetDataListener<T> {
    void onSuccess(String msg, T data);
    boolean onFailed(String msg, int code, T data);
    Type getDataType();
}
