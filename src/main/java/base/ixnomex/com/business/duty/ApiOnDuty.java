/*
 * Declares the three duty-reply operations (paged listing, single-reply lookup and saving a
 * reply), each turning plain arguments into an ApiAccessInfo that a presenter executes later.
 */
package base.ixnomex.com.business.duty;

import base.ixnomex.com.common.api.ApiAccessInfo;

/**
 * API 形式上是调用接口，但其实只是返回对象。不直接请求。
 */
public interface ApiOnDuty {

    ApiAccessInfo listCheckOnDutyReply(long userId, long agencyId, long searchId, int searchType, int pageIndex,
                                       int pageSize, String searchKey);

    ApiAccessInfo getCheckOnDutyReply(long userId, long agencyId, long checkOnDutyReplyId);

    /**
     * The photo URL arguments are expected to hold remote addresses; the confirm presenter passes
     * merged remote URLs here after its uploads succeed.
     */
    ApiAccessInfo saveCheckOnDutyReply(long userId, long agencyId, long checkOnDutyReplyId, double lon, double lat,
                                       String replyDescription, String selfPhotoUrl, String sitePhotoUrl, String qrCode);
}
