/*
 * Receives vivo push callbacks. The registration id is only logged. Pass-through messages and
 * notification clicks first run the base receiver's handling, then show the message content in a
 * long toast and a debug log.
 */
package com.fenriza.xiaosenlin.util.push.vivo;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * 用户实现和服务端之间的指令传输和状态通知。继承自OpenClientPushMessageReceiver。
 */
public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.d("PushDebug", " onReceiveRegId= " + regId);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage msg) {
        super.onTransmissionMessage(context, msg);
        Toast.makeText(context, " 收到透传通知： " + msg.getMessage(), Toast.LENGTH_LONG).show();
        Log.d("OpenClientPushMessageReceiverImpl", " onTransmissionMessage= " + msg.getMessage());
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        super.onNotificationMessageClicked(context, msg);
        // Click messages are shown through toString, so the toast lists the whole message object
        // rather than one field.
        Toast.makeText(context, " 收到通知点击回调： " + msg.toString(), Toast.LENGTH_LONG).show();
        Log.d("OpenClientPushMessageReceiverImpl", " onTransmissionMessage= " + msg.toString());
    }
}
