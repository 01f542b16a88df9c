/*
 * Wraps an SQLite database whose tables are declared up front by a DataBaseCreator, turning arrays
 * of column names and values into SELECT, UPDATE and DELETE statements and checking ContentValues
 * against the declared column types before writes. The declared tables, kept in two maps, drive
 * table and unique-index creation on first open, the typing of values when query results are read,
 * and the value checks on insert and update. Every operation goes through a reference-counted
 * InternalOpenHelper: each open() must be matched by one close(), and the connection is shut only
 * when the count drops back to zero, so advanceOpen can hold one connection across several calls.
 * In debug builds, execSQL and output copy the database file into the public Download folder.
 */
package base.ixnomex.com.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.FileManager;
import base.ixnomex.com.common.utils.MediaUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 数据库操作类
 */
public class DataBaseHelper{
	
	private Context mContext;
	private OnUpgradeListener mOnUpgradeListener;
	private InternalOpenHelper mOpenHelper;
	/**
	 * Table name to its declared columns; read by checkValues, by query to type the results and by
	 * table creation, so a table absent here fails every insert and update check.
	 */
	private Map<String,List<TableColumn>> mTableMap;
	/**
	 * Table name to the columns of its single unique index, or null when the table declares none.
	 */
	private Map<String,List<String>> mTableUnique;
	private String mDataBaseName;
	private int mDataBaseVersion;
	
	/**
	 * Lets the owner migrate in place; returning true keeps the existing tables, while false or no
	 * listener makes onUpgrade drop every table and recreate the declared ones.
	 */
	public interface OnUpgradeListener{
		/**
		 * 当数据库发生版本更新时回调 
		 * @param db
		 * @param oldVersion
		 * @param newVersion
		 * @return
		 */
		boolean onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion);
	}
	
	public interface DataBaseCreator{
		
		List<Table> getTables();
		
		String getDataBaseName();
		
		int getDataBaseVersion();
	}
	
	/**
	 * Declaration of one table passed in through DataBaseCreator; the constructor copies its
	 * columns and unique index into the helper's maps.
	 */
	public static class Table{
		
		public final String tableName;
		
		private List<TableColumn> tableColumns;
		
		private List<String> uniqueIndex;

		public Table(String tableName){
			this.tableName = tableName;
		}

		public Table setTableColumns(List<TableColumn> tableColumns){
			this.tableColumns = tableColumns;
			return this;
		}

		public Table setUniqueIndex(List<String> uniqueIndex){
			this.uniqueIndex = uniqueIndex;
			return this;
		}
	}
	
	public enum ColumnType{
		INTEGER,
		DOUBLE,
		TEXT
	}
	
	/**
	 * Declaration of one column; getColumnType turns the flags into SQL, where primary key wins
	 * over unique and AUTOINCREMENT is added only for an INTEGER primary key.
	 */
	public static class TableColumn{
		private boolean isPrimarykey;
		private boolean isUnique;
		private boolean isAutoIncrement;
		
		public final String columnName;
		public final ColumnType columnType;
		
		public TableColumn(String columnName,ColumnType columnType){
			this.columnName = columnName;
			this.columnType = columnType;
		}

		public TableColumn setPrimarykey(boolean isPrimarykey){
			this.isPrimarykey = isPrimarykey;
			return this;
		}

		public TableColumn setPrimarykey(boolean isPrimarykey,boolean isAutoIncrement){
			this.isPrimarykey = isPrimarykey;
			this.isAutoIncrement = isAutoIncrement;
			return this;
		}
		
		public TableColumn setUnique(boolean isUnique){
			this.isUnique = isUnique;
			return this;
		}
	}
	
	/**
	 * Registers every declared table by name, and a later table with the same name replaces an
	 * earlier one; the open helper does not touch the database file until the first open().
	 */
	public DataBaseHelper(Context context,DataBaseCreator dbc){
		mContext = context;
		mDataBaseName = dbc.getDataBaseName();
		mDataBaseVersion = dbc.getDataBaseVersion();
		mOpenHelper = new InternalOpenHelper(context,mDataBaseName,null,mDataBaseVersion);
		mTableMap = new HashMap<>();
		mTableUnique = new HashMap<>();
		List<Table> tables = dbc.getTables();
		for(Table item : tables){
			mTableMap.put(item.tableName,item.tableColumns);
			mTableUnique.put(item.tableName,item.uniqueIndex);
		}
	}
	
	public void setOnUpgradeListener(OnUpgradeListener listener){
		mOnUpgradeListener = listener;
	}

	/**
	 *
	 * 事务操作时要用
	 * @return
	 */
	public SQLiteDatabase advanceOpen(){
		// Raises the connection's user count so the database stays open across the following
		// helper calls until the matching advanceClose, letting them share the returned database,
		// for example inside one transaction begun on it.
		return mOpenHelper.open();
	}

	/**
	 * 与{@link #advanceOpen()}成对出现
	 */
	public void advanceClose(){
		mOpenHelper.close();
	}

	/**
	 * Returns false when execution throws; on success it also calls output, which copies the file
	 * only in debug builds. The connection is released in finally either way.
	 */
	public boolean execSQL(String sql){
		try {
			SQLiteDatabase db = mOpenHelper.open();
			LogUtil.logd("ready to execsql " + sql);
			db.execSQL(sql);
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}finally {
			mOpenHelper.close();
		}
		output();
		return true;
	}
	
	/**
	 * Builds the text that follows each where column, joining all of them with AND; for columns A,
	 * B, C it gives "=? AND ", "=? AND ", "=?", so the WHERE reads "A=? AND B=? AND C=?". Returns
	 * null for null or empty input.
	 */
	private String[] getDefConnection(String[] whereColumns){
		String[] defConnection = null;
		if(whereColumns != null && whereColumns.length > 0) {
			int cnt = whereColumns.length;
			defConnection = new String[cnt];
			for(int i=0;i<cnt;i++){
				if(i < cnt - 1){
					defConnection[i] = "=? AND ";//默认AND连接
				}else{
					defConnection[i] = "=?";
				}
			}
		}
		return defConnection;
	}

	/**
	 * 获取数量
	 * @param from
	 * @param whereColumns
	 * @param whereValues
	 * @return
	 */
	public long getCount(String from,String[] whereColumns,String[] whereValues){
		// Passes the ColumnType array straight to the private query so count(*) is read as a long;
		// the cursor names the column "count(*)", which is the key read back. Returns 0 when no
		// row comes back.
		String[] defConnection = getDefConnection(whereColumns);
		List<ContentValues> result = query(from,new String[]{"count(*)"},new ColumnType[]{ColumnType.INTEGER},whereColumns,defConnection,whereValues,null,null,0,0);
		long out = 0;
		if(result.size() > 0) {
			ContentValues cv = result.get(0);
			out = cv.getAsLong("count(*)");
		}
		return out;
	}

	/**
	 * Selects all declared columns with AND-joined equality conditions and no grouping, ordering
	 * or limit.
	 */
	public List<ContentValues> query(String tabName,String[] whereColumns, String[] whereValues){
		return query(tabName,null,whereColumns,whereValues,null,null,0,0);
	}

	/**
	 *
	 * @param tabName
	 * @param whereColumns
	 * @param whereValues
	 * @param orderBy like this "NAME DESC" or "NAME ASC"
	 * @return
	 */
	public List<ContentValues> query(String tabName, String[] whereColumns, String[] whereValues, String orderBy){
		return query(tabName,null,whereColumns,whereValues,null,orderBy,0,0);
	}

	/**
	 *
	 * @param tabName
	 * @param whereColumns
	 * @param whereConnetion
	 * @param whereValues
	 * @return
	 */
	public List<ContentValues> query(String tabName,String[] whereColumns,String[] whereConnetion, String[] whereValues){
		// Here whereConnetion supplies the text after each where column, for example "=? OR " to
		// join with OR; it needs an entry for each where column.
		return query(tabName,null,whereColumns,whereConnetion,whereValues,null,null,0,0);
	}

	/**
	 * @param tabName
	 * @param whereColumns
	 * @param whereConnetion
	 * @param whereValues
	 * @param orderBy like this "NAME DESC" or "NAME ASC"
	 * @return
	 */
	public List<ContentValues> query(String tabName,String[] whereColumns,String[] whereConnetion, String[] whereValues,String orderBy){
		return query(tabName,null,whereColumns,whereConnetion,whereValues,null,orderBy,0,0);
	}
	/**
	 * 
	 * @param tabName
	 * @param queryColumns
	 * @param whereColumns
	 * @param whereValues
	 * @param groupBy
	 * @param orderBy(使用名称+sql写法附则DESC,ASC。 如"NAME DESC" 或 "NAME ASC")
	 * @param limit
	 * @param offset
	 * @return
	 */
	public List<ContentValues> query(String tabName,String[] queryColumns,String[] whereColumns,String[] whereValues,String groupBy,String orderBy,int limit,int offset){
		String[] defConnection = getDefConnection(whereColumns);
		return query(tabName,queryColumns,whereColumns,defConnection,whereValues,groupBy,orderBy,limit,offset);
	}
	
	/**
	 * Looks up each requested column's declared type so results are read as long, double or
	 * string; a name not in the declaration, such as "count(*) as cnt", falls back to TEXT.
	 * tabName must be a declared table when columns are given.
	 */
	public List<ContentValues> query(String tabName,String[] queryColumns,String[] whereColumns,String[] whereConnection,String[] whereValues,String groupBy,String orderBy,int limit,int offset){
		ColumnType[] queryTypes = null;
		if(queryColumns != null && queryColumns.length > 0){
			queryTypes = new ColumnType[queryColumns.length];
			List<TableColumn> tableColumns = mTableMap.get(tabName);
			for(int i=0;i<queryColumns.length;i++){
				boolean find = false;
				for(TableColumn col : tableColumns){
					if(col.columnName.equals(queryColumns[i])){
						queryTypes[i] = col.columnType;
						find = true;
						break;
					}
				}
				if(!find){
					queryTypes[i] = ColumnType.TEXT;//如果未查到则按默认值处理
				}
			}
		}
		return query(tabName, queryColumns, queryTypes, whereColumns, whereConnection, whereValues, groupBy, orderBy, limit, offset);
	}
	
	private List<ContentValues> query(String tabName,String[] queryColumns,ColumnType[] queryTypes,String[] whereColumns,String[] whereConnection,String[] whereValues,String groupBy,String orderBy,int limit,int offset){
		// A column list needs one type per column, since each result cell is read with the getter
		// for its type.
		if(queryColumns != null) {
			if (queryTypes == null) {
				throw new IllegalArgumentException("query params error : types can not be null while columns is not null");
			}
			if (queryColumns.length != queryTypes.length) {
				throw new IllegalArgumentException("query params error : columns.length != types.length");
			}
		}
		// Assembles SELECT cols FROM table, then optional WHERE, GROUP BY, ORDER BY and
		// LIMIT/OFFSET; only the where values are bound as ? arguments, every other part is pasted
		// into the SQL as given.
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT ");
		//columns
		if(queryColumns != null && queryColumns.length > 0){
			for(int i=0;i<queryColumns.length-1;i++){
				builder.append(queryColumns[i]);
				builder.append(",");
			}
			builder.append(queryColumns[queryColumns.length - 1]);
		}else{
			builder.append("*");
		}
		builder.append(" FROM ");
		builder.append(tabName);
		//where 条件
		if(whereColumns != null && whereColumns.length > 0){
			builder.append(" WHERE ");
			for(int i=0;i<whereColumns.length;i++){
				builder.append(whereColumns[i]);
				// whereConnection[i] carries the "=?" and the joining word, so it must have an
				// entry for each where column.
				builder.append(whereConnection[i]);
			}
		}
		
		//groupby
		if(groupBy != null){
			builder.append(" GROUP BY ");
			builder.append(groupBy);
		}
		//orderby 			
		if(orderBy != null){
			builder.append(" ORDER BY ");
			builder.append(orderBy);
		}
		//limit and offset
		if(limit > 0 || offset > 0){
			builder.append(" LIMIT ");
			builder.append(limit > 0 ? limit : -1);
			builder.append(" OFFSET ");
			builder.append(offset);
		}
		// Opened before the try and released in finally, so the user count stays balanced even if
		// rawQuery or reading the rows throws.
		SQLiteDatabase db = mOpenHelper.open();
		Cursor cursor = null;
		List<ContentValues> result = new ArrayList<ContentValues>();
		try {
		LogUtil.logd("ready to execsql " + builder.toString() + ",args=" + whereValues);
		cursor = db.rawQuery(builder.toString(), whereValues);
		if(cursor != null){
			List<TableColumn> columns = new ArrayList<TableColumn>();
			if(queryColumns != null && queryColumns.length > 0) {
				// Matches aliased columns, lower-case "x ... as" or upper-case "AS name"; for
				// "count(*) as cnt" the text after the last space, "cnt", is the name the cursor
				// reports, so it becomes the result key.
				Pattern p = Pattern.compile("\\w+\\s*(.+)\\s+as|AS\\s+\\w+");
				for (int i = 0; i < queryColumns.length; i++) {
					String queryColumn = queryColumns[i].trim();
					if(p.matcher(queryColumn).find()){
						int pos = queryColumn.lastIndexOf(" ");
						String substr = queryColumn.substring(pos + 1);//去除count(*) as cnt的as 保留cnt
						columns.add(new TableColumn(substr, queryTypes[i]));
					}else {
						columns.add(new TableColumn(queryColumns[i], queryTypes[i]));
					}
				}
			}else{
			// With SELECT * every declared column is expected; a column the cursor lacks is logged
			// and left out of the row.
			columns.addAll(mTableMap.get(tabName));
			}
			while(cursor.moveToNext()){
				ContentValues cv = new ContentValues();
				for(TableColumn tc : columns){
					// getColumnIndex gives -1 for a name the cursor does not have, which skips
					// that key instead of failing the row.
					int iSerialNumIndex = cursor.getColumnIndex(tc.columnName);
					if(iSerialNumIndex >= 0) {
						switch (tc.columnType) {
							case INTEGER:
								cv.put(tc.columnName, cursor.getLong(iSerialNumIndex));
								break;
							case DOUBLE:
								cv.put(tc.columnName, cursor.getDouble(iSerialNumIndex));
								break;
							case TEXT:
								cv.put(tc.columnName, cursor.getString(iSerialNumIndex));
								break;
							default://empty
								break;
						}
					}else{
						LogUtil.loge("can not find ColumnIndex of " + tc.columnName);
					}
				}
				result.add(cv);
			}
		}
		} finally {
			if(cursor != null){
				cursor.close();
			}
			mOpenHelper.close();
		}
		return result;
	}
	
	/**
	 * Insert that replaces any row clashing on a primary key or unique constraint; returns false
	 * when the values fail checkValues.
	 */
	public boolean insertOrRelpace(String tabName,ContentValues values){
		return insert(tabName,values,SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * 批量录入数据，返回校验未通过的数据
	 * @param tabName
	 * @param valuesList
	 * @return
	 */
	public List<ContentValues> insertOrRelpace(String tabName,List<ContentValues> valuesList){
		return insert(tabName, valuesList, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * The true result reflects only checkValues passing, as the row id returned by
	 * insertWithOnConflict is not read; the database is opened only when there is something to
	 * write.
	 */
	private boolean insert(String tabName, ContentValues values, int conflictAlgorithm){
		boolean result = false;
		if(checkValues(tabName,values)){
			SQLiteDatabase db = mOpenHelper.open();
			LogUtil.logd("ready to execsql insert to " + tabName + " with " + values);
			db.insertWithOnConflict(tabName,null,values,conflictAlgorithm);
			result = true;
			mOpenHelper.close();
		}
		return result;
	}

	/**
	 * Writes every passing row on one shared connection and collects those that fail checkValues,
	 * so an empty result means all were written; an empty input list just opens and closes the
	 * database.
	 */
	public List<ContentValues> insert(String tabName, List<ContentValues> valuesList, int conflictAlgorithm){
		SQLiteDatabase db = mOpenHelper.open();
		List<ContentValues> failedList = new ArrayList<>();
		for(ContentValues values : valuesList){
			if(checkValues(tabName,values)){
				LogUtil.logd("ready to execsql insert to " + tabName + " with " + values);
				db.insertWithOnConflict(tabName,null,values,conflictAlgorithm);
			}else{
				failedList.add(values);
			}
		}
		mOpenHelper.close();
		return failedList;
	}
	
	public boolean update(String tabName, ContentValues values,String[] whereColumns, String[] whereValues){
		String[] defConnection = getDefConnection(whereColumns);
		return update(tabName,values,whereColumns,defConnection,whereValues);
	}

	/**
	 * Joins where columns with their connection strings into the clause given to
	 * SQLiteDatabase.update; with no where columns the clause is null and every row is updated.
	 * Returns false without writing when the values fail checkValues.
	 */
	public boolean update(String tabName, ContentValues values,String[] whereColumns,String[] whereConnection, String[] whereValues) {
		boolean ret = false;
		SQLiteDatabase db = mOpenHelper.open();
		if(checkValues(tabName,values)){
			String whereSQL = null;
			if(whereColumns != null && whereColumns.length > 0) {
				StringBuilder scondition = new StringBuilder();
				for(int i=0;i<whereColumns.length;i++){
					scondition.append(whereColumns[i]);
					scondition.append(whereConnection[i]);
				}
				whereSQL = scondition.toString();
			}
			LogUtil.logd("ready to execsql update to " + tabName + " with " + values + " WHERE " + whereSQL + whereValues);
			db.update(tabName, values, whereSQL,whereValues);
			ret = true;
		}
		mOpenHelper.close();
		return ret;
	}
	
	public void cleanTable(String tabName){
		// Null columns leave an empty where clause, which makes SQLiteDatabase.delete remove every
		// row while keeping the table.
		delete(tabName, null, null);
	}

	/**
	 * Builds "A=? and B=?" from the columns, with params bound in the same order; with no columns
	 * the clause is empty and all rows are deleted.
	 */
	public void delete(String tabName, String[] columns, String[] params){
		StringBuilder builder = new StringBuilder();
		if(columns != null && columns.length > 0){
			for(int i=0;i<columns.length;i++){
				builder.append(columns[i]);
				builder.append("=?");
				if(i < columns.length - 1){
					builder.append(" and ");
				}
			}
		}
		SQLiteDatabase db = mOpenHelper.open();
		LogUtil.logd("ready to execsql delete on " + tabName + " where " + builder.toString() + ",args=" + params);
		db.delete(tabName, builder.toString(), params);
		mOpenHelper.close();
	}

	public void delete(String tabName,String whereClause){
		// whereClause is used as given, with no bound arguments.
		SQLiteDatabase db = mOpenHelper.open();
		LogUtil.logd("ready to execsql delete on " + tabName + " where " + whereClause);
		db.delete(tabName, whereClause,null);
		mOpenHelper.close();
	}

	/**
	 * 输出到默认Download目录
	 * @return
	 */
	public boolean output() {
		String fileName;
		// Keeps only the last path segment of the database name, so "dir/app.db" is exported as
		// "app.db".
		if(mDataBaseName.contains("/")) {
			fileName = mDataBaseName.substring(mDataBaseName.lastIndexOf("/") + 1);
		}else{
			fileName = mDataBaseName;
		}
		return output(FileManager.getDownLoadFile(fileName));
	}

	/**
	 * 将目标数据库输出到指定公共目录
	 * @param target
	 * @return
	 */
	public synchronized boolean output(File target) {
		boolean ret = false;
		// Outside debug builds nothing is copied and the result is false. The path is read through
		// a short open/close pair, and only the target's name is used: the copy goes under
		// Download in a folder named by the app name.
		if(LaunchApp.AppInfo.DEBUG){
			SQLiteDatabase db = mOpenHelper.open();
			String dbPath = db.getPath();
			LogUtil.logd("get db path " + dbPath);
			mOpenHelper.close();
			if(dbPath != null){
				File source = new File(dbPath);
				ret = MediaUtil.saveDownloadFile(source,LaunchApp.AppInfo.APP_NAME,target.getName());
				if(ret) {
					LogUtil.logd(String.format("output db path on public path Download/%s/%s",LaunchApp.AppInfo.APP_NAME,target.getName()));
				}
			}
		}
		return ret;
	}
	
	private boolean checkValues(String tableName,ContentValues values){
		// Returns false when the table is undeclared or has no columns. Each key naming a declared
		// column must hold a Float or Double for DOUBLE, an Integer or Long for INTEGER and a
		// String for TEXT, so a Short for an INTEGER column fails; null values and keys naming no
		// declared column pass, and the first mismatch ends the scan.
		List<TableColumn> tableColumns = mTableMap.get(tableName);
		boolean checkPass = true;
		if(tableColumns != null && !tableColumns.isEmpty()){
			for(String key : values.keySet()){
				for(TableColumn column : tableColumns){
					if(column.columnName.equals(key)){
						Object value = values.get(key);
						if(value != null){//null值是真正数据库会做检查的
							switch(column.columnType){
								case DOUBLE:
									boolean checked = false;
									if( Float.class.getName().equals(value.getClass().getName())
											|| Double.class.getName().equals(value.getClass().getName())){
										checked = true;
									}
									checkPass = checked;
									break;
								case INTEGER:
									checked = false;
									if( Integer.class.getName().equals(value.getClass().getName())
											|| Long.class.getName().equals(value.getClass().getName())){
										checked = true;
									}
									checkPass = checked;
									break;
								case TEXT:
									checkPass = String.class.getName().equals(value.getClass().getName());
									break;
								default://donot exception,check pass
									LogUtil.logw(tableName + " checkValues not check columnType " + column.columnType.toString());
									checkPass = true;
									break;
							}
						}

						if(!checkPass){
							LogUtil.loge(tableName + " checkValues failed! type not match on column(" + column.columnName + "),want:" + column.columnType.toString() + ",fact:" + value.getClass().getName());
							break;
						}
					}
				}
				if(!checkPass){
					break;
				}
			}
		}else{
			LogUtil.loge(tableName + " checkValues failed! can not find tableColumns");
			checkPass = false;
		}
		return checkPass;
	}
	
	public void createTableIfNotExist(String tabName){
		// Looks the name up in sqlite_master and, when absent, creates the table and its unique
		// index from the declaration; needed for tables declared after the file exists, since
		// onCreate runs only when the file is first created.
		SQLiteDatabase db = mOpenHelper.open();
		String sql = "SELECT name FROM sqlite_master WHERE type ='table' AND name = ?";
		Cursor cursor = db.rawQuery(sql, new String[]{tabName});
		boolean exist = false;
		if(cursor != null){
			exist = cursor.getCount() > 0;
			cursor.close();
		}
		if(!exist){
			createTable(db, tabName, mTableMap.get(tabName));
			List<String> uniqueIndex = mTableUnique.get(tabName);
			if(uniqueIndex != null && !uniqueIndex.isEmpty()){
				createUniqueIndex(db, tabName, uniqueIndex);
			}
		}
		mOpenHelper.close();
	}
	
	public void createTable(SQLiteDatabase db,String tableName,List<TableColumn> tableColumns){
		// Emits for example "CREATE TABLE t(ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT);";
		// execSQL throws if the table already exists.
		StringBuilder builder = new StringBuilder();
		builder.append("CREATE TABLE ");
		builder.append(tableName);
		builder.append("(");
		int count = tableColumns.size();
		for(int i=0;i<count;i++){
			TableColumn column = tableColumns.get(i);
			builder.append(column.columnName + " " + getColumnType(column));
			if(i < count - 1){
				builder.append(",");
			}
		}
		builder.append(");");
		LogUtil.logd("ready to execsql create table [" + builder.toString() + "]");
		db.execSQL(builder.toString());
	}
	
	public void createUniqueIndex(SQLiteDatabase db,String tableName,List<String> uniqueColumns){
		// Each table gets one index named after the table plus "_UIDX", so a second call for the
		// same table fails.
		StringBuilder builder = new StringBuilder();
		builder.append("CREATE UNIQUE INDEX ");
		builder.append(tableName + "_UIDX");
		builder.append(" ON ");
		builder.append(tableName);
		builder.append("(");
		int count = uniqueColumns.size();
		for(int i=0;i<count;i++){
			builder.append(uniqueColumns.get(i));
			if(i < count - 1){
				builder.append(",");
			}
		}
		builder.append(");");
		LogUtil.logd("ready to execsql create unique index [" + builder.toString() + "]");
		db.execSQL(builder.toString());
	}
	
	public void addColumn(SQLiteDatabase db,String tableName,TableColumn tableColumn){
		// Takes an already open database, such as the one an OnUpgradeListener receives, and uses
		// the same type text as createTable.
		StringBuilder builder = new StringBuilder();
		builder.append("ALTER TABLE ");
		builder.append(tableName);
		builder.append(" ADD ");
		builder.append(tableColumn.columnName + " " + getColumnType(tableColumn));
		LogUtil.logd("ready to execsql add column [" + builder.toString() + "]");
		db.execSQL(builder.toString());
	}
	
	private String getColumnType(TableColumn tableColumn){
		// An INTEGER primary key with autoincrement gives "INTEGER PRIMARY KEY AUTOINCREMENT"; a
		// TEXT column marked unique gives "TEXT UNIQUE"; unique is dropped when the column is also
		// a primary key.
		StringBuilder builder = new StringBuilder();
		builder.append(tableColumn.columnType.toString());
		if(tableColumn.isPrimarykey){
			builder.append(" PRIMARY KEY");
			if(tableColumn.isAutoIncrement && tableColumn.columnType == ColumnType.INTEGER){//对数据库来说不存在非primarykey的自增
				builder.append(" AUTOINCREMENT");
			}
		}else if(tableColumn.isUnique){
			builder.append(" UNIQUE");
		}
		return builder.toString();
	}
	
	private void deleteAllTable(SQLiteDatabase db){
		// Drops every table but sqlite_sequence, which SQLite keeps for AUTOINCREMENT and does not
		// allow to be dropped; indexes go with their tables.
		String sql = "SELECT name FROM sqlite_master WHERE type ='table' AND name != 'sqlite_sequence'";
		Cursor cursor = db.rawQuery(sql, null);
		if(cursor != null){
			while(cursor.moveToNext()){
				db.execSQL("DROP TABLE " + cursor.getString(0));
				LogUtil.logd("delete table = " + cursor.getString(0));
			}
			cursor.close();
		}
	}
	
	/**
	 * SQLiteOpenHelper with one shared, reference-counted writable connection; creation and
	 * upgrade build the schema from the outer helper's declarations.
	 */
	private class InternalOpenHelper extends SQLiteOpenHelper {
		
		private SQLiteDatabase mSQLiteDatabase;
		/**
		 * Number of open() calls not yet matched by close(); the connection is shut when it falls
		 * to zero or below.
		 */
		private int mUserCnt;

		public InternalOpenHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			for(String tableName : mTableMap.keySet()){
				createTable(db, tableName, mTableMap.get(tableName));
				List<String> uniqueColumns = mTableUnique.get(tableName);
				if(uniqueColumns != null && !uniqueColumns.isEmpty()){
					createUniqueIndex(db, tableName, uniqueColumns);
				}
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			boolean upgrade = false;
			if(mOnUpgradeListener != null){
				upgrade = mOnUpgradeListener.onUpgrade(db,oldVersion,newVersion);
			}
			// Unless a listener reports a successful migration, all data is discarded and the
			// declared schema rebuilt.
			if(!upgrade){
				deleteAllTable(db);
				onCreate(db);
			}
		}
		
		/**
		 * 打开数据库。此方法用于一个事务中有多次对表格操作的情形
		 */
		public SQLiteDatabase open(){
			synchronized (this) {
				mUserCnt++;
				// Only the first user opens the database; later users share that instance until
				// the count drops.
				if(mSQLiteDatabase == null){
					LogUtil.logd(hashCode() + " InternalOpenHelper open " + mDataBaseName);
					mSQLiteDatabase = getWritableDatabase();
				}
			}
			return mSQLiteDatabase;
		}
		
		@Override
		public void close() {
			synchronized (this) {
				mUserCnt--;
				if(mUserCnt <= 0){
					if(mSQLiteDatabase != null){
						LogUtil.logd(hashCode() + " InternalOpenHelper close " + mDataBaseName);
						mSQLiteDatabase.close();
						mSQLiteDatabase = null;
						// super.close releases the helper's own cached database too, so a later
						// open() reopens the file.
						super.close();
					}
				}
			}
		}
	}

}
