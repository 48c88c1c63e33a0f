// Stand-in for the vivo push SDK (not served by any registry here): only the members this app calls.
package com.vivo.push;

import android.content.Context;

/**
 * The vendor push service does not run here, so push is not supported: bindAlias answers with a
 * not-supported state and no registration id is ever issued.
 */
public class PushClient {
    private static final int STATE_NOT_SUPPORTED = 101;
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /** Nothing to start: the push service is not here. */
    public void initialize() {
    }

    public boolean isSupport() {
        return false;
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        listener.onStateChanged(STATE_NOT_SUPPORTED);
    }

    /** The registration id: none is issued without the push service. */
    public String getRegId() {
        return null;
    }
}
