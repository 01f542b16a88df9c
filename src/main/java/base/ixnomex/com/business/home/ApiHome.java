/*
 * Declares the home screen request builders, each turning a user ID and an agency ID into an
 * ApiAccessInfo.
 */
package base.ixnomex.com.business.home;

import base.ixnomex.com.common.api.ApiAccessInfo;

/**
 * Description :Main Element 接口API
 */
public interface ApiHome {
    ApiAccessInfo getMainAdverts(long userId,long agencyId);
    ApiAccessInfo getToadyAlarm(long userId,long agencyId);
    ApiAccessInfo getSafeData(long userId,long agencyId);
}
