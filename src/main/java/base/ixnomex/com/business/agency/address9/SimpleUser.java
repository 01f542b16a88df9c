package base.ixnomex.com.business.agency.address9;

import base.ixnomex.com.common.model.base.BaseModel;

/**
 * 联系人：姓名 + 电话
 */
public class SimpleUser extends BaseModel {

    private String userName;
    private String userMobile;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
