/*
 * Declares the equipment requests the app can build: listing, reading, saving and renewing an
 * agency's fire equipment, reading its record history, and listing or binding check points. Every
 * method returns an ApiAccessInfo that describes the request.
 */
package base.ixnomex.com.business.inspect.major.api.define;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.List;

public interface FacilityApi {

    /**
     * Two overloads share this name; this one filters by date range and keyword, the other by
     * searchPointId, so callers pick one by argument list.
     */
    ApiAccessInfo listAgencyFireEquipment(long userId, long agencyId, long searchId, int page, int rows, String searchStartDate, String searchEndDate, String searchKey);

	ApiAccessInfo listAgencyFireEquipment(long userId, long agencyId, long searchId, int page, int rows, String searchPointId);

	ApiAccessInfo getAgencyFireEquipment(long userId, long agencyId, long equipmentId);

	ApiAccessInfo listAgencyFireEquipmentType(long userId, long agencyId, long searchId, int page, int rows, String searchKey);

	// 保存时除了保存字段还有 delUrl
	ApiAccessInfo saveAgencyFireEquipment(long userId, long agencyId, long equipmentId, long equipmentAgencyId, int equipmentTypeId, String equipmentName, String equipmentNo, String positions,
			String expirationDate, String inchargeDepartment, String inchargeUserName,
			String inchargeUserMobile, String remarks, String manufacturer, List<String> photos);

	/**
	 * equipmentIds carries several ids in a single string, which is passed through unchanged.
	 */
	ApiAccessInfo batchRenewAgencyFireEquipment(long userId, long agencyId, String equipmentIds, int renewType, String renewDate, int renewNum, int renewUnit, String remarks);

	ApiAccessInfo listAgencyFireEquipmentRecord(long userId, long agencyId, long equipmentId, int page, int rows);

	ApiAccessInfo listBindCheckPoint(long userId, long agencyId, long searchId, long equipmentId, int isBind, int page, int rows, String searchKey);

	ApiAccessInfo batchBindCheckPoint(long userId, long agencyId, long equipmentId, int bindType, String pointIds);
}
