/*
 * Saves a building's details together with its uploaded photos. The caller fills each field
 * through its setter, and photos go through a PhotoServer uploader. doTaskByUploadFiles is told
 * whether every upload succeeded; only then does it turn each remote URL into a map tagged type 1
 * and send the save request. On any failure it returns null and sends nothing. Fields never set go
 * out as their defaults: 0 for numbers and null for strings.
 */
package base.ixnomex.com.business.agency.building;

import base.ixnomex.com.business.agency.region.ApiRegionImpl;
import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePhotoPresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑/保存楼栋信息
 */
public class SaveBuildingPresenter extends BasePhotoPresenter {
    /**
     * Sent as targetAgencyId; the session's own agency id fills agencyId.
     */
    private long agencyId;
    private long buildingId;
    private String buildingName;
    private String address;
    private double lng;
    private double lat;
    private int groundLayer; //地上层数
    private int undergroundLayer; //地下层数
    /**
     * Widened to double before Double.toString, so for example 12.3f is sent as
     * 12.300000190734863.
     */
    private float buildingHeight; //建筑高度
    private float builtArea; //建筑面积
    private int structureTypeId; //结构类型
    /**
     * Passed through exactly as given; no date format is checked here.
     */
    private String dateOfConstruction;//建筑时间
    private int fireRatingId;//建筑防火等级

    public SaveBuildingPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setGroundLayer(int groundLayer) {
        this.groundLayer = groundLayer;
    }

    public void setUndergroundLayer(int undergroundLayer) {
        this.undergroundLayer = undergroundLayer;
    }

    public void setBuildingHeight(float buildingHeight) {
        this.buildingHeight = buildingHeight;
    }

    public void setBuiltArea(float builtArea) {
        this.builtArea = builtArea;
    }

    public void setStructureTypeId(int structureTypeId) {
        this.structureTypeId = structureTypeId;
    }

    public void setDateOfConstruction(String dateOfConstruction) {
        this.dateOfConstruction = dateOfConstruction;
    }

    public void setFireRatingId(int fireRatingId) {
        this.fireRatingId = fireRatingId;
    }

    @Override
    protected FileUploader preferFileUploader() {
        // A new PhotoServer is created on each call.
        return new PhotoServer();
    }

    @Override
    protected ApiResponse doTaskByUploadFiles(long taskId, boolean allFileUploadSuccess) {
        // If even one upload failed, no save is attempted and null is returned, so a partial photo
        // list is never sent.
        if (allFileUploadSuccess) {
            // An empty URL list still leads to a save, just with no photo entries.
            List<String> urlList = getRemotePhotos();

            List<Map> photos = new ArrayList<>();
            for (String url : urlList) {
                Map map = new HashMap<>();
                map.put("url", url);
                // Every entry is tagged type 1; for example, two URLs give two maps, each holding
                // url and type 1.
                map.put("type", 1);
                photos.add(map);
            }
            // The argument order differs from the field order: structure type and fire rating come
            // before the date, height and area. Keep the call aligned with the saveBuilding
            // parameter list when changing it.
            return callApi(new ApiRegionImpl().saveBuilding(SessionProxy.getUserId(), SessionProxy.getAgencyId(), agencyId, buildingId, buildingName, address, lng, lat,
                    groundLayer, undergroundLayer, structureTypeId, fireRatingId, dateOfConstruction, buildingHeight, builtArea, photos));
        }
        return null;
    }
}
