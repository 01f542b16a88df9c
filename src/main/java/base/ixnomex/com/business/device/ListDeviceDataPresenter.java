/*
 * Loads chart data for one device. It sends the id from setSearchId and the inherited startDate
 * and endDate, together with the session's user and agency ids, and parses the reply as a list of
 * DeviceData.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseCondPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListDeviceDataPresenter extends BaseCondPresenter {

	/**
	 * Defaults to 0 until setSearchId is called; doTask reads it each time the task runs.
	 */
	private long searchId;

	protected ListDeviceDataPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
		super(lifeOwner, loadDataListener);
	}

	public void setSearchId(long searchId) {
		this.searchId = searchId;
	}

	@Override
	protected ApiResponse doTask(long taskId) {
		long userId = SessionProxy.getUserId();
		long agencyId = SessionProxy.getAgencyId();
		return callApi(new ApiDeviceImpl().listDeviceData(userId, agencyId, searchId, startDate, endDate));
	}

	@Override
	protected Type preferResultType() {
		return new TypeToken<ApiResponse<List<DeviceData>>>(){}.getType();
	}
}
