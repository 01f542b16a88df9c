/*
 * Extends Dict with a leaf flag stored as an int; isLeaf() treats any nonzero value, such as 1 or
 * 2, as a leaf.
 */
package base.ixnomex.com.business.device;

import base.ixnomex.com.common.model.base.Dict;

public class DeviceType extends Dict {

    private int isLeaf;
    private int property;//设备性质

    public boolean isLeaf() {
        return this.isLeaf != 0;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setProperty(int property) {
        this.property = property;
    }
}
