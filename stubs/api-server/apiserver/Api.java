/*
 * The API stand-in's rules (stand-in for the service's business logic): which records each
 * module/method reads and what it does with them. The kind of work follows the method's name
 * (list* and *List page through records, get* answers one, save/add/submit/set... store, delete*
 * removes); ROUTES says which collection of Store each module/method works on and what differs from
 * those rules. Login, codes, passwords and uploads have their own handlers, as do the commands sent
 * to devices and control hosts, device links, and fire facilities' renewals and bindings.
 */
package apiserver;

import base.ixnomex.com.common.utils.EncryptUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class Api {

    static final String FILES_PATH = "/files/";
    /** the help pages servlet/getStaticUrl points at */
    static final String PAGES_PATH = "/pages/";
    /** the picture login/image hands out, written into the files at start */
    static final String CAPTCHA = "captcha.png";

    /** One request, as ApiServer decoded it. */
    static class Call {
        String host;
        /** "module/method" without the project and the role's service prefix */
        String key;
        String method;
        /** the id ApiAccess appends to the URL (DATA_URL_ID) */
        String restId;
        JsonObject params;
        /** the session's user, null before login */
        Long userId;
        /** form field name -> stored file name */
        final Map<String, String> uploads = new LinkedHashMap<>();

        String param(String name) {
            return params.has(name) ? text(params.get(name)) : "";
        }
    }

    /** One answer: ApiServer encrypts obj and writes the ApiResponse JSON. */
    static class Answer {
        int flag;
        String msg = "";
        JsonElement obj = JsonNull.INSTANCE;
        int records;
        /** set by a login: ApiServer opens a session for this user */
        Long sessionUserId;
        boolean endSession;

        static Answer ok(JsonElement obj) {
            Answer a = new Answer();
            a.msg = "success";
            a.obj = obj == null ? JsonNull.INSTANCE : obj;
            return a;
        }

        static Answer fail(int flag, String msg) {
            Answer a = new Answer();
            a.flag = flag;
            a.msg = msg;
            return a;
        }
    }

    /** What one module/method does beyond the naming rules. */
    static class Route {
        String collection;
        String kind;
        /** the request param that holds the record id (get, save, delete) */
        String idParam;
        /** request param -> record field, for filters and for stored fields */
        final Map<String, String> fields = new LinkedHashMap<>();
        /** count fields of a statistic: output name -> "collection(cond;cond)" */
        final Map<String, String> counts = new LinkedHashMap<>();
        /** request param -> record field that a save fills on a new record only */
        final Map<String, String> newFields = new LinkedHashMap<>();
        /** fixed field values: a filter of lists, set by saves */
        final Map<String, String> fixed = new LinkedHashMap<>();
        /** group field of a grouped statistic */
        String group;
        /** a save answers the stored record instead of its id */
        boolean answerRecord;
        /** a save answers the stored id as its msg too */
        boolean idAsMsg;
        /** a get that finds no record answers the collection's shape, empty, instead of -13 */
        boolean emptyWhenNone;
        /** the field (agencyId, parentId) whose filters take the ids of the agencies below the ones asked */
        String treeField;
        /** "<param>=<value>": the tree applies only when the call sends that value */
        String treeCond;
        /** the date of a record (a.b: of each entry of its list a) that the call's startDate and endDate range over */
        String dateField;
    }

    /*
     * module/method -> collection and options:
     *   kind=list|get|save|delete|stat|each|group|ok   when the name alone misleads
     *   id=<param>        the param holding the record's id (ids joined by commas, or a list "[1,2]": a
     *                     save changes each)
     *   <param>><field>   the param that fills or filters that record field (-: the param is ignored;
     *                     a.b: field b of the record's object a; <field>[a:x,b:y]: the param's value a
     *                     filters on x, b on y (y/z: on either), any other value on nothing);
     *                     <param>?<p>=<v>><field>
     *                     applies when the param p has the value v
     *   <param>>><field>  the param that fills that field of a new record
     *   <param>>!<field>  a list keeps the records whose field does not hold the param's value
     *   <field>:<value>   lists keep only such records, saves set that value (_ stands for a space;
     *                     @now: the time of the save, in the form the field has)
     *   <out>=<coll>(<field>:<value>;...)   a count of a statistic (@field: a field of the current record,
     *                     the session's user for kind=stat); <out>=<coll>(...)/<key>,<name>: the records
     *                     counted by key ({id, name, count, total, argb}; fields after the name are
     *                     copied from the group's first record); <out>=<coll>(...).<field> that field of
     *                     the first record counted; <out>=~<coll>(...).<field> that field's average;
     *                     <out>=<coll>(...).* the records counted, oldest first; <coll>.a.b counts
     *                     the objects of the records' lists a and, in them, b;
     *                     an @field that holds a list matches any of its values, @field+ the agency it
     *                     names and those below it, <coll>(<one condition>) the ids of that collection's
     *                     records that match it (<coll>(...).<field> that field of them); a condition's field a.b is field b of the records'
     *                     object a or of the objects of their list a, a|b either field; <out>=@field copies a
     *                     field; <out>=#count is the group's count; <out>=%a/b the percentage of two
     *                     outputs before it (%%a/b: a whole number), <out>=-a-b the first less the second; a value * matches any given value.
     *                     A save keeps these outputs in the stored record (a.b: field b of its object a)
     *   group=<field>     a statistic grouped by that field
     *   answer=record     a save answers the stored record
     *   msg=id            a save answers the stored id as its msg too
     *   none=empty        a get that finds no record answers one with the collection's fields empty
     *   tree=<field>      a filter on that field (agencyId, parentId) takes the ids of the agencies
     *                     below the ones asked too (tree=<field>?<p>=<v>: when the param p has the value v)
     *   date=<field>      a list (or a get, date=a.b) keeps the records (the entries of their list a) whose
     *                     date, the one their rows show, falls between startDate and endDate
     * The collection "-" is none: the call only answers success.
     */
    private static final String[] ROUTES = {
            // agencies, buildings, regions
            "agency/dataAdministrativeDivision divisions kind=list pId>pId",
            "agency/getAgencyAddressInfo agencyAddresses id=targetAgencyId targetAgencyId>agencyId none=empty",
            "agency/getAgencyModified agencies id=targetAgencyId",
            "agency/getAgencyModified2 agencies id=targetAgencyId",
            "agency/getBuildingFull buildings",
            "agency/getDivision divisions",
            "agency/listAgency agencies searchId>parentId",
            "agency/listAgencyByUser agencies searchId>parentId",
            // the agencyType a tree list sends is the kind of list its screen shows (1 all, 2 agencies, 3
            // enterprises), not an agency's type; searchType 1 asks for every agency below searchId, 2 and
            // 3 for one level
            "agency/listAgencyTree agencies searchId>parentId tree=parentId?searchType=1 agencyType>isEnterprise[2:0,3:1]",
            "agency/listBuilding buildings searchId>agencyId",
            "agency/listDivision divisions",
            "agency/saveAgency agencies id=targetAgencyId targetAgencyId>agencyId pid>parentId",
            "agency/saveAgency2 agencies id=targetAgencyId targetAgencyId>agencyId agencyId>>parentId regulatoryLevelName=dictionaries(dictId:@regulatoryLevelId).dictName",
            "agency/saveAgencyAddressInfo agencyAddresses targetAgencyId>agencyId",
            "agency/saveBuilding buildings targetAgencyId>agencyId",
            // an agency's duties: trainings and drills, monthly self-checks, scores, statistics
            "agencyDuty/getAgencyAnalyseInfo agencies kind=get id=searchId itemCount=tasks(agencyId:@agencyId;taskTypeId:771) itemDealCount=tasks(agencyId:@agencyId;taskTypeId:771;isFinish:1) recordCount=checkRecords(agencyId:@agencyId) alarmEventCount=alarms(agencyId:@agencyId) alarmEventManageCount=alarms(agencyId:@agencyId;isManage:1)",
            "agencyDuty/getAgencyDutyAnalyseInfo agencies kind=stat count=alarms() alarmEventManageCount=alarms(isManage:1) alarmEventManageAlertCount=alarms(eventType:1) alarmEventManagefaultCount=alarms(eventType:3) itemCorrectCount=tasks(taskTypeId:771;isFinish:1) alarmInnerDealCount=alarms(isManage:1)",
            "agencyDuty/getAgencyDutyStatInfo agencies kind=stat rescueDrillFinished=securityTrains(agencyId:@agencyId;dutyType:777) securityTrainingFinished=securityTrains(agencyId:@agencyId;dutyType:776) agencyCheckPointCount=checkPoints(agencyId:@agencyId) agencyFireEquipmentExpirationCount=facilities(agencyId:@agencyId;expirationType:1)",
            "agencyDuty/getAgencyMonthDutyRecord monthPatrols kind=get",
            "agencyDuty/getAgencyStatInfo agencies kind=stat agencyCount=agencies(isEnterprise:1) buildingCount=buildings() userCount=users() superviseUserCount=users(roleTypeIds:8) responsibleUserCount=users(roleTypeIds:7) pointManageUserCount=users(roleTypeIds:5) selfCheckUserCount=users(roleTypeIds:4) alarmManageUserCount=users(roleTypeIds:6) deviceCount=devices() agencyOnlineCount=agencies(isEnterprise:1;agencyId:devices(isOnline:1).agencyId) agencyMonitorCount=agencies(isEnterprise:1) agencyOnlinePer=%agencyOnlineCount/agencyMonitorCount",
            "agencyDuty/getInspectTable inspectTables tableId>id",
            "agencyDuty/listAgency agencies isEnterprise:1",
            "agencyDuty/listAgencyAnalyseInfo agencies kind=each isEnterprise:1 userName=@contact agencyMonitorAvgScore=@score agencyOnlineCount=devices(agencyId:@agencyId;isOnline:1) agencyOfflineCount=devices(agencyId:@agencyId;isOnline:0) agencySuperviseMeetCount=tasks(agencyId:@agencyId;taskTypeId:3) agencySuperviseAlertCount=alarms(agencyId:@agencyId) tasks=tasks(agencyId:@agencyId) finished=tasks(agencyId:@agencyId;isFinish:1) alarms=alarms(agencyId:@agencyId) managed=alarms(agencyId:@agencyId;isManage:1) taskFinishedPer=%finished/tasks alarmEventManagePer=%managed/alarms agencyStartTaskPer=%tasks/tasks",
            "agencyDuty/listAgencyDutyRecord securityTrains searchId>agencyId date=startDate",
            "agencyDuty/listAgencyDutyScore dutyScores searchId>agencyId",
            "agencyDuty/listAgencyInspectAnalyseInfo agencies kind=each isEnterprise:1 name=@agencyName count=checkRecords(agencyId:@agencyId) itemCorrectCount=tasks(agencyId:@agencyId;isFinish:1)",
            "agencyDuty/listAgencyMaintainRecord maintainReports searchId>agencyId date=maintainDate",
            "agencyDuty/listAgencyMonthDutyRecord monthPatrols searchId>agencyId date=stamp",
            "agencyDuty/saveAgencyMonthDutyRecord monthPatrols",
            "agencyDuty/saveRescueDrillRecord securityTrains dutyType:777",
            "agencyDuty/saveSecurityTrainingRecord securityTrains dutyType:776",
            "agencyStatis/listAgencyInfoSituation agencies kind=each agencyType:1 agencyUnitCount=agencies(parentId:@agencyId) agencyCount=agencies(parentId:@agencyId;isEnterprise:1) agencyTaskCount=tasks(regulatorId:@agencyId) agencyFinishCount=tasks(regulatorId:@agencyId;isFinish:1) agencyUnfinishCount=tasks(regulatorId:@agencyId;isFinish:0) agencyBindCount=alarms(regulatorId:@agencyId)",
            // alarms
            "alarm/getAlarmAnalyseByUnit alarms kind=group group=unitTypeId sortType>systemId",
            "alarm/getAlarmDevice alarms",
            "alarm/listAlarmCount alarms kind=group group=stamp sortType>systemId alarmCount=#count date=stamp",
            "alarm/listAlarmDevice alarms searchId?searchType=4>unitId sortType>systemId",
            "alarm/setAlarmEventResultTask alarms isManage:1 resultTime:@now result=workButtons(id:@resultId).name",
            // duty checks
            "checkOnDuty/getCheckOnDutyReply dutyReplies",
            "checkOnDuty/listCheckOnDutyReply dutyReplies searchType>replyStatus[1:0,2:1]",
            "checkOnDuty/saveCheckOnDutyReply dutyReplies replyStatus:1 replyStatusName:Replied replyDate:@now replyStamp:@now",
            // devices
            "device/getDevice devices",
            "device/getDeviceInfoByQrCode2 devices qrCode>qrCode",
            "device/getDeviceList devices searchId>agencyId searchId?searchType=4>dtuId tree=agencyId deviceType>unitTypeId deviceState>- searchOnlineState>isOnline sortType>unitTypeId[10:1/4,11:3,12:5,13:2]",
            "device/getDeviceThreshold thresholds",
            "device/getDeviceTypeProperty deviceProperties id=searchId",
            "device/getUnitLiveVideo playInfos",
            "device/listAgencyRemoteControlCommandHistory cmdHistories searchId>agencyId",
            "device/listDeviceCommandProperty cmdProperties",
            "device/listDeviceData deviceData searchId>unitId date=countList.time",
            "device/listDeviceStatic devices kind=group group=unitTypeId searchId>agencyId tree=agencyId deviceType=@unitTypeId deviceTypeName=@unitTypeName",
            "device/listHostDeviceChannel cmdChannels",
            "device/saveConnectedDevice devices id=unitId",
            "device/saveDevice devices targetAgencyId>agencyId",
            "deviceEleFire/getDeviceEleFire eleFireDevices",
            "deviceEleFire/getDeviceEleFireData eleFireDevices",
            "deviceEleFire/getDeviceEleFireDataList eleLineData kind=get date=list.stamp",
            "deviceEleFire/getDeviceEleFireReport eleFireDevices kind=stat deviceCount=eleFireDevices() deviceOnlineCount=eleFireDevices(isOnline:1) alarmCount=alarms(unitTypeId:2) alertCount=alarms(unitTypeId:2;eventType:1) warningCount=alarms(unitTypeId:2;eventType:2) faultCount=alarms(unitTypeId:2;eventType:3) list=alarms(unitTypeId:2)/eventType,event",
            // the asking agency's electric fire detectors (unitTypeId 2), their points and alarms
            "deviceEleFire/getDeviceEleFireStatInfo devices kind=stat deviceCount=devices(agencyId:@agencyId+;unitTypeId:2) accessPointCount=eleFireDevices(agencyId:@agencyId+) deviceOnlineCount=devices(agencyId:@agencyId+;unitTypeId:2;isOnline:1) deviceOfflineCount=devices(agencyId:@agencyId+;unitTypeId:2;isOnline:0) alarmTaskCount=tasks(agencyId:@agencyId+;unitTypeId:2;taskTypeId:772) alarmCount=alarms(agencyId:@agencyId+;unitTypeId:2) alertCount=alarms(agencyId:@agencyId+;unitTypeId:2;eventType:1) warningCount=alarms(agencyId:@agencyId+;unitTypeId:2;eventType:2) faultCount=alarms(agencyId:@agencyId+;unitTypeId:2;eventType:3)",
            "deviceEleFire/getDeviceGradeList devices",
            "deviceEleFire/getDeviceList devices searchId>agencyId tree=agencyId unitTypeId:2",
            "deviceEleFire/getEleFireEnergyCostStatCompare energyLines",
            "deviceEleFire/getEleFireEnergyLostByDate energyLosses",
            "deviceEleFire/listAlarmDevice alarms unitTypeId:2",
            "deviceEleFire/listDeviceEleFire eleFireDevices searchUserCode>userCode",
            // the detectors graded under a detector (saveEleFireRelation keeps the grade in parentUnitId),
            // without one all of the agency's
            "deviceEleFire/listSubEleFireDevice devices unitId>parentUnitId targetAgencyId>agencyId unitTypeId:2",
            // dictionaries and notices
            "dictionary/getDeviceTypeDictionary deviceTypes kind=list",
            "dictionary/getSystemNotice notices",
            "dictionary/listSystemNotice notices",
            // fire equipment
            "equipment/getAgencyFireEquipment facilities",
            "equipment/listAgencyFireEquipment facilities searchPointId>pointId",
            "equipment/listAgencyFireEquipmentRecord renewRecords",
            "equipment/listAgencyFireEquipmentType facilityTypes",
            "equipment/saveAgencyFireEquipment facilities answer=record",
            // grid (mesh) management; a task's state sets its buttons (buttonPermission, the bits of
            // MeshTaskFlow) and the operations of the task lists it opens (menu: 1 delete, 2 report,
            // 4 transfer, 8 close)
            "grid/downloadGridInspectTable inspectTables kind=get tableId>id",
            "grid/getCurrentGridTask gridTasks kind=stat taskCount=gridTasks(gridUserId:@userId) taskUnCompleteCount=gridTasks(gridUserId:@userId;isFinish:0) taskCompleteCount=gridTasks(gridUserId:@userId;isFinish:1) taskCompletePer=%taskCompleteCount/taskCount taskUnCompletePer=%taskUnCompleteCount/taskCount unCompleteTagList=gridTasks(gridUserId:@userId;isFinish:0)/taskStatusId,taskStatusName,menu completeTagList=gridTasks(gridUserId:@userId;isFinish:1)/taskStatusId,taskStatusName,menu",
            "grid/getGridAgencyDetail gridAgencies id=gridAgencyId",
            "grid/getGridDetail grids kind=get agencyId=@gridId agencyName=@gridName parentName=grids(gridId:@parentId).gridName belongAgencyName=agencies(agencyId:@belongAgencyId).agencyName",
            // the steps a task went through (manageType: 1 delayed, 3 reported, 4 sent back, 5 transferred,
            // 6 closed); the review steps are the delays
            "grid/getGridInspectReviewStepsList manageSteps manageType:1",
            "grid/getGridList grids kind=each pid>parentId agencyId=@gridId agencyName=@gridName",
            // the report's counts over the asking user's grids (@gridIds) and the tasks of them made
            // between the dates asked for (@taskIds); an inspected task has its hazard level (dLevel 1
            // qualified, 2 minor, 3 serious)
            "grid/getGridReport grids kind=stat gridCount=grids(gridId:@gridIds) subGridCount=grids(parentId:@gridIds) gridAgencyCount=gridAgencies(gridId:@gridIds) gridUserCount=gridUsers(gridId:@gridIds) inspectCount=gridTasks(taskId:@taskIds) planedCount=gridTasks(taskId:@taskIds;planId:*) inspectedCount=gridTasks(taskId:@taskIds;dLevel:1,2,3) qualifiedCount=gridTasks(taskId:@taskIds;dLevel:1) disqualifiedCount=gridTasks(taskId:@taskIds;dLevel:2,3) rectifyCount=gridTasks(taskId:@taskIds;dLevel:2,3;isFinish:1) disrectifyCount=gridTasks(taskId:@taskIds;dLevel:2,3;isFinish:0) riskAnalyse=gridAgencies(gridId:@gridIds)/dLevel,agencyStatus tradeAnalyse=gridAgencies(gridId:@gridIds)/tradeId,tradeName",
            // a grid's (getGridTaskInfo) or its sub-grids' (getGridTaskList) sub-grids, staff and
            // enterprises, and counts of the tasks made between the dates asked for (@taskIds)
            "grid/getGridTaskInfo grids kind=get subGridCount=grids(parentId:@gridId) gridUserCount=gridUsers(gridId:@gridId) gridAgencyCount=gridAgencies(gridId:@gridId) taskCount=gridTasks(taskId:@taskIds;gridId:@gridId) taskCompleteCount=gridTasks(taskId:@taskIds;gridId:@gridId;isFinish:1) taskInspectedCount=gridTasks(taskId:@taskIds;gridId:@gridId;dLevel:1,2,3) taskUninspectedCount=gridTasks(taskId:@taskIds;gridId:@gridId;dLevel:0) taskQualifiedCount=gridTasks(taskId:@taskIds;gridId:@gridId;dLevel:1) taskFirstCount=gridTasks(taskId:@taskIds;gridId:@gridId;taskStatusId:1,5) taskSecondCount=gridTasks(taskId:@taskIds;gridId:@gridId;taskStatusId:6) taskReportCount=gridTasks(taskId:@taskIds;gridId:@gridId;taskStatusId:7) taskTransferCount=gridTasks(taskId:@taskIds;gridId:@gridId;taskStatusId:8) taskFeedbackCount=gridTasks(taskId:@taskIds;gridId:@gridId;taskStatusId:9) taskCloseCount=gridTasks(taskId:@taskIds;gridId:@gridId;taskStatusId:10,13) taskCompletePer=%%taskCompleteCount/taskCount agencyQualifiedCount=gridAgencies(gridId:@gridId;dLevel:1) agencyCommonCount=gridAgencies(gridId:@gridId;dLevel:2) agencySeriousCount=gridAgencies(gridId:@gridId;dLevel:3)",
            "grid/getGridTaskList grids kind=each gridId>parentId subGridCount=grids(parentId:@gridId) gridUserCount=gridUsers(gridId:@gridId) gridAgencyCount=gridAgencies(gridId:@gridId) taskCount=gridTasks(taskId:@taskIds;gridId:@gridId) taskCompleteCount=gridTasks(taskId:@taskIds;gridId:@gridId;isFinish:1) taskInspectedCount=gridTasks(taskId:@taskIds;gridId:@gridId;dLevel:1,2,3) taskUninspectedCount=gridTasks(taskId:@taskIds;gridId:@gridId;dLevel:0) taskQualifiedCount=gridTasks(taskId:@taskIds;gridId:@gridId;dLevel:1) taskFirstCount=gridTasks(taskId:@taskIds;gridId:@gridId;taskStatusId:1,5) taskSecondCount=gridTasks(taskId:@taskIds;gridId:@gridId;taskStatusId:6) taskReportCount=gridTasks(taskId:@taskIds;gridId:@gridId;taskStatusId:7) taskTransferCount=gridTasks(taskId:@taskIds;gridId:@gridId;taskStatusId:8) taskFeedbackCount=gridTasks(taskId:@taskIds;gridId:@gridId;taskStatusId:9) taskCloseCount=gridTasks(taskId:@taskIds;gridId:@gridId;taskStatusId:10,13) taskCompletePer=%%taskCompleteCount/taskCount",
            "grid/getGridUserList gridUsers",
            "grid/getInspectionFeedback caseInfos kind=get",
            "grid/getInspectionPoliceList users roleTypeIds:8",
            // searchId is the grid; searchGirdAgencyType the hazard level (1 serious, 2 minor, 4 qualified;
            // 7 any); each enterprise with its latest task (new records come first) and its counts
            "grid/getMeshAgencyList gridAgencies kind=each searchId>gridId searchGirdAgencyType>dLevel[1:3,2:2,4:1] taskId=gridTasks(gridAgencyId:@agencyId).taskId taskStatusName=gridTasks(gridAgencyId:@agencyId).taskStatusName taskUserName=gridTasks(gridAgencyId:@agencyId).gridUserName taskInspectedCount=gridTasks(gridAgencyId:@agencyId;dLevel:1,2,3) taskQualifiedCount=gridTasks(gridAgencyId:@agencyId;dLevel:1) taskCommonCount=gridTasks(gridAgencyId:@agencyId;dLevel:2) taskSeriousCount=gridTasks(gridAgencyId:@agencyId;dLevel:3)",
            "grid/getMeshTaskDetail gridTasks manageSteps=manageSteps(taskId:@taskId).*",
            // searchType 2: the tasks of the user searchId; searchGridTaskType: the tasks of a state
            // (the tags of grid/getCurrentGridTask are the states), 1 all
            "grid/getMeshTaskList gridTasks searchId?searchType=2>gridUserId searchGridTaskType>taskStatusId[1:*,4:4,5:5,6:6,7:7,8:8,9:9,10:10,11:11,12:12,13:13]",
            // each staff member of the grid with the enterprises and the tasks (made between the dates
            // asked for, @taskIds) in the grid that are theirs
            "grid/getMeshUserList gridUsers enterpriseCount=gridAgencies(gridId:@gridId;gridUserId:@userId) taskCount=gridTasks(taskId:@taskIds;gridId:@gridId;gridUserId:@userId) taskQualifiedCount=gridTasks(taskId:@taskIds;gridId:@gridId;gridUserId:@userId;dLevel:1) taskInspectedCount=gridTasks(taskId:@taskIds;gridId:@gridId;gridUserId:@userId;dLevel:1,2,3) taskUninspectedCount=gridTasks(taskId:@taskIds;gridId:@gridId;gridUserId:@userId;dLevel:0)",
            "grid/getProblemsReportStepsList manageSteps",
            "grid/saveGrid grids id=gridId pid>parentId belongAreaId>areaId agencyId>-",
            "grid/saveGridAgency gridAgencies id=gridAgencyId gridAgencyId>- gridAgencyName>agencyName belongAreaId>areaId",
            "grid/setGridInspectComplete gridTasks id=taskId isFinish:1 taskStatusId:4 taskStatusName:Completed buttonPermission:1 menu:0",
            "grid/submitInspectionCancel gridTasks id=taskIds taskIds>- isFinish:1 taskStatusId:13 taskStatusName:Cancelled buttonPermission:0 menu:0",
            "grid/submitInspectionClose gridTasks id=taskIds taskIds>- isFinish:1 taskStatusId:13 taskStatusName:Closed buttonPermission:262179 menu:0",
            "grid/submitInspectionReport gridTasks id=taskIds taskIds>- taskStatusId:8 taskStatusName:To_transfer buttonPermission:16419 menu:4",
            "grid/submitInspectionSkip gridTasks id=taskId isFinish:1 taskStatusId:11 taskStatusName:Filed buttonPermission:0 menu:0 companion>inspectionSkip.companion describe>inspectionSkip.desc photos>inspectionSkip.photos inspectionSkip.abnormalDesc=dictionaries(dictId:@abnormalId).dictName",
            "grid/submitInspectionTransfer gridTasks id=taskIds taskIds>- taskStatusId:9 taskStatusName:To_feedback buttonPermission:32803 menu:8",
            // public services
            "guizhou/convenient/addBusinessPre previews status:1 statusName:Received",
            "guizhou/convenient/addComplaint complaints complainTypeName=complaintTypes(complaintTypeId:@complaintTypeId).complainTypeName",
            "guizhou/convenient/getBusinessService enquires",
            "guizhou/convenient/listBusinessPre previews",
            "guizhou/convenient/listBusinessService enquires",
            "guizhou/convenient/listComplaint complaints",
            "guizhou/public/getArticle articles",
            "guizhou/public/getEnforcementService bespeaks",
            "guizhou/public/getGuide guides",
            "guizhou/public/listArticle articles searchType>articleTypeId",
            "guizhou/public/listEnforcementService bespeaks",
            "guizhou/public/listGuide guides",
            "guizhou/public/listRandInspectAgency randInspectAgencies",
            // fire control hosts
            "hostControlDevice/getAgencyControlDeviceTagList deviceLabels kind=list",
            "hostControlDevice/getComponentType controlComponents kind=list",
            // a button as its form reads it: its names, and the gates of the agency whose gate it runs through
            "hostControlDevice/getHostControlChannelPV cmdChannels id=unitHostControlChannelId unitHostControlChannelId=@channelId partitionName=partitions(partitionId:@partitionId).partitionName controlSystemName=dictionaries(dictId:@controlSystemId).dictName componentTypeName=controlComponents(componentTypeId:@componentTypeId).componentTypeName componentTypeIcon=controlComponents(componentTypeId:@componentTypeId).icon gateList=agencyCmdInfos(gateList.cmdList.gateId:@unitId).gateList",
            "hostControlDevice/getHostControlUnitAgency bindInfos id=searchId none=empty",
            "hostControlDevice/listControlDevice devices isControl:1",
            "hostControlDevice/listHostControlDeviceChannel cmdChannels",
            "hostControlDevice/listHostControlParam cmdInfos",
            "hostControlDevice/listHostControlParamByAgency agencyCmdInfos kind=get id=searchId none=empty",
            "hostControlDevice/listHostControlPointHistory controlPoints",
            // the devices of the agency searchId: searchType 1 its control hosts, 2 its video devices
            "hostControlDevice/listHostOrMonitorDevice devices searchId>agencyId searchType?searchType=1>isControl[1:1] searchType?searchType=2>unitTypeId[2:5]",
            "hostControlDevice/listPartition partitions",
            "hostControlDevice/listTagRecordByAgency cmdHistories searchId>agencyId searchType>labelType isReverse:0",
            "hostControlDevice/listUnitHostControlPoint controlPoints",
            // a button runs through its gate, the control device it belongs to; the caller's agency is not its own
            "hostControlDevice/saveControlDeviceChannel cmdChannels id=unitHostControlChannelId unitHostControlChannelId>channelId gateId>unitId agencyId>-",
            "hostControlDevice/saveHostControlUnitAgency bindInfos id=unitAgencyId",
            "hostControlDevice/savePartition partitions",
            "hostControlDevice/setReverseCmd cmdHistories id=historyIds historyIds>- isReverse:1",
            "hostControlDevice/updateHostControlDeviceInfo devices id=unitId unitHostControlId>-",
            "image/replaceImage - kind=ok",
            // patrol inspection of key agencies: check points, rules, items, records
            "keyAgency/getCheckCompletionPer checkRecords kind=stat userName=@name roleName=@roleName taskCount=checkPoints() recordCount=checkRecords() taskFinishedCount=checkRecords() taskUnfinishedCount=tasks(taskTypeId:771;isFinish:0) taskFinishedPer=%taskFinishedCount/taskCount itemCount=tasks(taskTypeId:771) itemDealCount=tasks(taskTypeId:771;isFinish:1) itemDealPer=%itemDealCount/itemCount alarmEventCount=alarms() alarmEventManageCount=alarms(isManage:1) alarmEventManagePer=%alarmEventManageCount/alarmEventCount",
            "keyAgency/getCheckReqStaItem checkTypes kind=list searchId>id",
            "keyAgency/getPoint checkPoints qrCode>qrCode checkReqStaList=checkTypes(id:@pointTypeId).*",
            "keyAgency/getQRcodeValidate pointChecks id=pointId qrCode>- hasFireEquipment=facilities(pointId:@pointId)",
            "keyAgency/getRecord checkRecords",
            "keyAgency/getRuleInfo rules kind=list",
            "keyAgency/listCompanyCheckGroup inspectGroups",
            "keyAgency/listGroupCurrentSituationPerReport groupSituations",
            "keyAgency/listGroupTotalSituationPerReport groupSituations",
            "keyAgency/listItem items searchId?searchType=1>pointId searchItemType>itemType",
            "keyAgency/listPoint checkPoints searchCheckPointType>pointTypeId",
            "keyAgency/listRecord checkRecords ruleId>ruleId date=checkTime",
            "keyAgency/listRuleInfoByPoint rules pointId>pointIds qrCode>-",
            // a new point has no time to patrol until one is given
            "keyAgency/saveCheckPoint checkPoints msg=id startDate>>startDate endDate>>endDate pointTypeName=checkTypes(id:@pointTypeId).name",
            "keyAgency/saveInspectResult checkRecords id=resultId",
            "keyAgency/saveInspectResultTask checkRecords",
            "keyAgency/saveInspectResultTask2 checkRecords",
            "keyAgency/saveQRCode4CheckPoint checkPoints tagCode>- isBind:1",
            "keyAgency/validateQRCode - kind=ok",
            "log/uploadErrLog - kind=ok",
            "log/uploadErrLogPublic - kind=ok",
            "login/getPushState pushStates kind=save answer=record",
            "login/setPushError pushStates kind=save answer=record",
            "main/getPrivacyPolicyNotice privacy kind=get id=-",
            // maintenance (repair) companies
            "maintain/getOwnerFeedback feedbacks",
            "maintain/getRecord repairRecords kind=get systemList=fireSystems(planId:@planId).*",
            // the caller's agency's contracts and open records, as their owner or as the maintenance company
            "maintain/getRecordStatInfo repairRecords kind=stat contractPlanCount=repairAgencies(ownerAgencyId|agencyId:@agencyId) recordCount=repairRecords(ownerAgencyId|agencyId:@agencyId;resultId:0) agencyPlanCount=repairAgencies(ownerAgencyId|agencyId:@agencyId)",
            "maintain/getSignInRecord signins",
            "maintain/listAgencyPlan repairAgencies",
            "maintain/listContract contracts searchId>ownerAgencyId",
            "maintain/listContractPlan repairAgencies",
            "maintain/listFacility fireSystems searchId>contractId",
            // the questions and reports of the owner's agency (searchId)
            "maintain/listOwnerFeedback feedbacks searchId>ownerAgencyId",
            "maintain/listPlan repairAgencies",
            "maintain/listPlanTask fireSystems searchId>planId",
            // searchType 3: the engineer's tasks to do, 2: the submitted ones
            "maintain/listRecord repairRecords searchType>status[3:To_do,2:Done]",
            "maintain/listRecordTask fireSystems",
            "maintain/listSignInRecord signins",
            "maintain/report/listReport repairReports searchId>ownerAgencyId",
            "maintain/saveCheckRecord repairRecords status:Done submitDate:@now",
            "maintain/saveMaintainRecord repairRecords status:Done submitDate:@now",
            "maintain/saveOwnerFeedback feedbacks feekbackDesc>feedbackDesc agencyId>ownerAgencyId feedbackStatus:Open feedbackStatusId:1 projectName=contracts(contractId:@contractId).projectName facilityName=fireSystems.classList.facilityList(facilityId:@facilityId).facilityName",
            "maintain/saveOwnerFeedbackRate feedbacks",
            // a test task of a plan (1446) submitted with its answers, for the plan's owner agency
            "maintain/savePlanRecords repairRecords facilityList>answerList recordTypeId:1446 recordTypeName:Test status:Done submitDate:@now ownerAgencyId=repairAgencies(planList.planId:@planId).ownerAgencyId ownerAgencyName=repairAgencies(planList.planId:@planId).ownerAgencyName",
            "maintain/sign signins qrCode>- answer=record",
            "maintain/sign2 signins qrCode>- answer=record",
            // on-site inspections
            "onSiteInspection/getInspectTable inspectTables tableId>id",
            "onSiteInspection/getInspectionRecord spotRecords",
            "onSiteInspection/listInspectTable spotTables",
            "onSiteInspection/listInspectionRecord spotRecords date=createStamp",
            "onSiteInspection/saveInspectionRecord spotRecords targetAgencyId>agencyId",
            // grid plans
            // the enterprises of the grid searchId that the plan searchPlanId has not yet; a plan counts
            // its enterprises and their inspected and qualified tasks
            "plan/getPlanAgencyList gridAgencies searchPlanId>!planId searchId>gridId",
            "plan/getPlanList plans kind=each inspectAgencyCount=gridAgencies(planId:@planId) inspectedCount=gridTasks(planId:@planId;dLevel:1,2,3) qualifiedCount=gridTasks(planId:@planId;dLevel:1)",
            "plan/listUserGridPlan plans kind=each searchId>userId inspectAgencyCount=gridAgencies(planId:@planId) inspectedCount=gridTasks(planId:@planId;dLevel:1,2,3) qualifiedCount=gridTasks(planId:@planId;dLevel:1)",
            "plan/saveGridPlanAgency gridAgencies id=agencyIds agencyIds>-",
            "servlet/getMainAdverts adverts kind=list",
            "servlet/getSafeData agencies kind=stat agencyCount=agencies() deviceCount=devices() alarmCount=alarms()",
            "servlet/getToadyAlarm alarms kind=stat alarmCount=alarms() alertCount=alarms(eventType:1) warningCount=alarms(eventType:2) faultCount=alarms(eventType:3)",
            // hidden-danger, alarm and supervision tasks
            "task/getTask tasks taskReceptionList=taskReceptions(taskId:@taskId).*",
            // the patrol analyses' taskUnfinishedCount, the patrols expired, is counted by patrolsExpired
            "task/getTaskAnalyseInfo tasks kind=stat userName=@name roleName=@roleName taskCount=checkPoints(agencyId:@agencyId+) taskFinishedCount=checkRecords(agencyId:@agencyId+) taskFinishedPer=%taskFinishedCount/taskCount recordCount=checkRecords(agencyId:@agencyId+) alarmEventCount=alarms(agencyId:@agencyId+) alarmEventManageCount=alarms(agencyId:@agencyId+;isManage:1) alarmEventManagePer=%alarmEventManageCount/alarmEventCount alarmEventFaultDealPer=%alarmEventManageCount/alarmEventCount itemCount=tasks(agencyId:@agencyId+;taskTypeId:771) itemDealCount=tasks(agencyId:@agencyId+;taskTypeId:771;isFinish:1) itemDealPer=%itemDealCount/itemCount taskDistributeCount=tasks(taskFromUserId:users(agencyId:@agencyId+)) taskConfirmCount=tasks(taskFromUserId:users(agencyId:@agencyId+);isFinish:1)",
            "task/getTaskStatInfo tasks kind=stat pointTaskCount=checkPoints(agencyId:@agencyId+) taskInProgressCount=tasks(agencyId:@agencyId+;isFinish:0) taskFinishedCount=tasks(agencyId:@agencyId+;isFinish:1)",
            "task/listAgencySuperviseTask agencies kind=each isEnterprise:1 agencyId>parentId tree=parentId taskCount=tasks(agencyId:@agencyId;taskTypeId:771,772;isFinish:0;weekExpired:*;hasRead:1;isManage:0) talkCount=tasks(agencyId:@agencyId;taskTypeId:3) lastMeetStamp=tasks(agencyId:@agencyId;taskTypeId:3).stamp",
            // the alarms with the task made when one was handled (taskId 0 until then)
            "task/listAlarmTask alarms kind=each searchId?searchType=1>agencyId tree=agencyId isManage>isManage[0:0,1:1] isFinish>isFinish[0:0,1:1] date=firstAlarmTime taskId=tasks(alarmEventId:@alarmEventId).taskId taskStatusName=tasks(alarmEventId:@alarmEventId).taskStatusName",
            "task/listDeviceAlarmTask tasks taskTypeId:772",
            "task/listPointTask checkPoints",
            "task/listPointTaskOffline checkPoints kind=each checkReqStaList=checkTypes(id:@pointTypeId).*",
            "task/listSuperviseTask tasks taskTypeId:771,772 isFinish:0 weekExpired:* agencyId?searchType=2>regulatorId searchId?searchType=1>agencyId stateType>- hasRead>hasRead[0:0,1:1] isManage>isManage[0:0,1:1] date=stamp",
            "task/listSystemAlarmAnalyseInfo alarms kind=group group=systemId systemId=@systemId systemName=@systemName alarmEventCount=#count",
            "task/listTask tasks taskType>taskTypeId isFinish>isFinish[0:0,1:1] taskTypeId:771,772 date=stamp",
            "task/listTaskButton workButtons",
            "task/listTaskReception taskReceptions searchId>taskId",
            "task/listUserAlarmAnalyseInfo users kind=each userName=@name roleName=@roleName taskCount=tasks(taskFromUserId:@userId) taskFinishedCount=tasks(taskFromUserId:@userId;isFinish:1) taskUnfinishedCount=tasks(taskFromUserId:@userId;isFinish:0) taskFinishedPer=%taskFinishedCount/taskCount taskDistributeCount=tasks(taskFromUserId:@userId) taskConfirmCount=tasks(taskFromUserId:@userId;isFinish:1) recordCount=checkRecords(checkUserName:@name) alarmEventCount=alarms(manageUserName:@name) alarmEventManageCount=alarms(manageUserName:@name;isManage:1) alarmEventManagePer=%alarmEventManageCount/alarmEventCount alarmEventFaultDealPer=%alarmEventManageCount/alarmEventCount itemCount=tasks(taskFromUserId:@userId;taskTypeId:771) itemDealCount=tasks(taskFromUserId:@userId;taskTypeId:771;isFinish:1) itemDealPer=%itemDealCount/itemCount",
            "task/listUserAnalyseInfo users kind=each userName=@name roleName=@roleName userRoleType=@roleId userRoleTypeName=@userTypeName taskDistributeCount=tasks(taskFromUserId:@userId) taskConfirmCount=tasks(taskFromUserId:@userId;isFinish:1) taskFinishedCount=checkRecords(checkUserName:@name) taskExpiredCount=tasks(taskFromUserId:@userId;weekExpired:1) recordCount=checkRecords(checkUserName:@name) itemCount=tasks(taskFromUserId:@userId;taskTypeId:771) alarmEventManageCount=alarms(manageUserName:@name;isManage:1)",
            "task/listUserReceptionAnalyseInfo users kind=each userName=@name roleName=@roleName taskCount=tasks(taskFromUserId:@userId) taskFinishedCount=tasks(taskFromUserId:@userId;isFinish:1) taskUnfinishedCount=tasks(taskFromUserId:@userId;isFinish:0) taskFinishedPer=%taskFinishedCount/taskCount taskDistributeCount=tasks(taskFromUserId:@userId) taskConfirmCount=tasks(taskFromUserId:@userId;isFinish:1) recordCount=checkRecords(checkUserName:@name) alarmEventCount=alarms(manageUserName:@name) alarmEventManageCount=alarms(manageUserName:@name;isManage:1) alarmEventManagePer=%alarmEventManageCount/alarmEventCount alarmEventFaultDealPer=%alarmEventManageCount/alarmEventCount itemCount=tasks(taskFromUserId:@userId;taskTypeId:771) itemDealCount=tasks(taskFromUserId:@userId;taskTypeId:771;isFinish:1) itemDealPer=%itemDealCount/itemCount",
            "task/listUserSuperviseAnalyseInfo users kind=each roleTypeIds:8 userName=@name agencyName=@agencyName agencySuperviseMeetCount=tasks(taskTypeId:3;taskFromUserId:@userId) agencySuperviseAlertCount=tasks(taskTypeId:771,772;isFinish:0;weekExpired:*;regulatorId:@agencyId) agencyMonitorAvgScore=~agencies(isEnterprise:1).score monitored=agencies(isEnterprise:1) agencyOnlineCount=agencies(isEnterprise:1;agencyId:devices(isOnline:1).agencyId) agencyOfflineCount=-monitored-agencyOnlineCount tasks=tasks() finished=tasks(isFinish:1) taskFinishedPer=%finished/tasks",
            "task/listUserTaskAnalyseInfo users kind=each userName=@name roleName=@roleName taskCount=checkPoints(inChargeUserName:@name) taskFinishedCount=checkRecords(checkUserName:@name) taskFinishedPer=%taskFinishedCount/taskCount taskDistributeCount=tasks(taskFromUserId:@userId) taskConfirmCount=tasks(taskFromUserId:@userId;isFinish:1) recordCount=checkRecords(checkUserName:@name) alarmEventCount=alarms(manageUserName:@name) alarmEventManageCount=alarms(manageUserName:@name;isManage:1) alarmEventManagePer=%alarmEventManageCount/alarmEventCount alarmEventFaultDealPer=%alarmEventManageCount/alarmEventCount itemCount=tasks(taskFromUserId:@userId;taskTypeId:771) itemDealCount=tasks(taskFromUserId:@userId;taskTypeId:771;isFinish:1) itemDealPer=%itemDealCount/itemCount",
            "task/submitSuperviseTask tasks searchId>agencyId describe>taskDesc userId>>taskFromUserId taskTypeId:3 taskTypeName:Supervision taskStatusId:1 taskStatusName:Open",
            "task/submitTask taskReceptions searchId>taskId describe>dealDesc actId>workFlowActId searchType>- taskType>- workFlowActName=workButtons(id:@workFlowActId).name",
            // users
            "user/getAgencyPayInfo payInfos id=targetAgencyId",
            "user/getSubRole roles kind=list",
            "user/getUser users id=targetUserId",
            "user/listUser users searchId>agencyId tree=agencyId?searchType=5",
            "user/saveLoginApply loginApplies",
            "user/saveUser users targetUserId>userId targetAgencyId>agencyId username>name userAccount>account roleIds>roleId",
    };

    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "login/login", "login/loginByMsg", "login/image", "user/getVerificationCode", "user/registerUser",
            "user/setNewPassword", "log/uploadErrLogPublic", "version/requestPublicVersion", "main/getPrivacyPolicyNotice"));

    /** params that say who calls or how to page and sort, never which records */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "userId", "agencyId", "callApiTime", "page", "rows", "currentPage", "pageSize", "searchKey", "searchId",
            "searchType", "sort", "order", "sortType", "startDate", "endDate", "dateType", "loadType", "isManage",
            "platform", "photos", "delIds", "delUrl", "describe"));

    private static final String[] SAVE_WORDS = {"save", "add", "submit", "set", "update", "batch", "send", "sign",
            "generate", "replace", "active", "renew", "modify", "bind", "upload"};

    private final Store mStore;
    private final File mFileDir;
    private final Map<String, Route> mRoutes = new LinkedHashMap<>();
    private final Set<String> mPrefixes = new HashSet<>();
    /** mobile -> the last code user/getVerificationCode issued for it */
    private final Map<String, String> mCodes = new ConcurrentHashMap<>();
    private final Random mRandom = new Random();

    Api(Store store, File fileDir) {
        mStore = store;
        mFileDir = fileDir;
        for (String line : ROUTES) {
            String[] tokens = line.trim().split("\\s+");
            Route route = new Route();
            route.collection = tokens.length > 1 && !tokens[1].equals("-") ? tokens[1] : null;
            for (int i = 2; i < tokens.length; i++) {
                String t = tokens[i];
                if (t.startsWith("kind=")) {
                    route.kind = t.substring(5);
                } else if (t.startsWith("id=")) {
                    route.idParam = t.substring(3);
                } else if (t.startsWith("group=")) {
                    route.group = t.substring(6);
                } else if (t.startsWith("date=")) {
                    route.dateField = t.substring(5);
                } else if (t.equals("answer=record")) {
                    route.answerRecord = true;
                } else if (t.equals("msg=id")) {
                    route.idAsMsg = true;
                } else if (t.equals("none=empty")) {
                    route.emptyWhenNone = true;
                } else if (t.startsWith("tree=")) {
                    String[] tree = t.substring(5).split("\\?", 2);
                    route.treeField = tree[0];
                    route.treeCond = tree.length > 1 ? tree[1] : null;
                } else if (t.contains(">>")) {
                    route.newFields.put(t.substring(0, t.indexOf('>')), t.substring(t.indexOf('>') + 2));
                } else if (t.contains(">")) {
                    route.fields.put(t.substring(0, t.indexOf('>')), t.substring(t.indexOf('>') + 1));
                } else if (t.contains("=")) {
                    route.counts.put(t.substring(0, t.indexOf('=')), t.substring(t.indexOf('=') + 1));
                } else if (t.contains(":")) {
                    route.fixed.put(t.substring(0, t.indexOf(':')), t.substring(t.indexOf(':') + 1).replace('_', ' '));
                }
            }
            mRoutes.put(tokens[0], route);
        }
        // the stored passwords are the MD5 texts the app sends (SessionProxy.login hashes them)
        for (JsonObject user : mStore.list("users")) {
            JsonObject change = new JsonObject();
            change.addProperty("userId", user.get("userId").getAsLong());
            change.addProperty("password", EncryptUtil.makeMD5(text(user.get("password"))));
            mStore.save("users", change);
        }
        for (JsonObject role : mStore.list("roleTypes")) {
            if (role.has("servicePrefix") && !text(role.get("servicePrefix")).isEmpty()) {
                mPrefixes.add(text(role.get("servicePrefix")));
            }
        }
    }

    /** Splits /<project>[/<service prefix>]/<module>/<method>[/<id>] into the call. */
    boolean route(String path, Call call) {
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        if (segments.size() < 3) {
            return false;
        }
        segments.remove(0);
        if (mPrefixes.contains(segments.get(0)) && segments.size() > 2) {
            segments.remove(0);
        }
        String last = segments.get(segments.size() - 1);
        if (segments.size() > 2 && last.matches("-?\\d+")) {
            call.restId = last;
            segments.remove(segments.size() - 1);
        }
        call.key = String.join("/", segments);
        call.method = segments.get(segments.size() - 1);
        return true;
    }

    boolean isPublic(Call call) {
        return PUBLIC.contains(call.key) || call.key.startsWith("guizhou/public/");
    }

    String issuedCode(String mobile) {
        return mCodes.get(mobile);
    }

    Answer answer(Call call) {
        Answer a = answerOf(call);
        a.obj = hosted(a.obj, call.host);
        return a;
    }

    /** Addresses of this server's files and pages that records keep as paths, answered whole. */
    private static JsonElement hosted(JsonElement e, String host) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && (e.getAsString().startsWith(FILES_PATH) || e.getAsString().startsWith(PAGES_PATH))) {
            return new JsonPrimitive("http://" + host + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, hosted(array.get(i), host));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                f.setValue(hosted(f.getValue(), host));
            }
        }
        return e;
    }

    private Answer answerOf(Call call) {
        switch (call.key) {
            case "login/login":
                return login(call);
            case "login/loginByMsg":
                return loginByMsg(call);
            case "login/logout": {
                Answer a = Answer.ok(new JsonPrimitive(true));
                a.endSession = true;
                return a;
            }
            case "user/getVerificationCode":
                return issueCode(call);
            case "user/getCurrentUserSession":
                return call.userId == null ? Answer.fail(-10, "The session has lapsed, please log in again")
                        : Answer.ok(session(mStore.find("users", String.valueOf(call.userId))));
            case "user/modifyPassword":
                return modifyPassword(call);
            case "user/setNewPassword":
            case "user/registerUser":
                return setPassword(call);
            case "image/uploadImage":
            case "file/uploadFile":
                return upload(call);
            case "dictionary/getStaticDictionary":
                return dictionary(call);
            case "maintain/generateQRcode": {
                // the sign-in code the owner's screen shows for the worker to scan, valid for five minutes
                JsonObject code = new JsonObject();
                long now = System.currentTimeMillis();
                code.addProperty("code", "SIGN-" + call.userId + "-" + now);
                code.addProperty("stamp", now);
                code.addProperty("expiredStamp", now + 5 * 60 * 1000L);
                return Answer.ok(code);
            }
            case "alarm/setAlarmEventResultTask":
                return alarmResult(call);
            case "maintain/sign":
            case "maintain/sign2":
                return signIn(call);
            case "maintain/savePlanRecords":
                return planRecords(call);
            case "maintain/saveCheckRecord":
            case "maintain/saveMaintainRecord":
                // a record of an agency is kept only while its worker is signed in there
                return signedIn(call) ? byRules(call) : Answer.fail(-20, "You have not signed in at this agency");
            case "device/getUnitLiveVideo":
                return liveVideo(call);
            case "deviceEleFire/saveEleFireRelation":
                return eleFireRelation(call);
            case "login/image":
                // the picture of the swipe check, served with the uploads
                return Answer.ok(new JsonPrimitive(fileUrl(call, CAPTCHA)));
            case "servlet/getStaticUrl":
                return Answer.ok(new JsonPrimitive("http://" + call.host + PAGES_PATH + call.param("urlType") + ".html"));
            case "version/requestPublicVersion":
                return newestVersion(call);
            case "grid/getCurrentGridTask":
                return currentGridTasks(call);
            case "grid/getGridInspectRecordList":
                return inspectRecord(call);
            case "grid/saveGridInspectResult":
                return inspectResult(call);
            case "grid/setGridInspectComplete":
            case "grid/submitInspectionReport":
            case "grid/submitInspectionTransfer":
            case "grid/submitInspectionClose":
                return gridFlow(call);
            case "grid/getGridReport":
                return gridReport(call);
            case "grid/getGridTaskInfo":
            case "grid/getGridTaskList":
            case "grid/getMeshUserList":
                return gridTaskCounts(call);
            case "agency/saveAgency2":
                return saveAgency(call);
            case "keyAgency/isCheckRuleSpecific": {
                // 1: the agency's patrols follow specific rules (rates by day, week, month); else its duty is scored
                JsonObject agency = mStore.find("agencies", call.param("agencyId"));
                return Answer.ok(new JsonPrimitive(agency != null && text(agency.get("checkRuleSpecific")).equals("1") ? 1 : 0));
            }
            case "device/saveDevice": {
                // the form picks the host by its unit (DefDeviceAttr) and shows it by dtuName, the host's code
                JsonObject host = mStore.find("devices", call.param("dtuId"));
                if (host != null) {
                    call.params.add("dtuName", host.get("userCode"));
                }
                Answer a = byRules(call);
                // a type with thresholds keeps those the form sent where device/getDeviceThreshold reads them
                JsonObject device = a.flag == 0 ? mStore.find("devices", text(a.obj)) : null;
                JsonObject type = device == null ? null : mStore.find("deviceProperties", text(device.get("unitTypeId")));
                if (type != null && text(type.get("threshold")).equals("true")) {
                    JsonObject threshold = new JsonObject();
                    for (String field : new String[]{"unitId", "maxValue", "minValue"}) {
                        threshold.add(field, device.get(field));
                    }
                    mStore.save("thresholds", threshold);
                }
                return a;
            }
            case "device/listConnectedDevice":
                return connectedDevices(call);
            case "device/saveUnitIPCamera":
                return linkCamera(call);
            case "device/sendCommandToDevice":
                return deviceCommand(call);
            case "device/readDeviceThreshold":
                return readThreshold(call);
            case "device/activeConnectedDevice":
                return muteDevice(call);
            case "device/sendRemoteControlCommand":
                return pressChannel(call);
            case "hostControlDevice/getHostControlDetail":
            case "hostControlDevice/getHostControlDetailById": {
                JsonObject console = new JsonObject();
                console.add("unitChannelList", consolePartitions(call.param("searchId")));
                return Answer.ok(console);
            }
            case "hostControlDevice/getAgencyHostControlChannel": {
                // the channels of one system of a partition, as the agency's console lists them
                List<JsonObject> listed = new ArrayList<>();
                for (JsonElement p : consolePartitions(call.param("searchId"))) {
                    for (JsonElement system : p.getAsJsonObject().getAsJsonArray("systemList")) {
                        if (same(text(p.getAsJsonObject().get("partitionId")), call.param("partitionId"))
                                && same(text(system.getAsJsonObject().get("systemId")), call.param("controlSystemId"))) {
                            channels(system, listed);
                        }
                    }
                }
                return page(call, listed);
            }
            case "hostControlDevice/sendBatchCommand":
                return runPartition(call);
            case "hostControlDevice/sendCmd":
                return gateCommand(call);
            case "hostControlDevice/sendCmdByHistoryId":
                return resendCommand(call);
            case "equipment/listBindCheckPoint":
                return facilityPoints(call);
            case "equipment/batchBindCheckPoint":
                return bindPoints(call);
            case "equipment/batchRenewAgencyFireEquipment":
                return renewFacilities(call);
            case "keyAgency/saveInspectResultTask":
            case "keyAgency/saveInspectResultTask2":
                return patrolResult(call);
            case "task/getTask":
                return readTask(call);
            case "task/submitTask":
                return taskStepSubmitted(call);
            case "agencyDuty/getAgencyDutyStatInfo":
                return dutyStats(call);
            case "task/getTaskStatInfo":
                return taskStats(call);
            case "task/getTaskAnalyseInfo":
            case "task/listUserTaskAnalyseInfo":
                return patrolsExpired(call);
            case "task/listTaskButton":
                return taskButtons(call);
            case "keyAgency/listRuleInfoByPoint":
            case "keyAgency/getQRcodeValidate":
                return byPoint(call);
            case "task/listAgencySuperviseTask":
                return agencyTalks(call);
            case "agencyDuty/listAgency":
                return ranking(call);
            case "task/submitSuperviseTask":
                return talk(call);
            case "agencyDuty/getInspectTable":
                return monthTable(call);
            case "user/getSubRole":
                return subRoles(call);
            case "user/listUser":
                return users(call);
            case "checkOnDuty/listCheckOnDutyReply":
            case "checkOnDuty/getCheckOnDutyReply":
                return dutyTimes(call, byRules(call));
            case "checkOnDuty/saveCheckOnDutyReply":
                // the reply names the user who sent it
                call.params.add("userName", mStore.find("users", String.valueOf(call.userId)).get("name"));
                return byRules(call);
            case "login/getPushState":
            case "login/setPushError":
                return pushState(call);
            default:
                return byRules(call);
        }
    }

    // ---- login, codes, passwords, uploads, sign-ins

    /**
     * alarm/setAlarmEventResultTask: the alarm keeps its result, the time and the caller as its handler;
     * its task (made now when the alarm has none, described as the alarm is) gets the result as a step, as
     * task/submitTask stores one, which says whether the alarm is handled; the answer names the task, which
     * the app opens next.
     */
    private Answer alarmResult(Call call) {
        handledBy(call);
        Answer saved = byRules(call);
        if (saved.flag != 0) {
            return saved;
        }
        JsonObject alarm = mStore.find("alarms", call.param("alarmEventId"));
        String taskId = null;
        for (JsonObject task : mStore.list("tasks")) {
            if (same(text(task.get("alarmEventId")), call.param("alarmEventId"))) {
                taskId = text(task.get("taskId"));
            }
        }
        if (taskId == null) {
            JsonObject task = new JsonObject();
            for (String field : new String[]{"alarmEventId", "agencyId", "agencyName", "buildingName", "position",
                    "unitTypeId", "eventType", "event", "firstAlarmTime", "lastAlarmTime", "alarmCount", "regulatorId"}) {
                task.add(field, alarm.get(field));
            }
            task.addProperty("taskName", text(alarm.get("event")) + ": " + text(alarm.get("unitTypeName")));
            task.add("dangerDesc", alarm.get("dangerDesc"));
            task.add("taskDesc", alarm.get("dangerDesc"));
            task.addProperty("taskTypeId", 772);
            task.addProperty("typeName", "Alarm");
            task.addProperty("taskTypeName", "Alarm");
            task.addProperty("taskStatusId", 1);
            task.addProperty("taskStatusName", "To confirm");
            task.addProperty("isFinish", 0);
            fillNew(call, task, "taskId", mStore.template("tasks"));
            taskId = text(mStore.save("tasks", task).get("taskId"));
        }
        taskStep(call, taskId, call.param("resultId"), call.param("describe"), call.params.get("photos"));
        JsonObject answer = new JsonObject();
        answer.addProperty("taskId", taskId);
        return Answer.ok(answer);
    }

    /** The caller as the handler of an alarm, in the params the alarm keeps it in. */
    private void handledBy(Call call) {
        JsonObject user = mStore.find("users", String.valueOf(call.userId));
        call.params.add("manageUserName", user.get("name"));
        call.params.add("manageUserRole", user.get("roleName"));
    }

    /**
     * task/submitTask: the task keeps the step; a vital step finishes the task, in the state it names;
     * a step on the task of an alarm is the alarm's result too, kept as alarm/setAlarmEventResultTask keeps one:
     * handled (isFinish 1) after a vital step, else in handling (isFinish 0).
     */
    private Answer taskStepSubmitted(Call call) {
        Answer a = byRules(call);
        JsonObject task = mStore.find("tasks", call.param("searchId"));
        JsonObject step = mStore.find("workButtons", call.param("actId"));
        boolean vital = step != null && same(text(step.get("vital")), "1");
        if (a.flag == 0 && task != null && vital) {
            JsonObject done = new JsonObject();
            done.add("taskId", task.get("taskId"));
            done.addProperty("isFinish", 1);
            done.add("taskStatusName", step.get("name"));
            mStore.save("tasks", done);
        }
        if (a.flag == 0 && task != null && given(text(task.get("alarmEventId")))) {
            Call result = sameCaller(call, "alarm/setAlarmEventResultTask");
            result.params.add("alarmEventId", task.get("alarmEventId"));
            result.params.addProperty("resultId", call.param("actId"));
            result.params.addProperty("isFinish", vital ? 1 : 0);
            handledBy(result);
            byRules(result);
        }
        return a;
    }

    /**
     * task/getTaskStatInfo: the bubbles count what the lists under them hold, asked as their screens
     * ask: taskCount the To do and Rectify tabs' tasks (the responsible person's: the expired ones),
     * alarmTaskCount the Alarms tab's alarms not handled, taskAlertCount the supervisor's Reminders tab's
     * unread reminders, taskToMeetCount her Talks tab's agencies to talk to.
     */
    private Answer taskStats(Call call) {
        Answer a = byRules(call);
        String agency = call.param("agencyId");
        String tasks = call.param("userRoleType").equals("7")
                ? "{searchId:" + agency + ",searchType:1,isManage:1,isFinish:0,searchWeekExpiredType:3,searchWeekExpired:1}"
                : "{searchId:" + call.userId + ",searchType:2,isFinish:0,onDuty:1}";
        a.obj.getAsJsonObject().addProperty("taskCount", listed(call, "task/listTask", tasks));
        a.obj.getAsJsonObject().addProperty("alarmTaskCount", listed(call, "task/listAlarmTask",
                "{searchId:" + agency + ",searchType:1,isManage:0,isFinish:0}"));
        a.obj.getAsJsonObject().addProperty("taskAlertCount", listed(call, "task/listSuperviseTask",
                "{agencyId:" + agency + ",searchId:" + call.userId + ",searchType:2,stateType:1,hasRead:0}"));
        a.obj.getAsJsonObject().addProperty("taskToMeetCount", listed(call, "task/listAgencySuperviseTask",
                "{agencyId:" + agency + ",searchId:" + call.userId + ",stateType:2,isManage:0}"));
        return a;
    }

    /**
     * task/getTaskAnalyseInfo and task/listUserTaskAnalyseInfo: the route's counts, and the patrols
     * expired (taskUnfinishedCount): of the points to patrol that taskCount counts (the agency's and
     * those below it, the user's own), those whose time to patrol (startDate to endDate) has ended with
     * no patrol (check record of the point) made in it.
     */
    private Answer patrolsExpired(Call call) {
        Answer a = byRules(call);
        if (a.flag != 0) {
            return a;
        }
        String points = mRoutes.get(call.key).counts.get("taskCount");
        JsonObject user = mStore.find("users", String.valueOf(call.userId));
        JsonArray rows = a.obj.isJsonArray() ? a.obj.getAsJsonArray() : new JsonArray();
        if (a.obj.isJsonObject()) {
            rows.add(a.obj);
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            int expired = 0;
            for (JsonObject point : matching(points, a.obj.isJsonArray() ? row : user)) {
                String start = text(point.get("startDate"));
                String end = text(point.get("endDate"));
                boolean patrolled = false;
                for (JsonObject r : matching("checkRecords(pointId:" + text(point.get("pointId")) + ")", null)) {
                    String time = text(r.get("checkTime"));
                    patrolled |= time.compareTo(start) >= 0 && time.compareTo(end) <= 0;
                }
                expired += !end.isEmpty() && end.compareTo(text(now(point.get("endDate")))) < 0 && !patrolled ? 1 : 0;
            }
            row.addProperty("taskUnfinishedCount", expired);
        }
        return a;
    }

    /**
     * agencyDuty/getAgencyDutyStatInfo: the route's counts, and the duties done as their lists count
     * them: this month's self-check, the maintenance (1606) and testing (1607) records of the year to
     * today, the period their lists open with.
     */
    private Answer dutyStats(Call call) {
        Answer a = byRules(call);
        if (a.flag != 0) {
            return a;
        }
        String agency = call.param("searchId");
        String today = LocalDate.now().toString();
        a.obj.getAsJsonObject().addProperty("agencyMonthDutyFinished", listed(call, "agencyDuty/listAgencyMonthDutyRecord",
                "{searchId:" + agency + ",startDate:'" + today.substring(0, 8) + "01',endDate:'" + today + "'}"));
        a.obj.getAsJsonObject().addProperty("fireMaintenanceFinished", listed(call, "agencyDuty/listAgencyMaintainRecord",
                "{searchId:" + agency + ",maintainType:1606,startDate:'" + today.substring(0, 5) + "01-01',endDate:'" + today + "'}"));
        a.obj.getAsJsonObject().addProperty("fireEvaluationFinished", listed(call, "agencyDuty/listAgencyMaintainRecord",
                "{searchId:" + agency + ",maintainType:1607,startDate:'" + today.substring(0, 5) + "01-01',endDate:'" + today + "'}"));
        return a;
    }

    /** How many records the caller's list call with these params holds, as the list's handler answers it. */
    private int listed(Call call, String key, String params) {
        Call list = sameCaller(call, key);
        list.params = JsonParser.parseString(params).getAsJsonObject();
        return answerOf(list).records;
    }

    /**
     * task/listTaskButton: the steps open to the task searchId (none: the first steps of a new danger,
     * or of the alarm alarmEventId); a finished task, or one whose alarm is handled, has none.
     */
    private Answer taskButtons(Call call) {
        JsonObject task = mStore.find("tasks", call.param("searchId"));
        JsonObject alarm = mStore.find("alarms", task == null ? call.param("alarmEventId") : text(task.get("alarmEventId")));
        boolean done = task != null && same(text(task.get("isFinish")), "1");
        return done || alarm != null && same(text(alarm.get("isFinish")), "1") ? page(call, new ArrayList<>()) : byRules(call);
    }

    /** A call of the same caller to another module/method, with no params yet. */
    private static Call sameCaller(Call call, String key) {
        Call other = new Call();
        other.host = call.host;
        other.key = key;
        other.method = key.substring(key.lastIndexOf('/') + 1);
        other.userId = call.userId;
        other.params = new JsonObject();
        return other;
    }

    /** A step of the task by the caller, as task/submitTask stores one (a vital step finishes the task). */
    private void taskStep(Call call, String taskId, String actId, String describe, JsonElement photos) {
        Call step = sameCaller(call, "task/submitTask");
        step.params.addProperty("searchId", taskId);
        step.params.addProperty("actId", actId);
        step.params.addProperty("describe", describe);
        if (photos != null) {
            step.params.add("photos", photos);
        }
        taskStepSubmitted(step);
    }

    // ---- patrols, supervision, duties

    /**
     * keyAgency/saveInspectResultTask(2): the patrol record keeps its dangers as the patrol history
     * reads them (InspectDanger: the check type, the item, its name and task); each new danger of an
     * unqualified check type becomes a rectify task (771) of the point's agency whose first step is
     * the one the inspector chose; a danger reported again names its open task.
     */
    private Answer patrolResult(Call call) {
        JsonObject point = mStore.find("checkPoints", call.param("pointId"));
        if (point == null) {
            return Answer.fail(-13, "No such check point");
        }
        JsonElement groups = value("itemList", call.params.has("itemList") ? call.params.get("itemList") : new JsonArray(), null);
        JsonArray dangers = new JsonArray();
        for (JsonElement g : groups.isJsonArray() ? groups.getAsJsonArray() : new JsonArray()) {
            JsonObject group = g.getAsJsonObject();
            // result 2: unqualified, its items are the dangers found
            if (numberOf(group.get("result")) != 2 || !group.has("item") || !group.get("item").isJsonArray()) {
                continue;
            }
            for (JsonElement d : group.getAsJsonArray("item")) {
                JsonObject danger = d.getAsJsonObject();
                String name = "";
                for (JsonObject item : matching("checkTypes.item(id:" + text(danger.get("id")) + ")", null)) {
                    name = text(item.get("name"));
                }
                long taskId = (long) numberOf(danger.get("taskId"));
                boolean repeat = taskId > 0;
                if (!repeat) {
                    taskId = patrolTask(call, point, name, danger);
                }
                JsonObject found = new JsonObject();
                found.addProperty("ruleId", (long) numberOf(call.params.get("ruleId")));
                found.addProperty("typeId", (long) numberOf(group.get("id")));
                found.addProperty("staItemId", (long) numberOf(danger.get("id")));
                found.addProperty("itemId", taskId);
                found.addProperty("staItemName", name);
                found.addProperty("taskId", taskId);
                found.addProperty("repeat", repeat ? 1 : 0);
                dangers.add(found);
            }
        }
        call.params.addProperty("itemList", dangers.toString());
        call.params.addProperty("dLevel", dangers.size() == 0 ? 0 : 1);
        return byRules(call);
    }

    /**
     * keyAgency/listRuleInfoByPoint and getQRcodeValidate: the rules and the patrol state of the
     * check point that the scanned tag (qrCode) is bound to.
     */
    private Answer byPoint(Call call) {
        JsonObject point = null;
        for (JsonObject p : mStore.list("checkPoints")) {
            if (!call.param("qrCode").isEmpty() && text(p.get("qrCode")).equals(call.param("qrCode"))) {
                point = p;
            }
        }
        if (point == null) {
            return Answer.fail(-13, "No check point has this tag");
        }
        call.params.add("pointId", point.get("pointId"));
        return byRules(call);
    }

    /** A rectify task (771) of a danger found at the point, with the step the inspector chose; its id. */
    private long patrolTask(Call call, JsonObject point, String name, JsonObject danger) {
        JsonObject user = mStore.find("users", String.valueOf(call.userId));
        JsonObject agency = mStore.find("agencies", text(point.get("agencyId")));
        String describe = text(danger.get("describe")).isEmpty() ? name : text(danger.get("describe"));
        JsonObject task = new JsonObject();
        task.addProperty("alarmEventId", 0);
        task.addProperty("taskName", name);
        task.addProperty("dangerDesc", describe);
        task.addProperty("taskDesc", describe);
        task.add("agencyId", point.get("agencyId"));
        task.add("agencyName", point.get("agencyName"));
        // a check point names no building: the place is the agency's
        task.add("buildingName", point.get("agencyName"));
        task.add("position", point.get("position"));
        task.addProperty("taskTypeId", 771);
        task.addProperty("typeName", "Hidden danger");
        task.addProperty("taskTypeName", "Hidden danger");
        task.addProperty("taskStatusId", 1);
        task.addProperty("taskStatusName", "To rectify");
        task.addProperty("isFinish", 0);
        task.addProperty("taskFromUserId", call.userId);
        task.add("taskFromUserName", user == null ? new JsonPrimitive("") : user.get("name"));
        task.add("regulatorId", agency == null ? new JsonPrimitive(0) : agency.get("parentId"));
        JsonElement photos = danger.has("photos") ? danger.get("photos") : new JsonArray();
        task.add("photos", value("photos", photos, mStore.template("tasks").get("photos")));
        fillNew(call, task, "taskId", mStore.template("tasks"));
        String taskId = text(mStore.save("tasks", task).get("taskId"));
        taskStep(call, taskId, text(danger.get("result")), describe, photos);
        return Long.parseLong(taskId);
    }

    /** task/getTask: a supervisor who reads a supervised danger has been reminded of it (hasRead). */
    private Answer readTask(Call call) {
        Answer a = byRules(call);
        JsonObject user = call.userId == null ? null : mStore.find("users", String.valueOf(call.userId));
        if (a.flag == 0 && user != null && matches(user.get("roleTypeIds"), Arrays.asList("8"))
                && text(a.obj.getAsJsonObject().get("hasRead")).equals("0")) {
            JsonObject read = new JsonObject();
            read.add("taskId", a.obj.getAsJsonObject().get("taskId"));
            read.addProperty("hasRead", 1);
            mStore.save("tasks", read);
        }
        return a;
    }

    /**
     * task/listAgencySuperviseTask: "To talk" (isManage 0) lists the agencies with reminded dangers
     * not talked about yet, "Talked" (isManage 1) those talked to, with the time of the last talk.
     */
    private Answer agencyTalks(Call call) {
        Answer a = unpaged(call);
        if (a.flag != 0) {
            return a;
        }
        String count = call.param("isManage").equals("1") ? "talkCount" : "taskCount";
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement e : a.obj.getAsJsonArray()) {
            if (numberOf(e.getAsJsonObject().get(count)) > 0) {
                kept.add(e.getAsJsonObject());
            }
        }
        return page(call, kept);
    }

    /** agencyDuty/listAgency: the agencies ordered by the field sort names (score), asc or desc as order says. */
    private Answer ranking(Call call) {
        int order = call.param("order").equals("desc") ? -1 : 1;
        String sort = call.param("sort");
        return sortedPage(call, (x, y) -> order * Double.compare(numberOf(x.get(sort)), numberOf(y.get(sort))));
    }

    /** The whole list the rules answer the call, in that order, paged. */
    private Answer sortedPage(Call call, Comparator<JsonObject> by) {
        Answer a = unpaged(call);
        if (a.flag != 0) {
            return a;
        }
        List<JsonObject> recs = new ArrayList<>();
        a.obj.getAsJsonArray().forEach(e -> recs.add(e.getAsJsonObject()));
        recs.sort(by);
        return page(call, recs);
    }

    /** The whole list the rules answer the call, unpaged. */
    private Answer unpaged(Call call) {
        JsonObject all = call.params.deepCopy();
        call.params.remove("page");
        call.params.remove("rows");
        Answer a = byRules(call);
        call.params = all;
        return a;
    }

    /** user/listUser: the users of the agency asked come first, then those of the agencies below it. */
    private Answer users(Call call) {
        String asked = call.param("searchId");
        return sortedPage(call, (x, y) -> Boolean.compare(!same(text(x.get("agencyId")), asked), !same(text(y.get("agencyId")), asked)));
    }

    /**
     * task/submitSuperviseTask: the talk is kept as a supervision task (3) of the agency; the
     * reminded dangers of the agency are talked about now (isManage 1).
     */
    private Answer talk(Call call) {
        Answer a = byRules(call);
        if (a.flag == 0) {
            for (JsonObject task : matching("tasks(agencyId:" + call.param("searchId")
                    + ";taskTypeId:771,772;isFinish:0;weekExpired:*;hasRead:1;isManage:0)", null)) {
                JsonObject talked = new JsonObject();
                talked.add("taskId", task.get("taskId"));
                talked.addProperty("isManage", 1);
                mStore.save("tasks", talked);
            }
        }
        return a;
    }

    /**
     * agencyDuty/getInspectTable: without a tableId (a new monthly patrol) the agency's monthly
     * table, the one its latest monthly record used, else the first table.
     */
    private Answer monthTable(Call call) {
        if (!given(call.param("tableId"))) {
            List<JsonObject> tables = mStore.list("inspectTables");
            String table = tables.isEmpty() ? "" : text(tables.get(0).get("id"));
            List<JsonObject> records = matching("monthPatrols(agencyId:" + call.param("agencyId") + ")", null);
            if (!records.isEmpty()) {
                table = text(records.get(0).get("tableId"));
            }
            call.params.addProperty("tableId", table);
        }
        return byRules(call);
    }

    /** user/getSubRole: the roles a user of the agency asked for can have, by the agency's type. */
    private Answer subRoles(Call call) {
        String id = given(call.param("targetAgencyId")) ? call.param("targetAgencyId") : call.param("agencyId");
        JsonObject agency = mStore.find("agencies", id);
        if (agency == null) {
            return Answer.fail(-13, "No such agency");
        }
        call.params.add("agencyType", agency.get("agencyType"));
        return byRules(call);
    }

    /**
     * checkOnDuty: the times of a duty check as the app reads them at the time of the answer: the
     * stamps of its dates, whether the reply is (or was) overdue, the time left or over, and
     * deltaTime, how far this server's clock is ahead of the asking device's (callApiTime).
     */
    private Answer dutyTimes(Call call, Answer a) {
        long now = System.currentTimeMillis();
        long delta = given(call.param("callApiTime")) ? now - (long) numberOf(call.params.get("callApiTime")) : 0;
        List<JsonObject> checks = new ArrayList<>();
        if (a.obj.isJsonArray()) {
            a.obj.getAsJsonArray().forEach(e -> checks.add(e.getAsJsonObject()));
        } else if (a.obj.isJsonObject()) {
            checks.add(a.obj.getAsJsonObject());
        }
        for (JsonObject check : checks) {
            long limit = stampOf(check.get("replyLimitDate"));
            long reply = stampOf(check.get("replyDate"));
            long end = reply > 0 ? reply : now;
            check.addProperty("sendDateStamp", stampOf(check.get("sendDate")));
            check.addProperty("replyLimitStamp", limit);
            check.addProperty("replyStamp", reply);
            check.addProperty("deltaTime", delta);
            check.addProperty("overdueStatus", end > limit ? 1 : 0);
            check.addProperty("remainTime", end > limit ? "" : clock((limit - end) / 1000));
            check.addProperty("overdueTime", end > limit ? clock((end - limit) / 1000) : "");
        }
        return a;
    }

    /** A date text as the records keep them ("2026-03-01 22:00:00") in epoch milliseconds, 0 for none. */
    private static long stampOf(JsonElement date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text(date)).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** Seconds as the app counts a duty's time down: "01:05:09", or "05:09" under an hour. */
    private static String clock(long seconds) {
        return seconds >= 3600
                ? String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
                : String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * login/getPushState and setPushError: the push state of the app on this device (imei,
     * packageName) kept as reported, its token (pushChannelId) and SDK, or the error that turned
     * push off; the state kept is answered, and said in the msg (the app shows it when push is on).
     */
    private Answer pushState(Call call) {
        for (JsonObject kept : mStore.list("pushStates")) {
            if (same(text(kept.get("imei")), call.param("imei")) && same(text(kept.get("packageName")), call.param("packageName"))) {
                call.params.add("id", kept.get("id"));
            }
        }
        if (call.key.endsWith("setPushError")) {
            // the token is no longer in use
            call.params.addProperty("pushChannelId", "");
        } else {
            call.params.addProperty("errCode", 0);
        }
        Answer a = byRules(call);
        if (a.flag == 0) {
            a.msg = text(a.obj.getAsJsonObject().get("pushChannelId")).isEmpty()
                    ? "Push is off for this device" : "Push is on for this device";
        }
        return a;
    }

    /**
     * deviceEleFire/saveEleFireRelation: the detectors of subEleFireUnitId are graded under the detector
     * unitId (their parentUnitId), those of delSubEleFireUnitId taken from under it; the detector keeps
     * the count of those under it (subEleFireDeviceCount).
     */
    private Answer eleFireRelation(Call call) {
        String parent = call.param("unitId");
        if (mStore.find("devices", parent) == null) {
            return Answer.fail(-13, "No such record");
        }
        Map<String, String> grades = new LinkedHashMap<>();
        for (String[] change : new String[][]{{"subEleFireUnitId", parent}, {"delSubEleFireUnitId", "0"}}) {
            for (String id : call.param(change[0]).split(",")) {
                if (!id.trim().isEmpty()) {
                    grades.put(id.trim(), change[1]);
                }
            }
        }
        for (String id : grades.keySet()) {
            if (mStore.find("devices", id) == null) {
                return Answer.fail(-13, "No such record");
            }
        }
        for (Map.Entry<String, String> grade : grades.entrySet()) {
            JsonObject device = new JsonObject();
            device.addProperty("unitId", Long.parseLong(grade.getKey()));
            device.addProperty("parentUnitId", Long.parseLong(grade.getValue()));
            mStore.save("devices", device);
        }
        JsonObject detector = new JsonObject();
        detector.addProperty("unitId", Long.parseLong(parent));
        detector.addProperty("subEleFireDeviceCount", matching("devices(parentUnitId:" + parent + ")", null).size());
        mStore.save("devices", detector);
        return Answer.ok(new JsonPrimitive(1));
    }

    /** How long a maintenance worker's sign-in at an agency lasts. */
    private static final long SIGN_IN_HOURS = 8;

    /**
     * maintain/sign, sign2: the code the owner's screen shows (maintain/generateQRcode, "SIGN-<user>-<time>")
     * names the owner's user, whose agency the worker signs in at until expiredStamp.
     */
    private Answer signIn(Call call) {
        String[] code = call.param("qrCode").split("-");
        JsonObject owner = code.length > 1 && code[0].equals("SIGN") ? mStore.find("users", code[1]) : null;
        JsonObject agency = owner == null ? null : mStore.find("agencies", text(owner.get("agencyId")));
        if (agency == null) {
            return Answer.fail(-13, "Not a sign-in code of this service");
        }
        call.params.add("ownerAgencyId", agency.get("agencyId"));
        call.params.add("ownerAgencyName", agency.get("agencyName"));
        call.params.addProperty("expiredStamp", System.currentTimeMillis() + SIGN_IN_HOURS * 3600 * 1000L);
        call.params.addProperty("signUserId", call.userId);
        return byRules(call);
    }

    /**
     * maintain/savePlanRecords: the test's answers kept as the history reads them (TestTaskResult): the
     * photos taken (formPhotos, their uploaded addresses) as photos, each form's answer with the type of
     * its form.
     */
    private Answer planRecords(Call call) {
        JsonElement facilities = value("facilityList", new JsonPrimitive(call.param("facilityList")), null);
        if (facilities.isJsonArray()) {
            Map<String, JsonElement> types = new LinkedHashMap<>();
            for (JsonObject form : matching("fireSystems.classList.facilityList.maintainList.formList()", null)) {
                types.put(text(form.get("formId")), form.get("type"));
            }
            for (JsonObject facility : objects(facilities)) {
                for (JsonObject item : objects(facility.get("maintainList"))) {
                    for (JsonObject result : objects(item.get("recordFormList"))) {
                        if (result.has("formPhotos")) {
                            result.add("photos", value("photos", result.get("formPhotos"), null));
                        }
                        for (JsonObject answer : objects(result.get("answerList"))) {
                            if (types.containsKey(text(answer.get("formId")))) {
                                answer.add("type", types.get(text(answer.get("formId"))));
                            }
                        }
                    }
                }
            }
            call.params.addProperty("facilityList", facilities.toString());
        }
        return byRules(call);
    }

    /** The objects of a list (none when it is no list). */
    private static List<JsonObject> objects(JsonElement list) {
        List<JsonObject> out = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** Whether the caller is signed in now at the agency of the record the call names. */
    private boolean signedIn(Call call) {
        JsonObject record = mStore.find("repairRecords", call.param("recordId"));
        if (record == null) {
            return true; // the rules answer that there is no such record
        }
        for (JsonObject s : mStore.list("signins")) {
            if (same(text(s.get("signUserId")), String.valueOf(call.userId))
                    && same(text(s.get("ownerAgencyId")), text(record.get("ownerAgencyId")))
                    && numberOf(s.get("expiredStamp")) > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    // ---- grid (mesh) tasks

    /** Permission bits of a grid task (MeshTaskFlow): the records it shows, the flows it offers. */
    private static final int GRID_RECORDS = 63;
    private static final int GRID_INSPECT_RECORD = 1;
    private static final int GRID_INSPECT_PROBLEM = 1 << 1;
    private static final int GRID_REINSPECT_RECORD = 1 << 2;
    private static final int GRID_REINSPECT_PROBLEM = 1 << 3;
    private static final int GRID_REVIEW_STEPS = 1 << 4;
    private static final int GRID_START_REINSPECT = 1 << 8;
    private static final int GRID_CONTINUE_REINSPECT = 1 << 9;
    private static final int GRID_DELAY = 1 << 10;
    private static final int GRID_REPORT = 1 << 12;
    private static final int GRID_SEND_BACK = 1 << 13;

    /**
     * grid/getCurrentGridTask: the route's counts, and the user's open tasks due within a day and
     * within a week with the day they are due by (as a task's deadline reads).
     */
    private Answer currentGridTasks(Call call) {
        Answer a = byRules(call);
        if (a.flag != 0 || !a.obj.isJsonObject()) {
            return a;
        }
        String[] spans = {"InDay", "InWeek"};
        int[] days = {1, 7};
        for (int i = 0; i < spans.length; i++) {
            String due = LocalDate.now().plusDays(days[i]).format(DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.ROOT));
            int n = 0;
            for (JsonObject task : mStore.list("gridTasks")) {
                String deadline = day(text(task.get("deadline")));
                if (same(text(task.get("gridUserId")), String.valueOf(call.userId)) && same(text(task.get("isFinish")), "0")
                        && !deadline.isEmpty() && deadline.compareTo(day(due)) <= 0) {
                    n++;
                }
            }
            a.obj.getAsJsonObject().addProperty("task" + spans[i] + "Count", n);
            a.obj.getAsJsonObject().addProperty("deadline" + spans[i], due);
        }
        return a;
    }

    /** A record's date as yyyy-MM-dd, written with / or - (so dates compare as texts). */
    private static String day(String date) {
        String d = date.replace('/', '-');
        return d.length() > 10 ? d.substring(0, 10) : d;
    }

    /**
     * grid/getGridInspectRecordList: the task's inspection (inspectTime 1) or re-inspection (2) as
     * InspectRecord reads it: its enterprise under the plan's name, and the answers given, with
     * inspectRecordType 2 only those that found a hazard; a task not inspected yet has none.
     */
    private Answer inspectRecord(Call call) {
        JsonObject task = mStore.find("gridTasks", call.param("taskId"));
        if (task == null) {
            return Answer.fail(-13, "No such record");
        }
        JsonObject found = null;
        // the newest first
        for (JsonObject r : mStore.list("inspectRecords")) {
            if (found == null && same(text(r.get("taskId")), call.param("taskId"))
                    && same(text(r.get("inspectTime")), call.param("inspectTime"))) {
                found = r;
            }
        }
        JsonObject record = new JsonObject();
        record.add("groupName", task.get("planName"));
        JsonObject info = new JsonObject();
        info.add("Enterprise", task.get("agencyName"));
        info.add("Address", task.get("address"));
        info.add("Contact", task.get("contact"));
        record.add("enterpriseInfo", info);
        JsonArray answers = new JsonArray();
        if (found != null) {
            JsonObject table = mStore.find("inspectTables", text(found.get("tableId")));
            for (JsonElement e : arrayOf(found, "answers")) {
                if (!same(call.param("inspectRecordType"), "2") || hazardLevel(table, e.getAsJsonObject()) > 0) {
                    answers.add(e);
                }
            }
        }
        record.add("answers", answers);
        return Answer.ok(record);
    }

    /**
     * grid/saveGridInspectResult: the answers (formList) kept as the task's record of that inspection,
     * each with its item's type and its photos (formPhotos) as Photo objects. A hazard found sends the
     * task to re-inspection by the review day, one found again at the re-inspection to the manager
     * (delay, report, send back); none completes it. A first inspection sets the task's hazard level;
     * every inspection sets its enterprise's level as it found it (1 qualified, 2 minor, 3 serious hazards),
     * with the status the enterprise list shows for it and the day of the inspection.
     */
    private Answer inspectResult(Call call) {
        JsonObject task = mStore.find("gridTasks", call.param("inspectId"));
        if (task == null) {
            return Answer.fail(-13, "No such record");
        }
        JsonObject table = mStore.find("inspectTables", call.param("tableId"));
        if (table == null) {
            table = mStore.find("inspectTables", text(task.get("tableId")));
        }
        JsonElement form = call.param("formList").isEmpty() ? new JsonArray() : JsonParser.parseString(call.param("formList"));
        JsonArray answers = new JsonArray();
        long hazard = 0;
        for (JsonElement e : form.isJsonArray() ? form.getAsJsonArray() : new JsonArray()) {
            JsonObject result = e.getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.add("formId", result.get("formId"));
            JsonObject item = formItem(table, text(result.get("formId")));
            answer.add("type", item == null ? JsonNull.INSTANCE : item.get("type"));
            answer.add("answerList", arrayOf(result, "answerList"));
            answer.add("photos", value("photos", arrayOf(result, "formPhotos"), new JsonArray()));
            answers.add(answer);
            hazard = Math.max(hazard, hazardLevel(table, answer));
        }
        boolean first = !same(call.param("inspectTime"), "2");
        JsonObject record = new JsonObject();
        record.add("taskId", task.get("taskId"));
        record.addProperty("inspectTime", first ? 1 : 2);
        record.add("tableId", table == null ? task.get("tableId") : table.get("id"));
        record.addProperty("inspectDate", LocalDate.now().toString());
        record.addProperty("position", call.param("position"));
        record.addProperty("lng", numberOf(call.params.get("lng")));
        record.addProperty("lat", numberOf(call.params.get("lat")));
        record.add("answers", answers);
        JsonObject saved = mStore.save("inspectRecords", record);

        int permission = first ? 0 : (int) numberOf(task.get("buttonPermission")) & GRID_RECORDS;
        JsonObject change = new JsonObject();
        change.add("taskId", task.get("taskId"));
        if (hazard == 0) {
            gridState(change, 4, "Completed", permission | (first ? GRID_INSPECT_RECORD : GRID_REINSPECT_RECORD), 0);
            if (first) {
                change.addProperty("dLevel", 1);
            }
        } else if (first) {
            gridState(change, 6, "To re-inspect", GRID_INSPECT_RECORD | GRID_INSPECT_PROBLEM | GRID_START_REINSPECT, 0);
            change.addProperty("dLevel", hazard > 1 ? 3 : 2);
            if (!call.param("reviewTime").isEmpty()) {
                change.addProperty("deadline", day(call.param("reviewTime")).replace('-', '/'));
            }
        } else {
            gridState(change, 7, "To report", permission | GRID_REINSPECT_RECORD | GRID_REINSPECT_PROBLEM | GRID_DELAY
                    | GRID_REPORT | GRID_SEND_BACK, 2);
        }
        mStore.save("gridTasks", change);
        JsonObject agency = mStore.find("gridAgencies", text(task.get("gridAgencyId")));
        if (agency != null) {
            agency.addProperty("dLevel", hazard == 0 ? 1 : hazard > 1 ? 3 : 2);
            agency.addProperty("agencyStatus", hazard == 0 ? "Qualified" : hazard > 1 ? "Serious hazards" : "Minor hazards");
            agency.addProperty("lastInspectDate", LocalDate.now().toString());
            mStore.save("gridAgencies", agency);
        }
        return Answer.ok(saved.get("recordId"));
    }

    /** A grid task's state: open (isFinish 0) unless completed (4); its buttons and list operations. */
    private static void gridState(JsonObject task, int statusId, String statusName, int permission, int menu) {
        task.addProperty("taskStatusId", statusId);
        task.addProperty("taskStatusName", statusName);
        task.addProperty("isFinish", statusId == 4 ? 1 : 0);
        task.addProperty("buttonPermission", permission);
        task.addProperty("menu", menu);
    }

    /**
     * The flows that move grid tasks on, each leaving a step (manageSteps) that the task's detail and
     * Report show. setGridInspectComplete by manageType: 1 a delay, open again till delayTime to go on
     * with the re-inspection; 4 sent back to re-inspect; another completes the task (the route). The
     * report, the transfer to the police and the close store their state by the route; a closed case
     * keeps its feedback (caseInfos).
     */
    private Answer gridFlow(Call call) {
        String ids = call.param(call.method.equals("setGridInspectComplete") ? "taskId" : "taskIds");
        int manageType;
        switch (call.method) {
            case "submitInspectionReport":
                manageType = 3;
                break;
            case "submitInspectionTransfer":
                manageType = 5;
                break;
            case "submitInspectionClose":
                manageType = 6;
                break;
            default:
                manageType = (int) numberOf(call.params.get("manageType"));
        }
        Answer a;
        if (manageType == 1 || manageType == 4) {
            for (String id : ids.split(",")) {
                if (mStore.find("gridTasks", id.trim()) == null) {
                    return Answer.fail(-13, "No such record");
                }
            }
            for (String id : ids.split(",")) {
                JsonObject task = mStore.find("gridTasks", id.trim());
                int permission = (int) numberOf(task.get("buttonPermission")) & GRID_RECORDS;
                JsonObject change = new JsonObject();
                change.add("taskId", task.get("taskId"));
                if (manageType == 1) {
                    gridState(change, 6, "To re-inspect", permission | GRID_REVIEW_STEPS | GRID_CONTINUE_REINSPECT, 0);
                    if (!call.param("delayTime").isEmpty()) {
                        change.addProperty("deadline", day(call.param("delayTime")).replace('-', '/'));
                    }
                } else {
                    gridState(change, 6, "To re-inspect", permission | GRID_START_REINSPECT, 0);
                }
                mStore.save("gridTasks", change);
            }
            a = Answer.ok(new JsonPrimitive(ids));
        } else {
            a = byRules(call);
        }
        if (a.flag != 0) {
            return a;
        }
        JsonObject user = call.userId == null ? null : mStore.find("users", String.valueOf(call.userId));
        JsonObject police = manageType == 5 ? mStore.find("users", call.param("searchId")) : null;
        String what = manageType == 1 ? "Re-inspection put off to " + day(call.param("delayTime")).replace('-', '/')
                : manageType == 3 ? "Reported up"
                : manageType == 4 ? "Sent back for re-inspection"
                : manageType == 5 ? "Transferred to " + (police == null ? "" : text(police.get("name")))
                : manageType == 6 ? "Closed" : "Completed";
        JsonElement photos = value("photos", call.params.has("photos") ? call.params.get("photos") : new JsonArray(), new JsonArray());
        for (String id : ids.split(",")) {
            JsonObject step = new JsonObject();
            step.add("taskId", value("taskId", new JsonPrimitive(id.trim()), new JsonPrimitive(0)));
            step.addProperty("manageType", manageType);
            step.addProperty("readString", what + (user == null ? "" : " by " + text(user.get("name"))));
            step.addProperty("manageOpinions", call.param("describe"));
            step.add("photos", photos.isJsonArray() ? photos : new JsonArray());
            mStore.save("manageSteps", step);
            if (manageType == 6) {
                JsonObject feedback = new JsonObject();
                feedback.add("taskId", step.get("taskId"));
                for (String count : new String[]{"warning", "fine", "closeDown", "arrest"}) {
                    feedback.addProperty(count, (long) numberOf(call.params.get(count)));
                }
                feedback.addProperty("notes", call.param("notes"));
                feedback.addProperty("closeCaseDesc", call.param("describe"));
                feedback.add("photos", step.get("photos"));
                mStore.save("caseInfos", feedback);
            }
        }
        return a;
    }

    /**
     * grid/getGridReport: the route's counts over the asking user's grid and the grids below it
     * (@gridIds) and the tasks of those grids made between startDate and endDate (@taskIds).
     */
    private Answer gridReport(Call call) {
        JsonObject user = call.userId == null ? null : mStore.find("users", String.valueOf(call.userId));
        if (user == null) {
            return Answer.fail(-10, "The session has lapsed, please log in again");
        }
        List<String> grids = new ArrayList<>();
        grids.add(text(user.get("gridId")));
        List<JsonObject> all = mStore.list("grids");
        for (int i = 0; i < grids.size(); i++) {
            for (JsonObject g : all) {
                if (same(text(g.get("parentId")), grids.get(i)) && !grids.contains(text(g.get("gridId")))) {
                    grids.add(text(g.get("gridId")));
                }
            }
        }
        JsonArray tasks = tasksMade(call, grids);
        JsonObject current = user.deepCopy();
        JsonArray gridIds = new JsonArray();
        grids.forEach(gridIds::add);
        current.add("gridIds", gridIds);
        current.add("taskIds", tasks);
        JsonObject report = counts(mRoutes.get(call.key), current);
        report.addProperty("startDate", day(call.param("startDate")));
        report.addProperty("endDate", day(call.param("endDate")));
        return Answer.ok(report);
    }

    /**
     * grid/getGridTaskInfo, grid/getGridTaskList and grid/getMeshUserList: the grid, the grids below it,
     * or its staff, with the route's counts over the tasks made between startDate and endDate (@taskIds).
     */
    private Answer gridTaskCounts(Call call) {
        Answer a = byRules(call);
        if (a.flag != 0) {
            return a;
        }
        JsonArray made = tasksMade(call, null);
        JsonArray grids = a.obj.isJsonArray() ? a.obj.getAsJsonArray() : new JsonArray();
        if (a.obj.isJsonObject()) {
            grids.add(a.obj);
        }
        for (JsonElement e : grids) {
            JsonObject grid = e.getAsJsonObject();
            grid.add("taskIds", made);
            for (Map.Entry<String, JsonElement> c : counts(mRoutes.get(call.key), grid).entrySet()) {
                grid.add(c.getKey(), c.getValue());
            }
            grid.remove("taskIds");
        }
        return a;
    }

    /**
     * The ids of the tasks of those grids (null: of any) made (createDate) between the call's startDate
     * and endDate; an empty date bounds nothing.
     */
    private JsonArray tasksMade(Call call, List<String> grids) {
        JsonArray tasks = new JsonArray();
        for (JsonObject t : mStore.list("gridTasks")) {
            if ((grids == null || grids.contains(text(t.get("gridId")))) && inRange(call, t.get("createDate"))) {
                tasks.add(t.get("taskId"));
            }
        }
        return tasks;
    }

    /** The item of an inspection table with that id, or null. */
    private static JsonObject formItem(JsonObject table, String formId) {
        for (JsonElement group : arrayOf(table, "standardForms")) {
            for (JsonElement item : arrayOf(group, "standardFormList")) {
                if (same(text(item.getAsJsonObject().get("id")), formId)) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The highest hazard level (latentDangerDlevel) of the table's answers an inspection result picked. */
    private static long hazardLevel(JsonObject table, JsonObject result) {
        long level = 0;
        JsonObject item = formItem(table, text(result.get("formId")));
        for (JsonElement option : arrayOf(item, "standardFormAnswerList")) {
            for (JsonElement picked : arrayOf(result, "answerList")) {
                if (same(text(option.getAsJsonObject().get("id")), text(picked.getAsJsonObject().get("answerId")))) {
                    level = Math.max(level, (long) numberOf(option.getAsJsonObject().get("latentDangerDlevel")));
                }
            }
        }
        return level;
    }

    /** The list field of an object, empty when it has none. */
    private static JsonArray arrayOf(JsonElement object, String field) {
        JsonElement e = object != null && object.isJsonObject() ? object.getAsJsonObject().get(field) : null;
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * device/getUnitLiveVideo: the play info with its addresses and login encrypted for the asking user
     * (Base64 of AES keyed by the user's id, as DevVideoAttr decodes them).
     */
    private Answer liveVideo(Call call) {
        Answer a = byRules(call);
        if (a.flag == 0 && a.obj.isJsonObject()) {
            JsonObject info = a.obj.getAsJsonObject();
            for (String field : new String[]{"liveUrl", "playbackUrl", "username", "password"}) {
                String clear = info.has(field) ? text(info.get(field)) : "";
                if (!clear.isEmpty()) {
                    try {
                        byte[] data = EncryptUtil.AesUtil.encrypt(clear.getBytes(StandardCharsets.UTF_8), String.valueOf(call.userId));
                        info.addProperty(field, new String(EncryptUtil.Base64.encode(data)));
                    } catch (Exception e) {
                        return Answer.fail(-103, "The video address could not be encrypted");
                    }
                }
            }
        }
        return a;
    }

    private JsonObject userByAccount(String account) {
        for (JsonObject user : mStore.list("users")) {
            if (text(user.get("account")).equals(account)) {
                return user;
            }
        }
        return null;
    }

    private Answer login(Call call) {
        JsonObject user = userByAccount(call.param("username"));
        if (user == null) {
            return Answer.fail(-11, "The account does not exist");
        }
        if (!text(user.get("password")).equalsIgnoreCase(call.param("password"))) {
            return Answer.fail(-12, "Wrong account or password");
        }
        return loggedIn(user);
    }

    private Answer loginByMsg(Call call) {
        JsonObject user = userByAccount(call.param("username"));
        if (user == null || !text(user.get("mobile")).equals(call.param("mobile"))) {
            return Answer.fail(-11, "No account with this mobile number");
        }
        String code = mCodes.get(call.param("mobile"));
        if (code == null || !code.equals(call.param("code"))) {
            return Answer.fail(-12, "Wrong verification code");
        }
        mCodes.remove(call.param("mobile"));
        return loggedIn(user);
    }

    private Answer loggedIn(JsonObject user) {
        Answer a = Answer.ok(session(user));
        a.sessionUserId = user.get("userId").getAsLong();
        return a;
    }

    /** The Session the app reads (business/login/Session): the user, its roles, permissions and keys. */
    private JsonObject session(JsonObject user) {
        JsonObject session = new JsonObject();
        JsonObject u = user.deepCopy();
        JsonArray roles = new JsonArray();
        for (JsonElement id : u.getAsJsonArray("roleTypeIds")) {
            JsonObject role = mStore.find("roleTypes", text(id));
            if (role != null) {
                roles.add(role);
            }
        }
        u.remove("roleTypeIds");
        session.add("user", u);
        session.add("roleTypeList", roles);
        session.addProperty("certificate", EncryptUtil.makeMD5(text(user.get("account")) + System.nanoTime()));
        session.addProperty("permission", user.has("permission") ? text(user.get("permission")) : "0,0,0,0,0");
        session.addProperty("refresh", 0);
        session.addProperty("dictVersion", 1);
        session.addProperty("maxInactiveStamp", System.currentTimeMillis() + 12 * 3600 * 1000L);
        JsonObject keys = new JsonObject();
        keys.addProperty("key1", ApiServer.KEY1);
        keys.addProperty("key2", ApiServer.KEY2);
        keys.addProperty("key3", ApiServer.KEY3);
        session.add("apiEncryptKeys", keys);
        JsonObject agency = mStore.find("agencies", text(user.get("agencyId")));
        if (agency != null) {
            session.addProperty("title", text(agency.get("agencyName")));
            session.addProperty("contact", text(agency.get("mobile")));
        }
        JsonObject pay = mStore.find("payInfos", text(user.get("agencyId")));
        if (pay != null) {
            session.add("payInfo", pay);
        }
        return session;
    }

    private Answer issueCode(Call call) {
        String mobile = call.param("mobile");
        JsonObject user = userByAccount(call.param("userAccount"));
        // type 5 (login) and resets need an account with that mobile; a registration must not have one
        boolean register = user == null;
        if (!register && !text(user.get("mobile")).equals(mobile)) {
            return Answer.fail(-11, "No account with this mobile number");
        }
        String code = String.format(Locale.ROOT, "%06d", mRandom.nextInt(1000000));
        mCodes.put(mobile, code);
        System.out.println("verification code for " + mobile + ": " + code);
        return Answer.ok(new JsonPrimitive(60));
    }

    private Answer modifyPassword(Call call) {
        JsonObject user = call.userId == null ? null : mStore.find("users", String.valueOf(call.userId));
        if (user == null) {
            return Answer.fail(-10, "The session has lapsed, please log in again");
        }
        if (!text(user.get("password")).equalsIgnoreCase(call.param("oldPassword"))) {
            return Answer.fail(-12, "The old password is wrong");
        }
        JsonObject change = new JsonObject();
        change.add("userId", user.get("userId"));
        change.addProperty("password", call.param("newPassword"));
        change.addProperty("needResetPassword", false);
        mStore.save("users", change);
        return Answer.ok(new JsonPrimitive(true));
    }

    /** user/setNewPassword and user/registerUser: both carry the account, the MD5 password and the code. */
    private Answer setPassword(Call call) {
        String mobile = call.param("mobile");
        String code = mCodes.get(mobile);
        if (code == null || !code.equals(call.param("verificationCode"))) {
            return Answer.fail(-12, "Wrong verification code");
        }
        JsonObject user = userByAccount(call.param("userAccount"));
        boolean register = call.key.endsWith("registerUser");
        if (register && user != null) {
            return Answer.fail(-30, "This account is registered already");
        }
        if (!register && (user == null || !text(user.get("mobile")).equals(mobile))) {
            return Answer.fail(-11, "No account with this mobile number");
        }
        JsonObject change = new JsonObject();
        if (register) {
            change.addProperty("account", call.param("userAccount"));
            change.addProperty("name", call.param("userAccount"));
            change.addProperty("mobile", mobile);
            change.add("roleTypeIds", new JsonArray());
        } else {
            change.add("userId", user.get("userId"));
            change.addProperty("needResetPassword", false);
        }
        change.addProperty("password", call.param("password"));
        mCodes.remove(mobile);
        return Answer.ok(new JsonPrimitive(mStore.save("users", change).get("userId").getAsLong()));
    }

    /** image/uploadImage and file/uploadFile: the file is kept and served at the URL answered. */
    private Answer upload(Call call) {
        if (call.uploads.isEmpty()) {
            return Answer.fail(-104, "No file came with the upload");
        }
        String stored = call.uploads.values().iterator().next();
        return Answer.ok(new JsonPrimitive(fileUrl(call, stored)));
    }

    private static String fileUrl(Call call, String stored) {
        return "http://" + call.host + FILES_PATH + stored;
    }

    /**
     * Version: the newest published version of the app (versions), flag 1 when it is newer than the
     * asking one, its package file served with the uploads.
     */
    private Answer newestVersion(Call call) {
        JsonObject newest = null;
        for (JsonObject v : filter(records("versions"), call, new Route())) {
            if (newest == null || compareVersions(text(v.get("version")), text(newest.get("version"))) > 0) {
                newest = v;
            }
        }
        JsonObject answer = new JsonObject();
        if (newest == null) {
            answer.addProperty("flag", 0);
            answer.addProperty("version", call.param("appVersion"));
            return Answer.ok(answer);
        }
        answer.addProperty("flag", compareVersions(text(newest.get("version")), call.param("appVersion")) > 0 ? 1 : 0);
        answer.add("version", newest.get("version"));
        answer.add("des", newest.get("des"));
        answer.addProperty("url", fileUrl(call, text(newest.get("file"))));
        answer.add("isForced", newest.get("isForced"));
        return Answer.ok(answer);
    }

    /** "1.5.10" against "1.5.4", number by number. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? versionPart(x[i]) : 0, i < y.length ? versionPart(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int versionPart(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** DictResult: {"dicts": {"<dictPid>": [Dict...]}} for the dictPid asked. */
    private Answer dictionary(Call call) {
        String pid = call.param("dictPid");
        JsonArray list = new JsonArray();
        for (JsonObject d : mStore.list("dictionaries")) {
            if (same(text(d.get("dictPid")), pid)) {
                list.add(d);
            }
        }
        JsonObject dicts = new JsonObject();
        dicts.add(pid, list);
        JsonObject result = new JsonObject();
        result.add("dicts", dicts);
        return Answer.ok(result);
    }

    // ---- agencies, devices and their commands, fire facilities

    /**
     * agency/saveAgency2: EditAgencyAty adds enterprises (its new model is one), below the superior
     * picked (cid, kept with its name cName as the form reads it back) or else the caller's agency;
     * the superior is then no leaf.
     */
    private Answer saveAgency(Call call) {
        if (!given(call.param("targetAgencyId"))) {
            JsonObject parent = mStore.find("agencies", given(call.param("cid")) ? call.param("cid") : call.param("agencyId"));
            if (parent == null) {
                return Answer.fail(-13, "No such agency");
            }
            call.params.add("agencyId", parent.get("agencyId"));
            call.params.add("parentName", parent.get("agencyName"));
            if (given(call.param("cid"))) {
                call.params.add("cName", parent.get("agencyName"));
            }
            call.params.addProperty("isEnterprise", 1);
            call.params.addProperty("isLeaf", 1);
            call.params.addProperty("agencyType", 2);
            call.params.addProperty("agencyTypeName", "Enterprise");
            Answer a = byRules(call);
            if (a.flag == 0) {
                JsonObject superior = new JsonObject();
                superior.add("agencyId", parent.get("agencyId"));
                superior.addProperty("isLeaf", 0);
                mStore.save("agencies", superior);
            }
            return a;
        }
        return byRules(call);
    }

    /**
     * device/listConnectedDevice: the devices linked to the unit searchId names (connectedType 1, its
     * connectedIds), or the other devices of its agency, that it may be linked to; searchId names an
     * agency when no unit has that id.
     */
    private Answer connectedDevices(Call call) {
        JsonObject unit = mStore.find("devices", call.param("searchId"));
        List<JsonObject> recs = mStore.list("devices");
        if (unit == null) {
            List<String> agencies = new ArrayList<>(Arrays.asList(call.param("searchId")));
            agencies.addAll(subAgencies(agencies));
            recs.removeIf(r -> !agencies.contains(text(r.get("agencyId"))));
        } else if (same(call.param("connectedType"), "1")) {
            List<String> linked = ids(unit.get("connectedIds"));
            recs.removeIf(r -> !linked.contains(text(r.get("unitId"))));
        } else {
            recs.removeIf(r -> !same(text(r.get("agencyId")), text(unit.get("agencyId")))
                    || same(text(r.get("unitId")), text(unit.get("unitId"))));
        }
        return page(call, filter(recs, call, new Route()));
    }

    /**
     * device/saveUnitIPCamera: the camera (ipcUnitId) keeps the unit among its links; the app sends
     * each link in its own request at once, so one read, extend and write of the links runs at a time.
     */
    private synchronized Answer linkCamera(Call call) {
        JsonObject camera = mStore.find("devices", call.param("ipcUnitId"));
        JsonObject unit = mStore.find("devices", call.param("unitId"));
        if (camera == null || unit == null) {
            return Answer.fail(-13, "No such device");
        }
        List<String> linked = ids(camera.get("connectedIds"));
        if (!linked.contains(text(unit.get("unitId")))) {
            linked.add(text(unit.get("unitId")));
        }
        JsonObject change = new JsonObject();
        change.add("unitId", camera.get("unitId"));
        change.addProperty("connectedIds", String.join(",", linked));
        change.addProperty("deviceCount", linked.size());
        mStore.save("devices", change);
        return Answer.ok(unit.get("unitId"));
    }

    /**
     * device/sendCommandToDevice: a setting's values (params, {name: value}) become the device's
     * thresholds (what device/getDeviceThreshold reads) and the device's fields of those names (the
     * form's); the command goes into the history of the device's agency.
     */
    private Answer deviceCommand(Call call) {
        JsonObject device = mStore.find("devices", call.param("unitId"));
        if (device == null) {
            return Answer.fail(-13, "No such device");
        }
        JsonObject command = mStore.find("cmdProperties", call.param("commandId"));
        List<String> values = new ArrayList<>();
        if (call.param("params").startsWith("{")) {
            JsonObject threshold = new JsonObject();
            threshold.add("unitId", device.get("unitId"));
            JsonObject change = threshold.deepCopy();
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(call.param("params")).getAsJsonObject().entrySet()) {
                threshold.addProperty(e.getKey(), numberOf(e.getValue()));
                if (device.has(e.getKey())) {
                    change.addProperty(e.getKey(), numberOf(e.getValue()));
                }
                values.add(e.getKey() + " " + text(e.getValue()));
            }
            mStore.save("thresholds", threshold);
            mStore.save("devices", change);
        }
        String name = command == null ? call.param("commandId") : text(command.get("name"));
        addHistory(call, device, name, name, String.join(", ", values), numberOf(device.get("unitId")), number(call, "commandId"), 0);
        return Answer.ok(new JsonPrimitive(true));
    }

    /** device/readDeviceThreshold: the device reports the thresholds it holds; its record takes them. */
    private Answer readThreshold(Call call) {
        JsonObject device = mStore.find("devices", call.param("unitId"));
        if (device == null) {
            return Answer.fail(-13, "No such device");
        }
        JsonObject threshold = mStore.find("thresholds", call.param("unitId"));
        if (threshold != null) {
            JsonObject change = new JsonObject();
            for (Map.Entry<String, JsonElement> e : threshold.entrySet()) {
                if (device.has(e.getKey())) {
                    change.add(e.getKey(), e.getValue());
                }
            }
            mStore.save("devices", change);
        }
        return Answer.ok(new JsonPrimitive(true));
    }

    /** device/activeConnectedDevice: the device's alarm is muted, a command of its agency's history. */
    private Answer muteDevice(Call call) {
        JsonObject device = mStore.find("devices", call.param("unitId"));
        if (device == null) {
            return Answer.fail(-13, "No such device");
        }
        addHistory(call, device, "Mute", "Mute", text(device.get("position")), numberOf(device.get("unitId")), 0, 0);
        return Answer.ok(new JsonPrimitive(true));
    }

    /** The collections that hold copies of the control channels: lists, partitions. */
    private static final String[] CHANNEL_COLLECTIONS = {"cmdChannels", "partitions"};

    /** The first channel with that id in the channel collections, or null. */
    private JsonObject channel(String channelId) {
        for (String coll : CHANNEL_COLLECTIONS) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : mStore.list(coll)) {
                channels(r, found);
            }
            for (JsonObject c : found) {
                if (same(text(c.get("channelId")), channelId)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The channel objects (those with a channelStatus) in the element, at any depth. */
    private static void channels(JsonElement e, List<JsonObject> out) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                channels(x, out);
            }
        } else if (e.isJsonObject()) {
            if (e.getAsJsonObject().has("channelId") && e.getAsJsonObject().has("channelStatus")) {
                out.add(e.getAsJsonObject());
            }
            for (JsonElement x : e.getAsJsonObject().asMap().values()) {
                channels(x, out);
            }
        }
    }

    /** Every copy of the channels (channelId -> status) takes its new status. */
    private void setChannelStatus(Map<String, Integer> status) {
        for (String coll : CHANNEL_COLLECTIONS) {
            for (JsonObject r : mStore.list(coll)) {
                List<JsonObject> found = new ArrayList<>();
                channels(r, found);
                boolean changed = false;
                for (JsonObject c : found) {
                    Integer s = status.get(text(c.get("channelId")));
                    if (s != null) {
                        c.addProperty("channelStatus", s);
                        changed = true;
                    }
                }
                if (changed) {
                    mStore.save(coll, r);
                }
            }
        }
    }

    /** The name of a channel's status (its statusList), else "". */
    private static String statusName(JsonObject channel, int status) {
        if (channel.has("statusList") && channel.get("statusList").isJsonArray()) {
            for (JsonElement e : channel.getAsJsonArray("statusList")) {
                if (e.isJsonObject() && same(text(e.getAsJsonObject().get("status")), String.valueOf(status))) {
                    return text(e.getAsJsonObject().get("statusName"));
                }
            }
        }
        return "";
    }

    /** device/sendRemoteControlCommand: the channel of the device takes the status sent (channelStatus). */
    private Answer pressChannel(Call call) {
        JsonObject device = mStore.find("devices", call.param("unitId"));
        JsonObject channel = channel(call.param("channelId"));
        if (device == null || channel == null) {
            return Answer.fail(-13, "No such channel");
        }
        int status = number(call, "channelStatus");
        Map<String, Integer> change = new LinkedHashMap<>();
        change.put(text(channel.get("channelId")), status);
        setChannelStatus(change);
        addHistory(call, device, text(channel.get("channelName")), statusName(channel, status), "", numberOf(device.get("unitId")), 0, 0);
        return Answer.ok(new JsonPrimitive(true));
    }

    /**
     * The console of an agency: its channels (those of its control devices, oldest first) by their
     * partition (0: none) and, in it, their control system, each with its channels (total) and those
     * that run (operationalTotal: buttons and switches, not titles).
     */
    private JsonArray consolePartitions(String agencyId) {
        List<JsonObject> channels = mStore.list("cmdChannels");
        channels.sort((a, b) -> Double.compare(numberOf(a.get("channelId")), numberOf(b.get("channelId"))));
        Map<Long, JsonObject> partitions = new LinkedHashMap<>();
        Map<String, JsonObject> systems = new LinkedHashMap<>();
        for (JsonObject channel : channels) {
            JsonObject device = mStore.find("devices", text(channel.get("unitId")));
            if (device == null || !same(text(device.get("agencyId")), agencyId)) {
                continue;
            }
            long partitionId = (long) numberOf(channel.get("partitionId"));
            JsonObject partition = partitions.get(partitionId);
            if (partition == null) {
                JsonObject stored = mStore.find("partitions", String.valueOf(partitionId));
                partition = new JsonObject();
                partition.addProperty("partitionId", partitionId);
                partition.addProperty("partitionNo", stored == null ? "" : text(stored.get("partitionNo")));
                partition.addProperty("partitionName", stored == null ? "Unpartitioned" : text(stored.get("partitionName")));
                partition.addProperty("filterable", stored == null ? 0 : (int) numberOf(stored.get("filterable")));
                partition.addProperty("total", 0);
                partition.addProperty("operationalTotal", 0);
                partition.add("systemList", new JsonArray());
                partitions.put(partitionId, partition);
            }
            long systemId = (long) numberOf(channel.get("controlSystemId"));
            JsonObject system = systems.get(partitionId + "/" + systemId);
            if (system == null) {
                JsonObject dict = mStore.find("dictionaries", String.valueOf(systemId));
                system = new JsonObject();
                system.addProperty("systemId", systemId);
                system.addProperty("systemName", dict == null ? "" : text(dict.get("dictName")));
                system.addProperty("total", 0);
                system.addProperty("operationalTotal", 0);
                system.add("channelList", new JsonArray());
                partition.getAsJsonArray("systemList").add(system);
                systems.put(partitionId + "/" + systemId, system);
            }
            system.getAsJsonArray("channelList").add(channel);
            String type = text(channel.get("channelType"));
            int runs = same(type, "1") || same(type, "2") ? 1 : 0;
            for (JsonObject counted : new JsonObject[]{partition, system}) {
                counted.addProperty("total", counted.get("total").getAsInt() + 1);
                counted.addProperty("operationalTotal", counted.get("operationalTotal").getAsInt() + runs);
            }
        }
        return Store.array(new ArrayList<>(partitions.values()));
    }

    /**
     * hostControlDevice/sendBatchCommand: every channel of the agency's (searchId) partition, or of
     * one system of it (controlSystemId), takes its button's status (fastStatus).
     */
    private Answer runPartition(Call call) {
        List<JsonObject> run = new ArrayList<>();
        List<String> where = new ArrayList<>();
        for (JsonElement p : consolePartitions(call.param("searchId"))) {
            if (!same(text(p.getAsJsonObject().get("partitionId")), call.param("partitionId"))) {
                continue;
            }
            for (JsonElement system : p.getAsJsonObject().getAsJsonArray("systemList")) {
                if (!given(call.param("controlSystemId"))
                        || same(text(system.getAsJsonObject().get("systemId")), call.param("controlSystemId"))) {
                    channels(system, run);
                    where.add(text(p.getAsJsonObject().get("partitionName")) + "-" + text(system.getAsJsonObject().get("systemName")));
                }
            }
        }
        if (where.isEmpty()) {
            return Answer.fail(-13, "No such partition");
        }
        Map<String, Integer> change = new LinkedHashMap<>();
        for (JsonObject channel : run) {
            int status = channel.get("fastStatus").getAsInt();
            change.put(text(channel.get("channelId")), status);
            JsonObject device = mStore.find("devices", text(channel.get("unitId")));
            if (device != null) {
                addHistory(call, device, text(channel.get("channelName")), statusName(channel, status),
                        String.join(", ", where), numberOf(device.get("unitId")), 0, 0);
            }
        }
        setChannelStatus(change);
        return Answer.ok(new JsonPrimitive(true));
    }

    /**
     * hostControlDevice/sendCmd: a command of a gate (the host device gateId) of the agencies'
     * command lists; a command that a label lists is one of that label's records until reversed.
     */
    private Answer gateCommand(Call call) {
        JsonObject device = mStore.find("devices", call.param("gateId"));
        if (device == null) {
            return Answer.fail(-13, "No such device");
        }
        String name = null;
        long labelType = 0;
        List<JsonObject> lists = mStore.list("agencyCmdInfos");
        lists.addAll(mStore.list("deviceLabels"));
        for (JsonObject list : lists) {
            JsonElement gates = list.has("labelCmd") ? list.get("labelCmd") : list.get("gateList");
            if (gates == null || !gates.isJsonArray()) {
                continue;
            }
            for (JsonElement gate : gates.getAsJsonArray()) {
                for (JsonElement cmd : gate.getAsJsonObject().getAsJsonArray("cmdList")) {
                    JsonObject c = cmd.getAsJsonObject();
                    if (same(text(c.get("gateId")), call.param("gateId")) && same(text(c.get("cmdId")), call.param("cmdId"))) {
                        name = text(c.get("cmdName"));
                        labelType = list.has("labelType") ? list.get("labelType").getAsLong() : labelType;
                    }
                }
            }
        }
        if (name == null) {
            return Answer.fail(-13, "No such command");
        }
        addHistory(call, device, name, name, "", numberOf(device.get("unitId")), number(call, "cmdId"), labelType);
        return Answer.ok(new JsonPrimitive(true));
    }

    /** hostControlDevice/sendCmdByHistoryId: the command of a history record is sent again, a new record. */
    private Answer resendCommand(Call call) {
        JsonObject sent = mStore.find("cmdHistories", call.param("historyId"));
        if (sent == null) {
            return Answer.fail(-13, "No such command");
        }
        JsonObject again = new JsonObject();
        for (String field : new String[]{"unitId", "agencyId", "channelName", "buttonTypeName", "controlRemarks", "icon",
                "showIcon", "gateId", "cmdId", "labelType"}) {
            again.add(field, sent.get(field));
        }
        again.addProperty("authTime", "");
        again.addProperty("mobile", "");
        again.addProperty("isReverse", 0);
        fillNew(call, again, "historyId", mStore.template("cmdHistories"));
        mStore.save("cmdHistories", again);
        return Answer.ok(new JsonPrimitive(true));
    }

    /** A command sent to a device, kept in the history of the device's agency as CmdHistory reads it. */
    private void addHistory(Call call, JsonObject device, String name, String button, String remarks, double gateId,
            long cmdId, long labelType) {
        JsonObject h = new JsonObject();
        h.add("unitId", device.get("unitId"));
        h.add("agencyId", device.get("agencyId"));
        h.addProperty("channelName", name);
        h.addProperty("buttonTypeName", button);
        h.addProperty("controlRemarks", remarks);
        h.addProperty("authTime", "");
        h.addProperty("mobile", "");
        h.addProperty("icon", "");
        h.addProperty("showIcon", 0);
        h.addProperty("gateId", (long) gateId);
        h.addProperty("cmdId", cmdId);
        h.addProperty("labelType", labelType);
        h.addProperty("isReverse", 0);
        fillNew(call, h, "historyId", mStore.template("cmdHistories"));
        mStore.save("cmdHistories", h);
    }

    /**
     * equipment/listBindCheckPoint: the check points of the agency (searchId) bound to the facility
     * (isBind 1, the facility's pointId), or the ones not bound to it, that it may be bound to.
     */
    private Answer facilityPoints(Call call) {
        JsonObject facility = mStore.find("facilities", call.param("equipmentId"));
        if (facility == null) {
            return Answer.fail(-13, "No such facility");
        }
        List<String> bound = ids(facility.get("pointId"));
        boolean isBind = same(call.param("isBind"), "1");
        List<JsonObject> recs = mStore.list("checkPoints");
        recs.removeIf(r -> !same(text(r.get("agencyId")), call.param("searchId"))
                || bound.contains(text(r.get("pointId"))) != isBind);
        String key = call.param("searchKey").toLowerCase(Locale.ROOT);
        recs.removeIf(r -> !key.isEmpty() && !hasText(r, key));
        return page(call, recs);
    }

    /** equipment/batchBindCheckPoint: the facility is bound to the points too (its pointId, checkPointCount). */
    private Answer bindPoints(Call call) {
        JsonObject facility = mStore.find("facilities", call.param("equipmentId"));
        if (facility == null) {
            return Answer.fail(-13, "No such facility");
        }
        List<String> bound = ids(facility.get("pointId"));
        JsonArray points = new JsonArray();
        for (String id : bound) {
            points.add(Long.parseLong(id));
        }
        for (String id : ids(call.params.get("pointIds"))) {
            if (mStore.find("checkPoints", id) == null) {
                return Answer.fail(-13, "No such check point");
            }
            if (!bound.contains(id)) {
                bound.add(id);
                points.add(Long.parseLong(id));
            }
        }
        JsonObject change = new JsonObject();
        change.add("equipmentId", facility.get("equipmentId"));
        change.add("pointId", points);
        change.addProperty("checkPointCount", points.size());
        mStore.save("facilities", change);
        return Answer.ok(new JsonPrimitive(true));
    }

    /** Days before its expiration date that a facility is about to expire (FacilityAdapter's type 1). */
    private static final int PRE_EXPIRE_DAYS = 30;

    /**
     * equipment/batchRenewAgencyFireEquipment: each facility expires on the date given (renewType 1)
     * or renewNum days, months or years (renewUnit 1, 2, 3) after its expiration date, and gets a
     * renewal record of the change.
     */
    private Answer renewFacilities(Call call) {
        JsonObject user = mStore.find("users", String.valueOf(call.userId));
        List<JsonObject> facilities = new ArrayList<>();
        for (String id : ids(call.params.get("equipmentIds"))) {
            JsonObject facility = mStore.find("facilities", id);
            if (facility == null) {
                return Answer.fail(-13, "No such facility");
            }
            facilities.add(facility);
        }
        int num = number(call, "renewNum");
        for (JsonObject facility : facilities) {
            String last = text(facility.get("expirationDate"));
            LocalDate next;
            try {
                if (same(call.param("renewType"), "1")) {
                    next = LocalDate.parse(call.param("renewDate"));
                } else {
                    LocalDate from = LocalDate.parse(last);
                    int unit = number(call, "renewUnit");
                    next = unit == 3 ? from.plusYears(num) : unit == 2 ? from.plusMonths(num) : from.plusDays(num);
                }
            } catch (DateTimeParseException e) {
                return Answer.fail(-14, "Not a date");
            }
            LocalDate today = LocalDate.now();
            JsonObject change = new JsonObject();
            change.add("equipmentId", facility.get("equipmentId"));
            change.addProperty("expirationDate", next.toString());
            change.addProperty("expirationType", next.isBefore(today) ? 2 : next.isAfter(today.plusDays(PRE_EXPIRE_DAYS)) ? 0 : 1);
            change.addProperty("expirationRecordCount", (long) numberOf(facility.get("expirationRecordCount")) + 1);
            mStore.save("facilities", change);

            JsonObject record = new JsonObject();
            record.add("equipmentId", facility.get("equipmentId"));
            record.add("equipmentTypeName", facility.get("equipmentTypeName"));
            record.add("equipmentNo", facility.get("equipmentNo"));
            record.addProperty("lastExpirationDate", last);
            record.addProperty("currentExpirationDate", next.toString());
            record.addProperty("remarks", call.param("remarks"));
            record.add("updateUserName", user == null ? new JsonPrimitive("") : user.get("name"));
            mStore.save("renewRecords", record);
        }
        return Answer.ok(new JsonPrimitive(true));
    }

    // ---- the rules by name and ROUTES

    private Answer byRules(Call call) {
        Route route = mRoutes.get(call.key);
        if (route == null) {
            route = new Route();
        }
        String kind = route.kind != null ? route.kind : kindOf(call.method);
        String coll = route.collection;
        switch (kind) {
            case "list":
                return hidePasswords(list(call, route, coll));
            case "get":
                return hidePasswords(get(call, route, coll));
            case "save":
                return save(call, route, coll);
            case "delete":
                return delete(call, route, coll);
            case "stat":
                return Answer.ok(counts(route, call.userId == null ? null : mStore.find("users", String.valueOf(call.userId))));
            case "each":
                return each(call, route, coll);
            case "group":
                return group(call, route, coll);
            default:
                return Answer.ok(new JsonPrimitive(1));
        }
    }

    /** Users listed or read by others carry no password (only the session's own user does). */
    private static Answer hidePasswords(Answer a) {
        if (a.obj.isJsonArray()) {
            for (JsonElement e : a.obj.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    e.getAsJsonObject().remove("password");
                }
            }
        } else if (a.obj.isJsonObject()) {
            a.obj.getAsJsonObject().remove("password");
        }
        return a;
    }

    static String kindOf(String method) {
        if (method.startsWith("list") || method.endsWith("List") || method.startsWith("download")) {
            return "list";
        }
        if (method.startsWith("delete") || method.startsWith("del") || method.startsWith("remove")) {
            return "delete";
        }
        for (String word : SAVE_WORDS) {
            if (method.startsWith(word)) {
                return "save";
            }
        }
        if (method.startsWith("get") || method.startsWith("read") || method.startsWith("data")) {
            return "get";
        }
        return "ok";
    }

    private List<JsonObject> records(String coll) {
        return coll == null ? new ArrayList<>() : mStore.list(coll);
    }

    private Answer list(Call call, Route route, String coll) {
        return page(call, filter(records(coll), call, route));
    }

    /** The page of the records the call asks for, with their total. */
    private static Answer page(Call call, List<JsonObject> all) {
        int total = all.size();
        int page = number(call, "page", "currentPage");
        int rows = number(call, "rows", "pageSize");
        List<JsonObject> shown = all;
        if (rows > 0 && page > 0) {
            int from = Math.min((page - 1) * rows, total);
            shown = all.subList(from, Math.min(from + rows, total));
        }
        Answer a = Answer.ok(Store.array(shown));
        a.records = total;
        return a;
    }

    private static int number(Call call, String... names) {
        for (String name : names) {
            String v = call.param(name);
            if (!v.isEmpty()) {
                try {
                    return (int) Double.parseDouble(v);
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /** Keeps the records that match the ids, states and keyword the call sends. */
    private List<JsonObject> filter(List<JsonObject> recs, Call call, Route route) {
        Set<String> known = new HashSet<>();
        for (JsonObject r : recs) {
            known.addAll(r.keySet());
        }
        for (Map.Entry<String, JsonElement> p : call.params.entrySet()) {
            String name = p.getKey();
            String value = text(p.getValue());
            String field = fieldOf(route, call, name);
            if (field != null && field.endsWith("]")) {
                // a kind the app names by number: the value filters on what the route maps it to
                String map = field.substring(field.indexOf('[') + 1, field.length() - 1);
                field = field.substring(0, field.indexOf('['));
                String mapped = null;
                for (String pair : map.split(",")) {
                    if (pair.substring(0, pair.indexOf(':')).equals(value)) {
                        mapped = pair.substring(pair.indexOf(':') + 1).replace('_', ' ');
                    }
                }
                if (mapped == null) {
                    continue;
                }
                final String f = field;
                final List<String> values = Arrays.asList(mapped.split("/"));
                recs.removeIf(r -> !matches(r.get(f), values));
                continue;
            }
            if (field == null) {
                if (NOT_FILTERS.contains(name)) {
                    continue;
                }
                if (known.contains(name)) {
                    field = name;
                } else if (name.startsWith("search") && name.length() > 6) {
                    String bare = Character.toLowerCase(name.charAt(6)) + name.substring(7);
                    field = known.contains(bare) ? bare : null;
                }
            }
            // 0, -1 and an empty value mean "any"
            if (field == null || field.equals("-") || value.isEmpty() || value.equals("0") || value.equals("-1")) {
                continue;
            }
            // !field: the records whose field does not hold the value
            final boolean not = field.startsWith("!");
            final String f = not ? field.substring(1) : field;
            final List<String> values = new ArrayList<>(Arrays.asList(value.split(",")));
            if (f.equals(route.treeField) && (route.treeCond == null
                    || same(call.param(route.treeCond.split("=")[0]), route.treeCond.split("=")[1]))) {
                values.addAll(subAgencies(values));
            }
            recs.removeIf(r -> matches(r.get(f), values) == not);
        }
        for (Map.Entry<String, String> fixed : route.fixed.entrySet()) {
            final List<String> values = Arrays.asList(fixed.getValue().split(","));
            recs.removeIf(r -> !matches(r.get(fixed.getKey()), values));
        }
        // a user of a leaf agency (an enterprise) sees the records of its own agency
        JsonObject user = call.userId == null ? null : mStore.find("users", String.valueOf(call.userId));
        if (user != null && text(user.get("isLeafAgency")).equals("1")) {
            final String own = text(user.get("agencyId"));
            recs.removeIf(r -> r.has("agencyId") && !same(text(r.get("agencyId")), own));
        }
        String key = call.param("searchKey").toLowerCase(Locale.ROOT);
        if (!key.isEmpty()) {
            recs.removeIf(r -> !hasText(r, key));
        }
        inRange(recs, call, route);
        return recs;
    }

    /** Keeps the records (route date=a.b: the entries of their list a) whose date falls in the call's range. */
    private static void inRange(List<JsonObject> recs, Call call, Route route) {
        if (route.dateField == null) {
            return;
        }
        String[] path = route.dateField.split("\\.", 2);
        if (path.length == 1) {
            recs.removeIf(r -> !inRange(call, r.get(path[0])));
            return;
        }
        for (JsonObject r : recs) {
            arrayOf(r, path[0]).asList().removeIf(e -> !inRange(call, e.getAsJsonObject().get(path[1])));
        }
    }

    /**
     * Whether the date (a text, or epoch milliseconds) falls between the call's startDate and endDate,
     * compared as far as it goes (a month "yyyy-MM" by its month); an empty bound bounds nothing.
     */
    private static boolean inRange(Call call, JsonElement date) {
        String d = date != null && date.isJsonPrimitive() && date.getAsJsonPrimitive().isNumber()
                ? new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(date.getAsLong())) : day(text(date));
        String from = day(call.param("startDate"));
        String to = day(call.param("endDate"));
        return (from.isEmpty() || d.compareTo(from.substring(0, Math.min(d.length(), from.length()))) >= 0)
                && (to.isEmpty() || d.compareTo(to.substring(0, Math.min(d.length(), to.length()))) <= 0);
    }

    /** The field a param maps to: its mapping under a condition that holds, else its plain mapping. */
    private static String fieldOf(Route route, Call call, String name) {
        for (Map.Entry<String, String> f : route.fields.entrySet()) {
            String key = f.getKey();
            int q = key.indexOf('?');
            if (q > 0 && key.substring(0, q).equals(name)) {
                String[] cond = key.substring(q + 1).split("=", 2);
                if (same(call.param(cond[0]), cond[1])) {
                    return f.getValue();
                }
            }
        }
        return route.fields.get(name);
    }

    /** The ids of the agencies under those agencies, at any depth. */
    private List<String> subAgencies(List<String> ids) {
        List<String> under = new ArrayList<>();
        List<JsonObject> agencies = mStore.list("agencies");
        for (int i = 0; i < ids.size() + under.size(); i++) {
            String id = i < ids.size() ? ids.get(i) : under.get(i - ids.size());
            for (JsonObject a : agencies) {
                if (same(text(a.get("parentId")), id) && !under.contains(text(a.get("agencyId")))) {
                    under.add(text(a.get("agencyId")));
                }
            }
        }
        return under;
    }

    /** Whether a text value of the record holds the keyword. */
    private static boolean hasText(JsonObject record, String key) {
        for (JsonElement v : record.asMap().values()) {
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JsonElement field, List<String> values) {
        if (field == null || field.isJsonNull()) {
            return false;
        }
        if (field.isJsonArray()) {
            for (JsonElement e : field.getAsJsonArray()) {
                if (matches(e, values)) {
                    return true;
                }
            }
            return false;
        }
        if (text(field).matches("\\d+(,\\d+)+")) {
            // ids the app keeps as "1,4"
            return matches(JsonParser.parseString("[" + text(field) + "]"), values);
        }
        for (String v : values) {
            if (same(text(field), v) || (v.equals("*") && given(text(field)))) {
                return true;
            }
        }
        return false;
    }

    /** The ids a field or param holds: a list, or a text of ids joined by commas ("[1,2]", "1,2"). */
    private static List<String> ids(JsonElement e) {
        List<String> out = new ArrayList<>();
        for (String id : text(e).split("[\\[\\]\", ]+")) {
            if (!id.isEmpty()) {
                out.add(id);
            }
        }
        return out;
    }

    static boolean same(String a, String b) {
        if (a.equals(b)) {
            return true;
        }
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean given(String value) {
        return !value.isEmpty() && !value.equals("0");
    }

    /** The record id the call names: the route's id param, the URL's id, the id field, searchId or another *Id. */
    private String idOf(Call call, Route route, String coll) {
        if (route.idParam != null) {
            return call.param(route.idParam);
        }
        if (call.restId != null) {
            return call.restId;
        }
        String idField = coll == null ? null : mStore.idField(coll);
        if (idField != null && given(call.param(idField))) {
            return call.param(idField);
        }
        if (given(call.param("searchId"))) {
            return call.param("searchId");
        }
        for (Map.Entry<String, JsonElement> p : call.params.entrySet()) {
            if (p.getKey().endsWith("Id") && !NOT_FILTERS.contains(p.getKey()) && given(text(p.getValue()))) {
                return text(p.getValue());
            }
        }
        return "";
    }

    /** The record the call names by its id, else by a param that ROUTES maps to a field. */
    private JsonObject findOne(Call call, Route route, String coll) {
        if ("-".equals(route.idParam)) {
            List<JsonObject> all = mStore.list(coll);
            return all.isEmpty() ? null : all.get(0);
        }
        // an id param that names another field of the record (targetAgencyId>agencyId) is looked up there
        String byField = byField(route, coll);
        JsonObject record = byField == null ? mStore.find(coll, idOf(call, route, coll)) : null;
        for (Map.Entry<String, String> f : route.fields.entrySet()) {
            String value = call.param(f.getKey());
            if (record == null && given(value) && !f.getValue().equals("-")) {
                for (JsonObject r : mStore.list(coll)) {
                    if (matches(r.get(f.getValue()), Arrays.asList(value))) {
                        return r;
                    }
                }
            }
        }
        return record;
    }

    /** The record field that the route's id param names, when it is not the record's id. */
    private String byField(Route route, String coll) {
        String field = route.idParam == null ? null : route.fields.get(route.idParam);
        return field == null || field.equals("-") || field.equals(mStore.idField(coll)) ? null : field;
    }

    private Answer get(Call call, Route route, String coll) {
        if (coll == null) {
            return Answer.ok(new JsonObject());
        }
        JsonObject record = findOne(call, route, coll);
        if (record == null && route.emptyWhenNone) {
            String idField = byField(route, coll) != null ? byField(route, coll) : mStore.idField(coll);
            record = empty(mStore.template(coll));
            record.add(idField, value(idField, new JsonPrimitive(idOf(call, route, coll)), mStore.template(coll).get(idField)));
        }
        if (record == null) {
            return Answer.fail(-13, "No such record");
        }
        inRange(new ArrayList<>(Arrays.asList(record)), call, route);
        if (!route.counts.isEmpty()) {
            JsonObject counts = counts(route, record);
            for (Map.Entry<String, JsonElement> e : counts.entrySet()) {
                record.add(e.getKey(), e.getValue());
            }
        }
        return Answer.ok(record);
    }

    /** The record's shape with nothing in it: empty texts, lists and objects, zero numbers. */
    private static JsonObject empty(JsonObject like) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : like.entrySet()) {
            JsonElement v = e.getValue();
            out.add(e.getKey(), v.isJsonArray() ? new JsonArray() : v.isJsonObject() ? new JsonObject()
                    : v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() ? new JsonPrimitive(0)
                    : v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean() ? new JsonPrimitive(false)
                    : v.isJsonNull() ? v : new JsonPrimitive(""));
        }
        return out;
    }

    /** Sets the field at the path ("a.b": field b of the record's object a, made when missing). */
    private static void put(JsonObject record, String path, JsonElement value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            record.add(path, value);
            return;
        }
        String name = path.substring(0, dot);
        if (!record.has(name) || !record.get(name).isJsonObject()) {
            record.add(name, new JsonObject());
        }
        put(record.getAsJsonObject(name), path.substring(dot + 1), value);
    }

    private Answer save(Call call, Route route, String coll) {
        if (coll == null) {
            return Answer.ok(new JsonPrimitive(true));
        }
        String idField = mStore.idField(coll);
        JsonObject template = mStore.template(coll);
        JsonObject record = new JsonObject();
        boolean callerAgency = false;
        for (Map.Entry<String, JsonElement> p : call.params.entrySet()) {
            String name = p.getKey();
            String field = route.fields.get(name);
            if (field == null) {
                // the caller's own ids, and a param whose field another param fills
                if (name.equals("userId") || name.equals("callApiTime") || name.equals("delIds") || name.equals("delUrl")
                        || route.fields.containsValue(name)) {
                    continue;
                }
                field = name;
                callerAgency |= name.equals("agencyId");
            }
            // REMAIN: the app keeps what the record holds
            if (!field.equals("-") && !text(p.getValue()).equals("REMAIN")) {
                String last = field.substring(field.lastIndexOf('.') + 1);
                put(record, field, value(last, p.getValue(), template.get(field)));
            }
        }
        for (Map.Entry<String, String> fixed : route.fixed.entrySet()) {
            record.add(fixed.getKey(), fixed.getValue().equals("@now") ? now(template.get(fixed.getKey()))
                    : value(fixed.getKey(), new JsonPrimitive(fixed.getValue()), template.get(fixed.getKey())));
        }
        // one record, or each of the ids the param lists
        List<String> listed = route.idParam != null ? ids(call.params.get(route.idParam)) : new ArrayList<>();
        String[] ids = route.idParam != null ? (listed.isEmpty() ? new String[]{""} : listed.toArray(new String[0]))
                : new String[]{record.has(idField) ? text(record.get(idField)) : ""};
        for (String id : ids) {
            if (given(id.trim()) && mStore.find(coll, id.trim()) == null && route.idParam != null) {
                return Answer.fail(-13, "No such record");
            }
        }
        JsonObject stored = null;
        for (String id : ids) {
            id = id.trim();
            JsonObject one = record.deepCopy();
            boolean update = given(id) && mStore.find(coll, id) != null;
            if (update) {
                if (callerAgency) {
                    // the caller's agency says who calls; the record keeps its own
                    one.remove("agencyId");
                }
                one.add(idField, value(idField, new JsonPrimitive(id), template.get(idField)));
            } else {
                one.remove(idField);
                for (Map.Entry<String, String> f : route.newFields.entrySet()) {
                    one.add(f.getValue(), value(f.getValue(), new JsonPrimitive(call.param(f.getKey())), template.get(f.getValue())));
                }
                fillNew(call, one, idField, template);
            }
            join(one, idField, update ? new JsonObject() : template);
            if (!route.counts.isEmpty()) {
                // outputs of the route over the record as it will be, kept in it
                JsonObject current = update ? mStore.find(coll, id) : new JsonObject();
                for (Map.Entry<String, JsonElement> e : one.entrySet()) {
                    current.add(e.getKey(), e.getValue());
                }
                for (Map.Entry<String, JsonElement> e : counts(route, current).entrySet()) {
                    put(one, e.getKey(), e.getValue());
                }
            }
            JsonObject saved = mStore.save(coll, one);
            stored = stored == null ? saved : stored;
        }
        if (route.answerRecord) {
            return Answer.ok(stored);
        }
        Answer a = Answer.ok(stored.get(idField));
        if (route.idAsMsg) {
            a.msg = text(stored.get(idField));
        }
        return a;
    }

    /** A value as the record keeps it: JSON text parsed, photos and atts as file objects, numbers as numbers. */
    private static JsonElement value(String field, JsonElement v, JsonElement like) {
        String s = text(v);
        if (s.isEmpty() && like != null && like.isJsonArray()) {
            // the app sends no list as an empty text
            return new JsonArray();
        }
        if (v.isJsonPrimitive() && (s.startsWith("[") || s.startsWith("{"))) {
            try {
                v = JsonParser.parseString(s);
            } catch (RuntimeException e) {
                // plain text after all
            }
        }
        if ((field.equals("photos") || field.equals("atts")) && v.isJsonArray()) {
            // uploaded files as the app's Photo {photoId, url} and Attachment {attId, attName, url}
            JsonArray files = new JsonArray();
            long n = 1;
            for (JsonElement e : v.getAsJsonArray()) {
                if (e.isJsonPrimitive() && (like == null || !like.isJsonArray() || like.getAsJsonArray().size() == 0
                        || like.getAsJsonArray().get(0).isJsonObject())) {
                    JsonObject file = new JsonObject();
                    if (field.equals("photos")) {
                        file.addProperty("photoId", n++);
                    } else {
                        file.addProperty("attId", n++);
                        file.addProperty("attName", e.getAsString().substring(e.getAsString().lastIndexOf('/') + 1));
                    }
                    file.add("url", e);
                    files.add(file);
                } else {
                    files.add(e);
                }
            }
            return files;
        }
        if (like != null && like.isJsonPrimitive() && like.getAsJsonPrimitive().isNumber() && v.isJsonPrimitive()) {
            try {
                return new JsonPrimitive(Double.parseDouble(s) % 1 == 0 ? (Number) Long.parseLong(s.replaceAll("\\.0+$", "")) : Double.parseDouble(s));
            } catch (NumberFormatException e) {
                return v;
            }
        }
        return v;
    }

    /** A new record gets its times, its author, its states and empty lists as the first record holds them. */
    private void fillNew(Call call, JsonObject record, String idField, JsonObject template) {
        JsonObject user = call.userId == null ? null : mStore.find("users", String.valueOf(call.userId));
        for (Map.Entry<String, JsonElement> e : template.entrySet()) {
            String name = e.getKey();
            // the new record gets its own id
            if (record.has(name) || name.equals(idField)) {
                continue;
            }
            if (e.getValue().isJsonArray()) {
                record.add(name, new JsonArray()); // its lists start empty
                continue;
            }
            if (!e.getValue().isJsonPrimitive()) {
                continue;
            }
            String lower = name.toLowerCase(Locale.ROOT);
            if (lower.contains("stamp") || lower.contains("time") || lower.contains("date")) {
                record.add(name, now(e.getValue()));
            } else if (user != null && lower.matches("(create|check|submit|report|deal|send|apply|feedback)?username")) {
                record.add(name, user.get("name"));
            } else if (user != null && lower.matches("(create|check|submit|report|deal|send|apply|feedback)?userrolename")) {
                record.add(name, user.get("roleName"));
            } else if (!e.getValue().getAsJsonPrimitive().isString() && !name.endsWith("Id") && !name.endsWith("Count") && !lower.contains("score")) {
                // states and flags start as the collection's first record has them (open, unread, online); a score is earned, not taken
                record.add(name, e.getValue());
            }
        }
    }

    /** The time now as a field like that one holds it: epoch milliseconds, or a date text of its length. */
    private static JsonElement now(JsonElement like) {
        if (like == null || (like.isJsonPrimitive() && like.getAsJsonPrimitive().isNumber())) {
            return new JsonPrimitive(System.currentTimeMillis());
        }
        String text = text(like);
        String pattern = text.length() == 10 ? "yyyy-MM-dd" : text.length() == 16 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm:ss";
        if (text.startsWith("/", 4)) {
            pattern = pattern.replace('-', '/');
        }
        return new JsonPrimitive(new SimpleDateFormat(pattern, Locale.ROOT).format(new Date()));
    }

    /**
     * Fills what the record lacks from the records its ids name: <x>Name from the record <x>Id names
     * (agencyId -> agencyName), and the other fields its collection's records hold from the records it
     * is made for (a patrol record takes the check point's name and position from pointId), not from
     * its agency: a field the form leaves empty stays empty (a check point's mobile).
     */
    private void join(JsonObject record, String idField, JsonObject template) {
        for (String name : new ArrayList<>(record.keySet())) {
            // the record's own id names no other record
            if (!name.endsWith("Id") || name.length() < 3 || name.equals(idField)) {
                continue;
            }
            String coll = mStore.collectionOfId(name);
            JsonObject other = coll == null ? null : mStore.find(coll, text(record.get(name)));
            if (other == null) {
                continue;
            }
            String nameField = name.substring(0, name.length() - 2) + "Name";
            if (other.has(nameField) && (!record.has(nameField) || text(record.get(nameField)).isEmpty())) {
                record.add(nameField, other.get(nameField));
            }
            if (coll.equals("agencies")) {
                continue;
            }
            for (Map.Entry<String, JsonElement> e : other.entrySet()) {
                if (template.has(e.getKey()) && !record.has(e.getKey()) && !e.getKey().equals("photos")
                        && !e.getKey().endsWith("Id") && !e.getKey().equals(idField)) {
                    record.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    private Answer delete(Call call, Route route, String coll) {
        if (coll == null) {
            return Answer.ok(new JsonPrimitive(true));
        }
        String ids = route.idParam != null ? call.param(route.idParam) : idOf(call, route, coll);
        int n = mStore.delete(coll, Arrays.asList(ids.split(",")));
        return n > 0 ? Answer.ok(new JsonPrimitive(n)) : Answer.fail(-13, "No such record");
    }

    /** One object of counts over the records (statistics). */
    private JsonObject counts(Route route, JsonObject current) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, String> c : route.counts.entrySet()) {
            String spec = c.getValue();
            if (spec.startsWith("@") || spec.startsWith("#")) {
                out.add(c.getKey(), current == null ? JsonNull.INSTANCE : current.get(spec.substring(1)));
            } else if (spec.startsWith("%")) {
                // a percentage of two counts above: %a/b to one decimal, %%a/b whole
                String[] ab = spec.replace("%", "").split("/");
                int b = out.has(ab[1]) ? out.get(ab[1]).getAsInt() : 0;
                double per = b == 0 ? 0 : 100.0 * (out.has(ab[0]) ? out.get(ab[0]).getAsInt() : 0) / b;
                out.addProperty(c.getKey(), spec.startsWith("%%") ? (Number) Math.round(per) : (Number) (Math.round(per * 10) / 10.0));
            } else if (spec.startsWith("-")) {
                // a count above less another: -a-b
                String[] ab = spec.substring(1).split("-");
                out.addProperty(c.getKey(), out.get(ab[0]).getAsInt() - out.get(ab[1]).getAsInt());
            } else if (spec.startsWith("~")) {
                // the average of a field over the matching records, to two decimals
                List<JsonObject> found = matching(spec.substring(1, spec.lastIndexOf(").") + 1), current);
                double sum = 0;
                for (JsonObject r : found) {
                    sum += numberOf(r.get(spec.substring(spec.lastIndexOf(").") + 2)));
                }
                out.addProperty(c.getKey(), found.isEmpty() ? 0 : Math.round(sum * 100 / found.size()) / 100.0);
            } else if (spec.contains(")/")) {
                out.add(c.getKey(), countBy(spec, current));
            } else if (spec.endsWith(").*")) {
                // the matching records, in the order they were made (the steps of a task)
                List<JsonObject> found = matching(spec.substring(0, spec.length() - 2), current);
                String coll = spec.substring(0, spec.indexOf('('));
                String idField = mStore.idField(coll);
                if (idField != null) {
                    found.sort((a, b) -> Double.compare(numberOf(a.get(idField)), numberOf(b.get(idField))));
                }
                out.add(c.getKey(), Store.array(found));
            } else if (spec.contains(").") && !spec.endsWith(")")) {
                // a field of the first record that matches (a name looked up by its id)
                List<JsonObject> found = matching(spec.substring(0, spec.lastIndexOf(").") + 1), current);
                String field = spec.substring(spec.lastIndexOf(").") + 2);
                JsonElement like = mStore.template(spec.substring(0, spec.indexOf('('))).get(field);
                // none found: a number field answers 0 (an id of no record), a text field ""
                JsonElement none = like != null && like.isJsonPrimitive() && like.getAsJsonPrimitive().isNumber()
                        ? new JsonPrimitive(0) : new JsonPrimitive("");
                out.add(c.getKey(), found.isEmpty() || !found.get(0).has(field) ? none : found.get(0).get(field));
            } else {
                out.addProperty(c.getKey(), matching(spec, current).size());
            }
        }
        return out;
    }

    /** "coll(field:value;field:@field)": the records of coll that match every condition. */
    private List<JsonObject> matching(String spec, JsonObject current) {
        String coll = spec.substring(0, spec.indexOf('('));
        String conds = spec.substring(spec.indexOf('(') + 1, spec.lastIndexOf(')'));
        List<JsonObject> out = new ArrayList<>();
        // "coll.a.b": the objects of the lists a and, in them, b of the collection's records
        String[] path = coll.split("\\.");
        List<JsonObject> recs = mStore.list(path[0]);
        for (int i = 1; i < path.length; i++) {
            List<JsonObject> inner = new ArrayList<>();
            for (JsonObject r : recs) {
                if (r.has(path[i]) && r.get(path[i]).isJsonArray()) {
                    for (JsonElement e : r.getAsJsonArray(path[i])) {
                        if (e.isJsonObject()) {
                            inner.add(e.getAsJsonObject());
                        }
                    }
                }
            }
            recs = inner;
        }
        for (JsonObject r : recs) {
            boolean all = true;
            for (String cond : conds.split(";")) {
                if (cond.isEmpty()) {
                    continue;
                }
                String field = cond.substring(0, cond.indexOf(':'));
                String value = cond.substring(cond.indexOf(':') + 1);
                // @field+: that agency and the agencies below it
                boolean below = value.startsWith("@") && value.endsWith("+");
                if (value.startsWith("@")) {
                    JsonElement v = current == null ? null : current.get(value.substring(1, value.length() - (below ? 1 : 0)));
                    // a list of ids matches any of them
                    value = v != null && v.isJsonArray() ? text(v).replaceAll("[\\[\\]\" ]", "") : text(v);
                } else if (value.contains("(")) {
                    // coll(conds).field: that field of the matching records, coll(conds) their ids
                    String of = value.endsWith(")") ? mStore.idField(value.substring(0, value.indexOf('('))) : value.substring(value.lastIndexOf(").") + 2);
                    List<String> ids = new ArrayList<>();
                    for (JsonObject o : matching(value.substring(0, value.lastIndexOf(')') + 1), current)) {
                        ids.add(text(o.get(of)));
                    }
                    value = String.join(",", ids);
                }
                List<String> values = new ArrayList<>(Arrays.asList(value.split(",")));
                if (below) {
                    values.addAll(subAgencies(values));
                }
                boolean any = false;
                for (String either : field.split("\\|")) {
                    any |= matches(valueAt(r, either), values);
                }
                all &= any;
            }
            if (all) {
                out.add(r);
            }
        }
        return out;
    }

    /** The record's field at the path ("a.b": field b of the record's object a, or of each object of its list a). */
    private static JsonElement valueAt(JsonObject record, String path) {
        int dot = path.indexOf('.');
        JsonElement v = record.get(dot < 0 ? path : path.substring(0, dot));
        if (dot < 0 || v == null) {
            return v;
        }
        if (v.isJsonObject()) {
            return valueAt(v.getAsJsonObject(), path.substring(dot + 1));
        }
        JsonArray values = new JsonArray();
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) {
                JsonElement inner = e.isJsonObject() ? valueAt(e.getAsJsonObject(), path.substring(dot + 1)) : null;
                if (inner != null) {
                    values.add(inner);
                }
            }
        }
        return values;
    }

    private static double numberOf(JsonElement e) {
        try {
            return Double.parseDouble(text(e));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** The colours of a chart's slices, one for each group in turn. */
    private static final int[] PALETTE = {0xFF4CAF50, 0xFFFF9800, 0xFFF44336, 0xFF2196F3, 0xFF9C27B0, 0xFF607D8B};

    /**
     * "coll(conds)/key,name[,field...]": the matching records counted by key, as {id, name, count, total,
     * argb} and the further fields of the group's first record.
     */
    private JsonArray countBy(String spec, JsonObject current) {
        String[] keys = spec.substring(spec.lastIndexOf(")/") + 2).split(",");
        List<JsonObject> recs = matching(spec.substring(0, spec.lastIndexOf(")/") + 1), current);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject r : recs) {
            String key = text(r.get(keys[0]));
            JsonObject g = groups.get(key);
            if (g == null) {
                g = new JsonObject();
                g.add("id", r.get(keys[0]));
                g.add("name", keys.length > 1 ? r.get(keys[1]) : r.get(keys[0]));
                g.addProperty("count", 0);
                g.addProperty("total", recs.size());
                g.addProperty("argb", PALETTE[groups.size() % PALETTE.length]);
                for (int i = 2; i < keys.length; i++) {
                    g.add(keys[i], r.get(keys[i]));
                }
                groups.put(key, g);
            }
            g.addProperty("count", g.get("count").getAsInt() + 1);
        }
        JsonArray array = new JsonArray();
        groups.values().forEach(array::add);
        return array;
    }

    /** Each record of the collection (filtered as a list) with its counts. */
    private Answer each(Call call, Route route, String coll) {
        Answer a = list(call, route, coll);
        for (JsonElement e : a.obj.getAsJsonArray()) {
            JsonObject counts = counts(route, e.getAsJsonObject());
            for (Map.Entry<String, JsonElement> c : counts.entrySet()) {
                e.getAsJsonObject().add(c.getKey(), c.getValue());
            }
        }
        return a;
    }

    /** The records grouped by one field: the first record of each group with count and total. */
    private Answer group(Call call, Route route, String coll) {
        List<JsonObject> recs = filter(records(coll), call, route);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject r : recs) {
            String key = r.has(route.group) ? text(r.get(route.group)) : "";
            JsonObject g = groups.get(key);
            if (g == null) {
                g = r.deepCopy();
                g.addProperty("count", 0);
                groups.put(key, g);
            }
            g.addProperty("count", g.get("count").getAsInt() + 1);
        }
        JsonArray array = new JsonArray();
        for (JsonObject g : groups.values()) {
            g.addProperty("total", recs.size());
            JsonObject counts = counts(route, g);
            for (Map.Entry<String, JsonElement> c : counts.entrySet()) {
                g.add(c.getKey(), c.getValue());
            }
            array.add(g);
        }
        Answer a = Answer.ok(array);
        a.records = array.size();
        return a;
    }

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
