/*
 * Lists agencies as a drill-down tree. The base branch presenter keeps a stack of Agency nodes,
 * seeded with the session's own agency. doListTask asks for the children of the current node page
 * by page. A stack size of 1 means only that bottom node is present, which picks a different
 * search mode, and a non-empty search key overrides both mode and type.
 */
package base.ixnomex.com.business.agency.region;

import android.text.TextUtils;

import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseBranchPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ListAgencyPresenter extends BaseBranchPresenter<Agency> {
    private int agencyType = 1;
    /**
     * This value is sent as the search mode, not as an agency type, while only the bottom node is
     * on the stack.
     */
    private static final int AGENCY_TYPE_SELF = 3;
    private int loadType = 2;

    public ListAgencyPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setAgencyType(int agencyType) {
        this.agencyType = agencyType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    @Override
    protected Agency initStackBottom() {
        Agency agency = new Agency();
        agency.setAgencyId(SessionProxy.getAgencyId());
        return agency;
    }

    @Override
    protected boolean preferBranchDuplicate(Agency agency) {
        // Returns true only for the session's own agency while the stack holds just the one node
        // that initStackBottom created.
        return agency.getAgencyId() == SessionProxy.getAgencyId() && getSize() == 1;
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        long userId = SessionProxy.getUserId();
        long agencyId = SessionProxy.getAgencyId();
        // With no search key, any type other than 2 is sent as 1; for example, agencyType 5 sends
        // 1. With a key, the set value is sent as is.
        int agencyType = TextUtils.isEmpty(searchKey) ?
                (this.agencyType == 2 ? 2 : 1) :
                this.agencyType;
        // With no key and one node on the stack, this sends 3. Deeper levels send loadType, which
        // defaults to 2. Any search key sends 1.
        int searchMode = TextUtils.isEmpty(searchKey) ?
                (getSize() == 1 ? AGENCY_TYPE_SELF : loadType) :
                1;
        return callApi(new ApiRegionImpl().listAgencyTree(userId, agencyId, getCurrent().getAgencyId(),
                searchMode, agencyType, page, pageSize, searchKey));
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<List<Agency>>>() {
        }.getType();
    }
}
