/*
 * Handles push SDK callbacks. On bind, it registers the device token with the server through
 * PushEnablePresenter. On the first success, while no token is stored, it creates the notification
 * channels and posts a confirmation, then stores the token under KEY_PUSH_ENABLED_TOKEN; on unbind
 * it removes that token and asks the server to disable it. An incoming message's extra JSON is
 * parsed into a PushMessage; its pushType picks a handler, and its custom field is parsed again
 * into that handler's payload. For action 3 a login session is required first.
 */
package base.ixnomex.com.business.push.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.duty.OnDuty;
import base.ixnomex.com.business.duty.OnDutyAty;
import base.ixnomex.com.business.inspect.WorkFlowReadAty;
import base.ixnomex.com.business.inspect.major.model.DangerTask;
import base.ixnomex.com.business.login.LoginAty;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.push.PushSdkHelper;
import base.ixnomex.com.common.activity.BaseMainAty;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SPUtil;

import java.util.Locale;

/**
 * Push handling goes through the PushSdkHelper.PushMessageHandler callbacks; onReceive only logs
 * the intent action.
 */
public class ZhxfPushMessageHandler extends BroadcastReceiver implements PushSdkHelper.PushMessageHandler {
    /**
     * SPUtil key for the token last accepted by the server. While it is present, the enable
     * notification is skipped, and onUnBind reads and clears it.
     */
    public static final String KEY_PUSH_ENABLED_TOKEN = "KEY_PUSH_ENABLED_TOKEN";
    /**
     * Payload parsed from PushMessage.custom for alarm pushes; an alarmEventId of 0 makes action 3
     * do nothing.
     */
    private static class AlarmInfo{
        int locStateType;
        long alarmEventId;
    }
    /**
     * Shape of the JSON in onMessage's extra argument; only pushType and custom are read here.
     */
    private static class PushMessage{
        int pushId;
        int pushType;
        String pushTime;
        String title;
        String description;
        String custom;
    }
    /**
     * pushType values; onMessage acts only on ALARM and AGENCY_DUTY, and every other value reaches
     * an empty switch branch.
     */
    public static final int PUSH_TYPE_ALARM=1;
    public static final int PUSH_TYPE_DAILY_REPORT=2;
    public static final int PUSH_TYPE_USER_DUTY=3;
    public static final int PUSH_TYPE_FEEDBACK=4;
    public static final int PUSH_TYPE_URGE=5;
    public static final int PUSH_TYPE_AGENCY_DUTY=6;

    /**
     * The context argument is not kept.
     */
    public ZhxfPushMessageHandler(Context context) {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.logd("ZhxfPushMessageHandler onReceive " + intent.getAction());
    }
    private void notifyPushEnableSuccess(Context context,String token,String msg){
        // Returns early once a token is stored, so channel setup and the notification run only
        // until the first recorded success.
        if(SPUtil.contains(KEY_PUSH_ENABLED_TOKEN)){
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O, so on older versions the channel id
        // given to the builder below has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel("channel_default",
                            ResourceUtil.getString(R.string.notify_default_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            NotificationChannel alarmNotificationChannel =
                    new NotificationChannel("channel_alarm",
                            ResourceUtil.getString(R.string.notify_alarm_name), NotificationManager.IMPORTANCE_DEFAULT);
            // The alarm channel plays the app's raw alarm resource, addressed by an
            // android.resource URI built from the package name.
            Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm);
            alarmNotificationChannel.setSound(sound,null);
            alarmNotificationChannel.setDescription(ResourceUtil.getString(R.string.notify_alarm_des));
            notificationManager.createNotificationChannel(alarmNotificationChannel);

            // Removes any channels registered under the ids alarm, alert and download.
            notificationManager.deleteNotificationChannel("alarm");
            notificationManager.deleteNotificationChannel("alert");
            notificationManager.deleteNotificationChannel("download");
        }

        int appIconId= ResourceUtil.getIdentifier("app_icon","mipmap");
        // Posted on channel_default, which must match the channel created above.
        Notification notification = new NotificationCompat.Builder(context, "channel_default")
                .setSmallIcon(appIconId)
                .setTicker(msg)
                .setContentTitle(ResourceUtil.getString(R.string.app_name))
                .setContentText(msg)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .build();
        // Uses the fixed id 3, so a later post replaces the earlier one.
        notificationManager.notify(3, notification);
    }
    @Override
    public void onBindSuccess(final Context context, final String token) {
        // Sends the SDK type and the new token to the server.
        final PushEnablePresenter presenter=new PushEnablePresenter(null,null);
        presenter.setSdkType(PushSdkHelper.getPushSdk().getSdkType());
        presenter.setToken(token);
        presenter.setGetDataListener(new OnGetDataSuccessListener<Object>() {
                    @Override
                    public void onSuccess(String msg,Object data) {
                        // The notification must come before the put: notifyPushEnableSuccess skips
                        // its work once the key exists.
                        notifyPushEnableSuccess(context,token,msg);
                        SPUtil.put(KEY_PUSH_ENABLED_TOKEN,token);
                    }
                })
                .startTask();
    }

    @Override
    public boolean onUnBind(Context context) {
        // The token is read and removed before the server call, so local state is cleared even if
        // that call fails; the server is contacted only when a token was stored, and true is
        // returned either way.
        String token=SPUtil.get(KEY_PUSH_ENABLED_TOKEN,"");
        SPUtil.remove(KEY_PUSH_ENABLED_TOKEN);
        if(!TextUtils.isEmpty(token)){
            PushDisablePresenter pushDisablePresenter=new PushDisablePresenter(null,null);
            pushDisablePresenter.setToken(token);
            pushDisablePresenter.startTask();
        }
        return true;
    }

    @Override
    public void onMessage(Context context, int action, String title, String content, String extra) {
        LogUtil.logd(String.format(Locale.CHINA,"Push handle ZhxfPushMessageHandler onMessage %d,%s,%s,%s",action,title,content,extra));
        try {
            // A parse failure, or a null result that fails at pushMessage.pushType, is caught by
            // the outer catch and only printed.
            final PushMessage pushMessage = JsonUtil.fromJson(extra, PushMessage.class);
            LogUtil.logd("ZhxfPushMessageHandler onMessage json ok");
            // Action 3 is the only action whose handlers open screens. Without a session, the raw
            // extra goes to the login screen and handling stops here. With a session but no main
            // activity counted, the main screen is started first.
            if(action==3){
                if(!SessionProxy.isLogin()){
                    loginToDealPush(context,action,extra);
                    return;
                }else if(BaseMainAty.getMainCount()<=0){
                    LoginAty.startDefMainAty(context,true,false);
                }
            }

            switch (pushMessage.pushType){
                case PUSH_TYPE_ALARM:
                    // The custom field is itself a JSON string, parsed a second time into the
                    // type's payload.
                    AlarmInfo alarmInfo=JsonUtil.fromJson(pushMessage.custom,AlarmInfo.class);
                    handleAlarmPush(context,action,title,content,alarmInfo.locStateType,alarmInfo.alarmEventId);
                    break;
                case PUSH_TYPE_AGENCY_DUTY:
                    OnDuty items=JsonUtil.fromJson(pushMessage.custom, OnDuty.class);
                    handleAgencyDutyPush(context,action,title,content,items);
                    break;
                case PUSH_TYPE_DAILY_REPORT:
                case PUSH_TYPE_FEEDBACK:
                case PUSH_TYPE_URGE:
                case PUSH_TYPE_USER_DUTY:
                    default:
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    protected void loginToDealPush(Context context,int action,String extra){
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity; the action
        // and the raw extra travel as intent extras.
        Intent intent=new Intent(LaunchApp.AppInfo.ACTION_LOGIN);
        intent.putExtra("INTENT_KEY_PUSH_ACTION",action);
        intent.putExtra("INTENT_KEY_PUSH_EXTRA",extra);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    protected void handleAlarmPush(Context context,int action,String title,String content,int locStateType,long alarmEventId){
        LogUtil.logd(String.format(Locale.CHINA,"Push handle ZhxfPushMessageHandler handleAlarmPush %d,%d",action,alarmEventId));
        // Actions 1 and 2 only raise NotifyCenter event 1004. Action 3 opens the workflow view for
        // the alarm event, and any other action does nothing.
        switch (action){
            case 1:
            case 2:
                NotifyCenter.trigger(1004);
                break;
            case 3:
                // With no event id there is nothing to open.
                if(alarmEventId==0L)
                    return;
                DangerTask dangerTask=new DangerTask();
                dangerTask.setAlarmEventId(alarmEventId);
                dangerTask.setTaskTypeId(772);
                WorkFlowReadAty.readWorkFlow(context,dangerTask);
                break;
        }
    }
    protected void handleAgencyDutyPush(Context context, int action, String title, String content, OnDuty checkOnDutyInfo){
        LogUtil.logd(String.format(Locale.CHINA,"Push handle ZhxfPushMessageHandler handleAgencyDutyPush %d",action));
        // Same split as handleAlarmPush: actions 1 and 2 raise event 1015, and action 3 opens
        // OnDutyAty with the reply id.
        switch (action){
            case 1:
            case 2:
                NotifyCenter.trigger(1015);
                break;
            case 3:
                // A missing or unparsable payload leaves nothing to open.
                if(checkOnDutyInfo==null)
                    return;
                Intent intent=new Intent(context,OnDutyAty.class)
                        .putExtra("INTENT_KEY_AGENCY_DUTY_ID",checkOnDutyInfo.getCheckOnDutyReplyId())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityCompat.startActivity(context,intent,null);
                break;
        }
    }
}
