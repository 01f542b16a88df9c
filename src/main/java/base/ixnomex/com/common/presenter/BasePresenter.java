/*
 * Runs one background API request at a time for a screen and delivers its result to listeners on
 * the main thread. startTask goes through the current State: the idle state increments the task
 * id, queues a BridgeTask through TaskTool and switches to the update state. runTask then calls
 * the subclass's doTask and hands the response to postResult, which returns to idle and posts the
 * callbacks. mCurrentTaskId is shared by all of these steps, and any task whose id no longer
 * matches it is dropped, so cancelling works by incrementing it. State changes lock on
 * State.class, a lock shared by every presenter instance.
 */
package base.ixnomex.com.common.presenter;

import android.os.Handler;
import android.os.Looper;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.OnLifeListener;
import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.TaskTool;
import base.ixnomex.com.common.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BasePresenter<T> implements OnLifeListener {

	/**
	 * Main-looper handler shared by all presenters; every view and listener callback is posted
	 * through it so it runs on the UI thread.
	 */
	private static final Handler mUIHandler = new Handler(Looper.getMainLooper());

	protected ILifeOwner mLifeOwner;
	protected OnGetDataListener mGetDataListener;
	protected OnGetDataCompleteListener mGetDateCompleteListener;
	/**
	 * Held weakly so the presenter does not keep the view alive; each use checks get() for null.
	 */
	protected WeakReference<OnLoadDataListener> mWkLoadDataListener;

	// 当前任务
	private long mCurrentTaskId = 0;


	private final State mIdleState = new IdleState();
	private final State mUpdaState = new UpdateState();

	private State mCurState = mIdleState;

	/**
	 * Set by onParamChanged so that a startTask during a running request restarts it instead of
	 * being ignored; cleared when that restart happens.
	 */
	private boolean isParamChange = false;
	private boolean isShowSuccessMsg = false;

	/**
	 * With a null owner nothing is registered, so onDestroy never runs and no cancel happens
	 * automatically.
	 */
	protected BasePresenter (ILifeOwner lifeOwner, OnLoadDataListener listener){
		mLifeOwner = lifeOwner;
		mWkLoadDataListener = new WeakReference<>(listener);
		if (mLifeOwner != null){
			mLifeOwner.getLifeManager().addLifeListener(this);
		}
	}

	public boolean isIdle(){
		return mCurState == mIdleState;
	}

	public void setOnLoadDataListener(OnLoadDataListener listener){
		mWkLoadDataListener = new WeakReference<>(listener);
	}

	public BasePresenter setGetDataListener(OnGetDataListener listener){
		mGetDataListener = listener;
		return this;
	}
	public BasePresenter setGetDateCompleteListener(OnGetDataCompleteListener listener){
		mGetDateCompleteListener = listener;
		return this;
	}
	public OnGetDataListener getListener(){
		return mGetDataListener;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onCreateView() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onStart() {

	}
	
	@Override
	public void onStop() {
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onDestroyView(){

	}

	@Override
	public void onDestroy() {
		LogUtil.logd( "destroy " + getClass().getSimpleName());
		cancel();
	}

	public void cancel(){
		cancel(mCurrentTaskId);
	}

	/**
	 * Runs under the State.class lock so it cannot interleave with startTask or with postResult
	 * switching back to idle.
	 */
	private void cancel(long taskId){
		synchronized (State.class) {
			mCurState.cancel(taskId);
		}
	}

	public long startTask(){
		return startTask(false);
	}

	/**
	 * Returns the new task id, or -1 when a request is running and parameters did not change.
	 * Example: from a fresh presenter the first call returns 1, and a second call while it runs
	 * returns -1. After it finishes, the next call first cancels task 1 through IdleState.cancel
	 * (id becomes 2) and then takes 3.
	 */
	public long startTask(boolean isShowSuccessMsg){
		synchronized (State.class){
			this.isShowSuccessMsg = isShowSuccessMsg;
			return mCurState.startTask();
		}
	}

	/**
	 * Called by runTask with the current id, which can be passed to postProgress; a null return is
	 * delivered as error code -100.
	 */
	protected abstract ApiResponse doTask(long taskId);

	protected void onParamChanged(){
		isParamChange = true;
	}

	protected boolean isParamChanged(){
		return isParamChange;
	}


	/**
	 * The preferResultType value wins, and if it is parameterized its first type argument is used
	 * (Foo<Bar> gives Bar). Otherwise the data listener's getDataType is used as it stands, and
	 * Object when both are null.
	 */
	protected Type preferDataType(){
		Type type = preferResultType();

		if (type == null && mGetDataListener != null){
			type = mGetDataListener.getDataType();
		} else if (type instanceof ParameterizedType){//预防结果中带值的情况
			Type[] typesArg = ((ParameterizedType) type).getActualTypeArguments();
			if (typesArg.length > 0){
				type = typesArg[0];
			}
		}

		if (type == null){
			type = Object.class;
		}
		return type;
	}

	@Deprecated
	protected Type preferResultType(){
		return null;
	}

	protected ApiResponse callApi(ApiAccessInfo requestInfo){
		return ApiAccess.getInstance().callApi(requestInfo, preferDataType());
	}

	protected ApiResponse callApi(ApiAccessInfo requestInfo, Type type){
		return ApiAccess.getInstance().callApi(requestInfo, type);
	}

	/**
	 * Uses the "vpublic" module when none is given.
	 */
	protected ApiResponse callPublicApi(ApiAccessInfo requestInfo){
		return callPublicApi(requestInfo, "vpublic");
	}

	protected ApiResponse callPublicApi(ApiAccessInfo requestInfo, String module){
		return ApiAccess.getInstance().callApi(requestInfo, module, preferDataType());
	}

	private void runTask(long taskId){
		// Skips doTask when a cancel or a newer start has already moved the id, so a stale queued
		// task sends no request.
		if (taskId == mCurrentTaskId){
			ApiResponse response =  doTask(taskId);

			if (response != null){

				postResult(taskId, response.getFlag(), response.getMsg(), response.getObj(), mGetDataListener);
			} else {
				LogUtil.loge("doTask get the empty response");
				postResult(taskId, -100, "NullApiResponse", null, mGetDataListener);
			}
		} else {
			LogUtil.logw("taskId is fall behind, not doTask " + taskId);
		}
	}

	private void setState(State state){
		synchronized (State.class){
			LogUtil.logd("bp-setSatate from " + mCurState + " to " + state);
			this.mCurState = state;
		}
	}


	protected void postProgress(long taskId, int progress, String msg){
		LogUtil.logd("postProgress task id = " + taskId + "," + mCurrentTaskId);
		// The id is checked only when posting, so progress already posted still shows after a
		// cancel.
		if (taskId == mCurrentTaskId) {
			final String msgTemp = msg;
			final int progressTemp = progress;
			mUIHandler.post(new Runnable() {
				@Override
				public void run() {
					showProgress(msgTemp, progressTemp);
				}
			});
		}
	}
	/**
	 * The id is checked twice: under the lock, so a matching task switches back to idle and a new
	 * startTask can begin, and again in the posted runnable, because the id can move before it
	 * runs. Returns true when the result was posted.
	 */
	private boolean postResult(final long taskId, final int errCode, final String msg, final Object data, final OnGetDataListener callback){
		LogUtil.logd("postResult task id = " + taskId + "," + mCurrentTaskId);
		boolean isCurrent;
		synchronized (State.class) {
			isCurrent = taskId == mCurrentTaskId;
			if (isCurrent) {
				setState(mIdleState);
			}
		}
		if (isCurrent) {
			mUIHandler.post(new Runnable() {
				@Override
				public void run() {
				// A task cancelled or superseded after the post delivers nothing.
				if (taskId != mCurrentTaskId) {
					LogUtil.logw("task id no match abandon result");
					return;
				}
				if (errCode == 0) {
					if (callback != null) {
						// With erased generics, the cast to the listener's data type happens
						// inside onSuccess, so a mismatch with preferDataType surfaces here and is
						// only logged.
						try {
							callback.onSuccess(msg, data);
						} catch (ClassCastException e) {
							LogUtil.loge("ApiResponse TypeToken no match to callback type");
						}
					}
					if (isShowSuccessMsg) {
						ToastUtil.show(msg);
					}
				} else {
					// onFailed returning true means the listener handled the error; otherwise the
					// view's showError runs.
					if (callback == null || !callback.onFailed(msg, errCode, data)){
						showError(msg, errCode);
					}
				}

				// Runs for both success and failure, after the specific callback.
				if (mGetDateCompleteListener != null) {
					mGetDateCompleteListener.onComplete(msg, errCode, data);
				}
					postHideLoading();
				}
			});
			return true;
		} else {
			LogUtil.logw("task id no match abandon post");
		}
		return false;
	}

	protected void showLoading(){
		if (mWkLoadDataListener != null){
			OnLoadDataListener listener = mWkLoadDataListener.get();
			if (listener != null) {
				listener.showLoading();
			}
		}
	}

	protected void hideLoading(){
		if (mWkLoadDataListener != null){
			OnLoadDataListener listener = mWkLoadDataListener.get();
			if (listener != null){
				listener.hideLoading();
			}
		}
	}

	private void showProgress(String msg, int progress){
		LogUtil.logd("bp-showProgress " + msg);
		if (mWkLoadDataListener != null){
			OnLoadDataListener listener = mWkLoadDataListener.get();
			if (listener != null){
				listener.showProgress(msg, progress);
			}
		}
	}

	private void showError(String msg, int errorCode){
		LogUtil.loge("bp-showError " + msg + "," + errorCode);
		if (mWkLoadDataListener != null){
			OnLoadDataListener listener = mWkLoadDataListener.get();
			if (listener != null){
				listener.showError(msg, errorCode);
			}
		}
	}

	/**
	 * Posted so that it runs on the main thread whichever thread calls it.
	 */
	private void postShowLoading(){
		if (mWkLoadDataListener != null){
			mUIHandler.post(new Runnable() {
				@Override
				public void run() {
					showLoading();
				}
			});
		}
	}
	private void postHideLoading(){
		if (mWkLoadDataListener != null){
			mUIHandler.post(new Runnable() {
				@Override
				public void run() {
					hideLoading();
				}
			});
		}
	}

	/**
	 * startTask and cancel act differently while idle and while a request is running; callers
	 * invoke them under the State.class lock.
	 */
	private abstract static class State{
		@Override
		public String toString() {
			return getClass().getSimpleName();
		}

		abstract long startTask();
		abstract void cancel(long taskId);
	}

	/**
	 * Carries the id captured at start; runTask compares it with the current id before doing any
	 * work.
	 */
	private static class BridgeTask implements Runnable{
		final BasePresenter presenter;
		final long taskId;

		BridgeTask(BasePresenter presenter, long taskId){
			this.taskId =  taskId;
			this.presenter = presenter;
		}

		@Override
		public void run() {
			presenter.runTask(taskId);
		}

		public void cancel(){
			presenter.cancel(taskId);
		}

		@Override
		public String toString() {
			return "("+ taskId +")" + presenter;
		}
	}

	private class IdleState extends State {
		/**
		 * Kept after the task finishes, so the next start cancels it, which in the idle state
		 * raises the id once more.
		 */
		private BridgeTask curTask;

		@Override
		public synchronized long startTask() {
			// Posted before the task is queued, so on the UI queue it comes ahead of that task's
			// result and its hide.
			BasePresenter.this.postShowLoading();
			if (curTask != null){
				curTask.cancel();
			}
			BasePresenter.this.mCurrentTaskId+=1;

			curTask = new BridgeTask(BasePresenter.this, BasePresenter.this.mCurrentTaskId);

			TaskTool.addApiTask(curTask);
			BasePresenter.this.setState(mUpdaState);
			return BasePresenter.this.mCurrentTaskId;
		}

		@Override
		public void cancel(long taskId) {
			// A result already posted for the current task is dropped when it arrives.
			if (taskId == BasePresenter.this.mCurrentTaskId) {
				LogUtil.logw("IdleState cancel, ignore the posted result. cancel task id = " + taskId);
				BasePresenter.this.mCurrentTaskId += 1;
			}
		}
	}

	/**
	 * Entered while a request runs: a plain start is ignored, and a start after onParamChanged
	 * cancels and starts again.
	 */
	private class UpdateState extends State {

		@Override
		public synchronized long startTask() {
			if (isParamChange){
				LogUtil.logw("UpdateState startTask, params changes restart.");
				isParamChange = false;
				return mIdleState.startTask();
			} else {
				LogUtil.logw("UpdateState startTask, ignore.");
			}
			return -1;
		}

		@Override
		public void cancel(long taskId) {
			if (taskId == BasePresenter.this.mCurrentTaskId) {
				LogUtil.logw("UpdateState request is cancel, ignore the following result. cancel task id = " + BasePresenter.this.mCurrentTaskId);
				// The result of this task will be dropped and will not hide the loading, so it is
				// hidden here.
				BasePresenter.this.postHideLoading();

				BasePresenter.this.mCurrentTaskId += 1;
			} 
			// Returns to idle even when the id did not match, so a later startTask can start.
			BasePresenter.this.setState(mIdleState);
		}
	}
}
