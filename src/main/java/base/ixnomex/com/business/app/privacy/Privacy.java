package base.ixnomex.com.business.app.privacy;

/**
 * The privacy notice shown before the first login (main/getPrivacyPolicyNotice).
 */
public class Privacy {

    private String title;
    private String detail;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
