/*
 * Receives a status change identified by an integer flag.
 */
package base.ixnomex.com.common.activity2.fragment;

public interface IStatusManager {
    void makeStatusChanged(int flag);
}
