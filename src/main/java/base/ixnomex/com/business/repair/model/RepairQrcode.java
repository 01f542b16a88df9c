package base.ixnomex.com.business.repair.model;

/**
 * A sign-in code from the server, with the server's issue and expiry stamps in milliseconds.
 */
public class RepairQrcode {

    private String code;

    private long stamp;

    private long expiredStamp;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getStamp() {
        return stamp;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public long getExpiredStamp() {
        return expiredStamp;
    }

    public void setExpiredStamp(long expiredStamp) {
        this.expiredStamp = expiredStamp;
    }
}
