package base.ixnomex.com.business.utils;

import android.content.Context;
import android.text.TextUtils;

import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.database.BaseKeyValueHelper;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到
 */
public class SignDBHelper extends BaseKeyValueHelper {
    /**
     * Shared instance through SingleInsUtil with the application context.
     */
    public static SignDBHelper getInstance(){
        return SingleInsUtil.getInstance(SignDBHelper.class, LaunchApp.getGobalApplication());
    }
    /**
     * constructor
     */
    protected SignDBHelper(Context context) {
        super(context);
    }

    @Override
    protected List<String> preferUnique(String tableName, int postion) {
        List<String> preferUniqueCols = new ArrayList<>();
        // Only the first key column is unique, so each plan id keeps a single stored time.
        preferUniqueCols.add(BaseKeyValueHelper.KEY_COLUMNS[0]);
        return preferUniqueCols;
    }

    public boolean isOverTime(long planId){
        // A missing or unparsable value counts as over time; a stored value is read as epoch
        // milliseconds and compared with now.
        boolean overTime = true;
        String planTime = getValue(Long.toString(planId));
        if(!TextUtils.isEmpty(planTime)){
            try{
                long planTimestamp = Long.parseLong(planTime);
                overTime = System.currentTimeMillis() > planTimestamp;
            } catch (Exception e){
            }
        }
        return overTime;

    }

    @Override
    public String getDataBaseName() {
        return "signin_record.db";
    }

    @Override
    public int getDataBaseVersion() {
        return 2;
    }
}
