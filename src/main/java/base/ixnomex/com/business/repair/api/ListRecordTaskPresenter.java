/*
 * Loads the fire systems of one record and flattens them into a list of tree nodes. setRecordId
 * must be called before the base list presenter runs doListTask. That method fetches the systems,
 * packs them into a FireSysNode tree and walks the tree into a list. The server reply is parsed as
 * a list of FireSystem, while the list handed back holds FireSysNode items.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.repair.model.FireSysNode;
import base.ixnomex.com.business.repair.model.FireSystem;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.JsonUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListRecordTaskPresenter extends BaseListPresenter {

    /**
     * Stays 0 until setRecordId runs, and is sent as the third argument of listRecordTask.
     */
    private long recordId;

    public ListRecordTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener callback) {
        super(lifeOwner, callback);
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int pageIndex, int pageSize) {

        ApiResponse response = callApi(new ApiRepairImpl().listRecordTask(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                recordId,
                1,
                pageIndex,
                pageSize,
                searchKey));

        // A fresh response carries the same flag and message but replaces the object. When the
        // call fails, no object is set on it here.
        ApiResponse responseNew = new ApiResponse();
        responseNew.setFlag(response.getFlag());
        responseNew.setMsg(response.getMsg());
        if(response.isSuccess()){
            FireSysNode node = FireSysNode.packList((List<FireSystem>) response.getObj());

            List<FireSysNode> items = new ArrayList();
            // Fills items from the packed tree, starting at level 0, so the caller receives a flat
            // list rather than the raw FireSystem list.
            FireSysNode.tree2List(items, node, 0, true);
            responseNew.setObj(items);
            LogUtil.logd("FireSysNode.tree2List="+ JsonUtil.toJson(items));
        }

        return responseNew;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<FireSystem>>>(){}.getType();
    }
}
