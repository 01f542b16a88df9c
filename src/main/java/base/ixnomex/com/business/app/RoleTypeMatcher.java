/*
 * Keeps the app-wide current role, a saved default role id and a map from role ids to page
 * classes, and answers which of the session's roles have a page. The single instance comes from
 * SingleInsUtil; the constructor installs the built-in matcher and reads the saved default id, or
 * -1 when none was saved. setCurrentRoleType updates the held role, passes its service prefix to
 * ApiAccess and can also save it as the default. getDefRole, listSupportRoles and hasMainClass go
 * through the pluggable RoleAtyMatcher, and the built-in one returns null, false or an empty list
 * until setRoleMaps has been called.
 */
package base.ixnomex.com.business.app;

import android.util.SparseArray;

import base.ixnomex.com.business.login.RoleType;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.api.ApiAccess;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能: 角色类别匹配器
 */
public class RoleTypeMatcher {

    public static RoleTypeMatcher getInstance(){
        return SingleInsUtil.getInstance(RoleTypeMatcher.class);
    }

    //当前的角色类型
    private final RoleType mCurrentRoleType;

    //角色与所支持的activity的映射
    private SparseArray<Class<?>> roleMaps;

    //默认的角色标识
    private int defRoleId;

    /**
     * Never null after construction, because the setter ignores null.
     */
    private RoleAtyMatcher roleAtyMatcher;

    private RoleTypeMatcher(){
        setRoleAtyMatcher(new DefRoleAtyMatcher());
        defRoleId = SPUtil.get("defRoleId", -1);
        mCurrentRoleType = new RoleType();
    }

    /**
     * 设置针对角色类型的 Role aty 匹配器
     * @param matcher RoleAtyMatcher
     */
    public void setRoleAtyMatcher(RoleAtyMatcher matcher){
        // A null matcher is ignored, so the previous one, at first DefRoleAtyMatcher, stays in
        // place.
        if(matcher != null){
            this.roleAtyMatcher = matcher;
        }
    }

    /**
     * 设置当前的角色类型
     * @param roleType RoleType
     * @param def boolean
     */
    public void setCurrentRoleType(RoleType roleType, boolean def){
        mCurrentRoleType.copy(roleType);
        // roleType must not be null here; its service prefix becomes the user feature that
        // ApiAccess uses.
        ApiAccess.getInstance().setUserFeature(roleType.getServicePrefix());
        if(def) setDefaultRoleId(roleType.getRoleTypeId());
        LogUtil.logd("setCurrentRoleType " + mCurrentRoleType.getRoleTypeName());
    }

    /**
     * 设置默认的role id
     * @param roleId int
     */
    public void setDefaultRoleId(int roleId){
        // Written to preferences first so the default survives a restart; the field copy is what
        // DefRoleAtyMatcher compares against.
        SPUtil.put("defRoleId", roleId);
        this.defRoleId = roleId;
    }

    /**
     * 获取当前的角色类型
     * @return RoleType
     */
    public RoleType getCurrentRole(){
        return mCurrentRoleType;
    }

    /**
     * 设置Role maps
     * @param maps  SparseArray<Class<?>> maps
     */
    public void setRoleMaps(SparseArray<Class<?>> maps){
        this.roleMaps = maps;
    }

    /**
     * 获取默认的 role type
     * @return RoleType
     */
    public RoleType getDefRole(){
        // With the built-in matcher this is null when no session role and no -868686 entry has a
        // page.
        return roleAtyMatcher.matcher();
    }

    /**
     * 获取支持的角色列表
     * @return List
     */
    public List<RoleType> listSupportRoles(){
        return roleAtyMatcher.list();
    }

    /**
     * 判断一个role是否有主页面
     * @param role RoleType
     * @return bool
     */
    public boolean hasMainClass(RoleType role){
        return roleAtyMatcher.matcher(role);
    }

    /**
     * 获取响应 role 的页面
     * @return Class
     */
    public Class<?> getMainClass(RoleType role){
        // roleMaps must already be set, or this throws NullPointerException; an id with no mapped
        // class gives null.
        return this.roleMaps.get(role.getRoleTypeId());
    }


    /**
     * <p>
     * 功能: Role Type 与aty的匹配器
     */
    public interface RoleAtyMatcher{
        boolean matcher(RoleType roleType);
        RoleType matcher();
        List<RoleType> list();
    }

    /**
     * <p>
     * 功能: 默认的RoleTypeMatcher
     */
    private class DefRoleAtyMatcher implements RoleAtyMatcher {

        /**
         * Scans the session's roles in list order and returns the role whose id equals defRoleId
         * if it has a page, otherwise the first role that has a page. Example: session ids 3, 5, 7
         * with pages for 5 and 7; defRoleId 7 gives 7, defRoleId -1 or 3 gives 5.
         */
        public RoleType matcher() {
            RoleType result = null;
            List<RoleType> roleTypes = SessionProxy.getIns().getRoleTypeList();
            if(roleTypes != null && roleMaps != null){
                for(RoleType rt : roleTypes){
                    Class<?> aty = roleMaps.get(rt.getRoleTypeId());
                    if(aty != null){
                        if(rt.getRoleTypeId() == defRoleId){ // 具有默认的id标识
                            return rt;
                        }
                        if(result == null){
                            result = rt;
                        }
                    }
                }
            }
            // Fallback used only when no session role matched: an entry under -868686 in roleMaps
            // yields a new synthetic role with that id, named "DefRole".
            if(result == null && roleMaps != null && roleMaps.get(-868686) != null ){
                result = new RoleType();
                result.setRoleTypeId(-868686);
                result.setRoleTypeName("DefRole");
            }
            return result;
        }

        /**
         * True only for a non-null role whose id maps to a non-null class.
         */
        public boolean matcher(RoleType roleType) {
            return roleType != null && roleMaps != null && roleMaps.get(roleType.getRoleTypeId()) != null;
        }

        public List<RoleType> list() {
            List<RoleType> roleTypes = SessionProxy.getIns().getRoleTypeList();
            List<RoleType> result = new ArrayList<RoleType>();
            if(roleTypes != null && roleMaps != null){
                for(RoleType rt : roleTypes){
                    // indexOfKey counts any key that is present, even one mapped to null, which
                    // matcher(RoleType) would reject; the result keeps the session's order.
                    int index = roleMaps.indexOfKey(rt.getRoleTypeId());
                    if(index >= 0){
                        result.add(rt);
                    }
                }
            }
            return result;
        }
    }

}
