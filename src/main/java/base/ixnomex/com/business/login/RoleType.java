package base.ixnomex.com.business.login;

import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.utils.StringUtil;

/**
 * One role of the logged-in user, as the session lists it (Session.roleTypeList). The role id picks
 * the main screen (RoleTypeMatcher), the service prefix is the API feature of the role.
 */
public class RoleType extends BaseModel implements StringUtil.StringReader {

    private int roleTypeId;
    private String roleTypeName;
    private String servicePrefix;
    private long divisionId;

    public int getRoleTypeId() {
        return roleTypeId;
    }

    public void setRoleTypeId(int roleTypeId) {
        this.roleTypeId = roleTypeId;
    }

    public String getRoleTypeName() {
        return roleTypeName;
    }

    public void setRoleTypeName(String roleTypeName) {
        this.roleTypeName = roleTypeName;
    }

    public String getServicePrefix() {
        return servicePrefix;
    }

    public long getDivisionId() {
        return divisionId;
    }

    /**
     * The role switch dialog lists roles by name.
     */
    @Override
    public String getReadString() {
        return roleTypeName;
    }
}
