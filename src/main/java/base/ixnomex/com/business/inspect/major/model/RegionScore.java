/*
 * Pairs an agency name with its score, both kept as text.
 */
package base.ixnomex.com.business.inspect.major.model;

public class RegionScore {
    public String agencyName;
    /**
     * Held as a String, so any sorting or arithmetic on scores must parse it first.
     */
    public String score;
}
