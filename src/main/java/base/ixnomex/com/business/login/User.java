package base.ixnomex.com.business.login;

import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

/**
 * A user: the logged-in one (Session.user) and the users of the user management screens.
 */
public class User extends BaseModel {

    private long userId;
    private String account;
    /**
     * MD5 of the password in the session; the plain text only for the saved accounts of the login
     * screen.
     */
    private String password;
    private String name;
    private String mobile;
    private long agencyId;
    private String agencyName;
    private long roleId;
    private String roleName;
    private String userTypeName;
    private long gridId;
    private String gridName;
    private long enterpriseCount;
    private int isEnterprise;
    private int isLeafAgency;
    /**
     * Set for a first login: the main screen then asks for a new password.
     */
    private boolean needResetPassword;
    private List<Photo> photos;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public long getGridId() {
        return gridId;
    }

    public String getGridName() {
        return gridName;
    }

    public long getEnterpriseCount() {
        return enterpriseCount;
    }

    public int getIsEnterprise() {
        return isEnterprise;
    }

    public int getIsLeafAgency() {
        return isLeafAgency;
    }

    public boolean needResetPassword() {
        return needResetPassword;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
