/*
 * Plain data holder for a fetched inspection record: the group name and enterprise key-value pairs
 * shown in the inspect header, and previously saved answers used to prefill the form when no local
 * draft is restored.
 */
package base.ixnomex.com.business.mesh.flowview;

import base.ixnomex.com.business.inspect.major.model.from.InspectResult;
import base.ixnomex.com.common.model.base.BaseModel;

import java.util.List;
import java.util.Map;

public class InspectRecord extends BaseModel {

    private String groupName;
    /**
     * When null, no header is shown; otherwise the map's iteration order sets the numbering of the
     * header rows.
     */
    private Map<String, String> enterpriseInfo;
    private List<InspectResult> answers;


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Map<String, String> getEnterpriseInfo() {
        return enterpriseInfo;
    }

    public void setEnterpriseInfo(Map<String, String> enterpriseInfo) {
        this.enterpriseInfo = enterpriseInfo;
    }

    public List<InspectResult> getAnswers() {
        return answers;
    }

    public void setAnswers(List<InspectResult> answers) {
        this.answers = answers;
    }
}
