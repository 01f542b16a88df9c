/*
 * Loads the child entries of one dictionary parent in a single request. Search, load-more and
 * refresh are switched off, and the reply is parsed as DictResult. On success its object is
 * swapped for the list stored under dictPid, so listeners receive a list of Dict rather than the
 * whole map.
 */
package base.ixnomex.com.business.app;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 获取系统字典
 */

public class ListDictPresenter extends BaseListPresenter {

    private long dictPid;

    public ListDictPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        setEnableSearch(false);
    }

    /**
     * Returns this so calls can be chained; set it before loading, since doListTask reads it then.
     */
    public ListDictPresenter setDictPid(long dictPid) {
        this.dictPid = dictPid;
        return this;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        ApiResponse apiResponse = callApi(ApiProject.getStaticDictionary(SessionProxy.getUserId(), SessionProxy.getAgencyId(), dictPid));
        if(apiResponse.isSuccess()) {
            // get boxes dictPid to Long to match the map keys; with no entry for it, the object
            // becomes null.
            apiResponse.setObj(((DictResult) apiResponse.getObj()).dicts.get(dictPid));
        }
        return apiResponse;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<DictResult>>() {
        }.getType();
    }

    @Override
    public boolean enableLoad() {
        return false;
    }

    @Override
    public boolean enableRefresh() {
        return false;
    }

    private class DictResult {
        int version;
        Map<Long, List<Dict>> dicts;
    }
}
