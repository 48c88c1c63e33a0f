// Stand-in for versionchecklib (not served by any registry here): only the members this app calls.
package com.allenliu.versionchecklib.v2.callback;

import android.content.Context;
import android.net.Uri;

/**
 * Called with the downloaded APK instead of the system installer.
 */
public interface CustomInstallListener {
    void install(Context context, Uri apk);
}
