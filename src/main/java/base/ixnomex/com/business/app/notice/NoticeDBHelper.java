/*
 * Keeps system notices in the T_SYSTEM_NOTICE table of shxf_data.db and is reached through a
 * singleton built with the application context. mDBCreator gives DataBaseHelper the schema, and
 * the constructor creates the table if it is missing. saveNotice inserts rows with HIDE 0,
 * hideNotice writes a row with HIDE 1, and cleanCloseNotice deletes rows whose close time has
 * passed. getNotice returns rows that are still open and not hidden, newest publish time first.
 */
package base.ixnomex.com.business.app.notice;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.database.DataBaseHelper;
import base.ixnomex.com.common.utils.ListUtil;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能: 专门用来操作Notice的DBHelper
 */
public class NoticeDBHelper {

    private static String TABLE_NAME = "T_SYSTEM_NOTICE";
    /**
     * Every method uses these by index: 0 holds the notice id as text, 4 the close time compared
     * with System.currentTimeMillis (so milliseconds), and 5 the hide flag, 0 or 1.
     */
    private static String[] COLUMNS = {
            "UUID", "TITLE", "ORGIN", "PUBLISH_TIME", "CLOSE_TIME", "HIDE"
    };

    public static NoticeDBHelper getInstance() {
        return SingleInsUtil.getInstance(NoticeDBHelper.class, LaunchApp.getGobalApplication());
    }

    private DataBaseHelper.DataBaseCreator mDBCreator = new DataBaseHelper.DataBaseCreator() {

        public List<DataBaseHelper.Table> getTables() {
            List<DataBaseHelper.TableColumn> tableColumnList = new ArrayList<DataBaseHelper.TableColumn>();
            // The unique UUID column is what gives the conflict modes in saveNotice and the
            // replace in hideNotice their effect.
            tableColumnList.add(new DataBaseHelper.TableColumn(COLUMNS[0], DataBaseHelper.ColumnType.TEXT).setUnique(true));
            tableColumnList.add(new DataBaseHelper.TableColumn(COLUMNS[1], DataBaseHelper.ColumnType.TEXT));
            tableColumnList.add(new DataBaseHelper.TableColumn(COLUMNS[2], DataBaseHelper.ColumnType.TEXT));
            tableColumnList.add(new DataBaseHelper.TableColumn(COLUMNS[3], DataBaseHelper.ColumnType.TEXT));
            tableColumnList.add(new DataBaseHelper.TableColumn(COLUMNS[4], DataBaseHelper.ColumnType.INTEGER));
            tableColumnList.add(new DataBaseHelper.TableColumn(COLUMNS[5], DataBaseHelper.ColumnType.INTEGER));

            List<DataBaseHelper.Table> tables = new ArrayList<DataBaseHelper.Table>();
            tables.add(new DataBaseHelper.Table(TABLE_NAME).setTableColumns(tableColumnList));

            return tables;
        }

        public String getDataBaseName() {
            return "shxf_data.db";
        }

        public int getDataBaseVersion() {
            return 1;
        }
    };

    private DataBaseHelper mDataBaseHelper;
    private NoticeDBHelper(Context context) {
        mDataBaseHelper = new DataBaseHelper(context, mDBCreator);
        // Runs once per instance, so the table exists before any read or write.
        mDataBaseHelper.createTableIfNotExist(TABLE_NAME);
    }

    public boolean saveNotice(SystemNotice notice) {
        ContentValues values = new ContentValues();
        try {
            values.put(COLUMNS[0], Long.toString(notice.getNoticeId()));
            values.put(COLUMNS[1], notice.getTitle());
            values.put(COLUMNS[2], notice.getOrgin());
            values.put(COLUMNS[3], notice.getPublishTime());
            values.put(COLUMNS[4], notice.getCloseTime());
            // New rows start visible.
            values.put(COLUMNS[5], 0);
            // In debug builds a duplicate UUID is not skipped; otherwise an existing row,
            // including its HIDE value, is left untouched.
            int saveMode = LaunchApp.AppInfo.DEBUG ? SQLiteDatabase.CONFLICT_NONE : SQLiteDatabase.CONFLICT_IGNORE;
            // Success is reported when the list returned by insert is empty.
            return mDataBaseHelper.insert(TABLE_NAME, ListUtil.toList(values), saveMode).isEmpty();
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }finally {
            // Runs after each save, whether it succeeded or threw.
            mDataBaseHelper.output();
        }
    }

    /**
     * 屏蔽掉
     * @param notice SystemNotice
     * @return boolean
     */
    public boolean hideNotice(SystemNotice notice){
        ContentValues values = new ContentValues();
        try {
            values.put(COLUMNS[0], Long.toString(notice.getNoticeId()));
            values.put(COLUMNS[1], notice.getTitle());
            values.put(COLUMNS[2], notice.getOrgin());
            values.put(COLUMNS[3], notice.getPublishTime());
            values.put(COLUMNS[4], notice.getCloseTime());
            // Every column is written again with HIDE 1, so the row keeps its data. A later
            // saveNotice for the same id in a non-debug build is then ignored and cannot reset
            // HIDE to 0.
            values.put(COLUMNS[5], 1);
            return mDataBaseHelper.insertOrRelpace(TABLE_NAME, values);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }finally {
            mDataBaseHelper.output();
        }
    }

    /**
     * 清除过期的notice
     */
    public void cleanCloseNotice(){
        try{
            // Rows whose close time is before now are deleted: close time 1000 at now 2000 goes,
            // 3000 stays. A NULL close time never satisfies "<", so such rows are kept.
            mDataBaseHelper.delete(TABLE_NAME, COLUMNS[4] + "<" + System.currentTimeMillis());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public List<SystemNotice> getNotice(){
        List<SystemNotice> notices = new ArrayList<SystemNotice>();
        String time = Long.toString(System.currentTimeMillis());
        try{
            // DataBaseHelper.query combines these pieces; read in pairs they select CLOSE_TIME
            // greater than the bound time and HIDE not equal to 1.
            List<ContentValues> values = mDataBaseHelper.query(TABLE_NAME, new String[]{
                    COLUMNS[4], COLUMNS[5]
            }, new String[]{
                    ">? AND ", "<> 1"
            }, new String[]{
                    time
            }, COLUMNS[3] + " DESC");
            for(ContentValues value : values){
                SystemNotice notice = new SystemNotice();
                // The UUID text is read back as a long; content and close time are not loaded into
                // the result.
                notice.setNoticeId(value.getAsLong(COLUMNS[0]));
                notice.setTitle(value.getAsString(COLUMNS[1]));
                notice.setOrgin(value.getAsString(COLUMNS[2]));
                notice.setPublishTime(value.getAsString(COLUMNS[3]));
                notices.add(notice);
            }
        }catch (Exception e){
            // On error the notices collected so far, possibly none, are returned.
            e.printStackTrace();
        }
        return notices;
    }
}
