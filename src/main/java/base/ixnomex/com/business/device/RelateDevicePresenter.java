/*
 * Saves the set of devices connected to one unit. unitId and the relateIds string are set through
 * chainable setters before startTask, and doTask sends them with the session's user and agency
 * ids. The reply is parsed as an ApiResponse holding a Long.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RelateDevicePresenter extends BasePresenter {

	private long unitId;
	/**
	 * Passed to the API exactly as given, with no splitting or checks; it is null if setRelateIds
	 * is never called.
	 */
	private String relateIds;

	public RelateDevicePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
		super(lifeOwner, loadDataListener);
	}

	public RelateDevicePresenter setUnitId(long unitId) {
		this.unitId = unitId;
		return this;
	}

	public RelateDevicePresenter setRelateIds(String relateIds) {
		this.relateIds = relateIds;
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
		return callApi(new ApiDeviceImpl().saveConnectedDevice(userId, agencyId, unitId, relateIds));
	}

	@Override
	protected Type preferResultType() {
		return new TypeToken<ApiResponse<Long>>(){}.getType();
	}
}
