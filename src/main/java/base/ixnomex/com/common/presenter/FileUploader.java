/*
 * Uploads the file at a path under a module name and returns the API response.
 */
package base.ixnomex.com.common.presenter;

import base.ixnomex.com.common.api.ApiResponse;

public interface FileUploader {
	ApiResponse upload(String module, String filePath);
}
