/*
 * Single switch for a loading indicator; BaseTitleFgm drives its action-bar spinner.
 */
package base.ixnomex.com.common.activity2.fragment;

public interface ILoader {
    void setLoading(boolean isLoading);
}
