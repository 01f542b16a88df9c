/*
 * Holds one agency drawn for random inspection, an id and a display name, parsed from the list
 * reply by ListInspectAgencyPresenter; InspectAdapter shows the name only.
 */
package base.ixnomex.com.business.publication.bespeak;

import base.ixnomex.com.common.model.base.BaseModel;

/**随机抽查单位
 */
public class RandInspectAgency extends BaseModel {
    private long inspectAgencyId;
    private String inspectAgencyName;

    public long getInspectAgencyId() {
        return inspectAgencyId;
    }

    public void setInspectAgencyId(long inspectAgencyId) {
        this.inspectAgencyId = inspectAgencyId;
    }

    public String getInspectAgencyName() {
        return inspectAgencyName;
    }

    public void setInspectAgencyName(String inspectAgencyName) {
        this.inspectAgencyName = inspectAgencyName;
    }
}
