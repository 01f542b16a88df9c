package base.ixnomex.com.business.inspect.major.model;

/**
 * Duty score of an agency for the period ending at endDate.
 */
public class AnalyseScore {
    private String endDate;
    private float score;

    public String getEndDate() {
        return endDate;
    }

    public float getScore() {
        return score;
    }
}
