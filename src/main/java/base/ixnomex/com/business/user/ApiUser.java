package base.ixnomex.com.business.user;

import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.List;

/**
 * Every method only describes a request as an ApiAccessInfo, which presenters pass to callApi.
 * userId and agencyId identify the logged-in caller; the presenters take them from SessionProxy.
 * The target ids name the user or agency being acted on.
 */
public interface ApiUser {

    /**
     * 查询用户列表
     * @param userId
     * @param agencyId
     * @param searchId
     * @param searchType
     * @param page
     * @param rows
     * @param searchKey
     * @return
     */
    public ApiAccessInfo listUser(long userId, long agencyId, long searchId, int searchType, int page, int rows, String searchKey);

    /**
     * 查询用户信息
     * @param userId
     * @param agencyId
     * @param targetUserId
     * @return
     */
    public ApiAccessInfo getUser(long userId, long agencyId, long targetUserId);

    /**
     * 修改成员资料
     * @param userId
     * @param agencyId
     * @param targetUserId
     * @param targetAgencyId
     * @param username
     * @param mobile
     * @param userAccount
     * @return
     */
    public ApiAccessInfo saveUser(long userId, long agencyId, long targetUserId, long targetAgencyId, String username, String roleIds, String mobile, String userAccount, String certificationType, String certification, List<String> photos);

    /**
     * 获取所有子角色信息
     * @param userId
     * @param agencyId
     * @return
     */
    ApiAccessInfo getSubRole(long userId, long agencyId, long targetAgencyId);

    /**
     * 查询是否存在已缴纳保险机构
     * @param userId
     * @param agencyId
     * @param targetAgencyId
     * @return
     */
    ApiAccessInfo getAgencyPayInfo(long userId, long agencyId, long targetAgencyId);

    /**
     * 维保机构账户申请
     * @param userId
     * @param agencyId
     * @param agencyName
     * @param address
     * @param licenseNumber
     * @param name
     * @param mobile
     * @param idcard
     * @param code
     * @return
     */
    ApiAccessInfo saveLoginApply(long userId, long agencyId, String agencyName, String address, String licenseNumber, String name, String mobile, String idcard, String code);

    /**
     * 修改用户密码
     * @param userId
     * @param agencyId
     * @param oldPassword
     * @param newPassword
     * @return
     */
    ApiAccessInfo modifyPassword(long userId, long agencyId, String oldPassword, String newPassword);
}
