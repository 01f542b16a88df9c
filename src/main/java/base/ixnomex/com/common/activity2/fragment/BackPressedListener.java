/*
 * Callback telling the caller whether a back press was already handled here.
 */
package base.ixnomex.com.common.activity2.fragment;

public interface BackPressedListener {

    boolean interceptBackPressed();

}
