/*
 * Feature switches for the home screen, each held as a separate single-bit int so several can be
 * packed into one mask. Every constant here uses a different bit, so a mask can combine them with
 * bitwise OR and test them with AND.
 */
package base.ixnomex.com.business.home;

/**
 * The constants are not listed in bit order. For example, FUNC_DEVICE | FUNC_PLAN gives 0x000C,
 * and (0x000C & FUNC_PLAN) != 0 shows that the plan feature is on, while (0x000C & FUNC_GRID) == 0
 * shows that the grid feature is off.
 */
public class HomeFunction {

    // 安监执法端
    public static final int FUNC_SUPERVISION    = 0x0001;
    // 网格员（巡查）
    public static final int FUNC_GRID           = 0x0002;
    // 设备
    public static final int FUNC_DEVICE         = 0x0004;
    // 预案系统
    public static final int FUNC_PLAN           = 0x0008;
    // 电子档案
    public static final int FUNC_CHKSELF_MAJOR  = 0x0010;
    // 隐患排查治理
    public static final int FUNC_HIDDEN_DANGER  = 0x0020;
    // 报告汇总
    public static final int FUNC_REPORT         = 0x0040;
    // 安全教育
    public static final int FUNC_EDUCATION      = 0x0080;


    // 电子档案（楼宇）
    public static final int FUNC_CHKSELF_MINOR  = 0x10000;
    // 救援
    public static final int FUNC_RESCUE         = 0x0100;
    // 安全联络
    public static final int FUNC_DUTY           = 0x0200;
    // 火灾情报
    public static final int FUNC_FIREINFO       = 0x0400;
    // 信息反馈
    public static final int FUNC_FEEDBACK       = 0x0800;


    // 系统通知
    public static final int FUNC_SYSTEM         = 0x1000;
    // 基础数据
    public static final int FUNC_RESOURCE       = 0x2000;

    // 消防巡检
    public static final int FUNC_RICHSCAN       = 0x4000;

    // 行业单位
    public static final int FUNC_TRADE         = 0x8000;

    // 楼宇信息
    public static final int FUNC_BUILDING_INFO  = 0x40000;

    // 作业
    public static final int FUNC_ZH_CHKSELF_MAJOR  = 0x20000;

    // 代维社管理
    public static final int FUNC_AGENCY_COUNT       = 0x100000;
}
