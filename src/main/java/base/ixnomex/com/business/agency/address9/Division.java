package base.ixnomex.com.business.agency.address9;

import base.ixnomex.com.common.model.base.BaseModel;

/**
 * 一级行政区划（省/市/县/乡/村），pId 为上一级的 id
 */
public class Division extends BaseModel {

    private long id;
    private long pId;
    private String name;

    public long getId() {
        return id;
    }

    /**
     * Returns this, so a row's data can be built in one expression.
     */
    public Division setId(long id) {
        this.id = id;
        return this;
    }

    public long getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }
}
