package base.ixnomex.com.business.login;

import base.ixnomex.com.common.utils.StringUtil;

/**
 * A role that can be given to a user of an agency (user/getSubRole).
 */
public class Role implements StringUtil.StringReader {

    private long roleId;
    private String roleName;

    public long getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    @Override
    public String getReadString() {
        return roleName;
    }
}
