package base.ixnomex.com.business.inspect.spottest;

/**
 * A row of the spot-check record list. recordId holds the Id column listed above.
 */
public class SpotRecord {
    //          Id	long	抽查记录id
    //          TableName	string	表名称
    //          AgencyName	string	单位名称
    //          TableId	long	表id
    //          CreateStamp	datetime	创建时间
    public String tableName;
    public String agencyName;
    public long tableId;
    public long recordId;
    public String createStamp;

}
