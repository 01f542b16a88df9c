package base.ixnomex.com.business.inspect.major.model;

/**
 * Answer of keyAgency/getQRcodeValidate: whether a tag may be patrolled under a rule now; the hundreds digit of result is 1 when it may.
 */
public class PointCheckStatus {
    private int result;
    private long startStamp;
    private long endStamp;
    private String md5;
    private int hasFireEquipment;

    public int getResult() {
        return result;
    }

    public long getStartStamp() {
        return startStamp;
    }

    public long getEndStamp() {
        return endStamp;
    }

    public String getMd5() {
        return md5;
    }

    public int getHasFireEquipment() {
        return hasFireEquipment;
    }
}
