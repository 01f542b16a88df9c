/*
 * Holds one control point: its id, point and parameter descriptions, and a string-to-string
 * parameter map. ControlPointFgm serializes an instance to JSON when a point is picked.
 */
package base.ixnomex.com.business.device.control;

import java.util.HashMap;

public class ControlPoint {

    private long controlPointId;
    private String pointDesc;
    private String paramDesc;
    /**
     * Null until setParams is called; getParams returns the stored map itself, so changes made
     * through it change this point.
     */
    private HashMap<String,String> params;


    public long getControlPointId() {
        return controlPointId;
    }

    public void setControlPointId(long controlPointId) {
        this.controlPointId = controlPointId;
    }

    public String getPointDesc() {
        return pointDesc;
    }

    public void setPointDesc(String pointDesc) {
        this.pointDesc = pointDesc;
    }

    public String getParamDesc() {
        return paramDesc;
    }

    public void setParamDesc(String paramDesc) {
        this.paramDesc = paramDesc;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
