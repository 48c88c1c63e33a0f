// Stand-in for the Heytap (OPPO) push SDK (not served by any registry here): only the members this app calls.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

/**
 * Push is supported, as on an OPPO phone: register and getRegister answer the callback with
 * onRegister and a register id this stand-in issues once per run; setRegisterID keeps its id.
 */
public class HeytapPushManager {
    private static final int SUCCESS = 0;
    private static final String ISSUED_ID = UUID.randomUUID().toString();

    private static ICallBackResultService callback;
    private static String registerID;

    /** Nothing to start: the register id is issued already. */
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return true;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callBackResultService) {
        callback = callBackResultService;
        getRegister();
    }

    /** Asks again for the registration of the last register call. */
    public static void getRegister() {
        if (callback != null) {
            callback.onRegister(SUCCESS, ISSUED_ID);
        }
    }

    public static void setRegisterID(String id) {
        registerID = id;
    }
}
