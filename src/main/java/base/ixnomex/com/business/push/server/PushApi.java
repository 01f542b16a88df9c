/*
 * Builds request descriptions for reporting a push error and for registering push state, returning
 * them without sending anything.
 */
package base.ixnomex.com.business.push.server;

import base.ixnomex.com.common.api.ApiAccessInfo;

public interface PushApi {

    ApiAccessInfo setPushError(long userId, long agencyId, String packageName, String pushAppId, String pushClientId,
                               int errCode, String imei);

    ApiAccessInfo getPushState(long userId, long agencyId, String packageName, String pushAppId, String pushClientId,
                               int sdkType, int push, String imei);
}
