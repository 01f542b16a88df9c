package base.ixnomex.com.business.inspect.spottest;

import base.ixnomex.com.business.inspect.major.model.MonthPatrol;
import base.ixnomex.com.common.model.base.Photo;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.List;

/**
 * 抽查: an inspection table to spot-test an agency with, and once done its record (answers,
 * agency, photos). The select list shows the table name.
 */
public class SpotTest extends MonthPatrol implements StringUtil.StringReader {
    private String tableName;
    private String agencyName;
    private List<Photo> photos;

    @Override
    public String getReadString() {
        return tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
