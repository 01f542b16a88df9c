package base.ixnomex.com.common.model.base;

/**
 * The answer of version/requestPublicVersion: flag 1 when a newer version than the asking one
 * exists, its version name, description (des), download url and whether the update is forced.
 */
public class Version extends BaseModel {
    private int flag;
    private String version;
    private String des;
    private String url;
    private int isForced;

    public boolean hasNewVersion() {
        return flag == 1;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsForced() {
        return isForced;
    }

    public void setIsForced(int isForced) {
        this.isForced = isForced;
    }
}
