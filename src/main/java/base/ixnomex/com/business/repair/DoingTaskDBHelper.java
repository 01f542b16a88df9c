/*
 * Key-value SQLite store for in-progress repair tasks, shared through a singleton built with the
 * application context. TABLE_TASK_INFO is keyed by task id alone, and TABLE_TASK_ANSWER by task
 * id, position and item id, each with a unique index over its keys. The version 5 upgrade adds the
 * two extra key columns and the three-column index to the answer table.
 */
package base.ixnomex.com.business.repair;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.database.BaseKeyValueHelper;
import base.ixnomex.com.common.database.DataBaseHelper;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *进行中的维修任务
 *TABLE_TASK_INFO KEY[任务id] VALUE[任务json]
 *TABLE_TASK_ANSWER KEY[任务id] KEY2[位置] KEY3[id] VALUE[答案json]
 */

public class DoingTaskDBHelper extends BaseKeyValueHelper implements DataBaseHelper.OnUpgradeListener {
    public static final String TABLE_TASK_INFO="TABLE_TASK_INFO";
    public static final String TABLE_TASK_ANSWER="TABLE_TASK_ANSWER";

    /**
     * Shared instance from SingleInsUtil, built with the application context.
     */
    public static DoingTaskDBHelper getInstance(){
        return SingleInsUtil.getInstance(DoingTaskDBHelper.class, LaunchApp.getGobalApplication());
    }

    private DoingTaskDBHelper(Context context){
        super(context);
        mDataBaseHelper.setOnUpgradeListener(this);
    }

    /**
     * Moves one answer row to a new position. For example, taskId 12, old 3, new 4 and item 7 turn
     * the row KEY='12', KEY2='3', KEY3='7' into KEY2='4'. Values are quoted because the key
     * columns are TEXT. If the target position already exists for that task and item, SQLite's
     * unique index rejects the update.
     */
    public boolean updatePosition(long taskId,int oldPosition,int newPosition,int itemId){
        return mDataBaseHelper.execSQL("UPDATE "+ TABLE_TASK_ANSWER
                +" SET KEY2='"+Long.toString(newPosition)+"'"
                +" WHERE KEY='"+Long.toString(taskId)+"'"
                +" AND KEY2='"+Long.toString(oldPosition)+"'"
                +" AND KEY3='"+Long.toString(itemId)+"'");
    }

    @Override
    protected List<String> preferSeriesTables() {
        List<String> tables=new ArrayList<>();
        tables.add(TABLE_TASK_INFO);
        tables.add(TABLE_TASK_ANSWER);
        return tables;
    }

    @Override
    protected int preferKeyCount(String table) {
        if(TABLE_TASK_INFO.equals(table))
            return 1;
        if(TABLE_TASK_ANSWER.equals(table))
            return 3;
        return super.preferKeyCount(table);
    }

    @Override
    protected List<String> preferUnique(String table, int tableIndex) {
        if(TABLE_TASK_INFO.equals(table)){
            List<String> uniques=new ArrayList<>();
            uniques.add(KEY_COLUMNS[0]);
            return  uniques;
        }
        if(TABLE_TASK_ANSWER.equals(table)){
            List<String> uniques=new ArrayList<>();
            uniques.add(KEY_COLUMNS[0]);
            uniques.add(KEY_COLUMNS[1]);
            uniques.add(KEY_COLUMNS[2]);
            return  uniques;
        }
        return super.preferUnique(table, tableIndex);
    }

    @Override
    public boolean onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        boolean res=false;
        if(newVersion==5){
            /*{@link DoingTaskDBHelper#TABLE_TASK_ANSWER}*/
            LogUtil.logd("ready onUpgrade v5:  ----- start");
            // The added key columns are TEXT, which is why updatePosition compares quoted strings.
            mDataBaseHelper.addColumn(sqLiteDatabase, TABLE_TASK_ANSWER,new DataBaseHelper.TableColumn(KEY_COLUMNS[1], DataBaseHelper.ColumnType.TEXT));
            mDataBaseHelper.addColumn(sqLiteDatabase, TABLE_TASK_ANSWER,new DataBaseHelper.TableColumn(KEY_COLUMNS[2], DataBaseHelper.ColumnType.TEXT));
            List<String> uniques=new ArrayList<>();
            uniques.add(KEY_COLUMNS[0]);
            uniques.add(KEY_COLUMNS[1]);
            uniques.add(KEY_COLUMNS[2]);
            mDataBaseHelper.createUniqueIndex(sqLiteDatabase, TABLE_TASK_ANSWER,uniques);
            LogUtil.logd("ready onUpgrade v5:  ----- end");
            res=true;
        }
        return res;
    }

    @Override
    public String getDataBaseName() {
        return "repair_task.db";
    }

    @Override
    public int getDataBaseVersion() {
        // Must match the newVersion==5 branch in onUpgrade for that migration to run.
        return 5;
    }
}
