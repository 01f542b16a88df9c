package base.ixnomex.com.business.agency.region;

import base.ixnomex.com.business.agency.address9.SimpleRegulation;
import base.ixnomex.com.business.agency.address9.SimpleUser;
import base.ixnomex.com.common.api.ApiAccessInfo;

import java.util.List;
import java.util.Map;

/**
 * Each method only builds an ApiAccessInfo describing a request. Callers hand it to callApi to
 * send it. The first two arguments are always the session user and login agency, and callers take
 * both from SessionProxy. Many parameters share a type: userId, agencyId, targetAgencyId, searchId
 * and the other ids are all long, and names, addresses and phones are all String. Arguments in the
 * wrong position therefore compile without error and reach the server under the wrong key. Keep
 * call sites aligned with the parameter order declared here.
 */
public interface ApiRegion {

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
    public ApiAccessInfo listDivision(long userId, long agencyId, long searchId, int searchType, int page, int rows, String searchKey);


    /**
     * 根据divisionId数据区划的一些信息
     *
     * @param userId
     * @param agencyId
     * @param divisionId 区划id
     * @return
     */
    public ApiAccessInfo getDivision(long userId, long agencyId, long divisionId);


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
    public ApiAccessInfo listAgencyTree(long userId, long agencyId, long searchId, int searchType, int agencyType, int page, int rows, String searchKey);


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
    public ApiAccessInfo listAgency(long userId, long agencyId, long searchId, int searchType, int agencyType, int page, int rows, String searchKey);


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
    public ApiAccessInfo listAgencyByUser(long userId, long agencyId, long searchId, int searchType, int agencyType, int page, int rows, String searchKey);


    /**
     * 获取单位信息(CBSS编辑用)
     *
     * @param userId
     * @param agencyId       登录企业
     * @param targetAgencyId 目标企业
     * @return
     */
    public ApiAccessInfo getAgencyModified(long userId, long agencyId, long targetAgencyId);

    /**
     * 获取单位信息(CBSS编辑用)--获取当前登录用户,获取全部可编辑数据如返回200
     *
     * @param userId
     * @param agencyId       登录企业
     * @param targetAgencyId 目标企业
     * @return
     */
    public ApiAccessInfo getAgencyModified2(long userId, long agencyId, long targetAgencyId);


    /**
     * 保存单位信息（cbss用)
     *
     * @param userId
     * @param agencyId        登录企业
     * @param targetAgencyId  目标企业
     * @param agencyName      单位名称
     * @param pid             行政区划id（区或者县）
     * @param agencyType      单位类型（cbss保存单位信息只保存制作的单位）
     * @param address         收集的是地址+经纬度，百度api传参库，一般是收集完 mAddress拼接字段传过来
     * @param lng             经纬度-来自百度api
     * @param lat             经纬度-来自百度api
     * @param contact         联系人
     * @param mobile          手机号
     * @param companySetUpTime 成立日期 注册时间 针对纳入使用经营场所
     * @param photos          场所照片
     * @return
     */
    public ApiAccessInfo saveAgency(long userId, long agencyId, long targetAgencyId, String agencyName, long pid, int agencyType, String address, double lng, double lat, String contact, String mobile, String companySetUpTime, List<String> photos);


    /**
     * 保存单位信息2（cbss用)
     * @param userId
     * @param agencyId 登录人
     * @param targetAgencyId 目标公司id,新建默认0
     * @param agencyName 企业名称
     * @param divisionId 区划(区/县）
     * @param cid 街道（审核类型编号）
     * @param regulatoryLevelId 街道派出所监管级别（审核类型编号）
     * @param address 收集的是地址+经纬度，百度api传参库，一般是收集完 mAddress拼接字段传过来
     * @param lng 经纬度-来自百度api
     * @param lat 经纬度-来自百度api
     * @param contact 联系人
     * @param mobile 手机号
     * @param photos 场所照片
     * @return
     */
    public ApiAccessInfo saveAgency2(long userId, long agencyId, long targetAgencyId, String agencyName, long divisionId, long cid, long regulatoryLevelId, String address, double lng, double lat, String contact, String mobile, List<String> photos);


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
    public ApiAccessInfo listBuilding(long userId, long agencyId, long searchId, int searchType, int page, int rows, String searchKey);


    /**
     * 根据buildingId获取楼栋可修改的详细信息
     *
     * @param userId
     * @param agencyId
     * @param buildingId 楼栋id
     * @return
     */
    public ApiAccessInfo getBuildingFull(long userId, long agencyId, long buildingId);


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
     * @param structureTypeId      结构类型ID（假如建筑的结构类型分为：框架，钢混，木结构。其实在type表中已经有对应的三个结构类型，但是这里前端只需要传回三个结构类型中的一个，那在以下建筑的其余数据点时候，这里的数据也会带入大楼的详情中一起返回给前端。）
     * @param fireRatingId         防火等级ID
     * @param dateOfConstruction   建筑年代
     * @param buildingHeight      建筑高度
     * @param builtArea            建筑面积(平方米)
     * @param photos               图片列表 内部含type=1url
     * @return
     */
    public ApiAccessInfo saveBuilding(long userId, long agencyId, long targetAgencyId, long buildingId, String buildingName,
                                      String address, double lng, double lat, int groundLayer, int undergroundLayer
            , int structureTypeId, int fireRatingId, String dateOfConstruction, float buildingHeight, float builtArea, List<Map> photos);


    /**
     * 地址9元素面板
     * @param userId
     * @param agencyId
     * @param targetAgencyId 目标公司ID
     * @return
     */
    public ApiAccessInfo getAgencyAddressInfo(long userId, long agencyId, long targetAgencyId);

    /**
     * 编辑/新增9元素地址信息
     * @param userId
     * @param agencyId 登录用户
     * @param agencyAddressInfoId 地址9元素绑定ID
     * @param targetAgencyId 公司目标id 新增默认0
     * @param provinceName 省名字
     * @param provinceId 省ID
     * @param cityName 市名字
     * @param cityId 市ID
     * @param districtName 区名字
     * @param districtId 区ID
     * @param townName 镇（乡、街道）名字
     * @param townId  镇（乡、街道）ID
     * @param villageName 村（居委）名字
     * @param villageId 村（居委）
     * @param addressRoad 道路名 详细地址填
     * @param addressHouse 门牌 详细地址填
     * @param addressVillage 小区 故只需要保存小区id(其余信息自己取数据),或者保存小区名字
     * @param addressBuilding 小区HakB（楼栋名）若在数据库找不到，需要独立保存地址，GIS那边需要汲取丰富度，但是又照顾不了所有人（编辑自己找） 所以这里小区和楼栋地址内容选填或者地址填
     * @param addressUnit 单元
     * @param addressFloor 楼层
     * @param addressRoom 房号
     * @param ownerName 业主姓名
     * @param ownerMobile 业主电话
     * @param agencyAddressInfoUser 使用人信息
     * @param agencyAddressInfoContact 联系人信息
     * @param agencyAddressInfoRegulation 辖区民警 辖区辅警 辖区消防
     * @param gridUserName 网格联户名称
     * @param gridUserMobile 网格联户电话
     * @param gridManagerName 网格长名称
     * @param girdManegerMobile 网格长电话
     * @param fireDepartment 消防救援机构
     * @param fireBrigade 执勤消防中队
     * @param fireDetachment 执勤消防支队
     * @param poleceStation 执勤派出所
     * @return
     */
    public ApiAccessInfo saveAgencyAddressInfo(long userId, long agencyId, long agencyAddressInfoId, long targetAgencyId,
                                                String provinceName, long provinceId, String cityName, long cityId, String districtName,
                                                long districtId, String townName, long townId, String villageName, long villageId,
                                                String addressRoad, String addressHouse, String addressVillage, String addressBuilding,
                                                String addressUnit, String addressFloor, String addressRoom, String ownerName, String ownerMobile,
                                                List<SimpleUser> agencyAddressInfoUser, List<SimpleUser> agencyAddressInfoContact,
                                                List<SimpleRegulation> agencyAddressInfoRegulation,String gridUserName, String gridUserMobile,
                                                String gridManagerName, String girdManegerMobile, String fireDepartment, String fireBrigade,
                                                String fireDetachment, String poleceStation);

    /**
     * 省市区级联（只适用于地址9元素，只有该接口区划才可以拓展到镇落） 默认agencyId 1
     * @param userId
     * @param agencyId 默认1
     * @param pId  默认0(省)
     * @return
     */
    public ApiAccessInfo dataAdministrativeDivision(long userId, long agencyId, long pId);
}
