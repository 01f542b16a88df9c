/*
 * Keeps each user's patrol results in a local SQLite table through DataBaseHelper, one row per
 * user, tag code and rule id. Every read and write filters on the current user id from
 * SessionProxy, so rows saved under another login are neither returned nor changed. The write
 * methods catch and print any exception and then report false. They call output() in a finally
 * block whether or not the write succeeded. Rows whose FINISH column equals 1 are the ones
 * getCount counts and getTask returns.
 */
package base.ixnomex.com.business.inspect.major;

import android.content.ContentValues;
import android.content.Context;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.database.DataBaseHelper;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.util.ArrayList;
import java.util.List;

public class PatrolResultHelper
{
	//region 数据库
	private static String TABLE_NAME = "T_RESULT";
	/**
	 * Methods address columns by their position in this array, so reordering it changes which
	 * column each put, filter and read uses.
	 */
	private static String[] COLUMNS = {"USER_ID", "TAG_CODE", "RULE_ID", "POINT_INFO", "JSON_RESULT", "FINISH", "PHOTOS", "DESCRIBE"};

	/**
	 * Created by a field initializer, which runs before the constructor body, so it is already set
	 * when it is passed to DataBaseHelper. Declares one table whose user, tag code and rule id
	 * columns form a unique index, matching the three-column key every per-item method filters on.
	 */
	private DataBaseHelper.DataBaseCreator mDBCreator = new DataBaseHelper.DataBaseCreator()
	{
		@Override
		public List<DataBaseHelper.Table> getTables()
		{
			List<DataBaseHelper.TableColumn> tableColumns = new ArrayList<>();
			tableColumns.add(new DataBaseHelper.TableColumn(COLUMNS[0], DataBaseHelper.ColumnType.INTEGER));
			tableColumns.add(new DataBaseHelper.TableColumn(COLUMNS[1], DataBaseHelper.ColumnType.TEXT));
			tableColumns.add(new DataBaseHelper.TableColumn(COLUMNS[2], DataBaseHelper.ColumnType.INTEGER));
			tableColumns.add(new DataBaseHelper.TableColumn(COLUMNS[3], DataBaseHelper.ColumnType.TEXT));
			tableColumns.add(new DataBaseHelper.TableColumn(COLUMNS[4], DataBaseHelper.ColumnType.TEXT));
			tableColumns.add(new DataBaseHelper.TableColumn(COLUMNS[5], DataBaseHelper.ColumnType.INTEGER));
			tableColumns.add(new DataBaseHelper.TableColumn(COLUMNS[6], DataBaseHelper.ColumnType.TEXT));
			tableColumns.add(new DataBaseHelper.TableColumn(COLUMNS[7], DataBaseHelper.ColumnType.TEXT));

			List<String> uniqueColumns = new ArrayList<>();
			uniqueColumns.add(COLUMNS[0]);
			uniqueColumns.add(COLUMNS[1]);
			uniqueColumns.add(COLUMNS[2]);

			List<DataBaseHelper.Table> tables = new ArrayList<>();
			tables.add(new DataBaseHelper.Table(TABLE_NAME)
					.setTableColumns(tableColumns)
					.setUniqueIndex(uniqueColumns));
			return tables;
		}

		@Override
		public String getDataBaseName()
		{
			return "inspect_major_result.db";
		}

		@Override
		public int getDataBaseVersion()
		{
			// Schema version handed to DataBaseHelper together with the table list.
			return 11;
		}
	};
	//endregion

	public static PatrolResultHelper getInstance()
	{
		// The constructor is private, so instances come only from SingleInsUtil, built with the
		// application context rather than an activity's.
		return SingleInsUtil.getInstance(PatrolResultHelper.class, LaunchApp.getGobalApplication());
	}

	private DataBaseHelper mDataBaseHelper;

	private PatrolResultHelper(Context context)
	{
		mDataBaseHelper = new DataBaseHelper(context, mDBCreator);
	}

	/**
	 * Mind the parameter order: describe comes before jsonListPhotos, while the columns store
	 * PHOTOS before DESCRIBE. Returns whatever insertOrRelpace reports, or false if building or
	 * writing the row throws.
	 */
	public boolean saveResult(String tagCode, long ruleId, String jsonPoint, String jsonResult, int finish, String describe, String jsonListPhotos)
	{
		ContentValues contentValues = new ContentValues();
		try
		{
			contentValues.put(COLUMNS[0], SessionProxy.getUserId());
			contentValues.put(COLUMNS[1], tagCode);
			contentValues.put(COLUMNS[2], ruleId);
			contentValues.put(COLUMNS[3], jsonPoint);
			contentValues.put(COLUMNS[4], jsonResult);
			contentValues.put(COLUMNS[5], finish);
			contentValues.put(COLUMNS[6], jsonListPhotos);
			contentValues.put(COLUMNS[7], describe);
			return mDataBaseHelper.insertOrRelpace(TABLE_NAME, contentValues);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			mDataBaseHelper.output();
		}
		return false;
	}

	/**
	 * Changes only POINT_INFO of the row keyed by the current user, tagCode and ruleId. The key
	 * values are compared as strings, e.g. ruleId 42 becomes "42".
	 */
	public boolean updateTask(String tagCode,long ruleId, String jsonPoint)
	{
		ContentValues contentValues = new ContentValues();
		try
		{
			contentValues.put(COLUMNS[3], jsonPoint);
			return mDataBaseHelper.update(TABLE_NAME, contentValues,
					new String[]{COLUMNS[0], COLUMNS[1], COLUMNS[2]},
					new String[]{Long.toString(SessionProxy.getUserId()), tagCode,Long.toString(ruleId)});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			mDataBaseHelper.output();
		}
		return false;
	}

	/**
	 * Returns true whenever delete does not throw, even if no row matched the key.
	 */
	public boolean deleteResult(String tagCode, long ruleId)
	{
		try
		{
			mDataBaseHelper.delete(TABLE_NAME,
					new String[]{COLUMNS[0], COLUMNS[1], COLUMNS[2]},
					new String[]{Long.toString(SessionProxy.getUserId()), tagCode, Long.toString(ruleId)});
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			mDataBaseHelper.output();
		}
		return false;
	}

	public long getCount()
	{
		// FINISH is compared to the string "1", so only rows saved with finish equal to 1 are
		// counted.
		return mDataBaseHelper.getCount(TABLE_NAME,
				new String[]{COLUMNS[0],COLUMNS[5] },
				new String[]{Long.toString(SessionProxy.getUserId()),"1" });
	}

	/**
	 * Always returns a three-element array holding result JSON, photos and describe, in that
	 * order. If no row matches, all three stay null, e.g. an unsaved tag gives {null, null, null}.
	 */
	public String[] getResult(String tagCode, long ruleId)
	{
		List<ContentValues> list = mDataBaseHelper.query(TABLE_NAME,
				new String[]{COLUMNS[0], COLUMNS[1], COLUMNS[2]},
				new String[]{Long.toString(SessionProxy.getUserId()), tagCode, Long.toString(ruleId)});

		String[] jsonResult = new String[3];
		if(!list.isEmpty())
		{
			jsonResult[0] = (String)list.get(0).get(COLUMNS[4]);
			jsonResult[1] = (String)list.get(0).get(COLUMNS[6]);
			jsonResult[2] = (String)list.get(0).get(COLUMNS[7]);
		}
		return jsonResult;
	}

	/**
	 * Collects the POINT_INFO of every finished row for the current user. Returns null, not an
	 * empty list, when there are none, so callers must check for null.
	 */
	public List<String> getTask()
	{
		List<ContentValues> list = mDataBaseHelper.query(TABLE_NAME,
				new String[]{COLUMNS[0],COLUMNS[5] },
				new String[]{Long.toString(SessionProxy.getUserId()),"1" });
		if(!list.isEmpty())
		{
			List<String> jsonResults = new ArrayList<>();
			for(ContentValues result : list)
			{
				jsonResults.add((String) result.get(COLUMNS[3]));
			}
			return jsonResults;
		}
		return null;
	}
}
