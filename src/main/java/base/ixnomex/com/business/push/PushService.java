/*
 * Runs a bound service that hands out a push token to registering clients, keeps the list of
 * client apps, and routes incoming push messages to them. onCreate installs mPushMessageHandler
 * with PushSdkHelper and starts ListClientWorker to load the stored clients; until that load
 * finishes, start commands carrying an action are queued in mWaitHandler and then replayed.
 * register either binds the push SDK when no token is cached, so that onBindSuccess later calls
 * callbackRegister, or calls callbackRegister at once with the cached token; callbackRegister
 * records each new client and saves it through SaveClientWorker. Action 2 messages go to weakly
 * held PushArriveListeners, and action 3 messages launch an activity in the single known client.
 */
package base.ixnomex.com.business.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.push.data.PushClient;
import base.ixnomex.com.business.push.data.PushDdHelper;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.service.Worker;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PushService extends Service {

    /**
     * One id shared by the foreground notification and the background notification, so each one
     * replaces the other, and onDestroy can cancel whichever is showing.
     */
    private static final int PUSH_NOTIFY_ID = 56756;

    /**
     * Intent extra keys read by onStartCommand and by ListClientWorker when it replays queued
     * intents; callClick writes the title, description and payload under the same keys into the
     * activity intent it launches.
     */
    public static final String INTENT_KEY_PUSH_ACTION = "INTENT_KEY_PUSH_ACTION";
    public static final String INTENT_KEY_PAYLOAD = "INTENT_KEY_PAYLOAD";
    public static final String INTENT_KEY_TITLE = "INTENT_KEY_TITLE";
    public static final String INTENT_KEY_DESCRIPTION = "INTENT_KEY_DESCRIPTION";

    /**
     * Values for the type argument of startType; any other value only creates the channel and
     * builds nothing.
     */
    public static final int PUSH_SERVICE_FOREGROUND = 1;
    public static final int PUSH_SERVICE_BACKGROUND = 2;

    public class PushBinder extends Binder{

        public PushService getService(){
            return PushService.this;
        }
    }

    private final IBinder mBinder=new PushBinder();

    /**
     * Listeners waiting for a token, each mapped to the client it registered. Registering the same
     * listener again replaces its client, and the map is emptied after every callbackRegister.
     */
    private final HashMap<OnPushRegisterListener, PushClient> mOnPushRegisterListeners=new HashMap<>();
    /**
     * Held weakly, so a listener the caller stops referencing is dropped without notice;
     * callArrive prunes the cleared entries.
     */
    private final List<WeakReference<PushArriveListener>> mPushArriveListeners=new ArrayList<>();

    /**
     * Known clients, at most one per packageName because addClient rejects repeats; filled from
     * storage and from registrations.
     */
    private final List<PushClient> mPushClient=new ArrayList<>();
    /**
     * Start intents that arrived while the stored clients were still loading;
     * ListClientWorker.onPostExecute replays them and then clears the list.
     */
    private final List<Intent> mWaitHandler=new ArrayList<>();

    /**
     * True while startForeground is in effect, so repeated FOREGROUND calls don't rebuild the
     * notification and BACKGROUND calls stopForeground only once.
     */
    private boolean isForeground;
    private boolean isWaitingClients;
    /**
     * Null until onBindSuccess and reset by onUnBind; register checks it to choose between binding
     * the SDK and calling back at once.
     */
    private String mPushToken;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.logd("PushService onCreate ");
        // The handler is installed before loading begins so SDK messages reach this service.
        // waitClients sets isWaitingClients before execute, so start commands that arrive during
        // the load are queued, not dispatched against an empty client list.
        PushSdkHelper.setPushMessageHandler(mPushMessageHandler);
        new ListClientWorker().waitClients().execute();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if(null!=intent)
        {
            // A missing extra reads as 0 and is ignored. A nonzero action other than 2 or 3 still
            // reaches onMessage, which does nothing with it.
            final int action=intent.getIntExtra(INTENT_KEY_PUSH_ACTION, 0);
            LogUtil.logd("PushService onStartCommand action "+action);
            if(0!=action){

                if(isWaitingClients){
                    mWaitHandler.add(intent);
                }
                else {
                    final String title=intent.getStringExtra(INTENT_KEY_TITLE);
                    final String description=intent.getStringExtra(INTENT_KEY_DESCRIPTION);
                    final String payload=intent.getStringExtra(INTENT_KEY_PAYLOAD);

                    mPushMessageHandler.onMessage(this, action, title,  description, payload);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Stores the listener before any bind, so the later callbackRegister finds it. With a cached
     * token, callbackRegister runs at once and also serves every other listener still pending.
     */
    public void register(PushClient client, OnPushRegisterListener listener){

        mOnPushRegisterListeners.put(listener, client);
        if(TextUtils.isEmpty(mPushToken)) {
            PushSdkHelper.getPushSdk().bind();
        }

        else {
            callbackRegister(mPushToken, PushSdkHelper.getPushSdk().getSdkType());
        }
    }

    /**
     * Removes every client with this package name, deletes its stored rows through
     * RemoveClientWorker, and stops the service once no clients remain.
     */
    public void unregister(String packageName){
        final Iterator<PushClient> iterator=mPushClient.iterator();
        while (iterator.hasNext()){

            final PushClient pushClient=iterator.next();
            if(pushClient.packageName.equals(packageName)){
                new RemoveClientWorker().execute(pushClient);
                // Removing through the iterator allows the list to shrink while it is being
                // walked.
                iterator.remove();
            }
        }
        // This also stops the service when no client matched and the list was already empty.
        if(mPushClient.isEmpty()){
            stopSelf();
        }
        LogUtil.logd("PushService unregister mPushClient size "+mPushClient.size());
    }

    @Override
    public void onDestroy() {
        LogUtil.logd("PushService onDestroy");
        // Unbinds the SDK and cancels the shared notification id, which clears the background
        // notification if one was posted.
        PushSdkHelper.getPushSdk().unbind();

        final NotificationManager notifyManager= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notifyManager.cancel(PUSH_NOTIFY_ID);
        super.onDestroy();
    }

    /**
     * FOREGROUND promotes the service with a notification that opens the given intent. BACKGROUND
     * leaves the foreground state, which removes that notification, then posts a dismissible
     * notification that shows text. Both use request code 0 under the same id.
     */
    public void startType(int type, String text, Intent intent){

        LogUtil.logd("PushService startType "+type);

        final NotificationManager notifyManager= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26 on, and both builders post to
        // "channel_default".
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){

            final NotificationChannel channel=new NotificationChannel("channel_default",
                    ResourceUtil.getString(R.string.notify_default_name),
                    NotificationManager.IMPORTANCE_DEFAULT);

            notifyManager.createNotificationChannel(channel);
        }

        final int iconResId=ResourceUtil.getIdentifier("app_icon", "mipmap");

        NotificationCompat.Builder builder=new NotificationCompat.Builder(PushService.this, "channel_default");

        switch (type){
            case PUSH_SERVICE_FOREGROUND:{
                if(!isForeground) {

                    builder.setSmallIcon(iconResId)
                            .setContentTitle(ResourceUtil.getString(R.string.push_foreground))
                            .setContentIntent(PendingIntent.getActivity(this, 0, intent, DeviceUtil.checkPendingIntentFlag(0)));

                    startForeground(PUSH_NOTIFY_ID, builder.build());
                    isForeground=true;
                }
            }
                break;

            case PUSH_SERVICE_BACKGROUND:{
                if(isForeground){
                    // stopForeground(true) removes the foreground notification before the
                    // background one is posted under the same PUSH_NOTIFY_ID.
                    stopForeground(true);
                    isForeground=false;
                }

                builder.setSmallIcon(iconResId)
                        .setContentTitle(ResourceUtil.getString(R.string.push_background))
                        .setContentText(text)
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(this, 0, intent, DeviceUtil.checkPendingIntentFlag(0)));

                notifyManager.notify(PUSH_NOTIFY_ID, builder.build());
            }
                break;
        }
    }

    public void addArriveListener(PushArriveListener listener){
        mPushArriveListeners.add(new WeakReference<>(listener));
    }

    /**
     * Walks the list once, calling each live listener in insertion order and removing entries
     * whose referent has been collected.
     */
    private void callArrive(String title, String description, String payload){

        if(!mPushArriveListeners.isEmpty()){
            final Iterator<WeakReference<PushArriveListener>> iterator=mPushArriveListeners.iterator();
            while (iterator.hasNext()) {

                final PushArriveListener listener = iterator.next().get();
                if (null != listener) {
                    listener.onNotificationArrive(title, description, payload);
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * An activity is launched only when exactly one client is known. With zero clients, or with
     * two or more (for example two registered packages), the payload is only logged.
     */
    public void callClick(String title, String description, String payload){

        if(1==mPushClient.size()){

            final PushClient pushClient=mPushClient.iterator().next();

            // The launch target comes entirely from the stored client: its package, its action,
            // and its intent flags as saved.
            final Intent intent=new Intent();
            intent.setPackage(pushClient.packageName);
            intent.setAction(pushClient.action);
            intent.setFlags(pushClient.flags);

            intent.putExtra(PushService.INTENT_KEY_TITLE, title);
            intent.putExtra(PushService.INTENT_KEY_DESCRIPTION, description);
            intent.putExtra(PushService.INTENT_KEY_PAYLOAD, payload);

            startActivity(intent);
        }
        else {
            LogUtil.logd("PushService no PushClient to handle "+payload);
        }
    }

    /**
     * Adds the client unless one of the same package is already listed.
     * @return whether it was added
     */
    private boolean addClient(PushClient client){
        // Linear scan by packageName. The first client seen for a package wins, and a later one
        // with the same package is neither added nor saved.
        for (PushClient saveClient:mPushClient){
            if(client.packageName.equals(saveClient.packageName)){
                return false;
            }
        }
        mPushClient.add(client);
        return true;
    }

    /**
     * Calls every pending listener with the token and SDK type. Each client is then added and
     * saved only if its package is new. A listener with a null client is still called, but nothing
     * is stored for it.
     */
    private void callbackRegister(String pushToken, int sdkType){

        for (OnPushRegisterListener listener:mOnPushRegisterListeners.keySet()) {
            final PushClient pushClient = mOnPushRegisterListeners.get(listener);
            listener.onPushRegister(this, pushClient, pushToken, sdkType);

            if(null!=pushClient && addClient(pushClient)) {
                new SaveClientWorker().execute(pushClient);
            }
        }
        // Clearing here means each pending listener gets exactly one callback; a later register
        // must add the listener again.
        mOnPushRegisterListeners.clear();
        LogUtil.logd("PushService callbackRegister mPushClient size " + mPushClient.size()+","+ JsonUtil.toJson(mPushClient));
    }

    public interface OnPushRegisterListener{

        void onPushRegister(PushService service, PushClient client, String pushToken, int sdkType);
    }

    public interface PushArriveListener{
        void onNotificationArrive(String title, String description, String payload);
    }

    private final PushSdkHelper.PushMessageHandler mPushMessageHandler=new PushSdkHelper.PushMessageHandler() {
        @Override
        public boolean onUnBind(Context context) {
            // Dropping the token makes the next register bind the SDK again instead of reusing a
            // stale token.
            mPushToken=null;
            return true;
        }

        @Override
        public void onBindSuccess(Context context, String pushToken) {
            LogUtil.logd("PushService onBindSuccess "+pushToken);
            mPushToken=pushToken;
            // Delivers the new token to every listener that registered while no token was cached.
            callbackRegister(pushToken, PushSdkHelper.getPushSdk().getSdkType());
        }

        @Override
        public void onMessage(Context context, int action, String title, String description, String payload) {

            // 2: message arrived, 3: notification clicked
            switch (action){

                case 2:{
                    callArrive(title, description, payload);
                }
                break;

                case 3:{
                    callClick(title, description, payload);
                }
                break;
            }
        }
    };

    /**
     * Static, so it holds no reference to the service. It opens the helper, inserts the client
     * (the DAO's insert uses INSERT OR REPLACE), and closes the helper in onPostExecute.
     */
    private static class SaveClientWorker extends Worker<PushClient, Integer> {

        public SaveClientWorker() {
            super(null, null);
        }

        @Override
        public void onPreExecute(PushClient input) {

        }

        @Override
        public Integer onWork(PushClient input) {
            PushDdHelper.open().insert(input);
            return 0;
        }

        @Override
        public void onPostExecute(Integer output) {
            PushDdHelper.close();
        }
    }

    /**
     * Deletes every stored row whose packageName matches the removed client, then closes the
     * helper in onPostExecute.
     */
    private static class RemoveClientWorker extends Worker<PushClient, Integer> {

        public RemoveClientWorker() {
            super(null, null);
        }

        @Override
        public void onPreExecute(PushClient input) {

        }

        @Override
        public Integer onWork(PushClient input) {
            PushDdHelper.open().delete(input.packageName);
            return 0;
        }

        @Override
        public void onPostExecute(Integer output) {
            PushDdHelper.close();
        }
    }

    /**
     * An inner class because its onPostExecute writes the service's client list, flag and wait
     * queue.
     */
    private class ListClientWorker extends Worker<String, List<PushClient>>{

        public ListClientWorker() {
            super(null, null);
        }

        /**
         * Must be called before execute, or start commands during the load are dispatched before
         * any stored clients are known.
         */
        public ListClientWorker waitClients(){

            isWaitingClients=true;
            return this;
        }

        @Override
        public void onPreExecute(String input) {

        }

        @Override
        public List<PushClient> onWork(String input) {
            return PushDdHelper.open().getPushClient();
        }

        @Override
        public void onPostExecute(List<PushClient> output) {
            // The helper is closed before the results are merged. Each row goes through addClient,
            // so it is skipped if a client with that package is already in memory.
            PushDdHelper.close();
            if(null!=output){
                for (PushClient loadClient:output){
                    addClient(loadClient);
                }
            }
            // Cleared before the replay, so start commands that arrive afterwards are dispatched
            // directly instead of queued.
            isWaitingClients=false;

            LogUtil.logd("PushService Clients "+JsonUtil.toJson(output));

            if(!mWaitHandler.isEmpty()){

                // Replays the queued intents in arrival order through the same handler that
                // onStartCommand uses.
                for (Intent intent:mWaitHandler){

                    final int action=intent.getIntExtra(INTENT_KEY_PUSH_ACTION, 0);
                    final String title=intent.getStringExtra(INTENT_KEY_TITLE);
                    final String description=intent.getStringExtra(INTENT_KEY_DESCRIPTION);
                    final String payload=intent.getStringExtra(INTENT_KEY_PAYLOAD);

                    mPushMessageHandler.onMessage(PushService.this, action, title,  description, payload);
                }

                mWaitHandler.clear();
            }
        }
    }
}
