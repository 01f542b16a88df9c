/*
 * Four permission bit flags for agency duties, using the lowest four bits written in hex. They
 * combine with OR like any other mask.
 */
package base.ixnomex.com.business.login;

/**
 * 权限点 文档修改使用
 */
public class PermissionV5 {

    public static final int AGENCY_DUTY_CHECK_POINT   = 0x0001;    // 检查点保养责任机构
    public static final int AGENCY_REPAIR             = 0x0002;    //维修责任机构
    public static final int AGENCY_DEVICE_CONTROL     = 0x0004;    //日常工作-设备工况责任机构
    public static final int AGENCY_DUTY_FACILITY      = 0x0008;    //日常工作-设施配备责任机构

}
