// Stand-in for the Xiaomi push SDK (not served by any registry here): only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

/**
 * Without the vendor service, registration and alias stay on the device: each command answers the
 * app's push receiver (a broadcast to this package with action com.xiaomi.mipush.RECEIVE_MESSAGE)
 * with a successful command result; registration issues a random id.
 */
public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        answer(context, "register", UUID.randomUUID().toString());
    }

    public static void setAlias(Context context, String alias, String category) {
        answer(context, "set-alias", alias);
    }

    private static void answer(Context context, String command, String argument) {
        MiPushCommandMessage result = new MiPushCommandMessage();
        result.setCommand(command);
        result.setCommandArguments(Collections.singletonList(argument));
        result.setResultCode(0L);
        Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
        intent.setPackage(context.getPackageName());
        intent.putExtra("key_command", result);
        context.sendBroadcast(intent);
    }
}
