/*
 * Holds one duty assignment together with its reply, whether answered or not, as a plain bean of
 * private fields with getters and setters. The list adapter reads it to choose and fill a row
 * layout, the detail screen receives one from its presenter, and the confirm presenter reads its
 * id, location, description, QR code and photo paths to upload photos and save the reply.
 */
package base.ixnomex.com.business.duty;

/**
 * 值班安排:已经回复和未回复的值班安排的对象
 */
public class OnDuty {
    /**
     * Sent as checkOnDutyReplyId when the reply is saved.
     */
    private long checkOnDutyReplyId;
    private String checkDescription;
    private String sendDate;
    private long sendDateStamp;
    private String replyLimitDate;
    private long replyLimitStamp;
    /**
     * No code shown here reads this field.
     */
    private long deltaTime;
    private String replyDate;
    /**
     * The replied row subtracts replyLimitStamp from this value and divides by 1000, so both
     * stamps are treated as milliseconds.
     */
    private long replyStamp;
    private String replyStatusName;
    private String replyTypeName;
    /**
     * The adapter uses this value directly as the row view type: 0 selects the not-yet-replied
     * layout, and any other value selects the replied layout.
     */
    private int replyStatus;
    /**
     * 0 means not overdue. Any other value makes the unreplied row show overdueTime in the alarm
     * colour, and makes the replied row show how late the reply was.
     */
    private int overdueStatus;
    /**
     * Pre-formatted text appended after the "left" label when the duty is not overdue.
     */
    private String remainTime;
    /**
     * Pre-formatted text used only by the unreplied row; the replied row computes its own overdue
     * time from the two stamps.
     */
    private String overdueTime;
    private int selfPhotoCount;
    private int sitePhotoCount;
    private String userName;
    private String replyDescription;
    private String qrCode;
    /**
     * Comma-separated list. Before saving it holds local file paths, which the confirm presenter
     * splits, uploads, and replaces with remote URLs in the request only, not in this object.
     */
    private String selfPhotoUrl;
    private String sitePhotoUrl;
    /**
     * Sent as decimal text when the reply is saved; nothing shown checks the coordinate range.
     */
    private double lon;
    private double lat;

    public long getCheckOnDutyReplyId() {
        return checkOnDutyReplyId;
    }

    public void setCheckOnDutyReplyId(long checkOnDutyReplyId) {
        this.checkOnDutyReplyId = checkOnDutyReplyId;
    }

    public String getCheckDescription() {
        return checkDescription;
    }

    public void setCheckDescription(String checkDescription) {
        this.checkDescription = checkDescription;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public long getSendDateStamp() {
        return sendDateStamp;
    }

    public void setSendDateStamp(long sendDateStamp) {
        this.sendDateStamp = sendDateStamp;
    }

    public String getReplyLimitDate() {
        return replyLimitDate;
    }

    public void setReplyLimitDate(String replyLimitDate) {
        this.replyLimitDate = replyLimitDate;
    }

    public long getReplyLimitStamp() {
        return replyLimitStamp;
    }

    public void setReplyLimitStamp(long replyLimitStamp) {
        this.replyLimitStamp = replyLimitStamp;
    }

    public long getDeltaTime() {
        return deltaTime;
    }

    public void setDeltaTime(long deltaTime) {
        this.deltaTime = deltaTime;
    }

    public String getReplyDate() {
        return replyDate;
    }

    public void setReplyDate(String replyDate) {
        this.replyDate = replyDate;
    }

    public long getReplyStamp() {
        return replyStamp;
    }

    public void setReplyStamp(long replyStamp) {
        this.replyStamp = replyStamp;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public String getReplyStatusName() {
        return replyStatusName;
    }

    public void setReplyStatusName(String replyStatusName) {
        this.replyStatusName = replyStatusName;
    }

    public String getReplyTypeName() {
        return replyTypeName;
    }

    public void setReplyTypeName(String replyTypeName) {
        this.replyTypeName = replyTypeName;
    }

    public int getOverdueStatus() {
        return overdueStatus;
    }

    public void setOverdueStatus(int overdueStatus) {
        this.overdueStatus = overdueStatus;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public int getSelfPhotoCount() {
        return selfPhotoCount;
    }

    public void setSelfPhotoCount(int selfPhotoCount) {
        this.selfPhotoCount = selfPhotoCount;
    }

    public int getSitePhotoCount() {
        return sitePhotoCount;
    }

    public void setSitePhotoCount(int sitePhotoCount) {
        this.sitePhotoCount = sitePhotoCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReplyDescription() {
        return replyDescription;
    }

    public void setReplyDescription(String replyDescription) {
        this.replyDescription = replyDescription;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getSelfPhotoUrl() {
        return selfPhotoUrl;
    }

    public void setSelfPhotoUrl(String selfPhotoUrl) {
        this.selfPhotoUrl = selfPhotoUrl;
    }

    public String getSitePhotoUrl() {
        return sitePhotoUrl;
    }

    public void setSitePhotoUrl(String sitePhotoUrl) {
        this.sitePhotoUrl = sitePhotoUrl;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
