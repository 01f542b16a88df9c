/*
 * Success-only listener: onFailed returns false so the view's error handling runs, and the parse
 * type is what JavaUtil.getGenericClass returns for the concrete subclass.
 */
package base.ixnomex.com.common.presenter;

import base.ixnomex.com.common.utils.JavaUtil;

import java.lang.reflect.Type;

public abstract class OnGetDataSuccessListener<T> implements OnGetDataListener<T> {

	@Override
	public boolean onFailed(String msg, int code, T data) {
		return false;
	}

	@Override
	public Type getDataType() {
		return JavaUtil.getGenericClass(getClass());
	}
}
