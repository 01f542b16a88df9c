package base.ixnomex.com.business.inspect.major.model.from;

import java.util.List;

/**
 * A question of a standard table; type is one of the InspectResult TYPE_ values.
 */
public class StandardFormItem {
    private long id;
    private String name;
    private int type;
    private int required;
    private boolean show;
    private List<StandardFormAnswer> standardFormAnswerList;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getRequired() {
        return required;
    }

    public boolean isShow() {
        return show;
    }

    public List<StandardFormAnswer> getStandardFormAnswerList() {
        return standardFormAnswerList;
    }
}
