/*
 * Declares the on-site inspection requests: fetch or list inspection tables, and list, fetch or
 * save inspection records. Each method only describes a call as an ApiAccessInfo; the presenters
 * send it through callApi.
 */
package base.ixnomex.com.business.inspect.spottest;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.List;

public interface ApiSpot {

    ApiAccessInfo getInspectTable(long userId, long agencyId, long tableId);

    /**
     * galltryFids are the remote photo ids returned by the upload; SaveSpotPresenter passes
     * getRemotePhotos().
     */
    ApiAccessInfo saveInspectionRecord(long userId, long agencyId, long searchId, long tableId, String describe, String answerList, List<String> galltryFids);

    ApiAccessInfo listInspectionRecord(long userId, long agencyId, long searchId, String startDate, String endDate, int page, int pageSize, String searchKey);

    ApiAccessInfo getInspectionRecord(long userId, long agencyId, long recordId);

    ApiAccessInfo listInspectTable(long userId, long agencyId, long searchId, int page, int pageSize, String searchKey);
}
