package base.ixnomex.com.business.agency.building;

import base.ixnomex.com.common.model.base.BaseModel;
import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

/**
 * 楼栋
 */
public class Building extends BaseModel {

    private long buildingId;
    private String buildingName;
    private long agencyId;
    private String agencyName;
    private String address;
    private double lat;
    private double lng;
    private int groundLayer; //地上层数
    private int undergroundLayer; //地下层数
    private float buildingHeight; //建筑高度
    private float builtArea; //建筑面积
    private int structureTypeId; //结构类型
    private String structureType;
    private int fireRatingId; //建筑防火等级
    private String fireRating;
    private String dateOfConstruction; //建筑时间
    private List<Photo> photos;

    public long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getGroundLayer() {
        return groundLayer;
    }

    public void setGroundLayer(int groundLayer) {
        this.groundLayer = groundLayer;
    }

    public int getUndergroundLayer() {
        return undergroundLayer;
    }

    public void setUndergroundLayer(int undergroundLayer) {
        this.undergroundLayer = undergroundLayer;
    }

    public float getBuildingHeight() {
        return buildingHeight;
    }

    public void setBuildingHeight(float buildingHeight) {
        this.buildingHeight = buildingHeight;
    }

    public float getBuiltArea() {
        return builtArea;
    }

    public void setBuiltArea(float builtArea) {
        this.builtArea = builtArea;
    }

    public int getStructureTypeId() {
        return structureTypeId;
    }

    public String getStructureType() {
        return structureType;
    }

    public int getFireRatingId() {
        return fireRatingId;
    }

    public String getFireRating() {
        return fireRating;
    }

    public String getDateOfConstruction() {
        return dateOfConstruction;
    }

    public void setDateOfConstruction(String dateOfConstruction) {
        this.dateOfConstruction = dateOfConstruction;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
