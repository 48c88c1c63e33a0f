// Stand-in for the vivo push SDK (not served by any registry here): only the members this app calls.
package com.vivo.push;

import android.content.Context;

import java.util.UUID;

/**
 * Push is supported, as on a vivo phone: bindAlias answers success, and the registration id is one
 * this stand-in issues once per run.
 */
public class PushClient {
    private static final int STATE_SUCCESS = 0;
    private static final String REG_ID = UUID.randomUUID().toString();
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /** Nothing to start: the registration id is issued already. */
    public void initialize() {
    }

    public boolean isSupport() {
        return true;
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        listener.onStateChanged(STATE_SUCCESS);
    }

    /** The registration id this stand-in issued. */
    public String getRegId() {
        return REG_ID;
    }
}
