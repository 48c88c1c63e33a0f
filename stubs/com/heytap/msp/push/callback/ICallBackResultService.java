// Stand-in for the Heytap (OPPO) push SDK (not served by any registry here): only the members this app calls.
package com.heytap.msp.push.callback;

/**
 * Answers of the push service to the app.
 */
public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onError(int errorCode, String message);

    void onSetPushTime(int responseCode, String pushTime);
}
