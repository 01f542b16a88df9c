/*
 * Decides whether scanned text is accepted, then extracts the code to report.
 */
package base.ixnomex.com.common.zxing.android;

public interface CodeFilter {

    boolean check(String result);

    String getCode(String result);
}
