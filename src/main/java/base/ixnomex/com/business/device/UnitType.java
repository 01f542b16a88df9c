/*
 * Holds integer codes for unit types and, in DictProperty, for unit type properties. isUnitType
 * takes any number of codes and reports whether the current code equals one of them, so several
 * types can be tested in one call.
 */
package base.ixnomex.com.business.device;

/***
 * 单元类型
 */
public class UnitType {
    /***
     * 中心摄像
     */
    public static final int UNIT_TYPE_ZC9000E			= 2119;

    /***
     * 单元类型
     */
    public static final int UNIT_TYPE_TBG_150			= 7897;

    /***
     * 单元类型
     */
    public static final int UNIT_TYPE_TBG_140			= 7898;

    /***
     * 单元类型
     */
    public static final int UNIT_TYPE_TBG_130			= 7899;

    /***
     * 信号故障智能诊断仪
     */
    public static final int UNIT_TYPE_ZC8000A			= 2131;

    /***
     * 摄像故障智能诊断仪
     */
    public static final int UNIT_TYPE_ZC8000E			= 8135;

    /***
     * 车检扫频智能诊断仪
     */
    public static final int UNIT_TYPE_ZC8000_VTS		= 7875;

    /***
     * ZC7000小蜜蜂
     */
    public static final int UNIT_TYPE_ZC7000_NB_MBA		= 8149;

    /***
     * ZC7000魔术手
     */
    public static final int UNIT_TYPE_ZC7000_NB_WSA	= 8150;

    /***
     * ZC7000牛脾气
     */
    public static final int UNIT_TYPE_ZC7000_NB_AVA	= 8151;

    /***
     * 单元类型属性
     */
    public static class DictProperty{
        /***
         * 数据采集属性
         */
        public static final int UNIT_PROPERTY_DATA_DEVICE		= 0x01;
        /***
         * 视频监控属性
         */
        public static final int UNIT_PROPERTY_VIDEO_DEVICE		= 0x08;
        /***
         * 需要连接采集单元属性
         */
        public static final int UNIT_PROPERTY_VIDEO_DEVICE_A	= 0x50;
        public static final int UNIT_PROPERTY_VIDEO_DEVICE_B	= 0x51;
    }

    /**
     * A linear scan that returns true on the first equal value; isUnitType(2119, 7897, 2119) is
     * true. With no targets the loop never runs and the result is false.
     */
    public static boolean isUnitType(int currType, int ... targetType){
        for(int type : targetType){
            if(currType == type)
                return true;
        }
        return false;
    }
}
