/*
 * Callback that receives an Agency when one is reported changed.
 */
package base.ixnomex.com.business.agency;

public interface OnAgencyChangeListener {
    void onAgencyChanged(Agency agency);
}
