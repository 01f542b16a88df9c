/*
 * Holds three strings, a regulation name, a user name and a user mobile, and defines equality on
 * the mobile number alone, so lists of these entries match and look up items by that number.
 */
package base.ixnomex.com.business.agency.address9;

import android.text.TextUtils;

import base.ixnomex.com.common.model.base.BaseModel;

public class SimpleRegulation extends BaseModel{
    private String regulationName;
    private String regulationUserName;
    private String regulationUserMobile;

    public String getRegulationName() {
        return regulationName;
    }

    public void setRegulationName(String regulationName) {
        this.regulationName = regulationName;
    }

    public String getRegulationUserName() {
        return regulationUserName;
    }

    public void setRegulationUserName(String regulationUserName) {
        this.regulationUserName = regulationUserName;
    }

    public String getRegulationUserMobile() {
        return regulationUserMobile;
    }

    public void setRegulationUserMobile(String regulationUserMobile) {
        this.regulationUserMobile = regulationUserMobile;
    }

    // Two regulations are equal only when they share a non-empty mobile number.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals a
        // SimpleRegulation.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SimpleRegulation other = (SimpleRegulation) obj;
        // A null or empty mobile makes this entry unequal to any other instance, even one with
        // identical fields; only the this == obj check above still lets an entry equal itself.
        if(TextUtils.isEmpty(this.regulationUserMobile))return false;
        // A null mobile on the other side makes String.equals return false; names are ignored, so
        // two entries with the same mobile but different names are equal.
        if (!this.regulationUserMobile.equals(other.regulationUserMobile)) {
            return false;
        }
        return true;
    }
}
