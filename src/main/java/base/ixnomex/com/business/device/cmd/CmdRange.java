/*
 * Holds the optional bounds of a command parameter, checks an edited value against them and
 * formats them as an input hint.
 */
package base.ixnomex.com.business.device.cmd;

import base.ixnomex.com.common.utils.NumberUtil;

public class CmdRange {
    private Float minValue;
    private Float maxValue;
    private Float defaultValue;

    public Float getMinValue() {
        return minValue;
    }

    public Float getMaxValue() {
        return maxValue;
    }

    public Float getDefaultValue() {
        return defaultValue;
    }

    /**
     * A null bound is not tested, and the minimum is tested first; with min 0 and max 100, a value
     * of 120 gives 1.
     */
    public int check(float value) {
        // -1 小于最小值  1 大于最大值  0 正常
        if (minValue != null && value < minValue) {
            return -1;
        }
        if (maxValue != null && value > maxValue) {
            return 1;
        }
        return 0;
    }

    /**
     * An absent bound prints as "*", so a range with only a maximum of 50 reads "* ~ " followed by
     * 50 as formatted by getPrettyNumber.
     */
    public String getDesc() {
        StringBuilder sb = new StringBuilder();
        if (minValue != null) {
            sb.append(NumberUtil.getPrettyNumber(minValue));
        } else {
            sb.append("*");
        }
        sb.append(" ~ ");
        if (maxValue != null) {
            sb.append(NumberUtil.getPrettyNumber(maxValue));
        } else {
            sb.append("*");
        }
        return sb.toString();
    }
}
