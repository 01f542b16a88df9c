/*
 * Pages through inspection records of the current agency, limited by the base presenter's start
 * date, end date and search key. Each page is decoded into SpotRecord items.
 */
package base.ixnomex.com.business.inspect.spottest;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListSpotRecordPresenter extends BaseListPresenter {

    protected ListSpotRecordPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        setDateType(3);
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        ApiSpot spot = new ApiSpotImpl();
        // The user's own agency is passed both as caller agency and as searchId, so only that
        // agency's records are listed.
        ApiResponse response = callApi(spot.listInspectionRecord(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                SessionProxy.getAgencyId(),
                startDate,
                endDate,
                page,
                pageSize,
                searchKey
        ));
        return response;
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the generic type, so Gson can decode the data as
        // a list of SpotRecord.
        return new TypeToken<ApiResponse<List<SpotRecord>>>() {
        }.getType();
    }
}
