/*
 * Saves a link between a camera unit and another record. The caller sets both ids through the
 * chainable setters and then calls startTask, and doTask sends them with the session's user and
 * agency ids. The reply is parsed as an ApiResponse holding a Long.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RelateCameraPresenter extends BasePresenter {

	/**
	 * Both ids stay 0 if their setter is not called before startTask, because doTask reads the
	 * fields only when it runs.
	 */
	private long ipcUnitId, relateId;

	public RelateCameraPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
		super(lifeOwner, loadDataListener);
	}

	public RelateCameraPresenter setIpcUnitId(long ipcUnitId) {
		this.ipcUnitId = ipcUnitId;
		return this;
	}

	public RelateCameraPresenter setRelateId(long relateId) {
		this.relateId = relateId;
		return this;
	}

	@Override
	public long startTask() {
		return super.startTask();
	}

	@Override
	protected ApiResponse doTask(long taskId) {
		long userId = SessionProxy.getUserId();
		long agencyId = SessionProxy.getAgencyId();
		return callApi(new ApiDeviceImpl().saveUnitIPCamera(userId, agencyId, relateId, ipcUnitId));
	}

	@Override
	protected Type preferResultType() {
		return new TypeToken<ApiResponse<Long>>(){}.getType();
	}
}
