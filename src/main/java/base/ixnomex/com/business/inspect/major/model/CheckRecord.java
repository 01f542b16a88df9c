package base.ixnomex.com.business.inspect.major.model;

import base.ixnomex.com.common.model.base.Photo;

import java.util.List;

/**
 * 巡查记录: one submitted patrol of a check point; itemList holds the dangers reported with it.
 */
public class CheckRecord {
    private long recordId;
    private long ruleId;
    private String ruleName;
    private long pointId;
    private String checkPointName;
    private String position;
    private String pointTypeName;
    private String checkTime;
    private String checkUserName;
    private int dLevel;
    private String describe;
    private List<Photo> photos;
    private List<InspectDanger> itemList;

    public long getRecordId() {
        return recordId;
    }

    public long getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public long getPointId() {
        return pointId;
    }

    public String getCheckPointName() {
        return checkPointName;
    }

    public String getPosition() {
        return position;
    }

    public String getPointTypeName() {
        return pointTypeName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public int getdLevel() {
        return dLevel;
    }

    public String getDescribe() {
        return describe;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<InspectDanger> getItemList() {
        return itemList;
    }
}
