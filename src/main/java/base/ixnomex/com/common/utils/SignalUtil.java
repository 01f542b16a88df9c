/*
 * Counts nested add and reduce calls, returning true only on the first add and the last reduce.
 */
package base.ixnomex.com.common.utils;

public class SignalUtil {
	
	private int count = 0;

	public synchronized boolean add() {
		return ++count == 1;
	}
	
	public synchronized boolean reduce() {
		if(count > 0) {
			return --count == 0;
		}
		
		return false;
	}
}
