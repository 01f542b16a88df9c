package base.ixnomex.com.business.inspect.major.api;

import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.inspect.major.model.CheckPointDanger;
import base.ixnomex.com.business.inspect.major.model.CheckPointType;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListCheckPointDangerPresenter extends BaseListPresenter {

    /**
     * Public item type codes; itemType defaults to 1, the same value as UNQUALIFIED_REASON.
     */
    public static final int PATROL_STANDARD = 0;
    public static final int UNQUALIFIED_REASON = 1;

    private long ruleId;
    private int itemType = 1;
    private List<CheckPointDanger> typeList;
    /**
     * It is true and no method here changes it, so every type that yields no items gets a
     * placeholder entry.
     */
    private boolean checkEmptyItemPointType = true;

    public ListCheckPointDangerPresenter(ILifeOwner lifeOwner, OnLoadDataListener listener) {
        super(lifeOwner, listener);
    }

    public ListCheckPointDangerPresenter setRuleId(long ruleId) {
        this.ruleId = ruleId;
        return this;
    }

    public ListCheckPointDangerPresenter setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    /**
     * Each setter returns this, so ruleId, itemType and typeList can be set in one chain before
     * loading.
     */
    public ListCheckPointDangerPresenter setTypeList(List<CheckPointDanger> typeList) {
        this.typeList = typeList;
        return this;
    }

    @Override
    protected ApiResponse doListTask(long tag, int page, int pageSize) {
        // page and pageSize are ignored, and each call rebuilds the full list from scratch.
        List<CheckPointDanger> results = new ArrayList<>();
        // A null or empty typeList makes no requests and returns an empty list with flag 0.
        if(null != typeList && !typeList.isEmpty()) {
            for(CheckPointType checkPointType : typeList) {
                CheckApiImpl impl = new CheckApiImpl();
                // Requests run one after another, one per type, so the number of calls equals the
                // size of typeList.
                ApiResponse response = callApi(impl.getCheckReqStaItem(SessionProxy.getUserId(), SessionProxy.getAgencyId(), checkPointType.getId(), ruleId, itemType));
                // A failed call, a null payload or an empty list all fall through to the
                // placeholder branch. For example, with types A, B and C where B returns nothing,
                // the result is A's items, a B entry, then C's items, in that order.
                if(response.isSuccess() && null != response.getObj() && !((List<?>)response.getObj()).isEmpty()) {
                    results.addAll((Collection<? extends CheckPointDanger>) response.getObj());
                } else {
                    // Types without items are still listed by their own id and name
                    if(checkEmptyItemPointType) {
                        CheckPointDanger danger = new CheckPointDanger();
                        danger.setId(checkPointType.getId());
                        danger.setName(checkPointType.getName());
                        results.add(danger);
                    }
                }
            }
        }
        ApiResponse apiResponse = new ApiResponse();
        // Flag 0 is set even if every per-type request failed, so callers see a result and not an
        // error.
        apiResponse.setFlag(0);
        apiResponse.setObj(results);
        return apiResponse;
    }

}
