/*
 * Defines permission points as int bit flags, each a distinct power of two. Several of them can
 * therefore be stored in one int, combined with OR and tested with AND. For example,
 * ADD_PERIOD_PLAN | AGENT_TODO is 17: (17 & AGENT_TODO) != 0, while (17 & ARRANGE_TASK) == 0.
 */
package base.ixnomex.com.business.login;

/**
 * 权限点 第二版本
 */
public class PermissionV2 {

    // 计划排班 权限
    public static final int ADD_PERIOD_PLAN = 1;         //增加定期计划
    public static final int ADD_TEMP_PLAN = 2;           //招增加临时计划
    public static final int ADD_GRID_PERIOD_PLAN = 4;    //增加辖区内定期计划
    public static final int ADD_GRID_TEMP_PLAN = 8;      //辖区内增加临时计划
    public static final int AGENT_TODO = 16;             //执行指派给我的任务
    public static final int ARRANGE_TASK = 32;           //指派任务

    public static final int GRID_MODIFY = 64;            //修改辖区基本信息
    public static final int GRID_USER_MODIFY = 128;      //调整联动器责任人
    public static final int GRID_AGENCY_MODIFY = 256;    //调整联动器责任机构

    public static final int REPORT_DANGER = 512;         //检查点标注为隐患
    public static final int CHECK_POINT_CHECK = 1024;    //检查点-检查执行情况
    public static final int CHECK_POINT_MODIFY = 2048;   //修改检查点信息

    /**
     * These two are separate bits, 4096 and 8192, so a mask can hold either one, both or neither.
     */
    public static final int TAG_MODIFY_UNLIMIT = 4096;
    public static final int TAG_MODIFY_LIMIT = 8192;

    public static final int CHECK_POINT_ONLY_SCAN = 16384;   //只有扫描检查点保养 权限

    public static final int RECEIVE_LOWER_PUSH = 32768;      //推送 下级机构计划上报 第1级
    public static final int RECEIVE_SAME_PUSH = 65536;       //推送 本级机构计划上报
    public static final int RECEIVE_SECOND_LEVEL_PUSH = 131072;  //推送 下级机构计划上报 第2级
    /**
     * Listed out of numeric order: this is 2^27, the highest bit defined here and still inside the
     * positive int range.
     */
    public static final int CHECK_SCAN_QRCODE = 134217728;

    public static final int RECEIVE_MESH_TASK_SITUATION = 262144;   //机构任务情况-推送
    public static final int RECEIVE_MESH_TASK_CURRENT = 524288;     //机构任务动态-推送

    public static final int CHECK_KEY_AGENCY_SITUATION = 2097152;     //重点机构工作情况（查看自己机构资料）
    public static final int CHECK_SMALL_AGENCY_SITUATION = 4194304;   //小散工作情况（查看自己机构资料）
    public static final int CHECK_SMALL_AGENCY_MODIFY = 8388608;      //小散修改（查看自己机构资料）
    /**
     * UPLOAD_LOCATION is 2^20, below the 2^21 to 2^23 flags listed before it.
     */
    public static final int UPLOAD_LOCATION = 1048576;                //其它-位置上传

    public static final int OUTDOORS_DEVICE_MODIFY = 33554432;//治安报警视频设备安装调试

    public static final int CHECK_SMALL_AGENCY_OWNER = 67108864; //小散签到（可看到自己责任机构）
}
