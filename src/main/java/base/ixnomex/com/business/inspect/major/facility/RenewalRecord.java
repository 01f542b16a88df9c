/*
 * A plain data holder with one getter and one setter per field and no checks, so ids left unset
 * stay 0 and text left unset stays null. RenewalRecordAdapter reads one record to fill one history
 * row.
 */
package base.ixnomex.com.business.inspect.major.facility;

/**
 * One entry in a facility's renewal history: the expiration before and after a renewal, the
 * remark, and who made it. Dates are strings and are displayed as received.
 */
public class RenewalRecord {
    private long recordId;
    private long equipmentId;
    private String equipmentTypeName;
    /**
     * May be empty or null; the adapter then shows only the type name, with no parentheses.
     */
    private String equipmentNo;
    /**
     * The adapter shows this before an arrow and currentExpirationDate in a separate view. A null
     * value here appears as the text "null", because String.format("%s => ", null) gives "null =>
     * ".
     */
    private String lastExpirationDate;
    private String currentExpirationDate;
    private String remarks;
    private String updateUserName;

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentTypeName() {
        return equipmentTypeName;
    }

    public void setEquipmentTypeName(String equipmentTypeName) {
        this.equipmentTypeName = equipmentTypeName;
    }

    public String getEquipmentNo() {
        return equipmentNo;
    }

    public void setEquipmentNo(String equipmentNo) {
        this.equipmentNo = equipmentNo;
    }

    public String getLastExpirationDate() {
        return lastExpirationDate;
    }

    public void setLastExpirationDate(String lastExpirationDate) {
        this.lastExpirationDate = lastExpirationDate;
    }

    public String getCurrentExpirationDate() {
        return currentExpirationDate;
    }

    public void setCurrentExpirationDate(String currentExpirationDate) {
        this.currentExpirationDate = currentExpirationDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }
}
