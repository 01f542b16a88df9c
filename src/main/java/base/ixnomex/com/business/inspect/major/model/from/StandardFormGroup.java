package base.ixnomex.com.business.inspect.major.model.from;

import java.util.List;

/**
 * A group of questions of a standard table.
 */
public class StandardFormGroup {
    private long id;
    private String name;
    private List<StandardFormItem> standardFormList;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<StandardFormItem> getStandardFormList() {
        return standardFormList;
    }
}
