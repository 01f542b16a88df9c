/*
 * Passes data to a weakly held callback registered by then; call returns the callback's result, or
 * false when none is registered or it was collected.
 */
package base.ixnomex.com.common.presenter;

import java.lang.ref.WeakReference;

public class FutureCallback<T> {

	public interface IFuture<T>{
		boolean onCallback(T data);
	}

	private WeakReference<IFuture<T>> mFuture;

	/**
	 * Replaces any earlier callback; the caller must keep a strong reference for it to fire.
	 */
	public void then(IFuture<T> future){
		this.mFuture = new WeakReference<IFuture<T>>(future);
	}

	public boolean call(T obj){
		if (mFuture != null){
			IFuture<T> future = mFuture.get();
			if (future != null){
				return future.onCallback(obj);
			}
		}
		return false;
	}
}
