package base.ixnomex.com.business.repair.model;

import java.util.List;

/**
 * A fire system, the top level of the system tree.
 */
public class FireSystem {

    private long systemId;

    private String systemName;

    private List<FireSysClass> classList;

    public long getSystemId() {
        return systemId;
    }

    public void setSystemId(long systemId) {
        this.systemId = systemId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public List<FireSysClass> getClassList() {
        return classList;
    }

    public void setClassList(List<FireSysClass> classList) {
        this.classList = classList;
    }
}
