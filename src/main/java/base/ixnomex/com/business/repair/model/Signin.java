package base.ixnomex.com.business.repair.model;

import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

/**
 * A sign-in on site at an owner agency: where and when, the person on duty and the photos.
 * expiredStamp is when the sign-in stops counting.
 */
public class Signin {

    private long id;

    private long ownerAgencyId;

    private String ownerAgencyName;

    private String signInDate;

    private long expiredStamp;

    private double lat;

    private double lng;

    private String address;

    private String hostInfo;

    private List<Photo> photos;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOwnerAgencyId() {
        return ownerAgencyId;
    }

    public void setOwnerAgencyId(long ownerAgencyId) {
        this.ownerAgencyId = ownerAgencyId;
    }

    public String getOwnerAgencyName() {
        return ownerAgencyName;
    }

    public void setOwnerAgencyName(String ownerAgencyName) {
        this.ownerAgencyName = ownerAgencyName;
    }

    public String getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    public long getExpiredStamp() {
        return expiredStamp;
    }

    public void setExpiredStamp(long expiredStamp) {
        this.expiredStamp = expiredStamp;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHostInfo() {
        return hostInfo;
    }

    public void setHostInfo(String hostInfo) {
        this.hostInfo = hostInfo;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }
}
