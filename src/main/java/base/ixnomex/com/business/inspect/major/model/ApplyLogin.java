/*
 * Groups an application's details in public string fields, all null until assigned directly.
 */
package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.BaseModel;

public class ApplyLogin extends BaseModel {
    public String name;
    public String idcard;
    public String license;
    public String address;
    public String agencyName;
    public String code;
    public String mobile;
}
