package base.ixnomex.com.common.utils;

/**
 * Remembers which positions (tabs, pages) have been shown once.
 */
public class FirstAppearUtil extends BitSetUtil {

    public void setAppered(int position) {
        set(position);
    }

    public boolean hasAppered(int position) {
        return isSet(position);
    }

    public boolean notAppered(int position) {
        return isNotSet(position);
    }
}
