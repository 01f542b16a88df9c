/*
 * Groups the app's shared constant values into nested holder classes: string keys for passing and
 * storing values, action names, and int codes for types, modes, filters and permission bits.
 * Nothing here holds state; callers read the fields and compare against them. The one method,
 * PermissionBit.hasPermission, tests a permission mask against one or more bits. An int code only
 * has meaning within its own nested class, since the same number stands for different things in
 * different groups.
 */
package base.ixnomex.com.common.app;

public class Constant {
    /**
     * Zero here stands for Android, but StatusCode and ScanType also use 0, so the number alone
     * doesn't tell which group a value came from.
     */
    public static final int APP_OS_ANDROID = 0;

    /**
     * Each KEY_ string has the same text as its field name, so searching for the constant finds
     * every use. Changing a text breaks lookups of any value saved or passed under the old text.
     */
    public static final String KEY_ATY_RESULT = "KEY_ATY_RESULT";
    public static final String KEY_INPUT_AGENCY_ID = "KEY_INPUT_AGENCY_ID";
    public static final String KEY_INPUT_AGENCY_NAME = "KEY_INPUT_AGENCY_NAME";
    public static final String KEY_AGENCY_ID_TRANSFER = "KEY_AGENCY_ID_TRANSFER";
    public static final String KEY_AGENCY_NAME_TRANSFER = "KEY_AGENCY_NAME_TRANSFER";
    /**
     * The key text keeps the spelling MULIT exactly. Readers and writers must use this constant
     * rather than retype the string, or the lookup misses without any error.
     */
    public static final String KEY_SELECT_MULIT_MODE = "KEY_SELECT_MULIT_MODE";
    public static final String KEY_SEARCH_CONTENT = "KEY_SEARCH_CONTENT";

    public static final String KEY_USER_ACCOUNT = "KEY_USER_ACCOUNT";
    public static final String KEY_USER_PASSWORD = "KEY_USER_PASSWORD";
    public static final String KEY_LAST_LOGIN_VERSION = "KEY_LAST_LOGIN_VERSION";

    public static final String KEY_CONFIGURE_SERVER_ADDR = "KEY_CONFIGURE_SERVER_ADDR";
    public static final String KEY_DICT_VERSION = "KEY_DICT_VERSION";
    public static final String KEY_DETAIL_DB_VERSION = "KEY_DETAIL_DB_VERSION";

    public static final String KEY_PERFORMANCE_SWITCH = "KEY_PERFORMANCE_SWITCH";
    public static final String KEY_STANDARD_ID = "KEY_STANDARD_ID";
    public static final String KEY_STANDARD_NAME = "KEY_STANDARD_NAME";
    public static final String KEY_ALARM_TYPE_TRANSFER = "KEY_ALARM_TYPE_TRANSFER";

    public static final String KEY_STORAGE = "KEY_STORAGE";

    /**
     * The logout and timeout action texts differ from their field names by an extra word, while
     * the register action matches its name. Senders and receivers must share these constants for
     * the actions to match.
     */
    public static final String ACTION_SESSION_LOGOUT = "ACTION_VCARE_SESSION_LOGOUT";
    public static final String ACTION_SESSION_TIME_OUT = "ACTION_VCARE_SESSION_TIME_OUT";
    public static final String ACTION_SESSION_REGISTER= "ACTION_SESSION_REGISTER";
    /**
     * This charset name is passed where a text encoding is needed; ENDODE is the field name to use
     * as it stands.
     */
    public static final String ENDODE_FORMAT = "utf-8";

    public static class SearchModelType {
        public static final int LOWLEVEL = 1;
        public static final int FIREGUARD = 2;
        public static final int AGENCY = 3;
    }
    /**
     * The status levels are 0, 1 and 3. Code must test against these fields rather than assume
     * consecutive values or use a level as an array index.
     */
    public static class StatusCode{
        public static final int CODE_NORMAL = 0;
        public static final int CODE_ORDINARY = 1;
        public static final int CODE_SEVER = 3;
    }
    /**
     * These keys are case-sensitive strings. CHECK_RECORD_ID is checkRecordId while
     * SCHECK_RECORD_ID is SCheckRecordId, so the two never collide in one key-value set.
     */
    public static class IntentKey {
        public static final String CHECK_UNPREPARED = "checkUnprepared";
        public static final String SELECT = "Select";
        public static final String IS_SINGLE = "isSingle";
        public static final String TITLE = "title";
        public static final String UNIT_ID = "unitId";
        public static final String SEARCH_KEY = "searchKey";
        public static final String SEARCH_TYPE = "searchType";  //搜索类型
        public static final String SEARCH_ID = "searchId";  //搜索 ID
        public static final String END_DATE = "endDate";
        public static final String START_DATE = "startDate";
        public static final String CHECK_RECORD_ID = "checkRecordId";
        public static final String AGENCY_TYPE = "agencyType";
        public static final String IS_SHOW_CHECK_AGENCY_INFO = "isShowCheckAgencyInfo";
        public static final String IS_HIDE_SITUATION = "isHideSituation";
        public static final String ZHCHECK_HIDDEN_PROJECT = "ZHCheckHiddenProject";
        public static final String CHECK_POINT_ID = "checkPointId";
        public static final String ZHCHECK_SHOW_QRCODE = "ZHCheckShowQrcode";
        public static final String ZHCHECK_SHOW_PROBLEM="ZHCheckShowProblem";
        public static final String ZHCHECK_SHOW_HIDDEN="ZHCheckShowHidden";
        public static final String ZHCHECK_HIDE_INFO="ZHCheckHideInfo";
        public static final String ZHCHECK_HIDE_RECORD="ZHCheckHideRecord";
        public static final String ZHCHECK_AGENCY_COUNT = "ZHCheckAgencyCount";
        public static final String ZHCHECK_RULE_TYPE = "ZHCheckRuleType";
        public static final String ZHCHECK_RULE_ID = "ZHCheckRuleId";
        public static final String ZHCHECK_RULE_INTERVAL = "ZHCheckRuleInterval";
        /**
         * The text is ZHCheckItemType, without the word Search, so the field name is no guide to
         * the key that is actually used.
         */
        public static final String ZHCHECK_SEARCH_ITEM_TYPE = "ZHCheckItemType";
        public static final String SCHECK_RECORD_ID = "SCheckRecordId";
        public static final String SCHECK_SHOW_TIME = "SCheckShowTime";
        public static final String SCHECK_HIDE_ICON = "SCheckHideIcon";
        public static final String SCHECK_GUIDE_NAME = "SCheckGuideName";
        public static final String DEVICE_TYPE = "deviceType";
        public static final String DEVICE_LEVEL = "deviceLevel";
        public static final String HIDDEN_TYPE = "hiddenType";
        public static final String IS_HIDDEN = "isHidden";
        //巡检模块
        public static final String CHECK_RULE_NAMES = "checkRuleNames";
        public static final String CHECK_RULE_IDS = "checkRuleIds";
        public static final String SEARCH_CHECK_RECORD_TYPE = "searchCheckRecordType";
        public static final String SEARCH_CHECK_AGENCY_TYPE = "searchCheckAgencyType";
        public static final String SEARCH_CHECK_AGENCY_UNIT_TYPE = "searchCheckAgencyUnitType";
        public static final String SEARCH_CHECK_POINT_TYPE = "searchCheckPointType";
        public static final String TARGET_AGENCY_ID = "TargetAgencyId";
        public static final String SHOW_PERSON = "showPerson";
        //二维码
        public static final String QR_CODE = "qrCode";
        public static final String QR_CODE_TYPE = "QrCodeType";

        public static final String POINT_TYPE = "pointType";

        public final static String AGENCY_ID = "agencyId";
        public final static String AGENCY_NAME = "agencyName";
        public final static String POINT_ID = "pointId";

        public final static String ADDRESS = "address";
        public final static String LNG = "lng";
        public final static String LAT = "lat";
        public final static String CONTACT = "contact";
        public final static String MOBILE = "mobile";
        public final static String TABLE_VERSION = "tableVersion";
        public final static String TABLE_ID = "tableId";

        /**
         * The MESH_ keys hold plain texts such as taskId and isTemporary with no MESH prefix. They
         * would clash with any other key given the same text in the same set.
         */
        public static final String MESH_TASK_ID = "taskId";
        public static final String MESH_TASK_IDS = "taskIds";
        public static final String MESH_TEMPORARY = "isTemporary";
        public static final String MESH_BY_SCAN = "byScan";

    }

    public static class ScanType {
        public static final int SCAN_NONE = 0;
        public static final int SCAN_BIND = 1;
        public static final int SCAN_CHECK = 2;
    }

    public static class PlanType {
        /**
         * Plan type codes run consecutively from 742 to 746 and are compared by value; unlike most
         * groups here, they don't start at 1.
         */
        public static final int TEMP_SUPERVISE_PLAN = 742;//临时专项检查
        public static final int ROUTINE_SUPERVISE_PLAN = 743;// 常规专项检查
        public static final int TEMP_GRID_SPOTCHECK_PLAN = 744;//临时网格化抽查
        public static final int ROUTINE_GRID_INSPECT_PLAN = 745;//常规网格化巡检
        public static final int COMPANY_SELFCHECK_PLAN = 746;//企业自查
    }

    public static class CodeType {
        /*忘记密码*/
        public static final int FORGET_PSWD = 1;
        /*重置密码*/
        public static final int RESET_PSWD = 2;
        /*注册*/
        public static final int REGISTER = 3;
    }

    /**
     * Market channel names are all lower case, so an exact comparison only matches input in that
     * same case.
     */
    public static class MarketDef {
        public static final String MARKET_COMMON = "common";
        public static final String MARKET_HUAWEI = "huawei";
        public static final String MARKET_XIAOMI = "xiaomi";
        public static final String MARKET_TENGXUN = "tengxun";
    }

    public static class AgencyType {
        public static final int ALL = 1;
        public static final int AGENCY = 2;
        public static final int ENTERPRISE = 3;
    }
    public static class InspectAgencyType {
        public static final int IMPROTANT = 1;
        public static final int GENERAL = 2;
    }

    public static class DeviceStateType {
        public static final int ALL = 1;
        public static final int NORMAL = 2;
        public static final int ALERT = 3;
        public static final int WARNING = 4;
        public static final int FAULT =5;
    }

    /**
     * AlarmType numbers ALERT, WARNING and FAULT as 1 to 3 and ALL as 4, whereas DeviceStateType
     * puts ALL at 1 and ALERT at 3. A value must be mapped by name, not copied, between the two
     * groups.
     */
    public static class AlarmType {
        public static final int ALERT = 1;
        public static final int WARNING = 2;
        public static final int FAULT =3;
        public static final int ALL = 4;
    }

    /**
     * ALL is 3 here, another position for the same idea, so filters can't share one ALL constant
     * across groups.
     */
    public static class ManageType {
        public static final int NOMANAGE = 1;
        public static final int ISMANAGE = 2;
        public static final int ALL = 3;
    }

    /**
     * 部门列表筛选排序类型
     */
    public static class SortType {

        /**
         * This class is nested one level deeper, so callers write
         * SortType.AgencyListSortType.SORT_TYPE_...; SELF_CHEKC keeps its spelling.
         */
        public static class AgencyListSortType {
            public static final int SORT_TYPE_AGENCY_COUNT = 1;
            public static final int SORT_TYPE_DEVICE_COUNT = 2;
            public static final int SORT_TYPE_SELF_CHEKC = 3;
        }
    }

    public static class UserType {
        public static final int REGISTER = 101;
    }

    /**
     * These are the only negative codes in this class, running from -1 for PROVINCE to -3 for
     * DISTRICT.
     */
    public static class DictType {
        public static final int PROVINCE = -1;
        public static final int CITY = -2;
        public static final int DISTRICT = -3;
    }

    /** 数据加载方式类型 */
    public static class LoadType {
        /* 全部加载*/
        public static final int LIST_DATA_LOAD_TYPE_ALL = 1;
        /* 直接加载*/
        public static final int LIST_DATA_LOAD_TYPE_DIRECT = 2;
    }

    public static class DeviceGeneralType {
        public static final int ALL = 1;
        public static final int DTU_HOST = 2;
        public static final int WARNING = 3;
        public static final int ALERT = 4;
        public static final int DTU_NORMAL = 5;
        public static final int CONNECT = 6;
    }

    /**
     * Codes are spaced in tens (10 and 11, then 20, then 30), with 99 for an unknown device and 1
     * for ALL. DTU_HOST is 10 here but 2 in DeviceGeneralType, so the two groups are not
     * interchangeable.
     */
    public static class DeviceDetailType {
        public static final int DEVICE_UNKNOW = 99;
        public static final int ALL = 1;
        public static final int DTU_HOST = 10;
        public static final int DTU_COMMON = 11;
        public static final int WATER_PRESS = 20;
        public static final int WATER_DEPTH = 30;
    }

    /**
     * The extended-info fields are numbered 1 to 7 in the order listed; HEGITH keeps its spelling.
     */
    public static class DeviceExtendInfo {
        public static final int DEVICE_INFO_VALIDATECODE = 1;
        public static final int DEVICE_INFO_MODELNAME = 2;
        public static final int DEVICE_INFO_MAXVALUE = 3;
        public static final int DEVICE_INFO_MINVALUE = 4;
        public static final int DEVICE_INFO_LENGTH = 5;
        public static final int DEVICE_INFO_WIDTH = 6;
        public static final int DEVICE_INFO_HEGITH = 7;
    }

    public static class MillTimeDef {
        /**
         * Each product is worked in int and then widened by the final 1000L. ONE_HOUR is 3,600,000
         * ms, ONE_DAY 86,400,000 and ONE_WEEK 604,800,000; the int part stays far below its limit.
         */
        public static final long ONE_HOUR = 60 * 60 * 1000L;
        public static final long ONE_DAY = 24 * 60 * 60 * 1000L;
        public static final long ONE_WEEK = 7 * 24 * 60 * 60 * 1000L;
    }

    public static class FeedbackMode {
        /* 反馈自己 */
        public static final int FEEDBACK_MINE   = 1;
        public static final int FEEDBACK_BRANCH  = 2;
        public static final int FEEDBACK_SUPPORT   = 3;
    }

    public static class UrgeType {
        /* 自定义*/
        public static final int CUSTOM = 1;
        /* 系统自动催*/
        public static final int AUTO = 2;
    }

    public static class EnterpriseType{
        public static final int ASSIGNED = 1;     //已指派  1
        public static final int NOT_ASSIGNED = 2; //未指派  2
        public static final int ALL = 3;              //全部   3
    }

    public static class FeedbackType {
        /* 上级反馈自己 */
        public static final int SUPERIOR_ONE = 1;
        public static final int SUPERIOR_ALL  = 2;
        public static final int SUPERIOR_SUPPORT   = 3;
    }

    public static class DutyRequestType {
        /* 上报到自己*/
        public static final int BRANCH_ONE = 1;
        /* 上报到本所有部门*/
        public static final int BRANCH_ALL = 2;
        /* 自定义选择*/
        public static final int CUSTOM = 3;
    }

    public static class NoticeType {
        /* 公文*/
        public static final int DOCUMENT = 1;
        /*资讯*/
        public static final int INFORMATION = 2;
        /*通知公告*/
        public static final int PUBLICITY = 3;
    }

    /**
     * Each permission is one bit of a mask, from 0x1 at bit 0 up to 0x8000 at bit 15, so several
     * permissions combine with | into one value.
     */
    public static class PermissionBit {
        //读取检查工作信息  bit0
        public static final int CHECK_BRANCH_DATA = 0x1;

        //用户信息检索                bit8
        public static final int USER_READ = 0x100;
        //用户配置管理        bit9
        public static final int USER_MODIFY = 0x200;

        //企业信息检索        bit10
        public static final int ENTERPRISE_READ = 0x400;
        //企业信息维护        bit11
        public static final int ENTERPRISE_MODIFY = 0x800;

        //部门信息检索            bit2
        public static final int AGENCY_READ = 0x04;
        //部门信息维护             bit3
        public static final int AGENCY_MODIFY = 0x08;

        //设备信息检索        bit4
        public static final int DEVICE_READ = 0x10;
        //设备信息维护        bit5
        public static final int DEVICE_MODIFY = 0x20;

        //报警信息维护（预警布告）  bit6
        public static final int ALARM_MODIFY = 0x40;
        //新增责任人指派 bit7
        public static final int ADD_DUTY_REQUEST = 0x80;

        //新增督办 bit12
        public static final int ADD_URGE = 0x1000;

        //部门信息修改扩展  bit15
        public static final int AGENCY_MODIFY_EXPAND = 0x8000;

        //设备监测只读数据      bit13
        public static final int DEVICE_MEASURE_READ = 0x2000;
        //设备监测维护数据      bit14
        public static final int DEVICE_MEASURE_MODIFY = 0x4000;

        /**
         * 判断用户是否有相应权限
         *
         * @param hasPermission 用户权限
         * @param permission    权限类型
         * @return 两者有共同的权限位时返回 true
         */
        public static boolean hasPermission(int hasPermission, long permission) {
            // The int mask widens to long before the AND, and any shared bit gives true. For mask
            // 0x104 and USER_READ 0x100, the AND is 0x100, so the result is true. Passing
            // USER_READ | USER_MODIFY (0x300) returns true when either bit is set, not only when
            // both are.
            return (hasPermission & permission) != 0;
        }
    }
}
