/*
 * Models one device command: its integer type, of which the settings screen keeps only type 2, and
 * its parameter list, shown as that command's child rows.
 */
package base.ixnomex.com.business.device.cmd;

import base.ixnomex.com.common.model.base.Ident;

import java.util.List;

public class CmdProperty extends Ident {
    private int type;
    private List<CmdParams> params;

    public void setType(int type) {
        this.type = type;
    }

    public void setParams(List<CmdParams> params) {
        this.params = params;
    }

    public int getType() {
        return type;
    }

    public List<CmdParams> getParams() {
        return params;
    }
}
