/*
 * Holds what a login returns and what is kept between launches: the user, certificate, permission
 * string, vendor text, pay info, per-API encryption keys, dictionary values and role types. The
 * session counts as valid only while the current time is below maxInactiveStamp, so setting that
 * stamp to 0 expires it at once. The comma-separated permission string is parsed into a cached
 * long array on the first getPermission(int) call.
 */
package base.ixnomex.com.business.login;

import android.text.TextUtils;

import base.ixnomex.com.common.model.base.BaseModel;

import java.util.List;
import java.util.Map;

public class Session extends BaseModel {

    private User user;
    private String certificate;
    private String permission;
    private int refresh;
    private int dictVersion;
    //厂商信息
    private String title;
    private String content;
    private String contact;
    private PayInfo payInfo;
    /**
     * Epoch milliseconds; 0 marks the session as expired.
     */
    private long maxInactiveStamp;

    /**
     * apiName>encryptKey
     */
    private Map<String, String> apiEncryptKeys;
    /**
     * 字典值
     */
    private DictValue dictValue;

    private List<RoleType> roleTypeList;

    /**
     * permission 按逗号解析后的本地缓存
     */
    private long[] permissionLong;

    public boolean isValid() {
        return System.currentTimeMillis() < maxInactiveStamp;
    }

    public long getMaxInactiveStamp() {
        return maxInactiveStamp;
    }

    public void setMaxInactiveStamp(long maxInactiveStamp) {
        this.maxInactiveStamp = maxInactiveStamp;
    }

    public User getUser() {
        return user;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getPermission() {
        return permission;
    }

    public int getRefresh() {
        return refresh;
    }

    public int getDictVersion() {
        return dictVersion;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContact() {
        return contact;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    /**
     * Creates an empty DictValue on first use, so callers never receive null.
     */
    public DictValue getDictValue() {
        if (dictValue == null) dictValue = new DictValue();
        return dictValue;
    }

    public Map<String, String> getApiEncryptKeys() {
        return apiEncryptKeys;
    }

    public List<RoleType> getRoleTypeList() {
        return roleTypeList;
    }

    /**
     * Parses once and reuses the cache. For example, permission "5,12,0,3" gives index 1 → 12 and
     * index 4 → 0. A segment that fails to parse stays 0. When permission is null or empty,
     * nothing is cached and every call returns 0.
     */
    public long getPermission(int index) {
        if (permissionLong == null && !TextUtils.isEmpty(permission)) {
            if (permission.contains(",")) {
                String[] split = permission.split(",");
                permissionLong = new long[split.length];
                for (int i = 0; i < split.length; i++) {
                    try {
                        permissionLong[i] = Long.parseLong(split[i]);
                    } catch (Exception e) {
                    }
                }
            } else {
                permissionLong = new long[1];
                try {
                    permissionLong[0] = Long.parseLong(permission);
                } catch (Exception e) {
                }
            }
        }
        // Out-of-range indexes return 0 rather than throwing, but index must not be negative.
        return permissionLong == null || index >= permissionLong.length ? 0 : permissionLong[index];
    }

}
