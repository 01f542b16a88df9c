package base.ixnomex.com.business.inspect.major.model;

/**
 * A group of inspectors.
 */
public class InspectGroup {
    private long groupId;
    private String groupName;

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
