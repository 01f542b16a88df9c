/*
 * Holds one agency's bound house address record: the administrative divisions from province down
 * to village (each with a name and one or two ids), the street-level address parts, owner and
 * contact phone fields, lists of residents, contacts and regulation entries, and grid, fire and
 * police text fields. The class only stores values, apart from three count getters that turn a
 * null list into zero. SaveAddress9Presenter reads many of these getters, in a fixed order, as the
 * positional arguments of its save call, so a new field reaches the server only if it is added
 * there too.
 */
package base.ixnomex.com.business.agency.address9;

import base.ixnomex.com.common.model.base.BaseModel;

import java.util.List;

/**
 * No field has an initializer, so until a setter runs, ids read as 0 and strings and lists read as
 * null; callers must handle both on a freshly built record.
 */
public class Address9 extends BaseModel {
    /**
     * Sent in the save call just before agencyId; a record that was never loaded or set carries 0
     * here.
     */
    private long agencyAddressInfoId;       //房屋档案id
    private long agencyId;                  //单位id
    private String agencyName;              //单位名称
    private String provinceName;            //省名称
    private long provinceId;                //省id
    private String cityName;                //市名称
    /**
     * cityPid is stored apart from cityId and no method here keeps the two in step, so each must
     * be set on its own; the same holds for districtPid, townPid and villagePId below.
     */
    private long cityPid;
    private long cityId;                    //市id

    private String districtName;            //县名称
    private long districtPid;
    private long districtId;                //区id

    private String townName;                //乡镇名称
    private long townPid;
    private long townId;                    //乡镇id

    private String villageName;             //行政村/居委会名称
    private long villagePId;
    private long villageId;

    private String addressRoad;             //道路
    private String addressHouse;            //门牌号
    private String addressVillage;          //小区（村）
    private String addressBuilding;         //楼号（栋）
    private String addressUnit;             //单元号
    private String addressFloor;            //楼层
    private String addressRoom;             //室

    private String owner;                   //业主
    private String ownerName;               //姓名
    private String ownerMobile;             //手机号(业主联系方式
    private String multiContact1;           //第一负责人手机号
    /**
     * Kept beside the single-string multiContact1 and set independently; nothing in this class
     * merges the two or checks that they agree.
     */
    private List<String> multiContact1Extra_;
    private String multiContact2;           //第二负责人手机号
    private List<String> multiContact2Extra_;
    private String multiContact3;           //第三负责人手机号
    private List<String> multiContact3Extra_;

    /**
     * May stay null; getAgencyAddressInfoUserCount reports that as 0, and the save call receives
     * this list reference as it is.
     */
    private List<SimpleUser> agencyAddressInfoUser;  //住户
    private List<SimpleUser> agencyAddressInfoContact; //负责人列表(群联系人

    private String grider; //网格长
    private String grider2; //网格员

    /**
     * These four grid fields, not grider or grider2 above, are the ones SaveAddress9Presenter
     * passes, in this order, to the save call.
     */
    private String gridUserName;        //网格员
    private String gridUserMobile;
    private String gridManagerName;     //网格长
    private String girdManegerMobile;

    /**
     * fireDepartment, fireBrigade and fireDetachment go to the save call in that order, followed
     * directly by policeStation.
     */
    private String fireDepartment;
    private String fireBrigade;
    private String fireDetachment;
    private String fireSquadron;
    private String policeStation;       //分管单位派出所

    /**
     * Elements compare equal by mobile number alone (see SimpleRegulation.equals), so
     * List.contains, indexOf or remove on this list match on that number, and entries with an
     * empty mobile never match even themselves as a separate copy.
     */
    private List<SimpleRegulation> agencyAddressInfoRegulation;  //分管单位

    public long getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public long getAgencyAddressInfoId() {
        return agencyAddressInfoId;
    }

    public void setAgencyAddressInfoId(long agencyAddressInfoId) {
        this.agencyAddressInfoId = agencyAddressInfoId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public long getCityPid() {
        return cityPid;
    }

    public void setCityPid(long cityPid) {
        this.cityPid = cityPid;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public long getDistrictPid() {
        return districtPid;
    }

    public void setDistrictPid(long districtPid) {
        this.districtPid = districtPid;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public long getTownId() {
        return townId;
    }

    public void setTownId(long townId) {
        this.townId = townId;
    }

    public long getTownPid() {
        return townPid;
    }

    public void setTownPid(long townPid) {
        this.townPid = townPid;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public long getVillageId() {
        return villageId;
    }

    public void setVillageId(long villageId) {
        this.villageId = villageId;
    }

    public long getVillagePId() {
        return villagePId;
    }

    public void setVillagePId(long villagePId) {
        this.villagePId = villagePId;
    }

    public String getAddressRoad() {
        return addressRoad;
    }

    public void setAddressRoad(String addressRoad) {
        this.addressRoad = addressRoad;
    }

    public String getAddressHouse() {
        return addressHouse;
    }

    public void setAddressHouse(String addressHouse) {
        this.addressHouse = addressHouse;
    }

    public String getAddressVillage() {
        return addressVillage;
    }

    public void setAddressVillage(String addressVillage) {
        this.addressVillage = addressVillage;
    }

    public String getAddressBuilding() {
        return addressBuilding;
    }

    public void setAddressBuilding(String addressBuilding) {
        this.addressBuilding = addressBuilding;
    }

    public String getAddressUnit() {
        return addressUnit;
    }

    public void setAddressUnit(String addressUnit) {
        this.addressUnit = addressUnit;
    }

    public String getAddressFloor() {
        return addressFloor;
    }

    public void setAddressFloor(String addressFloor) {
        this.addressFloor = addressFloor;
    }

    public String getAddressRoom() {
        return addressRoom;
    }

    public void setAddressRoom(String addressRoom) {
        this.addressRoom = addressRoom;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getMultiContact1() {
        return multiContact1;
    }

    public void setMultiContact1(String multiContact1) {
        this.multiContact1 = multiContact1;
    }

    /**
     * Getter and setter hand over the list reference itself with no copy, so later edits by the
     * caller or by this record show up on both sides; the same applies to the other list fields.
     */
    public List<String> getMultiContact1Extra_() {
        return multiContact1Extra_;
    }

    public void setMultiContact1Extra_(List<String> multiContact1Extra_) {
        this.multiContact1Extra_ = multiContact1Extra_;
    }

    public String getMultiContact2() {
        return multiContact2;
    }

    public void setMultiContact2(String multiContact2) {
        this.multiContact2 = multiContact2;
    }

    public List<String> getMultiContact2Extra_() {
        return multiContact2Extra_;
    }

    public void setMultiContact2Extra_(List<String> multiContact2Extra_) {
        this.multiContact2Extra_ = multiContact2Extra_;
    }

    public List<SimpleUser> getAgencyAddressInfoUser() {
        return agencyAddressInfoUser;
    }

    public void setAgencyAddressInfoUser(List<SimpleUser> agencyAddressInfoUser) {
        this.agencyAddressInfoUser = agencyAddressInfoUser;
    }

    /**
     * Null-safe size: a null list gives 0 instead of throwing, an empty list also gives 0, and a
     * list holding 3 residents gives 3.
     */
    public int getAgencyAddressInfoUserCount(){
        return this.agencyAddressInfoUser == null ? 0 : this.agencyAddressInfoUser.size();
    }

    public List<SimpleUser> getAgencyAddressInfoContact() {
        return agencyAddressInfoContact;
    }

    public void setAgencyAddressInfoContact(List<SimpleUser> agencyAddressInfoContact) {
        this.agencyAddressInfoContact = agencyAddressInfoContact;
    }

    /**
     * Same null-to-zero rule as the resident count, applied to the contact list.
     */
    public int getAddressInfoContactCount(){
        return this.agencyAddressInfoContact == null ? 0 : this.agencyAddressInfoContact.size();
    }

    public String getGrider() {
        return grider;
    }

    public void setGrider(String grider) {
        this.grider = grider;
    }

    public String getGrider2() {
        return grider2;
    }

    public void setGrider2(String grider2) {
        this.grider2 = grider2;
    }

    public String getGridUserName() {
        return gridUserName;
    }

    public void setGridUserName(String gridUserName) {
        this.gridUserName = gridUserName;
    }

    public String getGridUserMobile() {
        return gridUserMobile;
    }

    public void setGridUserMobile(String gridUserMobile) {
        this.gridUserMobile = gridUserMobile;
    }

    public String getGridManagerName() {
        return gridManagerName;
    }

    public void setGridManagerName(String gridManagerName) {
        this.gridManagerName = gridManagerName;
    }

    public String getGirdManegerMobile() {
        return girdManegerMobile;
    }

    public void setGirdManegerMobile(String girdManegerMobile) {
        this.girdManegerMobile = girdManegerMobile;
    }

    public String getFireDepartment() {
        return fireDepartment;
    }

    public void setFireDepartment(String fireDepartment) {
        this.fireDepartment = fireDepartment;
    }

    public String getFireBrigade() {
        return fireBrigade;
    }

    public void setFireBrigade(String fireBrigade) {
        this.fireBrigade = fireBrigade;
    }

    public String getFireDetachment() {
        return fireDetachment;
    }

    public void setFireDetachment(String fireDetachment) {
        this.fireDetachment = fireDetachment;
    }

    public String getFireSquadron() {
        return fireSquadron;
    }

    public void setFireSquadron(String fireSquadron) {
        this.fireSquadron = fireSquadron;
    }

    public String getPoliceStation() {
        return policeStation;
    }

    public void setPoliceStation(String policeStation) {
        this.policeStation = policeStation;
    }

    public List<SimpleRegulation> getAgencyAddressInfoRegulation() {
        return agencyAddressInfoRegulation;
    }

    public void setAgencyAddressInfoRegulation(List<SimpleRegulation> agencyAddressInfoRegulation) {
        this.agencyAddressInfoRegulation = agencyAddressInfoRegulation;
    }

    /**
     * Same null-to-zero rule, applied to the regulation list; a list with 2 entries, even 2 equal
     * ones, still counts 2.
     */
    public int getAddressInfoRegulationCount(){
        return this.agencyAddressInfoRegulation == null ? 0 : this.agencyAddressInfoRegulation.size();
    }

    public String getMultiContact3() {
        return multiContact3;
    }

    public void setMultiContact3(String multiContact3) {
        this.multiContact3 = multiContact3;
    }

    public List<String> getMultiContact3Extra_() {
        return multiContact3Extra_;
    }

    public void setMultiContact3Extra_(List<String> multiContact3Extra_) {
        this.multiContact3Extra_ = multiContact3Extra_;
    }
}
