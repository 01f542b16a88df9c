/*
 * Declares the request builders for the "deviceEleFire/" module: each method turns its arguments
 * into an ApiAccessInfo that presenters hand to callApi. Every method takes the caller's userId
 * and agencyId first; the presenters here fill those from SessionProxy at call time. Listing
 * methods also take a page and rows pair plus a free-text searchKey.
 */
package base.ixnomex.com.business.microsys.electric.api;

import base.ixnomex.com.common.api.ApiAccessInfo;

public interface ApiElectric {
    /**
     * Used by DeviceStatInfoPresenter, which parses the result as DeviceStat.
     */
    ApiAccessInfo getDeviceEleFireStatInfo(long userId, long agencyId, long searchId, int searchType);

    ApiAccessInfo listDeviceEleFire(long userId, long agencyId, long searchId, int searchType, int page, int rows,
                                    String searchUserCode, String searchKey);

    ApiAccessInfo getDeviceEleFire(long userId, long agencyId, long unitId);

    ApiAccessInfo getDeviceEleFireData(long userId, long agencyId, long unitId);

    ApiAccessInfo getDeviceEleFireDataList(long userId, long agencyId, long unitId, String startDate, String endDate);

    /**
     * Used by ElectricReportPresenter with the date range from its conditions; the result is
     * parsed as ElectricReport.
     */
    ApiAccessInfo getDeviceEleFireReport(long userId, long agencyId, long searchId, int searchType, String startDate, String endDate);

    ApiAccessInfo listDeviceEleFireReport(long userId, long agencyId, long searchId, int searchType, String startDate, String endDate, int page, int rows, String searchKey);

    /**
     * In ApiElectricImpl a searchOnlineState of -1 leaves that field out of the request.
     */
    ApiAccessInfo getDeviceList(long userId, long agencyId, long searchId, int searchType, int deviceType, int searchOnlineState, int page, int rows, String searchKey);

    ApiAccessInfo getDeviceGradeList(long userId, long agencyId, long searchId, int searchType, int page, int rows, String searchKey);

    ApiAccessInfo listAlarmUnitStateCount(long userId, long agencyId, long searchId, String startDate, String endDate);

    ApiAccessInfo saveEleFireRelation(long userId, long agencyId, long unitId, String subEleFireUnitId, String delSubEleFireUnitId);

    ApiAccessInfo listAlarmDevice(long userId, long agencyId, long searchId, int searchType, int alertType, int isManage, String startDate, String endDate, int page, int rows, String searchKey);

    ApiAccessInfo listTask(long userId, long agencyId, long searchId, int searchType);

    /**
     * Used by CostComparePresenter, which parses the result as LineData;
     * getEleFireEnergyLostByDate below is used the same way by EnergyLostPresenter.
     */
    ApiAccessInfo getEleFireEnergyCostStatCompare(long userId, long agencyId, long unitId, int dateType);

    ApiAccessInfo getEleFireEnergyLostByDate(long userId, long agencyId, long unitId, int dateType);

    /**
     * In ApiElectricImpl a unitId of zero or less leaves the unitId field out.
     */
    ApiAccessInfo listSubEleFireDevice(long userId, long agencyId, long unitId, long targetAgencyId, int page, int rows, String searchKey);

    ApiAccessInfo getAgencyByDeviceStatInfo(long userId, long agencyId, long searchId, int searchType, int searchRegulatoryLevel);

    ApiAccessInfo getDeviceAlarmAnalyseInfo(long userId, long agencyId, long searchId, int searchType, int searchRegulatoryLevel, String startDate, String endDate);

    ApiAccessInfo listAgencyByDevice(long userId, long agencyId, long searchId, int searchType, int searchRegulatoryLevel, String searchAgencyName, int searchHasDevice, int searchHasAlarmTask, String startDate, String endDate, int page, int rows, String searchKey);
}
