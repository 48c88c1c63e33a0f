// Stand-in for the Heytap (OPPO) push SDK (not served by any registry here): only the members this app calls.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * The vendor push service does not run here, so push is not supported: register and getRegister
 * answer the callback with onError.
 */
public class HeytapPushManager {
    private static final int ERROR_NOT_SUPPORTED = -1;
    private static final String NOT_SUPPORTED = "Heytap push is not supported on this device";

    private static ICallBackResultService callback;
    private static String registerID;

    /** Nothing to start: the push service is not here. */
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callBackResultService) {
        callback = callBackResultService;
        getRegister();
    }

    /** Asks again for the registration of the last register call. */
    public static void getRegister() {
        if (callback != null) {
            callback.onError(ERROR_NOT_SUPPORTED, NOT_SUPPORTED);
        }
    }

    public static void setRegisterID(String id) {
        registerID = id;
    }
}
