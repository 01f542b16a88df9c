package base.ixnomex.com.business.alarm;

import base.ixnomex.com.common.api.ApiAccessInfo;

/**
 * 警情管理模块接口描述
 */

public interface ApiAlarm {
    /**
     * 警情统计分析
     * @return api
     */
    ApiAccessInfo getAlarmAnalyseByUnit(long userId, long agencyId, long searchId, int sortType);

    /**
     * 近六天警情统计信息
     * @return api
     */
    ApiAccessInfo listAlarmCount(long userId, long agencyId, long searchId, int sortType, String startDate, String endDate);

    /**
     * 获取警情设备信息列表
     * @return api
     */
    ApiAccessInfo listAlarmDevice(long userId, long agencyId, long searchId, int searchType, int alertType, int searchUnitType, int sortType, int isManage, int page, int rows, String searchKey);
}
