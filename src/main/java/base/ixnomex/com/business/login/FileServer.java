/*
 * Uploads one local file through ApiAccess to the "file/" endpoint. The request is tagged with the
 * current user and agency, read from SessionProxy at upload time, and with the file type fixed
 * when the uploader is constructed.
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

public class FileServer implements FileUploader {
    private int type;

    public FileServer(int fileType) {
        this.type = fileType;
    }

    /**
     * LinkedHashMap keeps the parameters in insertion order: userId, agencyId, then type.
     */
    private static ApiAccessInfo uploadFile(long userId, long agencyId, int type) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("type", Long.toString(type));
        return new ApiAccessInfo("file/", params);
    }

    @Override
    public ApiResponse upload(String localPath, String tag) {
        List<String> files = new ArrayList<>();
        files.add(localPath);
        // Session ids are read on each call, so an uploader built before login still sends the
        // current user.
        ApiAccessInfo info = uploadFile(SessionProxy.getUserId(), SessionProxy.getAgencyId(), type);
        return ApiAccess.getInstance().callApi(info, String.class, files, tag, "file");
    }
}
