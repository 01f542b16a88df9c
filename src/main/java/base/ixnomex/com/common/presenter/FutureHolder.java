/*
 * Hands out data that may still be loading. getFutureData returns a FutureCallback per name,
 * storing it and asking the init listener to load when no data is set yet, or posting the existing
 * data to it. setData delivers to the waiting callbacks in insertion order and clears them.
 */
package base.ixnomex.com.common.presenter;

import android.os.Handler;

import java.util.LinkedHashMap;

public class FutureHolder<T> {

	public interface OnInitDataListener{
		void onRequestFutureData(String futureName);
	}
	/**
	 * A no-argument Handler binds to the constructing thread's looper, so this must be built on a
	 * looper thread.
	 */
	private final Handler mHandler = new Handler();
	private final LinkedHashMap<String, FutureCallback<T>> mFutureMaps = new LinkedHashMap<>();
	private final OnInitDataListener mOnInitDataListener;
	private T data;
	public FutureHolder(OnInitDataListener onInitDataListener){
		mOnInitDataListener = onInitDataListener;
	}

	public FutureCallback<T> getFutureData(String futureCoordination) {

		final FutureCallback<T> futureTask;
		// A name still waiting gets the same callback back, so the loader is asked only once per
		// name until setData or reset clears the map.
		if (mFutureMaps.containsKey(futureCoordination)){
			futureTask = mFutureMaps.get(futureCoordination);
		} else {
			futureTask = new FutureCallback<>();
			if (data == null) {
				mFutureMaps.put(futureCoordination, futureTask);
				if (mOnInitDataListener != null) {
					mOnInitDataListener.onRequestFutureData(futureCoordination);
				}
			} else {
				// Posted rather than called so the caller can register then() on the returned
				// callback before delivery.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						futureTask.call(data);
					}
				});
			}
		}
		return futureTask;
	}

	public void setData(T data) {
		this.data = data;
		// stops at the first callback that reports it consumed the data
		for (FutureCallback<T> futureRequest : mFutureMaps.values()) {
			if (futureRequest.call(data)) {
				break;
			}
		}
		mFutureMaps.clear();
	}

	/**
	 * Drops waiting callbacks without calling them; the next request triggers a new load.
	 */
	public void reset() {
		mFutureMaps.clear();
		data = null;
	}
}
