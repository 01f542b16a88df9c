/*
 * Paged list presenter for a group situation report that keeps a groups filter and an int type
 * filter next to the date range held by BaseListPresenter. Every setter here stores its value and
 * then calls onParamChanged. When the base class asks for a page, doListTask builds the request
 * from the current session and these fields, then runs it through callApi.
 */
package base.ixnomex.com.business.inspect.major.api.define;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class SpecificPartorlPresenter extends BaseListPresenter {

	private String groups;
	private int type;

	public SpecificPartorlPresenter(ILifeOwner owner,OnLoadDataListener onLoadDataListener) {
		super(owner,onLoadDataListener);
	}
	
	public void setGroups(String groups) {
	    this.groups = groups;
	    // onParamChanged runs after the field is assigned, so it already sees the new groups
	    // value.
	    onParamChanged();
    }
	
	public String getGroups() {
	    return groups;
    }
	
	public void setType(int type) {
	    this.type = type;
	    onParamChanged();
    }
	
	public int getType() {
	    return type;
    }

    @Override
    public void setStartDate(String startDate) {
        // The base setter runs first, so the inherited startDate is updated before onParamChanged
        // is called.
        super.setStartDate(startDate);
        onParamChanged();
    }

    @Override
    public void setEndDate(String endDate) {
        super.setEndDate(endDate);
        onParamChanged();
    }

	@Override
	protected ApiResponse doListTask(long taskId, int page, int pageSize) {
		// The session agency id fills both the agency and the search position; startDate and
		// endDate are the inherited fields.
		return callApi(new CheckApiImpl().listGroupCurrentSituationPerReport(SessionProxy.getUserId(), SessionProxy.getAgencyId(), SessionProxy.getAgencyId(), type, startDate, endDate, groups, page, pageSize));
	}

}
