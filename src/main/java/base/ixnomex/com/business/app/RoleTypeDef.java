/*
 * Integer ids for user roles, grouped by the business area given in each doc comment. Real roles
 * use 2 and 4 through 16, and one negative sentinel marks a role that was not found.
 */
package base.ixnomex.com.business.app;

/**
 * 角色定义
 */

public class RoleTypeDef {

    /**
     * Kept negative and far from 2–16 so it can never equal a real role id; compare against this
     * constant rather than its literal value.
     */
    public static final int ROLE_TYPE_NOT_FOUND = -868686;

    /**
     * 交易群枢纽管理员
     */
    public static final int ROLE_TYPE_TRADE_GROUP_MANAGER = 2;

    /**
     * 督查重点工作责任人--眼
     */
    public static final int ROLE_TYPE_INSPECT_MAJOR_MANAGER = 4;

    /**
     * 督查重点工作巡检员--眼
     */
    public static final int ROLE_TYPE_INSPECT_MAJOR_INSPECTOR = 5;

    /**
     * 督查重点工作专职领导-->督查领导
     */
    public static final int ROLE_TYPE_INSPECT_MAJOR_MONITOR = 6;

    /**
     * 督查重点工作综合责任管理人员
     */
    public static final int ROLE_TYPE_INSPECT_MAJOR_RESPONSIBLE = 7;

    /**
     * 督查重点工作考评督导员
     */
    public static final int ROLE_TYPE_INSPECT_MAJOR_SUPERVISOR = 8;

    /**
     * 督查重点工作城管领导
     */
    public static final int ROLE_TYPE_INSPECT_MAJOR_CITY_MANAGER = 9;

    /**
     * 设备报修平台管理员
     */
    public static final int ROLE_TYPE_REPAIR_MANAGER = 10;

    /**
     * 设备维修责任人
     */
    public static final int ROLE_TYPE_REPAIR_RESPONSIBLE = 11;

    /**
     * 维修工程师
     */
    public static final int ROLE_TYPE_REPAIR_ENGINEER = 12;

    /**
     * 组网巡检员
     */
    public static final int ROLE_TYPE_MESH_INSPECTOR = 13;

    /**
     * 组网系统管理
     */
    public static final int ROLE_TYPE_MESH_MANAGER = 14;

    /**
     * 组网巡检责任人
     */
    public static final int ROLE_TYPE_MESH_SUPERVISOR = 15;

    /**
     * 业务工单管理
     */
    public static final int ROLE_TYPE_BUSINESS_MANAGER = 16;


}
