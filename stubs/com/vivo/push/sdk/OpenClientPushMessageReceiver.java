// Stand-in for the vivo push SDK (not served by any registry here): only the members this app calls.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

import java.io.Serializable;

/**
 * Hands a delivered intent to the app's callbacks: a String extra "reg_id" to onReceiveRegId, a
 * Serializable extra "key_message" holding an UnvarnishedMessage to onTransmissionMessage or a
 * UPSNotificationMessage to onNotificationMessageClicked.
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra("reg_id");
        if (regId != null) {
            onReceiveRegId(context, regId);
        }
        Serializable message = intent.getSerializableExtra("key_message");
        if (message instanceof UnvarnishedMessage) {
            onTransmissionMessage(context, (UnvarnishedMessage) message);
        } else if (message instanceof UPSNotificationMessage) {
            onNotificationMessageClicked(context, (UPSNotificationMessage) message);
        }
    }

    public abstract void onReceiveRegId(Context context, String regId);

    public void onTransmissionMessage(Context context, UnvarnishedMessage msg) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }
}
