package base.ixnomex.com.business.app.notice;

/**
 * A system notice (dictionary/listSystemNotice, dictionary/getSystemNotice). The list rows carry no
 * content; the detail is loaded by id.
 */
public class SystemNotice {

    private long noticeId;
    private String title;
    private String orgin;
    private String publishTime;
    private String content;
    /**
     * Epoch milliseconds after which the notice is no longer shown.
     */
    private long closeTime;

    public long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrgin() {
        return orgin;
    }

    public void setOrgin(String orgin) {
        this.orgin = orgin;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    /**
     * A notice is the same notice by its id: the lists hold the stored rows, and the detail that
     * is read, hidden and removed from them is loaded anew by id.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof SystemNotice && ((SystemNotice) obj).noticeId == noticeId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(noticeId);
    }
}
