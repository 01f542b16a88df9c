package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.utils.StringUtil;

/**
 * A check type of a check point (a dict entry); lists show its name.
 */
public class CheckPointType implements StringUtil.StringReader {
    private int id;
    private String name;

    @Override
    public String getReadString() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
