/*
 * Pages through the agencies of a grid, filtered by search id, search type and grid level. Before
 * each page request, dealSearchKey turns the inherited searchKey into a SearchParams pair. A
 * keyword that names a level replaces the level filter and is not sent as text; any other keyword
 * is sent as is. pageIndex and pageSize come from the base class.
 */
package base.ixnomex.com.business.mesh.api;

import android.text.TextUtils;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.mesh.GridAgency;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListGridAgencyPresenter extends BaseListPresenter {

    private long searchId;     //网格id
    private int searchType;     //list 企业 网格 1 ,2
    private int searchGridType;    //searchType=1  0:所有 1：重大 2：一般 4：正常

    public ListGridAgencyPresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }


    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSearchGridType(int searchGridType) {
        this.searchGridType = searchGridType;
    }


    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {
        ApiMeshImpl apiMesh = new ApiMeshImpl();
        SearchParams searchParams = dealSearchKey();
        ApiResponse response = callApi(apiMesh.getMeshAgencyList(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                searchId, searchType, searchParams.gridType,
                pageIndex, pageSize, searchParams.searchKey));
        return response;
    }

    /**
     * Example: with searchGridType 0, a key of " X ", where X is the text of
     * mesh_enterprise_ordinary, trims to a match and gives gridType 2 and a null key. A key that
     * matches none of the three strings keeps gridType 0 and is sent untrimmed.
     */
    protected SearchParams dealSearchKey() {
        SearchParams searchParams = new SearchParams();
        searchParams.gridType = searchGridType;    //前面界面传递过来的 级别
        searchParams.searchKey = searchKey;
        // A null or empty key skips the matching and keeps the level from searchGridType.
        if (!TextUtils.isEmpty(searchKey)) {    //关键字有内容
            if (searchKey.trim().equals(ResourceUtil.getString(R.string.mesh_enterprise_normal))) {//正常
                searchParams.gridType = 4;
                searchParams.searchKey = null;
            } else if (searchKey.trim().equals(ResourceUtil.getString(R.string.mesh_enterprise_ordinary))) {//一般
                searchParams.gridType = 2;
                searchParams.searchKey = null;
            } else if (searchKey.trim().equals(ResourceUtil.getString(R.string.mesh_enterprise_serious))) {//重大
                searchParams.gridType = 1;
                searchParams.searchKey = null;
            }
        }
        return searchParams;
    }

    /**
     * Holds one request's values, so dealSearchKey leaves the fields searchKey and searchGridType
     * unchanged.
     */
    private class SearchParams {
        int gridType;
        String searchKey;
    }


    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<GridAgency>>>() {}.getType();
    }
}
