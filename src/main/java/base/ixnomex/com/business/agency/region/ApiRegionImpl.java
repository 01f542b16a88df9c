package base.ixnomex.com.business.agency.region;

import base.ixnomex.com.business.agency.address9.SimpleRegulation;
import base.ixnomex.com.business.agency.address9.SimpleUser;
import base.ixnomex.com.common.api.ApiAccessInfo;
import base.ixnomex.com.common.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method puts its arguments into a map under fixed key names and wraps the map with
 * SERVER_MODULE. The key strings are what the server receives, not the Java parameter names.
 */
public class ApiRegionImpl implements ApiRegion {

    /**
     * Every method in this class uses this same prefix. Within this class, the requests differ
     * only in the set of parameter keys.
     */
    private static final String SERVER_MODULE = "agency/";

    /**
     * 获取区划列表相关数据
     *
     * @param userId
     * @param agencyId
     * @param searchId   指定searId
     * @param searchType 搜索id:SearchType，搜索id指的就是pId，所谓搜索区划，指的是获取某区划id的下级所有区划
     * @param page
     * @param rows
     * @param searchKey
     * @return
     */
    @Override
    public ApiAccessInfo listDivision(long userId, long agencyId,
                                      long searchId, int searchType, int page, int rows,
                                      String searchKey) {
        // LinkedHashMap keeps keys in the order they are put. Values are all strings, so numbers
        // are formatted here.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        // searchType is an int widened to long. The text is the same as with Integer.toString,
        // e.g. 2 becomes "2".
        params.put("searchType", Long.toString(searchType));
        params.put("page", Integer.toString(page));
        params.put("rows", Integer.toString(rows));
        // searchKey is stored as given. A null key is kept as a null entry, because LinkedHashMap
        // accepts null values.
        params.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 根据divisionId数据区划的一些信息
     *
     * @param userId
     * @param agencyId
     * @param divisionId 区划id
     * @return
     */
    @Override
    public ApiAccessInfo getDivision(long userId, long agencyId, long divisionId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("divisionId", Long.toString(divisionId));

        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 地址库列表
     *
     * @param userId
     * @param agencyId
     * @param searchId
     * @param searchType
     * @param agencyType
     * @param page
     * @param rows
     * @param searchKey
     * @return
     */
    @Override
    public ApiAccessInfo listAgencyTree(long userId, long agencyId, long searchId, int searchType, int agencyType, int page, int rows, String searchKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("searchType", Integer.toString(searchType));
        params.put("agencyType", Integer.toString(agencyType));
        params.put("page", Integer.toString(page));
        params.put("rows", Integer.toString(rows));
        params.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 地址库列表
     *
     * @param userId
     * @param agencyId
     * @param searchId
     * @param searchType
     * @param agencyType
     * @param page
     * @param rows
     * @param searchKey
     * @return
     */
    @Override
    public ApiAccessInfo listAgency(long userId, long agencyId, long searchId, int searchType, int agencyType, int page, int rows, String searchKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("searchType", Integer.toString(searchType));
        params.put("agencyType", Integer.toString(agencyType));
        params.put("page", Integer.toString(page));
        params.put("rows", Integer.toString(rows));
        params.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 地址库 公司所属列表
     *
     * @param userId
     * @param agencyId
     * @param searchId
     * @param searchType
     * @param agencyType
     * @param page
     * @param rows
     * @param searchKey
     * @return
     */
    @Override
    public ApiAccessInfo listAgencyByUser(long userId, long agencyId, long searchId, int searchType, int agencyType, int page, int rows, String searchKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        params.put("searchType", Integer.toString(searchType));
        params.put("agencyType", Integer.toString(agencyType));
        params.put("page", Integer.toString(page));
        params.put("rows", Integer.toString(rows));
        params.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 获取单位信息(CBSS编辑用)
     *
     * @param userId
     * @param agencyId       登录企业
     * @param targetAgencyId 目标企业
     * @return
     */
    @Override
    public ApiAccessInfo getAgencyModified(long userId, long agencyId, long targetAgencyId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("targetAgencyId", Long.toString(targetAgencyId));

        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 获取单位信息(CBSS编辑用)--获取当前登录用户,获取全部可编辑数据如返回200
     *
     * @param userId
     * @param agencyId       登录企业
     * @param targetAgencyId 目标企业
     * @return
     */
    @Override
    public ApiAccessInfo getAgencyModified2(long userId, long agencyId, long targetAgencyId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("targetAgencyId", Long.toString(targetAgencyId));

        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 保存单位信息（cbss用)
     *
     * @param userId
     * @param agencyId         登录企业
     * @param targetAgencyId   目标企业
     * @param agencyName       单位名称
     * @param pid              行政区划id（区或者县）
     * @param agencyType       单位类型（cbss保存单位信息只保存制作的单位）
     * @param address          收集的是地址+经纬度，百度api传参库，一般是收集完 mAddress拼接字段传过来
     * @param lng              经纬度-来自百度api
     * @param lat              经纬度-来自百度api
     * @param contact          联系人
     * @param mobile           手机号
     * @param companySetUpTime 成立日期 注册时间 针对纳入使用经营场所
     * @param photos           场所照片
     * @return
     */
    @Override
    public ApiAccessInfo saveAgency(long userId, long agencyId, long targetAgencyId, String agencyName, long pid, int agencyType, String address, double lng, double lat, String contact, String mobile, String companySetUpTime, List<String> photos) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("targetAgencyId", Long.toString(targetAgencyId));
        params.put("agencyName", agencyName);
        params.put("pid", Long.toString(pid));
        // An int widened to long gives the same digits as Integer.toString.
        params.put("agencyType", Long.toString(agencyType));
        params.put("address", address);
        params.put("lng", Double.toString(lng));
        params.put("lat", Double.toString(lat));
        params.put("contact", contact);
        params.put("mobile", mobile);
        params.put("companySetUpTime", companySetUpTime);
        // The photo URL list is sent as one JSON string produced by JsonUtil, not as separate
        // parameters.
        params.put("photos", JsonUtil.toJson(photos));
        // delIds is always the constant "DEL_ALL" on every call. No parameter controls it.
        params.put("delIds", "DEL_ALL");

        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 保存单位信息2（cbss用)
     *
     * @param userId
     * @param agencyId          登录人
     * @param targetAgencyId    目标公司id,新建默认0
     * @param agencyName        企业名称
     * @param divisionId        区划(区/县）
     * @param cid               街道（审核类型编号）
     * @param regulatoryLevelId 街道派出所监管级别（审核类型编号）
     * @param address           收集的是地址+经纬度，百度api传参库，一般是收集完 mAddress拼接字段传过来
     * @param lng               经纬度-来自百度api
     * @param lat               经纬度-来自百度api
     * @param contact           联系人
     * @param mobile            手机号
     * @param photos            场所照片
     * @return
     */
    @Override
    public ApiAccessInfo saveAgency2(long userId, long agencyId, long targetAgencyId, String agencyName, long divisionId, long cid, long regulatoryLevelId, String address, double lng, double lat, String contact, String mobile, List<String> photos) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("targetAgencyId", Long.toString(targetAgencyId));
        params.put("agencyName", agencyName);
        params.put("divisionId", Long.toString(divisionId));
        params.put("cid", Long.toString(cid));
        params.put("regulatoryLevelId", Long.toString(regulatoryLevelId));
        params.put("address", address);
        params.put("lng", Double.toString(lng));
        params.put("lat", Double.toString(lat));
        params.put("contact", contact);
        params.put("mobile", mobile);
        // Photos are sent as a JSON string, as in saveAgency. This method sends no delIds key.
        params.put("photos", JsonUtil.toJson(photos));

        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 楼栋列表（看不到所属单位（社会单位）
     *
     * @param userId
     * @param agencyId
     * @param searchId
     * @param searchType
     * @param page
     * @param rows
     * @param searchKey
     * @return
     */
    @Override
    public ApiAccessInfo listBuilding(long userId, long agencyId, long searchId, int searchType, int page, int rows, String searchKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("searchId", Long.toString(searchId));
        // The int is widened to long, giving the same digits as an int would.
        params.put("searchType", Long.toString(searchType));
        params.put("page", Integer.toString(page));
        params.put("rows", Integer.toString(rows));
        params.put("searchKey", searchKey);

        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 根据buildingId获取楼栋可修改的详细信息
     *
     * @param userId
     * @param agencyId
     * @param buildingId 楼栋id
     * @return
     */
    @Override
    public ApiAccessInfo getBuildingFull(long userId, long agencyId, long buildingId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("buildingId", Long.toString(buildingId));

        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 保存楼栋信息（暂时没有所属单位参数）
     *
     * @param userId
     * @param agencyId
     * @param targetAgencyId
     * @param buildingId           楼栋id
     * @param buildingName         楼栋名称
     * @param address              楼栋地址
     * @param lng                  经纬度（Lng来自百度）
     * @param lat                  经纬度）
     * @param groundLayer          楼栋层数（地上）
     * @param undergroundLayer     楼栋层数（地下）
     * @param structureTypeId      结构类型ID
     * @param fireRatingId         防火等级ID
     * @param dateOfConstruction   建筑年代
     * @param buildingHeight       建筑高度
     * @param builtArea            建筑面积(平方米)
     * @return
     */
    @Override
    public ApiAccessInfo saveBuilding(long userId, long agencyId, long targetAgencyId, long buildingId, String buildingName, String address, double lng, double lat, int groundLayer, int undergroundLayer, int structureTypeId, int fireRatingId, String dateOfConstruction, float buildingHeight, float builtArea, List<Map> photos) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("targetAgencyId", Long.toString(targetAgencyId));
        params.put("buildingId", Long.toString(buildingId));
        params.put("buildingName", buildingName);
        params.put("address", address);
        params.put("lng", Double.toString(lng));
        params.put("lat", Double.toString(lat));
        // The int counts and ids are formatted through Long.toString, with the same digits, e.g. 3
        // becomes "3".
        params.put("groundLayer", Long.toString(groundLayer));
        params.put("undergroundLayer", Long.toString(undergroundLayer));
        params.put("structureTypeId", Long.toString(structureTypeId));
        params.put("fireRatingId", Long.toString(fireRatingId));
        params.put("dateOfConstruction", dateOfConstruction);
        // The floats are widened to double before formatting, so the text can carry extra digits.
        // For example, 12.3f becomes "12.300000190734863", not "12.3".
        params.put("buildingHeight", Double.toString(buildingHeight));
        params.put("builtArea", Double.toString(builtArea));
        params.put("photos", JsonUtil.toJson(photos));
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 地址9元素面板
     *
     * @param userId
     * @param agencyId
     * @param targetAgencyId 目标公司ID
     * @return
     */
    @Override
    public ApiAccessInfo getAgencyAddressInfo(long userId, long agencyId, long targetAgencyId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("targetAgencyId", Long.toString(targetAgencyId));

        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 编辑/新增9元素地址信息
     *
     * @param userId
     * @param agencyId                    登录用户
     * @param agencyAddressInfoId         地址9元素绑定ID
     * @param targetAgencyId              公司目标id 新增默认0
     * @param provinceName                省名字
     * @param provinceId                  省ID
     * @param cityName                    市名字
     * @param cityId                      市ID
     * @param districtName                区名字
     * @param districtId                  区ID
     * @param townName                    镇（乡、街道）名字
     * @param townId                      镇（乡、街道）ID
     * @param villageName                 村（居委）名字
     * @param villageId                   村（居委）
     * @param addressRoad                 详细地址道路填
     * @param addressHouse                详细地址门牌填
     * @param addressVillage              小区 故只需要保存小区id(其余信息自己取数据),或者保存小区名字
     * @param addressBuilding             小区HakB（楼栋名）若在数据库找不到，需要独立保存地址，GIS那边需要汲取丰富度，但是又照顾不了所有人（编辑自己找）所以这里小区和楼栋地址内容选填或者地址填
     * @param addressUnit                 单元
     * @param addressFloor                楼层
     * @param addressRoom                 房号
     * @param ownerName                   业主姓名
     * @param ownerMobile                 业主电话
     * @param agencyAddressInfoUser       使用人信息
     * @param agencyAddressInfoContact    联系人信息
     * @param agencyAddressInfoRegulation 辖区民警 辖区辅警 辖区消防
     * @param gridUserName                网格联户名称
     * @param gridUserMobile              网格联户电话
     * @param gridManagerName             网格长名称
     * @param girdManegerMobile           网格长电话
     * @param fireDepartment              消防救援机构
     * @param fireBrigade                 执勤消防中队
     * @param fireDetachment              执勤消防支队
     * @param poleceStation               执勤派出所
     * @return
     */
    @Override
    public ApiAccessInfo saveAgencyAddressInfo(long userId, long agencyId, long agencyAddressInfoId, long targetAgencyId, String provinceName, long provinceId, String cityName, long cityId, String districtName, long districtId, String townName, long townId, String villageName, long villageId, String addressRoad, String addressHouse, String addressVillage, String addressBuilding, String addressUnit, String addressFloor, String addressRoom, String ownerName, String ownerMobile, List<SimpleUser> agencyAddressInfoUser, List<SimpleUser> agencyAddressInfoContact, List<SimpleRegulation> agencyAddressInfoRegulation, String gridUserName, String gridUserMobile, String gridManagerName, String girdManegerMobile, String fireDepartment, String fireBrigade, String fireDetachment, String poleceStation) {
        // Every name, phone and address argument here is a String. Their position decides which
        // key each one is stored under.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("agencyAddressInfoId", Long.toString(agencyAddressInfoId));
        params.put("targetAgencyId", Long.toString(targetAgencyId));
        params.put("provinceName", provinceName);
        params.put("provinceId", Long.toString(provinceId));
        params.put("cityName", cityName);
        params.put("cityId", Long.toString(cityId));
        params.put("districtName", districtName);
        params.put("districtId", Long.toString(districtId));
        params.put("townName", townName);
        params.put("townId", Long.toString(townId));
        params.put("villageName", villageName);
        params.put("villageId", Long.toString(villageId));
        params.put("addressRoad", addressRoad);
        params.put("addressHouse", addressHouse);
        params.put("addressVillage", addressVillage);
        params.put("addressBuilding", addressBuilding);
        params.put("addressUnit", addressUnit);
        params.put("addressFloor", addressFloor);
        params.put("addressFloor", addressFloor);
        params.put("addressRoom", addressRoom);
        params.put("ownerName", ownerName);
        params.put("ownerMobile", ownerMobile);
        // The three lists are each sent as a single JSON string built by JsonUtil.
        params.put("agencyAddressInfoUser", JsonUtil.toJson(agencyAddressInfoUser));
        params.put("agencyAddressInfoContact", JsonUtil.toJson(agencyAddressInfoContact));
        params.put("agencyAddressInfoRegulation", JsonUtil.toJson(agencyAddressInfoRegulation));
        params.put("gridUserName", gridUserName);
        params.put("gridUserMobile", gridUserMobile);
        params.put("gridManagerName", gridManagerName);
        params.put("girdManegerMobile", girdManegerMobile);
        params.put("fireDepartment", fireDepartment);
        params.put("fireBrigade", fireBrigade);
        params.put("fireDetachment", fireDetachment);
        // The request key is spelled policeStation, while the parameter is poleceStation.
        // girdManegerMobile is sent under its own spelling.
        params.put("policeStation", poleceStation);
        return new ApiAccessInfo(SERVER_MODULE, params);
    }

    /**
     * 省市区级联（只适用于地址9元素，只有该接口区划才可以拓展到镇落） 默认agencyId 1
     *
     * @param userId
     * @param agencyId 默认1
     * @param pId      默认0(省)
     * @return
     */
    @Override
    public ApiAccessInfo dataAdministrativeDivision(long userId, long agencyId, long pId) {
        // The key here is "pId" with a capital I, unlike the "pid" key in saveAgency.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", Long.toString(userId));
        params.put("agencyId", Long.toString(agencyId));
        params.put("pId", Long.toString(pId));
        return new ApiAccessInfo(SERVER_MODULE, params);
    }


}
