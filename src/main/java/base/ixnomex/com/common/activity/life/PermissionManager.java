/*
 * Requests Android runtime permissions for an activity and counts how often each permission ends
 * up rejected. Once a permission has been rejected REQUEST_LIMIT times, it is no longer asked for.
 * obersve, limit and userTip set a one-shot listener, limit listener and tip, then request runs
 * the flow. A fully granted set is reported at once. Otherwise an optional confirmation dialog may
 * come first, and requestInternal leaves out the limited permissions before asking the system.
 * onRequestPermissionsResult merges in the limited rejects and lets the listener consume the
 * result. If it does not, it toasts the rejected permissions' descriptions. Either way it then
 * raises each rejected permission's count.
 */
package base.ixnomex.com.common.activity.life;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity2.fragment.BaseDialogFgm;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.activity2.fragment.OnDialogConfirmListener;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PermissionManager {
    /**
     * Reject count per permission name. It lives only in memory, for as long as this manager
     * exists.
     */
    private final HashMap<String ,Integer> mRecord ;
    private final Activity mContext ;
    public PermissionManager(Activity context){
        this.mContext = context;
        mRecord = new HashMap<>() ;
    }
    private WeakReference<OnPermissionListener> mListener ;
    private WeakReference<OnPermissionLimitListener> mLimitListener ;
    /**
     * Held weakly, so the caller must keep its own reference. Each listener receives at most one
     * result and is cleared after it.
     */
    public PermissionManager obersve(OnPermissionListener listener){
        mListener = new WeakReference<>(listener);
        return this ;
    }
    public PermissionManager limit(OnPermissionLimitListener listener){
        mLimitListener = new WeakReference<>(listener);
        return this ;
    }

    private String mUserTip ;
    // Permissions over the limit left out of the pending system request; its result reports them as rejects.
    private List<String> mLimitRejects ;

    public PermissionManager userTip(@StringRes int stringRes){
        return userTip(ResourceUtil.getString(stringRes));
    }
    public PermissionManager userTip(String tip){
        mUserTip = tip ;
        return this ;
    }
    /**
     * The tip matters only when some permission is missing, and it is cleared at the end on every
     * path, so each tip applies to one request.
     */
    public void request(int rawCode, String... permission){
        if(checkPermissions(permission)){
            // When everything is already granted, success is reported without a system request,
            // with an empty reject list.
            notifyUserResult(rawCode ,true , Arrays.asList(permission) ,new ArrayList<>());
        } else {
            //only in BaseFgmAty has dialog well ui .
            if (TextUtils.isEmpty(mUserTip)){
                requestInternal(rawCode, permission);
            } else if(mContext instanceof BaseFgmAty) {

                // The system request waits until the dialog's confirm callback, which captured the
                // code and permissions, so clearing the tip afterwards does not affect it.
                BaseDialogFgm.show(((BaseFgmAty)mContext).getSupportFragmentManager() ,
                        "permissionDialog",mUserTip,null, new OnDialogConfirmListener() {
                    @Override
                    public boolean onDialogConfirm(DialogFragment fragment, int which) {
                        requestInternal(rawCode ,permission);
                        return true;
                    }
                });

            } else {
                LogUtil.logw("PermissionManager internal context is not BaseFgmAty, ignore user tip.");
                requestInternal(rawCode ,permission);
            }
        }
        mUserTip = null ;
    }

    private void requestInternal(int requestCode , String... permission ){
        List<String> acceptList = new ArrayList<>();
        List<String> rejectList = new ArrayList<>();
        if(filterRequest(acceptList ,rejectList ,permission)){
            // When every permission is over the limit, the system is not asked. Only the limit
            // listener hears about it, and only once, while the regular listener keeps waiting and
            // no counts change.
            if(acceptList.isEmpty()){
                LogUtil.loge("permission limit:"+rejectList);
                if(mLimitListener != null){
                    OnPermissionLimitListener listener = mLimitListener.get() ;
                    if(listener != null){
                        listener.onLimitResult(mContext ,requestCode , acceptList ,rejectList);
                    }
                    mLimitListener.clear();
                }
            } else {
                String fmPermissions[] = new String[acceptList.size()];
                acceptList.toArray(fmPermissions);
                // If the permissions under the limit are already granted, the result goes out as
                // not all accepted, with the limited ones as rejects. Otherwise only the
                // permissions under the limit are requested from the system, and its result adds
                // the limited ones as rejects.
                if (!checkPermissions(fmPermissions)) {
                    // Kept until the system result comes back through onRequestPermissionsResult,
                    // where the limited permissions are added to the rejects.
                    mLimitRejects = rejectList ;
                    ActivityCompat.requestPermissions(mContext ,
                            fmPermissions ,requestCode);
                } else {
                    notifyUserResult(requestCode ,false ,acceptList , rejectList);
                }
            }
        }else
            ActivityCompat.requestPermissions(mContext , permission ,requestCode);
    }
    /**
     * A permission rejected 2 or more times is no longer requested; e.g. a second reject takes its
     * count from 1 to 2.
     */
    private static final int REQUEST_LIMIT = 2 ;

    /**
     * Checks against the application context. An empty array counts as granted.
     */
    public static boolean checkPermissions(@NonNull String... permissions){
        Application app = LaunchApp.getGobalApplication() ;
        for(String permission : permissions){
            if(ActivityCompat.checkSelfPermission(app ,permission)
                != PackageManager.PERMISSION_GRANTED)
                return false ;
        }
        return true ;
    }

    /**
     * Returns true only if at least one permission was moved to reject. With null lists or no
     * permissions it adds nothing and returns false, so requestInternal then requests the full
     * array from the system.
     */
    public boolean filterRequest(List<String> accept ,
                                 List<String> reject,
                                 @NonNull String... permissions) {
        boolean ignored = false ;
        if(permissions.length > 0 && accept != null && reject != null) {
            for (String permission : permissions) {
                int rejectCount = getRecordCount(permission ,0 ) ;
                if (rejectCount >= REQUEST_LIMIT){
                    reject.add(permission) ;
                    ignored = true ;
                } else
                    accept.add(permission);
            }
        }
        return ignored ;
    }


    private int getRecordCount(String permission ,int defNum){
        Integer num = mRecord.get(permission) ;
        return num != null?num:defNum ;
    }

    private void notifyUserResult(int requestCode ,boolean accpetAll ,List<String> accpetList , List<String> rejectList){

        // Runs at once when already on the UI thread and is posted otherwise, so the listener is
        // always called on the UI thread.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onRequestPermissionsResult(requestCode ,accpetAll ,accpetList ,rejectList);
            }
        });
    }

    public void onRequestPermissionsResult(int requestCode ,boolean accpetAll ,List<String> accpetList , List<String> rejectList){

        // Adds the limited rejects into the caller's reject list, so that list is changed in
        // place. The field is then cleared so later results are unaffected.
        if(mLimitRejects != null){
            accpetAll = false ;
            rejectList.addAll(mLimitRejects) ;
            mLimitRejects = null ;
        }
        boolean consume = false ;
        if(mListener != null){
            OnPermissionListener listener = mListener.get();
            if(listener != null)
                consume = listener.onResult(mContext ,requestCode ,accpetAll ,accpetList ,rejectList);
            mListener.clear();
        }
        // A listener that returns true suppresses only the toast; reject counts below are still
        // raised.
        if(!consume){
            LogUtil.logw("not consume permission result "+rejectList);
            if(!rejectList.isEmpty()){
                StringBuilder sb = new StringBuilder() ;

                for(String permission : rejectList){
                    String description = "",
                            permissGroupLabel = "";
                    // A permission the package manager cannot resolve, or one without a group, is
                    // caught here and leaves the description or label empty.
                    try {
                        PackageManager packageManager = mContext.getPackageManager();
                        PermissionInfo permissionInfo = packageManager.getPermissionInfo(permission ,
                                0);
                        description = permissionInfo.loadDescription(packageManager).toString();
                        PermissionGroupInfo groupInfo = packageManager.getPermissionGroupInfo(permissionInfo.group,
                                0);
                        permissGroupLabel = groupInfo.loadLabel(packageManager).toString();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    LogUtil.loge("reject:"+permissGroupLabel+"->"+description);
                    sb.append(description).append(" ") ;
                }

                ToastUtil.showLong(String.format("%s:%s",
                        mContext.getString(R.string.err_dev_permission),sb.toString()));
            }
        }

        // Every reported reject is counted, including limited ones merged in, so counts keep
        // growing past REQUEST_LIMIT.
        for(String permission : rejectList){
            int rejectCount = getRecordCount(permission ,0 ) ;
            mRecord.put(permission ,(++rejectCount));
            LogUtil.logd(permission + " reject " + rejectCount);
        }
    }
}
