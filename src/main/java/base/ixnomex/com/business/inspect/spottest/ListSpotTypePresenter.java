/*
 * Lists the inspection tables of one agency in a single 100-row request, feeding the table chooser
 * dialog opened by SpotAdapterBuilder. Search is switched off at construction. setAgencyId must be
 * called before loading; otherwise agencyId is 0.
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

public class ListSpotTypePresenter extends BaseListPresenter {

    /**
     * Sent as searchId; it defaults to 0 until setAgencyId is called.
     */
    private long agencyId;

    protected ListSpotTypePresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        setEnableSearch(false);
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        ApiSpot spot = new ApiSpotImpl();
        // pageSize is ignored; a fixed 100 rows are requested.
        ApiResponse response = callApi(spot.listInspectTable(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                agencyId,
                page,
                100,
                searchKey
        ));
        return response;
    }

    @Override
    protected Type preferResultType() {
        // Decodes the data as a list of SpotTest, the type the chooser's listener checks for.
        return new TypeToken<ApiResponse<List<SpotTest>>>() {
        }.getType();
    }

    @Override
    public boolean enableLoad() {
        // Returns false, as enableRefresh does, so the single request is the whole list.
        return false;
    }

    @Override
    public boolean enableRefresh() {
        return false;
    }
}
