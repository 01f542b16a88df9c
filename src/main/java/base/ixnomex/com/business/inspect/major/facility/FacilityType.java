package base.ixnomex.com.business.inspect.major.facility;

import base.ixnomex.com.common.utils.StringUtil;

/**
 * A fire facility type; the select list shows its name.
 */
public class FacilityType implements StringUtil.StringReader {
    private int equipmentTypeId;
    private String equipmentTypeName;

    @Override
    public String getReadString() {
        return equipmentTypeName;
    }

    public int getEquipmentTypeId() {
        return equipmentTypeId;
    }

    public String getEquipmentTypeName() {
        return equipmentTypeName;
    }
}
