/*
 * Uploads one local image file for the signed-in user. upload wraps the path in a one-element list
 * and sends it to the image endpoint, with the session's user and agency ids as parameters, and
 * returns the API response unchanged.
 */
package base.ixnomex.com.business.login;

import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.FileUploader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhotoServer implements FileUploader {

    /**
     * gridId is sent under the agencyId key, and upload passes the session agency id here. The
     * LinkedHashMap keeps userId ahead of agencyId.
     */
    private static ApiAccessInfo uploadImage(long userId, long gridId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(gridId));
        return new ApiAccessInfo("image/", params);
    }

    @Override
    public ApiResponse upload(String localPath, String serverPath) {
        List<String> paths = new ArrayList<>();
        paths.add(localPath);
        ApiAccessInfo accessInfo = uploadImage(SessionProxy.getUserId(), SessionProxy.getAgencyId());
        return ApiAccess.getInstance().callApi(accessInfo, String.class, paths, serverPath);
    }
}
