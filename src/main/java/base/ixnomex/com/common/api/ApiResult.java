/*
 * Parsed reply whose fields convertResult copies into ApiResponse, gated by isSuccess.
 */
package base.ixnomex.com.common.api;

public interface ApiResult {
	int getFlag();
	String getMessage();
	Object getData();
	String getDataString();
	int getTotal();

	boolean isSuccess();
}
