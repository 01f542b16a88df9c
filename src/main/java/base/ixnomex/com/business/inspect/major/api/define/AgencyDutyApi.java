/*
 * Declares the calls that build requests for agency duty data. They cover statistics and analysis
 * lookups, paged lists of duty, monthly duty and maintenance records, and saves for monthly check
 * tables, safety training and rescue drills. Every method takes the caller's userId and the
 * agencyId first and returns an ApiAccessInfo. The implementation in this package turns the
 * arguments into a named parameter map.
 */
package base.ixnomex.com.business.inspect.major.api.define;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.List;

/**
 * Paged methods take page and rows as separate ints. Date ranges are passed as startDate and
 * endDate strings, and the implementation forwards them without parsing. getAgencyMonthDutyRecord
 * is the one lookup whose searchId is a String rather than a long.
 */
public interface AgencyDutyApi {

    // 获取班组统计信息
    ApiAccessInfo getAgencyStatInfo(long userId, long agencyId, long searchId, int searchType);
    // 获取班组分析信息
    ApiAccessInfo getAgencyAnalyseInfo(long userId, long agencyId, long searchId, int searchType, String startDate, String endDate);
    /**
     * Paged form of getAgencyAnalyseInfo: the same ids, searchType and date range, plus loadType,
     * page, rows and searchKey.
     */
    ApiAccessInfo listAgencyAnalyseInfo(long userId, long agencyId, long searchId, int searchType, int loadType, String startDate, String endDate, int page, int rows, String searchKey);

    // 获取班组列表
    ApiAccessInfo listAgency(long userId, long agencyId, long searchId, int searchType, int loadType, String searchRegulatoryLevel, String sort, String order, int page, int rows);

    // 获取班组尽责分析信息
    ApiAccessInfo getAgencyDutyAnalyseInfo(long userId, long agencyId, long searchId, int searchType, String searchRegulatoryLevel, String startDate, String endDate);

    // 获取班组检查分析信息
    ApiAccessInfo listAgencyInspectAnalyseInfo(long userId, long agencyId, long searchId, int searchType, String searchRegulatoryLevel, String startDate, String endDate);

    // 获取班组尽责评分
    ApiAccessInfo listAgencyDutyScore(long userId, long agencyId, long searchId, int dateType);

    // 获取尽责统计信息
    ApiAccessInfo getAgencyDutyStatInfo(long userId, long agencyId, long searchId);

    // 获取月度尽责记录列表
    ApiAccessInfo listAgencyMonthDutyRecord(long userId, long agencyId, long searchId, String startDate, String endDate, int page, int rows, String searchKey);

    // 获取月度尽责记录
    ApiAccessInfo getAgencyMonthDutyRecord(long userId, long agencyId, String searchId);

    // 获取检查表
    ApiAccessInfo getInspectTable(long userId, long agencyId, long tableId);

    // 保存月度检查表
    ApiAccessInfo saveAgencyMonthDutyRecord(long userId, long agencyId, long tableId, String stamp, String describe, String signature, String answerList);

    // 获取尽责上报记录
    ApiAccessInfo listAgencyDutyRecord(long userId, long agencyId, long searchId, int dutyType, String startDate, String endDate, int page, int rows, String searchKey);

    // 获取维护记录
    ApiAccessInfo listAgencyMaintainRecord (long userId, long agencyId, long searchId, int maintainType, String startDate, String endDate, int page, int rows, String searchKey);

    // 保存班组安全培训记录
    ApiAccessInfo saveSecurityTrainingRecord(long userId, long agencyId, String startDate, String endDate, String title, String planDesc, String userCount, List<String> photos);

    // 保存救援演练记录
    ApiAccessInfo saveRescueDrillRecord(long userId, long agencyId, String startDate, String endDate, String title, String planDesc, String dutyUserName, String mobile, String userCount, List<String> photos);
}
