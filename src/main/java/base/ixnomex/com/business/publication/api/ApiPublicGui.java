package base.ixnomex.com.business.publication.api;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.List;

/**
 * Request builders for the public-information and convenience-service screens. In ApiPublicGuiImpl
 * each method only packs its arguments into an ApiAccessInfo; nothing is sent from here.
 */
public interface ApiPublicGui {

    /**
     * searchType is passed through unchanged. ListArticlePresenter supplies NOTICE_TYPE_POLICY (1)
     * or NOTICE_TYPE_NOTIFY (2), or 0 when no type was given. page and rows are sent as decimal
     * strings, e.g. page 3 and rows 20 become "3" and "20".
     */
    ApiAccessInfo listArticle(int searchType,
                              int page,
                              int rows,
                              String searchKey);

    /**
     * Uses the same module path as listArticle, so the request differs from the list call only by
     * its single articleId parameter.
     */
    ApiAccessInfo getArticle(long articleId);

    /**
     * Unlike listArticle, this takes no searchType; only paging and the search key are sent.
     */
    ApiAccessInfo listGuide(int page,
                            int rows,
                            String searchKey);

    /**
     * Carries nothing but guideId, the same way getArticle carries articleId.
     */
    ApiAccessInfo getGuide(long guideId);

    /**
     * 抽查单位名录
     * @param page
     * @param rows
     * @param searchKey
     * @return
     */
    ApiAccessInfo listRandInspectAgency(int page,
                                        int rows,
                                        String searchKey);

    /**
     * 行政执法事项
     * @param page
     * @param rows
     * @param searchKey
     * @return
     */
    ApiAccessInfo listEnforcementService(int page,
                                         int rows,
                                         String searchKey);

    /**
     * 获取行政执法事项详情
     * @param serviceId
     * @return
     */
    ApiAccessInfo getEnforcementService(long serviceId);

    /**
     * 获取投诉或举报列表
     * @param userId
     * @param agencyId
     * @param searchType
     * @param searchId
     * @param page
     * @param rows
     * @param searchKey
     * @return
     */
    ApiAccessInfo listComplaint(long userId,
                                long agencyId,
                                int searchType,
                                long searchId,
                                int page,
                                int rows,
                                String searchKey);

    /**
     * 投诉或举报
     * @param userId
     * @param agencyId
     * @param complaintTypeId
     * @param complaintContact
     * @param complaintMobile
     * @param complaintObject
     * @param complaintContent
     * @return
     */
    ApiAccessInfo addComplaint(long userId,
                               long agencyId,
                               int complaintTypeId,
                               String complaintContact,
                               String complaintMobile,
                               String complaintObject,
                               String complaintContent,
                               List<String> photos);

    /**
     * 获取企业备案申请列表
     * @param userId
     * @param agencyId
     * @param page
     * @param rows
     * @param searchKey
     * @return
     */
    ApiAccessInfo listBusinessPre(long userId,
                                  long agencyId,
                                  int searchType,
                                  long searchId,
                                  int page,
                                  int rows,
                                  String searchKey);
    /**
     *  企业备案申请
     * @param userId
     * @param agencyId
     * @param businessType
     * @param projectAgencyName
     * @param buildAgencyName
     * @param address
     * @param contact
     * @param mobile
     * @param useProperties
     * @param responsibleUserName
     * @param safetyUserName
     * @return
     */
    ApiAccessInfo addBusinessPre(long userId,
                                 long agencyId,
                                 int businessType,
                                 String projectAgencyName,
                                 String buildAgencyName,
                                 String address,
                                 String contact,
                                 String mobile,
                                 String useProperties,
                                 String responsibleUserName,
                                 String safetyUserName,
                                 List<String> atts);

    /**
     * 获取企业备案服务
     * @param userId
     * @param agencyId
     * @param page
     * @param rows
     * @param searchKey
     * @return
     */
    ApiAccessInfo listBusinessService(long userId,
                                      long agencyId,
                                      int page,
                                      int rows,
                                      String searchKey);

    /**
     * 获取企业备案服务详情
     * @param serviceId
     * @return
     */
    ApiAccessInfo getBusinessService(long userId,
                                     long agencyId,
                                     long serviceId);
}
