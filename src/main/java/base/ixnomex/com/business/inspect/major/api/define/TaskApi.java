/*
 * Declares every task and alarm request this module can describe, each returning an ApiAccessInfo
 * rather than a result. Most take the caller's userId and agencyId first, then a searchId naming
 * the object searched, and list calls end with page, rows and searchKey for paging and free-text
 * search. TaskApiImpl gives the concrete parameter keys and resource prefixes.
 */
package base.ixnomex.com.business.inspect.major.api.define;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.List;

public interface TaskApi {
	
	/**
	 * TaskApiImpl always sends alarmEventId here, even when the button list is for an ordinary
	 * task.
	 */
	ApiAccessInfo listTaskButton(long userId
			, long agencyId
			, long searchId
			, int taskType
			, long alarmEventId);
	
	ApiAccessInfo listPointTask(long userId
			,long agencyId
			,long searchId
			,String qrCode
			,int page
			,int rows
			,String searchKey);
	
	/**
	 * searchUnitTypeId is a string, not a number, and TaskApiImpl passes it through unchanged with
	 * the dates.
	 */
	ApiAccessInfo listAlarmTask(long userId
			, long agencyId
			, long searchId
			, int searchType
			, String searchUnitTypeId
			, int isManage
			, int isFinish
			, String startDate
			, String endDate
			,int page
			,int rows
			,String searchKey);
	
	ApiAccessInfo listDeviceAlarmTask(long userId
			, long agencyId
			, long searchId
			,int page
			,int rows
			,String searchKey);
	
	/**
	 * In TaskApiImpl a negative isManage leaves that key out of the request entirely.
	 */
	ApiAccessInfo listSuperviseTask(long userId
            , long agencyId
            , long searchId
            , int searchType
            , int stateType
	        , int isManage
            , int hasRead
            , String startDate
            , String endDate
            , int page
            , int rows
            , String searchKey);
	
	/**
	 * TaskApiImpl sends this date range under the keys searchManageStartDate and
	 * searchManageEndDate.
	 */
	ApiAccessInfo listAgencySuperviseTask(long userId
            , long agencyId
            , long searchId
            , int searchType
	        , int stateType
	        , int isManage
            , String startDate
            , String endDate
            , int page
            , int rows
            , String searchKey);
	
	/**
	 * In TaskApiImpl the two week-expired values are sent only when searchWeekExpiredType is above
	 * zero.
	 */
	ApiAccessInfo listTask(long userId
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
							,String searchKey);
	
	ApiAccessInfo listTaskReception(long userId
									, long agencyId
									, long searchId
									, int searchType
									, int taskType);
	
	/**
	 * Submit calls take a list of photo strings that is put into the request map as a list, not as
	 * text.
	 */
	ApiAccessInfo submitTask(long userId
							, long agencyId
							, long searchId
							, int searchType
							, int taskType
							, int actId
							, String describe
							, List<String> photos);
	
	ApiAccessInfo submitSuperviseTask(long userId
            , long agencyId
            , long searchId
            , int actType
            , String describe
            , List<String> photos);
	
	/**
	 * TaskApiImpl addresses this call and getAlarmDevice to the "alarm/" resource, not "task/".
	 */
	ApiAccessInfo setAlarmEventResultTask(long userId
										, long agencyId
										, long alarmEventId
										, int resultId
										, String describe
										, List<String> photos);
	
	ApiAccessInfo getTask(long userId
							,long agencyId
							,long searchId
							,int taskReceptionType);
	
	ApiAccessInfo getAlarmDevice(long userId
									, long agencyId
									, long alarmEventId);
	
	/**
	 * The stat and analyse info calls take only identity and a role type, with no search or
	 * paging.
	 */
	ApiAccessInfo getTaskStatInfo(long userId
                                , long agencyId
                                , int userRoleType);
	
	ApiAccessInfo getTaskAnalyseInfo(long userId
                                    , long agencyId
                                    , int userRoleType);
	
	ApiAccessInfo listUserTaskAnalyseInfo(long userId
                                        , long agencyId
                                        , long searchId
            							, int page
            							, int rows
            							, String searchKey);
	
	ApiAccessInfo listUserAlarmAnalyseInfo(long userId
                                            , long agencyId
                                            , long searchId
	        								, int page
	        								, int rows
	        								, String searchKey);

    ApiAccessInfo listUserReceptionAnalyseInfo(long userId
            , long agencyId
            , long searchId
            , int page
            , int rows
            , String searchKey);
	
	ApiAccessInfo listSystemAlarmAnalyseInfo(long userId
	            , long agencyId
	            , long searchId
				, int page
				, int rows
				, String searchKey);
	
	ApiAccessInfo listUserAnalyseInfo(long userId
			, long agencyId
			, long searchId
			, String startDate
			, String endDate
			,int page
			,int rows
			,String searchKey);
	
	ApiAccessInfo listPointTaskOffline(long userId
			,long agencyId
			,long searchId
			,int searchType
			,int page
			,int rows
			,String searchKey);
	
	ApiAccessInfo listUserSuperviseAnalyseInfo(long userId
	        , long agencyId
            , long searchId
            , String sort
            , String order
            , int page
            , int rows
            , String searchKey);
}
