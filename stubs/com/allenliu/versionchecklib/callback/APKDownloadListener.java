// Stand-in for versionchecklib (not served by any registry here): only the members this app calls.
package com.allenliu.versionchecklib.callback;

import java.io.File;

/**
 * Told about the APK download on the main thread: the percent done, the saved file, or a failure.
 */
public interface APKDownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
