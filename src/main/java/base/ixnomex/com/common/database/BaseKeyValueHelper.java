/*
 * Stores string values in SQLite tables, each row keyed by up to three text key columns and
 * carrying a VALUE text column and a STAMP millisecond timestamp. The constructor hands this
 * object to DataBaseHelper as its DataBaseCreator, and getTables both defines the tables and fills
 * mKeyCount. Every save, delete and query reads mKeyCount to decide how many of the caller's keys
 * to use. Each method without a table name forwards to its OnTable twin with T_KEY_VALUE.
 * Subclasses shape the schema through preferSeriesTables, preferKeyCount and preferUnique.
 */
package base.ixnomex.com.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数据库通用键值对表操作类
 */
public abstract class BaseKeyValueHelper implements DataBaseHelper.DataBaseCreator{
    /**通用表名*/
    protected static final String TABLE_NAME = "T_KEY_VALUE";
    /**通用表列名：独道键*/
    protected static final String[] KEY_COLUMNS = {"KEY", "KEY2", "KEY3"};
    /**通用表列名：值与时间戳*/
    protected static final String[] VALUE_COLUMNS = {"VALUE", "STAMP"};
    /**
     * 所有表数据库访问
     */
    protected DataBaseHelper mDataBaseHelper;
    /**
     * 通用表必须实现构造函数
     * @param context 上下文
     */
    protected BaseKeyValueHelper(Context context){
        // Passing this lets the helper obtain the table definitions from getTables.
        mDataBaseHelper = new DataBaseHelper(context, this);
    }

    /**
     * 获取数据库
     * @return 数据库
     */
    public SQLiteDatabase advanceOpen(){
        // Delegates directly to the helper created in the constructor.
        return mDataBaseHelper.advanceOpen();
    }

    /**
     * 释放数据库
     */
    public void advanceClose(){
        mDataBaseHelper.advanceClose();
    }
    ///////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////  保存新值 //////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////
    /**
     * 保存信息
     * @param value 值
     * @param keys 键
     * @return 是否成功
     */
    public boolean saveValue(String value, String... keys) {
        return saveValueOnTable(value, TABLE_NAME, keys);
    }
    /**
     * 保存信息（多表）
     * @param value 值
     * @param tableName 表名
     * @param keys 键
     * @return 是否成功
     */
    public boolean saveValueOnTable(String value, String tableName, String... keys) {
        ContentValues contentValues = new ContentValues();
        if (keys != null && keys.length > 0) {
            try {
                // Surplus keys are dropped: with a key count of 2 and keys ("a","b","c"),
                // min(2,3)=2, so only KEY="a" and KEY2="b" are written. For a table missing from
                // mKeyCount, get returns null, unboxing throws, and the catch below turns that
                // into false.
                int defaultLength = Math.min(mKeyCount.get(tableName), keys.length);
                for (int i = 0; i < defaultLength; i++) {
                    contentValues.put(KEY_COLUMNS[i], keys[i]);
                }
                contentValues.put(VALUE_COLUMNS[0], value);
                // Every save refreshes STAMP to the current time, and listValueOnTable orders its
                // results by this column.
                contentValues.put(VALUE_COLUMNS[1], System.currentTimeMillis());

                return mDataBaseHelper.insertOrRelpace(tableName, contentValues);
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
                // Runs after every save attempt with non-empty keys, whether it succeeded or
                // threw; null or empty keys skip it entirely.
                mDataBaseHelper.output();
            }
        }

        // Reached for null or empty keys, or after an exception was caught.
        return false;
    }
    ///////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////  删除指定键 //////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////
    /**
     * 删除键
     * @param keys 键
     * @return 删除是否成功
     */
    public boolean deleteKey(String... keys){
        return deleteKeyOnTable(TABLE_NAME, keys);
    }
    /**
     * 删除键（多表）
     * @param tableName 表名
     * @param keys 键
     * @return 删除是否成功
     */
    public boolean deleteKeyOnTable(String tableName, String... keys){
        if(keys != null && keys.length > 0){
            try{
                // The same truncation narrows the match: with a key count of 1, keys ("a","b")
                // delete every row whose KEY is "a", regardless of KEY2.
                int defaultLength = Math.min(mKeyCount.get(tableName), keys.length);
                String[] queryColumns = new String[defaultLength];
                String[] queryValues = new String[defaultLength];
                for (int i = 0; i < defaultLength; i++) {
                    queryColumns[i] = KEY_COLUMNS[i];
                    queryValues[i] = keys[i];
                }

                mDataBaseHelper.delete(tableName, queryColumns, queryValues);
            } catch (Exception exception) {
                exception.printStackTrace();
                return false;
            } finally {
                mDataBaseHelper.output();
            }
            // True only means no exception was thrown; the helper's delete result is not checked,
            // so nothing may have been removed.
            return true;
        }else {
            return false;
        }
    }
    /**
     * 移除所有存储（未指定表时清空通用表）
     * @param tableNames 表名
     * @return 是否移除成功
     */
    public boolean deleteAll(String... tableNames){
        try {
            if(tableNames != null && tableNames.length > 0){
                for(String tableName : tableNames){
                    // Null columns and values give a delete with no conditions, which is how each
                    // listed table gets cleared.
                    mDataBaseHelper.delete(tableName, null, null);
                }
            }else{
                // With no table names only the default table is cleared, and any subclass tables
                // keep their rows.
                mDataBaseHelper.delete(TABLE_NAME, null, null);
            }
        }catch (Exception exception){
            exception.printStackTrace();
            return false;
        }finally {
            mDataBaseHelper.output();
        }

        return true;
    }
    ///////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////  查询键值 //////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////
    /**
     * 查询获得值
     * @param keys 键
     * @return 第一条匹配记录的值，没有返回null
     */
    public String getValue(String... keys) {
        return getValueOnTable(TABLE_NAME, keys);
    }
    /**
     * 查询获得值（多表）
     * @param tableName 表名
     * @param keys 键
     * @return 第一条匹配记录的值，没有返回null
     */
    public String getValueOnTable(String tableName, String... keys) {
        try {
            // There is no null check on keys here, so null keys throw on keys.length, and the
            // catch returns null.
            int defaultLength = Math.min(mKeyCount.get(tableName), keys.length);
            String[] queryColumns = new String[defaultLength];
            String[] queryValues = new String[defaultLength];
            for (int i = 0; i < defaultLength; i++) {
                queryColumns[i] = KEY_COLUMNS[i];
                queryValues[i] = keys[i];
            }

            List<ContentValues> valuesList = mDataBaseHelper.query(tableName, queryColumns, queryValues);
            if(!valuesList.isEmpty()){
                // Only the first matching row is read; any further rows with the same key prefix
                // are ignored.
                return (String)valuesList.get(0).get(VALUE_COLUMNS[0]);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }
    /**
     * 查询获得列表信息
     * @param keys 键
     * @return 获得数据库保存的所有列表，没有返回空列表
     */
    public List<String> getValueList(String... keys) {
        return getValueListOnTable(TABLE_NAME, keys);
    }
    /**
     * 查询获得列表信息（多表）
     * @param tableName 表名
     * @param keys 键
     * @return 获得数据库保存的所有列表，没有返回空列表
     */
    public List<String> getValueListOnTable(String tableName, String... keys) {
        List<String> valueList = new ArrayList<>();
        try {
            // Builds the same key filter as getValueOnTable, but collects VALUE from every
            // matching row. On any exception the list gathered so far is returned instead of
            // failing.
            int defaultLength = Math.min(mKeyCount.get(tableName), keys.length);
            String[] queryColumns = new String[defaultLength];
            String[] queryValues = new String[defaultLength];
            for (int i = 0; i < defaultLength; i++) {
                queryColumns[i] = KEY_COLUMNS[i];
                queryValues[i] = keys[i];
            }

            List<ContentValues> resultList = mDataBaseHelper.query(tableName, queryColumns, queryValues);
            if(!resultList.isEmpty()){
                for(ContentValues contentValues : resultList){
                    // getAsString converts the stored value to text, where the other readers cast
                    // it to String.
                    valueList.add(contentValues.getAsString(VALUE_COLUMNS[0]));
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return valueList;
    }
    /**
     * 获得键值
     * @param keys 键
     * @return 获得数据库保存的所有值，没有返回空列表
     */
    public List<String> listValue(String... keys){
        return listValueOnTable(TABLE_NAME, keys);
    }
    /**
     * 获得键值（多表，按时间戳排序）
     * @param tableName 表名
     * @param keys 键
     * @return 返回指定表中保存的所有值
     */
    public List<String> listValueOnTable(String tableName, String... keys){
        // This method has no try block, so an unknown table or null keys throw out to the caller
        // instead of yielding an empty list.
        int defaultLength = Math.min(mKeyCount.get(tableName), keys.length);
        String[] queryColumns = new String[defaultLength];
        String[] queryValues = new String[defaultLength];
        for (int i = 0; i < defaultLength; i++) {
            queryColumns[i] = KEY_COLUMNS[i];
            queryValues[i] = keys[i];
        }

        // The fourth argument names STAMP as the column to order by, so values come back in
        // timestamp order.
        List<ContentValues> resultList = mDataBaseHelper.query(tableName, queryColumns, queryValues, VALUE_COLUMNS[1]);
        List<String> valueList = new ArrayList<>();
        if(!resultList.isEmpty()){
            for(ContentValues contentValues : resultList){
                valueList.add((String)contentValues.get(VALUE_COLUMNS[0]));
            }
        }

        return valueList;
    }
    ///////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////  数据库操作 //////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////
    /**
     * 不同存储表对应的独道键数
     */
    protected HashMap<String, Integer> mKeyCount = new HashMap<>();
    /**
     * 生成所有存储表的结构（默认只生成通用表）
     * @return 需要生成的表结构列表
     */
    @Override
    public List<DataBaseHelper.Table> getTables() {
        // A null or empty list from the subclass falls back to the single default table.
        List<String> tableNames = preferSeriesTables();
        if(tableNames == null){
            tableNames = new ArrayList<>();
        }
        if(tableNames.isEmpty()){
            tableNames.add(TABLE_NAME);
        }

        List<DataBaseHelper.Table> tableList = new ArrayList<>();
        String tableName;
        List<DataBaseHelper.TableColumn> columns;
        int keyCount;
        int size = tableNames.size();
        for(int i = 0; i < size; i++){
            tableName = tableNames.get(i);
            // The key count is capped at the three available key columns, so a preferKeyCount of 5
            // stores 3. A value of 0 or less creates no key columns.
            mKeyCount.put(tableName, Math.min(preferKeyCount(tableName), KEY_COLUMNS.length));
            columns = new ArrayList<>();

            keyCount = mKeyCount.get(tableName);
            // Key columns always come first, in KEY, KEY2, KEY3 order, so that position i here
            // matches keys[i] in the save and query methods.
            for (int j = 0; j < keyCount; j++) {
                columns.add(new DataBaseHelper.TableColumn(KEY_COLUMNS[j], DataBaseHelper.ColumnType.TEXT));
            }
            columns.add(new DataBaseHelper.TableColumn(VALUE_COLUMNS[0], DataBaseHelper.ColumnType.TEXT));
            // Each table ends with VALUE as TEXT and STAMP as INTEGER, the timestamp written by
            // saveValueOnTable.
            columns.add(new DataBaseHelper.TableColumn(VALUE_COLUMNS[1], DataBaseHelper.ColumnType.INTEGER));

            // preferUnique receives the table's position in the name list as well as its name.
            tableList.add(new DataBaseHelper.Table(tableName).setTableColumns(columns).setUniqueIndex(preferUnique(tableName, i)));
        }

        return tableList;
    }
    /**
     * 首选的多表（默认不进行多表操作）
     * @return 返回需要生成的表名
     */
    protected List<String> preferSeriesTables(){
        // Returning null or an empty list keeps the class to the single T_KEY_VALUE table.
        return null;
    }
    /**
     * 多表对应的唯一键个数（默认为1）
     * @param tableName 表名
     * @return 对应表需要的唯一键个数
     */
    protected int preferKeyCount(String tableName){
        // With the default of 1, each table has only the KEY column, and extra keys passed by
        // callers are ignored.
        return 1;
    }
    /**
     * 多表对应的唯一键（默认不添加）
     * @param tableName 表名
     * @param tableIndex 表索引
     * @return 返回唯一键
     */
    protected List<String> preferUnique(String tableName, int tableIndex){
        // The default returns null, so no unique index is requested for any table.
        return null;
    }
}
