// Stand-in for versionchecklib (not served by any registry here): only the members this app calls.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomInstallListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.allenliu.versionchecklib.v2.ui.VersionDialogActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One version-check mission. executeMission GETs the request URL on a background thread and hands
 * the body to the listener on the main thread; a returned UIData opens VersionDialogActivity,
 * whose download button calls startDownload.
 */
public class DownloadBuilder {
    private final String requestUrl;
    private final RequestVersionListener requestVersionListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean forceRedownload;
    private String downloadAPKPath;
    private CustomInstallListener customInstallListener;
    private APKDownloadListener apkDownloadListener;
    private Context context;
    private UIData uiData;
    private volatile boolean cancelled;
    private volatile boolean downloadStarted;
    private Activity dialogActivity;

    DownloadBuilder(String requestUrl, RequestVersionListener requestVersionListener) {
        this.requestUrl = requestUrl;
        this.requestVersionListener = requestVersionListener;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /** The folder the APK is saved in. */
    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public DownloadBuilder setCustomDownloadInstallListener(CustomInstallListener customInstallListener) {
        this.customInstallListener = customInstallListener;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener apkDownloadListener) {
        this.apkDownloadListener = apkDownloadListener;
        return this;
    }

    public UIData getUiData() {
        return uiData;
    }

    public boolean isDownloadStarted() {
        return downloadStarted;
    }

    public void executeMission(Context context) {
        this.context = context.getApplicationContext();
        AllenVersionChecker.getInstance().addMission(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = readBody(requestUrl);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            UIData data = requestVersionListener.onRequestVersionSuccess(DownloadBuilder.this, body);
                            if (data == null) {
                                AllenVersionChecker.getInstance().removeMission(DownloadBuilder.this);
                                return;
                            }
                            uiData = data;
                            Intent intent = new Intent(DownloadBuilder.this.context, VersionDialogActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            DownloadBuilder.this.context.startActivity(intent);
                        }
                    });
                } catch (final IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            AllenVersionChecker.getInstance().removeMission(DownloadBuilder.this);
                            requestVersionListener.onRequestVersionFailure(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }, "versioncheck-request").start();
    }

    /** Called by the update dialog it shows, so that cancelling the mission closes it. */
    public void attachDialog(Activity activity) {
        dialogActivity = activity;
    }

    /**
     * Saves the UIData's APK into the download folder (the existing file is reused unless
     * forceRedownload), reporting progress, then hands it to the install listener.
     */
    public void startDownload() {
        downloadStarted = true;
        dialogActivity = null;
        // This stub shows no download notification, unlike versionchecklib, which by default shows
        // download progress in a notification.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file;
                try {
                    String path = new URL(uiData.getDownloadUrl()).getPath();
                    File dir = new File(downloadAPKPath);
                    file = new File(dir, path.substring(path.lastIndexOf('/') + 1));
                    if (forceRedownload || !file.exists()) {
                        dir.mkdirs();
                        download(uiData.getDownloadUrl(), file);
                    }
                } catch (IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            AllenVersionChecker.getInstance().removeMission(DownloadBuilder.this);
                            if (apkDownloadListener != null) {
                                apkDownloadListener.onDownloadFail();
                            }
                        }
                    });
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        AllenVersionChecker.getInstance().removeMission(DownloadBuilder.this);
                        if (apkDownloadListener != null) {
                            apkDownloadListener.onDownloadSuccess(file);
                        }
                        // Without a custom install listener, this stub installs nothing.
                        // Versionchecklib instead opens the system installer for the downloaded
                        // APK.
                        if (customInstallListener != null) {
                            customInstallListener.install(context, Uri.fromFile(file));
                        }
                    }
                });
            }
        }, "versioncheck-download").start();
    }

    public void cancel() {
        cancelled = true;
        final Activity dialog = dialogActivity;
        dialogActivity = null;
        if (dialog != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dialog.finish();
                }
            });
        }
    }

    private void post(final Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    runnable.run();
                }
            }
        });
    }

    private static String readBody(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            int shown = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        throw new IOException("cancelled");
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != shown && apkDownloadListener != null) {
                        shown = progress;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                apkDownloadListener.onDownloading(progress);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
