/*
 * Builds request descriptors for the public-information and convenience-service endpoints; nothing
 * here performs I/O, so each method only packs its arguments into a string map and hands it, with
 * a module path, to ApiAccessInfo for a caller such as ListArticlePresenter to execute. Article,
 * guide, inspection-agency and enforcement requests go under SERVER_MODULE; complaint and
 * business-filing requests, which also carry userId and agencyId, go under SERVER_MODULE2. The
 * class holds no instance state, so a fresh instance per call behaves the same as a shared one.
 */
package base.ixnomex.com.business.publication.api;

import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiPublicGuiImpl implements ApiPublicGui {
    /**
     * Module prefix for the article, guide, inspection-agency and enforcement-service requests.
     */
    private static final String SERVER_MODULE = "guizhou/public/";
    /**
     * Module prefix for the complaint and business-filing requests that are scoped by user and
     * agency.
     */
    private static final String SERVER_MODULE2 = "guizhou/convenient/";

    /**
     * Nothing to initialise, since every method works only from its arguments and the two
     * constants.
     */
    public ApiPublicGuiImpl() {

    }

    @Override
    public ApiAccessInfo listArticle(int searchType, int page, int rows, String searchKey) {
        // A LinkedHashMap keeps parameters in insertion order, so they reach ApiAccessInfo in the
        // order written here.
        Map<String, String> param = new LinkedHashMap<>();
        // The int is widened to long before formatting, which gives the same text as
        // Integer.toString; for example, listArticle(1, 2, 20, "road") yields searchType=1,
        // page=2, rows=20, searchKey=road.
        param.put("searchType", Long.toString(searchType));
        param.put("page", Long.toString(page));
        param.put("rows", Long.toString(rows));
        // searchKey is stored as given, so a null key becomes a null map value rather than an
        // empty string.
        param.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, param);
    }

    @Override
    public ApiAccessInfo getArticle(long articleId) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("articleId", Long.toString(articleId));
        return new ApiAccessInfo(SERVER_MODULE, param);
    }

    @Override
    public ApiAccessInfo listGuide(int page, int rows, String searchKey) {
        // Uses the same page, rows and searchKey keys as listRandInspectAgency and
        // listEnforcementService, under the same module.
        Map<String, String> param = new LinkedHashMap<>();
        param.put("page", Long.toString(page));
        param.put("rows", Long.toString(rows));
        param.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, param);
    }

    @Override
    public ApiAccessInfo getGuide(long guideId) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("guideId", Long.toString(guideId));
        return new ApiAccessInfo(SERVER_MODULE, param);
    }

    @Override
    public ApiAccessInfo listRandInspectAgency(int page, int rows, String searchKey) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("page", Long.toString(page));
        param.put("rows", Long.toString(rows));
        param.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, param);
    }

    @Override
    public ApiAccessInfo listEnforcementService(int page, int rows, String searchKey) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("page", Long.toString(page));
        param.put("rows", Long.toString(rows));
        param.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE, param);
    }

    @Override
    public ApiAccessInfo getEnforcementService(long serviceId) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("serviceId", Long.toString(serviceId));
        return new ApiAccessInfo(SERVER_MODULE, param);
    }

    @Override
    public ApiAccessInfo listComplaint(long userId, long agencyId, int searchType, long searchId, int page, int rows, String searchKey) {
        // The key set here matches listBusinessPre key for key; the two differ only in which
        // interface method built them.
        Map<String, String> param = new LinkedHashMap<>();
        param.put("userId", Long.toString(userId));
        param.put("agencyId", Long.toString(agencyId));
        param.put("searchType", Long.toString(searchType));
        param.put("searchId", Long.toString(searchId));
        param.put("page", Long.toString(page));
        param.put("rows", Long.toString(rows));
        param.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE2, param);
    }

    @Override
    public ApiAccessInfo addComplaint(long userId, long agencyId, int complaintTypeId, String complaintContact, String complaintMobile,
                                      String complaintObject, String complaintContent, List<String> photos) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("userId", Long.toString(userId));
        param.put("agencyId", Long.toString(agencyId));
        param.put("complaintTypeId", Long.toString(complaintTypeId));
        param.put("complaintContact", complaintContact);
        param.put("complaintMobile", complaintMobile);
        param.put("complaintObject", complaintObject);
        param.put("complaintContent", complaintContent);
        // The photo list is sent as a single JSON-text parameter, because the map can only hold
        // string values.
        param.put("photos", JsonUtil.toJson(photos));
        return new ApiAccessInfo(SERVER_MODULE2, param);
    }

    @Override
    public ApiAccessInfo listBusinessPre(long userId, long agencyId, int searchType, long searchId, int page, int rows, String searchKey) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("userId", Long.toString(userId));
        param.put("agencyId", Long.toString(agencyId));
        param.put("searchType", Long.toString(searchType));
        param.put("searchId", Long.toString(searchId));
        param.put("page", Long.toString(page));
        param.put("rows", Long.toString(rows));
        param.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE2, param);
    }

    @Override
    public ApiAccessInfo addBusinessPre(long userId, long agencyId, int businessType, String projectAgencyName, String buildAgencyName,
                                        String address, String contact, String mobile, String useProperties,
                                        String responsibleUserName, String safetyUserName, List<String> atts) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("userId", Long.toString(userId));
        param.put("agencyId", Long.toString(agencyId));
        param.put("businessType", Long.toString(businessType));
        param.put("projectAgencyName", projectAgencyName);
        param.put("buildAgencyName", buildAgencyName);
        param.put("address", address);
        param.put("contact", contact);
        param.put("mobile", mobile);
        param.put("useProperties", useProperties);
        param.put("responsibleUserName", responsibleUserName);
        param.put("safetyUserName", safetyUserName);
        // As with complaint photos, the attachment list is flattened to one JSON string under the
        // key "atts".
        param.put("atts", JsonUtil.toJson(atts));
        return new ApiAccessInfo(SERVER_MODULE2, param);
    }

    @Override
    public ApiAccessInfo listBusinessService(long userId, long agencyId, int page, int rows, String searchKey) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("userId", Long.toString(userId));
        param.put("agencyId", Long.toString(agencyId));
        // The search type is fixed at 1, because the interface method has no searchType parameter
        // for the caller to choose one.
        param.put("searchType", Long.toString(1));
        param.put("page", Long.toString(page));
        param.put("rows", Long.toString(rows));
        param.put("searchKey", searchKey);
        return new ApiAccessInfo(SERVER_MODULE2, param);
    }

    @Override
    public ApiAccessInfo getBusinessService(long userId, long agencyId, long serviceId) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("userId", Long.toString(userId));
        param.put("agencyId", Long.toString(agencyId));
        // Unlike getEnforcementService, this lookup also sends the user and agency ids along with
        // serviceId.
        param.put("serviceId", Long.toString(serviceId));
        return new ApiAccessInfo(SERVER_MODULE2, param);
    }
}
