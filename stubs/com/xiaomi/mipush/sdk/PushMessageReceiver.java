// Stand-in for the Xiaomi push SDK (not served by any registry here): only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Hands a delivered intent to the app's callbacks. A Serializable extra "key_message" (a
 * MiPushMessage) goes by the String extra "message_type": "notification_clicked" to
 * onNotificationMessageClicked, "notification_arrived" to onNotificationMessageArrived, any other
 * to onReceivePassThroughMessage. A Serializable extra "key_command" (a MiPushCommandMessage)
 * goes to onCommandResult, and for the "register" command first to onReceiveRegisterResult.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable message = intent.getSerializableExtra("key_message");
        if (message instanceof MiPushMessage) {
            String type = intent.getStringExtra("message_type");
            if ("notification_clicked".equals(type)) {
                onNotificationMessageClicked(context, (MiPushMessage) message);
            } else if ("notification_arrived".equals(type)) {
                onNotificationMessageArrived(context, (MiPushMessage) message);
            } else {
                onReceivePassThroughMessage(context, (MiPushMessage) message);
            }
        }
        Serializable command = intent.getSerializableExtra("key_command");
        if (command instanceof MiPushCommandMessage) {
            if ("register".equals(((MiPushCommandMessage) command).getCommand())) {
                onReceiveRegisterResult(context, (MiPushCommandMessage) command);
            }
            onCommandResult(context, (MiPushCommandMessage) command);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
