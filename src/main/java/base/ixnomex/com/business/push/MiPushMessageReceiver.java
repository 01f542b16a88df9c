/*
 * Receives Xiaomi push broadcasts and sends them into PushSdkHelper. Clicked notifications take
 * the intent-based click path, and arrived notifications go straight to the handler's onMessage. A
 * successful "register" command gives the token to handleRegister. Pass-through messages and other
 * command results are only logged.
 */
package base.ixnomex.com.business.push;

import android.content.Context;

import base.ixnomex.com.common.app.LogUtil;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        LogUtil.logd("MiPushMessageReceiver onReceivePassThroughMessage " + miPushMessage);

    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtil.logd("MiPushMessageReceiver onNotificationMessageClicked " + message);
        // The title, description and content of the message map, in that order, to the title, desc
        // and payload arguments.
        PushSdkHelper.handleNotificationClick(context, message.getTitle(), message.getDescription(), message.getContent());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtil.logd("MiPushMessageReceiver onNotificationMessageArrived " + message);
        PushSdkHelper.handleNotificationArrived(context, message.getTitle(), message.getDescription(), message.getContent());

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        LogUtil.logd("MiPushMessageReceiver onCommandResult " + miPushCommandMessage);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtil.logd("MiPushMessageReceiver onReceiveRegisterResult " + message);

        String command = message.getCommand();
        if ("register".equals(command)) {
            // A result code of 0 counts as success. A failed registration is logged above and then
            // dropped.
            if (message.getResultCode() == 0L) {
                List<String> arguments = message.getCommandArguments();
                // The first command argument is taken as the token. If the list is null or empty,
                // null is passed on, so onBindSuccess must accept a null token.
                PushSdkHelper.handleRegister(context, arguments != null && arguments.size() > 0 ? arguments.get(0) : null);
            }
        }
    }
}
