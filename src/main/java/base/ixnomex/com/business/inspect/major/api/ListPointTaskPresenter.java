/*
 * Lists a page of point tasks for the target in searchId and the point named by tagCode, using the
 * session user and agency. Search is switched off by overriding enableSearch, not through
 * setEnableSearch. The response type is left to the base class default.
 */
package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListPointTaskPresenter extends BaseListPresenter {

    private long searchId;

    /**
     * Stays null until setTagCode is called, and is sent as null if never set.
     */
    private String tagCode;

    public ListPointTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }


    public ListPointTaskPresenter setSearchId(long searchId) {
        this.searchId = searchId;
        return this;
    }

    public ListPointTaskPresenter setTagCode(String tagCode) {
        this.tagCode = tagCode;
        return this;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        // taskId is ignored. searchKey is still passed along whatever its value, since search is
        // disabled only through enableSearch.
        return callApi(new TaskApiImpl().listPointTask(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                searchId, tagCode, pageIndex, pageSize, searchKey));
    }

    @Override
    public boolean enableSearch() {
        // Always false, whatever setEnableSearch may have recorded in the base class.
        return false;
    }
}
