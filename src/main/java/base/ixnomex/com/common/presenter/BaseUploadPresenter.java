/*
 * Starts uploads with a model argument instead of plain startTask. upload keeps each model under
 * the task id it gets, and doTaskByUploadFiles looks up that model and passes it to doUploadTask
 * once files are uploaded.
 */
package base.ixnomex.com.common.presenter;

import android.util.LongSparseArray;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;

public abstract class BaseUploadPresenter<T> extends BasePhotoPresenter {
	protected LongSparseArray<T> uploadModel;
	protected BaseUploadPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
		super(lifeOwner, listener);
	}

	/**
	 * Disabled so that every task has a model; upload calls the parent's startTask directly.
	 */
	@Override
	public long startTask() {
		LogUtil.loge("please use upload in BaseUploadPresenter");
		return -1;
	}

	public long upload(T model){
		if (uploadModel == null){
			uploadModel = new LongSparseArray<>();
		}
		// Holding the lock while starting the task and storing the model makes any reader using
		// the same lock wait until the model is in place; an ignored start (-1) stores nothing.
		synchronized (uploadModel){
			long taskId = super.startTask();
			if (taskId != -1) {
				uploadModel.put(taskId, model);
			}
			return taskId;
		}
	}

	@Override
	protected ApiResponse doTaskByUploadFiles(long taskId, boolean hasUploaded) {
		// If files failed, responseFileFail is returned; a missing model gives flag -100.
		if (hasUploaded){
			T model;
			synchronized (uploadModel){
				model = uploadModel.get(taskId);
			}
			if (model != null){
				return doUploadTask(taskId, model);
			} else {
				ApiResponse response = new ApiResponse<>();
				response.setFlag(-100);
				response.setMsg(getClass().getSimpleName() + " upload task get empty model");
				LogUtil.loge(response.getMsg());
				return response;
			}
		} else {
			return responseFileFail();
		}
	}

	protected abstract ApiResponse doUploadTask(long taskId, T model);
}
