/*
 * Keeps draft form answers in a caller-named table inside form_answer.db, one row per task, repeat
 * and form, with a unique index on those three so saving again replaces the earlier answer. Each
 * instance declares only its own table to its DataBaseHelper and creates that table when the file
 * already exists without it. Rows are written with insertOrRelpace, read back as answer strings
 * per task and repeat, moved between repeats with raw SQL and removed per task; in debug builds
 * writes also export the file.
 */
package base.ixnomex.com.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import base.ixnomex.com.common.app.CrashHandler;
import base.ixnomex.com.common.database.DataBaseHelper.ColumnType;
import base.ixnomex.com.common.database.DataBaseHelper.DataBaseCreator;
import base.ixnomex.com.common.database.DataBaseHelper.Table;
import base.ixnomex.com.common.database.DataBaseHelper.TableColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储表单的临时答案
 */
public class FormAnswerHelper implements DataBaseCreator{

	protected DataBaseHelper mDataBaseHelper;
	
	private String mTableName;
	public static final String TABLE_NAME_MESH = "t_mesh";

	/**
	 * Column order is TASK_ID, REPEAT, FORM_ID, ANSWER, STAMP; methods refer to them by index.
	 */
	protected static final String[] KEY_COLUMNS = new String[]{
		"TASK_ID","REPEAT","FORM_ID","ANSWER","STAMP"};
	
	public FormAnswerHelper(Context context,String tableName){
		mTableName = tableName;
		mDataBaseHelper = new DataBaseHelper(context, this);
		CrashHandler.makeAssert(!TextUtils.isEmpty(mTableName), "FormAnswerHelper must has table name");
		mDataBaseHelper.createTableIfNotExist(tableName);
	}
	
	/**
	 * No upgrade listener is set, so a version change drops every table in the file, including
	 * tables of other instances, and recreates only this instance's table.
	 */
	@Override
	public List<Table> getTables() {
		List<Table> tableList = new ArrayList<Table>();
		List<TableColumn> tableColumns = new ArrayList<TableColumn>();
		tableColumns.add(new TableColumn(KEY_COLUMNS[0], ColumnType.INTEGER));
		tableColumns.add(new TableColumn(KEY_COLUMNS[1], ColumnType.INTEGER));
		tableColumns.add(new TableColumn(KEY_COLUMNS[2], ColumnType.INTEGER));
		tableColumns.add(new TableColumn(KEY_COLUMNS[3], ColumnType.TEXT));
		tableColumns.add(new TableColumn(KEY_COLUMNS[4], ColumnType.INTEGER));
		List<String> uniqueColumns = new ArrayList<>();
		uniqueColumns.add(KEY_COLUMNS[0]);
		uniqueColumns.add(KEY_COLUMNS[1]);
		uniqueColumns.add(KEY_COLUMNS[2]);
		tableList.add(new Table(mTableName).setTableColumns(tableColumns).setUniqueIndex(uniqueColumns));
		return tableList;
	}
	
	@Override
	public String getDataBaseName() {
		return "form_answer.db";
	}

	@Override
	public int getDataBaseVersion() {
		return 2;
	}

	/**
	 * The boxed types match the INTEGER and TEXT checks in checkValues, and STAMP records the save
	 * time in milliseconds; an exception gives false, and output runs in finally either way.
	 */
	public boolean saveAnswer(long taskId,int repeat,long formId,String answer){
		try {
			ContentValues values = new ContentValues();
			values.put(KEY_COLUMNS[0], Long.valueOf(taskId));
			values.put(KEY_COLUMNS[1], Integer.valueOf(repeat));
			values.put(KEY_COLUMNS[2], Long.valueOf(formId));
			values.put(KEY_COLUMNS[3], answer);
			values.put(KEY_COLUMNS[4], System.currentTimeMillis());
			return mDataBaseHelper.insertOrRelpace(mTableName, values);
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			mDataBaseHelper.output();
		}
		return false;
	}
	
	/**
	 * Returns answers in row order for all forms of that task and repeat, or an empty list when
	 * none match.
	 */
	public List<String> getAnswer(long taskId,int repeat){
		List<ContentValues> tmpResult = mDataBaseHelper.query(mTableName, new String[]{KEY_COLUMNS[0],KEY_COLUMNS[1]}, new String[]{Long.toString(taskId),Long.toString(repeat)});
		List<String> result = new ArrayList<String>();
		if(!tmpResult.isEmpty()){
			for(ContentValues item : tmpResult){
				String answer = (String) item.get(KEY_COLUMNS[3]);
				result.add(answer);
			}
		}
		return result;
	}
	
	/**
	 * Moves one form's answer from oldRepeat to newRepeat, with the numbers written into the SQL
	 * as quoted literals; false when execSQL throws, for example when the new triple already
	 * exists under the unique index.
	 */
	public boolean updateRepeat(long taskId, int oldRepeat, int newRepeat, int formId){
		String sql = "UPDATE " + mTableName + " SET " + KEY_COLUMNS[1] + "='" + Long.toString(newRepeat) +
				"' WHERE " + KEY_COLUMNS[0] + "='" + Long.toString(taskId) + "' AND " +
				KEY_COLUMNS[1] + "='" + Long.toString(oldRepeat) + "' AND " + KEY_COLUMNS[2] + "='" + Long.toString(formId) + "'";
		return mDataBaseHelper.execSQL(sql);
	}
	
	/**
	 * Removes every row of the task, across all repeats and forms.
	 */
	public void delete(long taskId){
		mDataBaseHelper.delete(mTableName, new String[]{KEY_COLUMNS[0]}, new String[]{Long.toString(taskId)});
		mDataBaseHelper.output();
	}
}
