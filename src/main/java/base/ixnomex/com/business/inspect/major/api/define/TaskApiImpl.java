/*
 * Implements each TaskApi operation as a pure builder with no state beyond the constant "task/"
 * prefix. Each method copies its arguments into a LinkedHashMap in a fixed order, turns numbers
 * into decimal strings through Long.toString, and returns an ApiAccessInfo pairing that map with a
 * resource prefix. The alarm-event calls use "alarm/" instead of the constant. A few methods shape
 * the request: listSuperviseTask can drop isManage, listTask can add the week-expired pair, and
 * listAgencySuperviseTask renames its date keys.
 */
package base.ixnomex.com.business.inspect.major.api.define;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaskApiImpl implements TaskApi{

    /**
     * 服务资源名称
     */
    private static final String SERVER_MODULE = "task/";

	/**
	 * Five fixed keys; alarmEventId is sent even if the caller has no alarm, so callers pass
	 * whatever id they hold.
	 */
	@Override
	public ApiAccessInfo listTaskButton(long userId
			, long agencyId
			, long searchId
			, int taskType
			, long alarmEventId) {
		
		Map<String, String> reqParams = new LinkedHashMap<>();
		reqParams.put("userId", Long.toString(userId));
		reqParams.put("agencyId", Long.toString(agencyId));
		reqParams.put("searchId", Long.toString(searchId));
		// The int taskType widens to long here; the decimal text is unchanged, e.g. 3 gives "3".
		reqParams.put("taskType", Long.toString(taskType));
		reqParams.put("alarmEventId", Long.toString(alarmEventId));
		
		return new ApiAccessInfo(SERVER_MODULE, reqParams);
	}

	@Override
	public ApiAccessInfo listPointTask(long userId
			,long agencyId
			,long searchId
			,String qrCode
			,int page
			,int rows
			,String searchKey) {
		
		Map<String, String> reqParams = new LinkedHashMap<>();
		reqParams.put("userId", Long.toString(userId));
		reqParams.put("agencyId", Long.toString(agencyId));
		reqParams.put("searchId", Long.toString(searchId));
		// qrCode is stored as given, so a null code becomes a null map value.
		reqParams.put("qrCode", qrCode);
		reqParams.put("page", Long.toString(page));
		reqParams.put("rows", Long.toString(rows));
		reqParams.put("searchKey", searchKey);
		
		return new ApiAccessInfo(SERVER_MODULE, reqParams);
	}

	@Override
	public ApiAccessInfo listAlarmTask(long userId
			, long agencyId
			, long searchId
			, int searchType
			, String searchUnitTypeId
			, int isManage
			, int isFinish
			, String startDate 
			, String endDate
			, int page			
			, int rows			
			, String searchKey) {
		
		// Twelve keys in the order the interface declares them; searchUnitTypeId and both dates go
		// in as raw strings.
		Map<String, String> reqParams = new LinkedHashMap<>();
		reqParams.put("userId", Long.toString(userId));
		reqParams.put("agencyId", Long.toString(agencyId));
		reqParams.put("searchId", Long.toString(searchId));
		reqParams.put("searchType", Long.toString(searchType));
		reqParams.put("searchUnitTypeId", searchUnitTypeId);
		reqParams.put("isManage", Long.toString(isManage));
		reqParams.put("isFinish", Long.toString(isFinish));
		reqParams.put("startDate", startDate);
		reqParams.put("endDate", endDate);
		reqParams.put("page", Long.toString(page));
		reqParams.put("rows", Long.toString(rows));
		reqParams.put("searchKey", searchKey);
		
		return new ApiAccessInfo(SERVER_MODULE, reqParams);
	}

	/**
	 * Only identity, paging and search key; this list takes no type, state or date filter.
	 */
	@Override
	public ApiAccessInfo listDeviceAlarmTask(long userId
			, long agencyId
			, long searchId
			, int page
			, int rows
			, String searchKey) {
		

		Map<String, String> reqParams = new LinkedHashMap<>();
		reqParams.put("userId", Long.toString(userId));
		reqParams.put("agencyId", Long.toString(agencyId));
		reqParams.put("searchId", Long.toString(searchId));
			
		reqParams.put("page", Long.toString(page));
		reqParams.put("rows", Long.toString(rows));
		reqParams.put("searchKey", searchKey);
		
		return new ApiAccessInfo(SERVER_MODULE, reqParams);
	}
	
	/**
	 * Filters supervise tasks by type, state, read flag and dates, with isManage optional.
	 */
	@Override
    public ApiAccessInfo listSuperviseTask(long userId, long agencyId
	        , long searchId
	        , int searchType
	        , int stateType
	        , int isManage
	        , int hasRead
	        , String startDate
	        , String endDate
	        , int page
	        , int rows
	        , String searchKey) {
        
        Map<String, String> reqParams = new LinkedHashMap<>();
        reqParams.put("userId", Long.toString(userId));
        reqParams.put("agencyId", Long.toString(agencyId));
        reqParams.put("searchId", Long.toString(searchId));
        reqParams.put("searchType", Long.toString(searchType));
        reqParams.put("stateType", Long.toString(stateType));
        // A negative isManage means the key is left out, e.g. -1 sends no isManage while 0 sends
        // "0", so zero is a real filter value.
        if (isManage >= 0) {
            reqParams.put("isManage", Long.toString(isManage));
        }
        reqParams.put("hasRead", Long.toString(hasRead));
        reqParams.put("startDate", startDate);
        reqParams.put("endDate", endDate);
        reqParams.put("page", Long.toString(page));
        reqParams.put("rows", Long.toString(rows));
        reqParams.put("searchKey", searchKey);
        
        return new ApiAccessInfo(SERVER_MODULE, reqParams);
    }
	
	/**
	 * Builds the agency-level supervise list request; unlike listSuperviseTask, isManage is always
	 * sent and there is no hasRead.
	 */
	@Override
    public ApiAccessInfo listAgencySuperviseTask(long userId, long agencyId
            , long searchId
            , int searchType
            , int stateType
            , int isManage
            , String startDate
            , String endDate
            , int page
            , int rows
            , String searchKey) {
        
        Map<String, String> reqParams = new LinkedHashMap<>();
        reqParams.put("userId", Long.toString(userId));
        reqParams.put("agencyId", Long.toString(agencyId));
        reqParams.put("searchId", Long.toString(searchId));
        reqParams.put("stateType", Long.toString(stateType));
        reqParams.put("isManage", Long.toString(isManage));
        // The date range is sent under searchManageStartDate and searchManageEndDate rather than
        // startDate and endDate, so these names must not be changed to match the other methods.
        reqParams.put("searchManageStartDate", startDate);
        reqParams.put("searchManageEndDate", endDate);
        reqParams.put("page", Long.toString(page));
        reqParams.put("rows", Long.toString(rows));
        reqParams.put("searchKey", searchKey);
        
        return new ApiAccessInfo(SERVER_MODULE, reqParams);
    }

	/**
	 * Builds the main task list request from thirteen always-present keys plus an optional
	 * week-expired pair.
	 */
	@Override
	public ApiAccessInfo listTask(long userId
			, long agencyId
			, long searchId
			, int searchType
			, int taskType
			, int isManage
			, int isFinish
			, int onDuty
			, String startDate
			, String endDate
			, int searchWeekExpiredType
			, int searchWeekExpired
			,int page
			,int rows
			,String searchKey) {
		
		Map<String, String> reqParams = new LinkedHashMap<>();
		reqParams.put("userId", Long.toString(userId));
		reqParams.put("agencyId", Long.toString(agencyId));
		reqParams.put("searchId", Long.toString(searchId));
		reqParams.put("searchType", Long.toString(searchType));
		reqParams.put("taskType", Long.toString(taskType));
		reqParams.put("isManage", Long.toString(isManage));
		reqParams.put("isFinish", Long.toString(isFinish));
		reqParams.put("onDuty", Long.toString(onDuty));
		reqParams.put("startDate", startDate);
		reqParams.put("endDate", endDate);
		reqParams.put("page", Long.toString(page));
		reqParams.put("rows", Long.toString(rows));
		reqParams.put("searchKey", searchKey);
		// Both week-expired keys go in together and only when the type is positive, e.g. type 0
		// with searchWeekExpired 5 sends neither; they come after searchKey in the map order.
		if (searchWeekExpiredType > 0) {
			reqParams.put("searchWeekExpiredType", Long.toString(searchWeekExpiredType));
			reqParams.put("searchWeekExpired", Long.toString(searchWeekExpired));
		}
		
		return new ApiAccessInfo(SERVER_MODULE, reqParams);
	}

	@Override
	public ApiAccessInfo listTaskReception(long userId
			, long agencyId
			, long searchId
			, int searchType
			, int taskType) {

		// Five identity and type keys, no paging, so the whole reception list is asked for in one
		// request.
		Map<String, String> reqParams = new LinkedHashMap<>();
		reqParams.put("userId", Long.toString(userId));
		reqParams.put("agencyId", Long.toString(agencyId));
		reqParams.put("searchId", Long.toString(searchId));
		reqParams.put("searchType", Long.toString(searchType));
		reqParams.put("taskType", Long.toString(taskType));
		
		return new ApiAccessInfo(SERVER_MODULE, reqParams);
	}

	@Override
	public ApiAccessInfo submitTask(long userId
			, long agencyId
			, long searchId
			, int searchType
			, int taskType
			, int actId
			, String describe
			, List<String> photos) {
		
		// The map holds Object values so the photos list can sit beside the string values in one
		// request.
		Map<String, Object> reqParams = new LinkedHashMap<>();
		reqParams.put("userId", Long.toString(userId));
		reqParams.put("agencyId", Long.toString(agencyId));
		reqParams.put("searchId", Long.toString(searchId));
		reqParams.put("searchType", Long.toString(searchType));
		reqParams.put("taskType", Long.toString(taskType));
		reqParams.put("actId", Long.toString(actId));
		reqParams.put("describe", describe);
		// The list is put in as given, not joined into a string; a null list becomes a null value.
		reqParams.put("photos", photos);
		
		return new ApiAccessInfo(SERVER_MODULE, reqParams);
	}
	
	@Override
	public ApiAccessInfo submitSuperviseTask(long userId
			, long agencyId
			, long searchId
			, int actType
			, String describe
			, List<String> photos) {
		
		// Same shape as submitTask but keyed by actType, with no searchType or taskType.
		Map<String, Object> reqParams = new LinkedHashMap<>();
		reqParams.put("userId", Long.toString(userId));
		reqParams.put("agencyId", Long.toString(agencyId));
		reqParams.put("searchId", Long.toString(searchId));
		reqParams.put("actType", Long.toString(actType));
		reqParams.put("describe", describe);
		reqParams.put("photos", photos);
		
		return new ApiAccessInfo(SERVER_MODULE, reqParams);
	}

	@Override
	public ApiAccessInfo setAlarmEventResultTask(long userId
			, long agencyId
			, long alarmEventId
			, int resultId
			, String describe
			, List<String> photos) {
		
		// The result of an alarm event is identified by alarmEventId, not searchId.
		Map<String, Object> reqParams = new LinkedHashMap<>();
		reqParams.put("userId", Long.toString(userId));
		reqParams.put("agencyId", Long.toString(agencyId));
		reqParams.put("alarmEventId", Long.toString(alarmEventId));
		reqParams.put("resultId", Long.toString(resultId));
		reqParams.put("describe", describe);
		reqParams.put("photos", photos);
		
		// The prefix literal "alarm/" is used here instead of SERVER_MODULE, so this request goes
		// to the alarm resource.
		return new ApiAccessInfo("alarm/", reqParams);
	}

	@Override
	public ApiAccessInfo getTask(long userId
			,long agencyId
			,long searchId
			,int taskReceptionType) {
		
		// taskReceptionType is the only filter besides the three identity ids.
		Map<String, String> reqParams = new LinkedHashMap<>();
		reqParams.put("userId", Long.toString(userId));
		reqParams.put("agencyId", Long.toString(agencyId));
		reqParams.put("searchId", Long.toString(searchId));
		reqParams.put("taskReceptionType", Long.toString(taskReceptionType));
		
		return new ApiAccessInfo(SERVER_MODULE, reqParams);
	}

	@Override
	public ApiAccessInfo getAlarmDevice(long userId
			, long agencyId
			, long alarmEventId) {
		
		Map<String, String> reqParams = new LinkedHashMap<>();
		reqParams.put("userId", Long.toString(userId));
		reqParams.put("agencyId", Long.toString(agencyId));
		reqParams.put("alarmEventId", Long.toString(alarmEventId));
		
		// Like setAlarmEventResultTask, this request goes to "alarm/" and carries only identity
		// and the alarm event id.
		return new ApiAccessInfo("alarm/", reqParams);
	}
	
	@Override
	public ApiAccessInfo getTaskStatInfo(long userId
            , long agencyId
            , int userRoleType) {
		
        // Sends exactly the same three keys as getTaskAnalyseInfo; nothing in the map tells the
        // two requests apart.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("userRoleType", Long.toString(userRoleType));
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo getTaskAnalyseInfo(long userId
            , long agencyId
            , int userRoleType) {

        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("userRoleType", Long.toString(userRoleType));
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo listUserTaskAnalyseInfo(long userId, long agencyId
            , long searchId
            , int page
            , int rows
            , String searchKey) {

        // The four per-user and system analyse lists below build identical six-key maps: identity,
        // searchId, page, rows and searchKey.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        map.put("page", Long.toString(page));
        map.put("rows", Long.toString(rows));
        map.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo listUserAlarmAnalyseInfo(long userId, long agencyId
            , long searchId
            , int page
            , int rows
            , String searchKey) {

        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        map.put("page", Long.toString(page));
        map.put("rows", Long.toString(rows));
        map.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo listUserReceptionAnalyseInfo(long userId, long agencyId
            , long searchId
            , int page
            , int rows
            , String searchKey) {

        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        map.put("page", Long.toString(page));
        map.put("rows", Long.toString(rows));
        map.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo listSystemAlarmAnalyseInfo(long userId, long agencyId
            , long searchId
            , int page
            , int rows
            , String searchKey) {

        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        map.put("page", Long.toString(page));
        map.put("rows", Long.toString(rows));
        map.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

    @Override
    public ApiAccessInfo listUserAnalyseInfo(long userId
            , long agencyId
            , long searchId
            , String startDate
            , String endDate
            , int page
            , int rows
            , String searchKey) {

        // Adds startDate and endDate between searchId and paging; unlike the analyse lists above,
        // it filters by date.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("page", Long.toString(page));
        map.put("rows", Long.toString(rows));
        map.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

	@Override
	public ApiAccessInfo listPointTaskOffline(long userId
			, long agencyId
			, long searchId
			, int searchType
			, int page
			, int rows
			, String searchKey) {
		// Same as the analyse lists plus searchType, with no qrCode, unlike listPointTask.
		Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        map.put("searchType", Long.toString(searchType));
        map.put("page", Long.toString(page));
        map.put("rows", Long.toString(rows));
        map.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, map);
	}

    @Override
    public ApiAccessInfo listUserSuperviseAnalyseInfo(long userId
            , long agencyId
            , long searchId
            , String sort
            , String order
            , int page
            , int rows
            , String searchKey) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("userId", Long.toString(userId));
        map.put("agencyId", Long.toString(agencyId));
        map.put("searchId", Long.toString(searchId));
        map.put("page", Long.toString(page));
        map.put("rows", Long.toString(rows));
        map.put("searchKey", searchKey);
        // sort and order are appended after searchKey, whereas RegionStatisApiImpl puts them
        // before the dates; map order follows the put order.
        map.put("sort", sort);
        map.put("order", order);
        return new ApiAccessInfo(SERVER_MODULE, map);
    }

}
