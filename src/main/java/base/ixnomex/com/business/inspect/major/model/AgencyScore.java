/*
 * Holds an agency name paired with a float score on top of BaseModel. The plain getters and
 * setters read and write both fields unchanged.
 */
package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.BaseModel;

public class AgencyScore extends BaseModel {
    private String agencyName;
    private float score;

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
