/*
 * Declares one paged statistics request for agency situations, filtered by date range, company
 * type, group ids and keyword.
 */
package base.ixnomex.com.business.inspect.major.api.define;

import base.ixnomex.com.common.api.ApiAccessInfo;

/**
 * <pre>
 *     统计专用的
 * </pre>
 *
 */
public interface RegionStatisApi {

	ApiAccessInfo listAgencyInfoSituation(long userId, long agencyId, long searchId,
	                                      String searchStartDate, String searchEndDate, String searchCompanyType,
	                                      String searchGroupIds, int page, int rows, String searchKey);

}
