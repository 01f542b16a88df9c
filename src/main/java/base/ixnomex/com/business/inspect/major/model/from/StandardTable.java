package base.ixnomex.com.business.inspect.major.model.from;

import java.util.List;

/**
 * A standard inspection table.
 */
public class StandardTable {
    private long id;
    private List<StandardFormGroup> standardForms;

    public long getId() {
        return id;
    }

    public List<StandardFormGroup> getStandardForms() {
        return standardForms;
    }
}
