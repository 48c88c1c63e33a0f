/*
 * Sets up an app-update download from a version record cached in SharedPreferences. onStartCommand
 * reads and parses the UPDATE_VERSION JSON, records the download URL and a target APK path, then
 * builds a progress notification whose tap intent depends on prePrecent. destPath doubles as a
 * started flag, so later start commands return at once. Bound clients receive the service instance
 * through MyBinder.
 */
package com.fenriza.xiaosenlin.util.app;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.util.JSON;
import com.fenriza.xiaosenlin.util.Log;

import java.io.File;

public class DownloadFileService extends Service {
    /**
     * 文件下载地址
     */
    private String downloadUrl;
    /**
     * 文件下载目标路径
     */
    private String destPath;
    private NotificationUtil notificationUtil;
    /**
     * 前一个进度
     */
    private int prePrecent = -1;
    private boolean isDialogShow = true;
    private void showNotification(int present,String status){
        notificationUtil.showNotify(present,status);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command runs downloadFile, which ignores repeats once destPath is set.
        downloadFile();
        return super.onStartCommand(intent,flags,startId);
    }

    private void downloadFile(){
        // destPath is assigned only after a successful parse, so a non-empty value means setup
        // already ran.
        if (!TextUtils.isEmpty(destPath))
            return;

        String jsonVersionData = SharedPreferencesHelper.read(this,CLIENT_OFFLINE_CACHE_KEY.UPDATE_VERSION.name());
        // With no cached version record there is nothing to download, and the service stays idle.
        if(jsonVersionData == null)
            return;

        AppVersionModel versionModel = JSON.parseObject(jsonVersionData,AppVersionModel.class);
        // If the model or its data payload is missing, destPath stays unset, so a later start
        // command can retry.
        if (versionModel != null && versionModel.getData() != null){
            downloadUrl = versionModel.getData().getDownloadUrl();
            // For example, an app-specific external dir of /x/files plus an APK name of app.apk
            // gives /x/files/app.apk.
            destPath = getApkPath()+"/"+getString(R.string.download_apk_name);
            startDownload();
        }
    }
    private void startDownload(){
        createNotify(this);
    }

    private String getApkPath(){
        String downloadPath = "";
        File path = null;
        path = getExternalFilesDir(null);
        // The external app-specific dir is used only when the SD check passes and the dir
        // resolved. Otherwise the path falls back to internal storage.
        if (MobileUtil.isSdExist() && path != null){
            downloadPath = path.getPath();
        }else {
            downloadPath = getFilesDir().getPath();
        }
        return downloadPath;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new binder, but every binder hands back this same service instance.
        return new MyBinder();
    }

    public class MyBinder extends Binder {
        public DownloadFileService getBinder() {
            return DownloadFileService.this;
        }
    }

    public void setDialogShow(boolean dialogShow) {
        isDialogShow = dialogShow;
    }

    private void createNotify(final Context context){
        // The download URL is passed as the notification channel id. The pending intent is fixed
        // here, using prePrecent as it stands at creation.
        notificationUtil = new NotificationUtil(context,downloadUrl,getString(R.string.app_download_title),"已下载0%...",
                R.layout.downloadfile_notify,getPendingIntent(context,destPath));
    }

    private PendingIntent getPendingIntent(Context context,String saveApkPath){
        // Request code 0 and flags 0. The target intent is captured once, when this PendingIntent
        // is made.
        return PendingIntent.getActivity(context,0,intentOrNull(saveApkPath),0);
    }
    /**
     *  判断当前是否点击空的intent：如果下载完成，点击通知跳转至安装界面，否则点击为空intent
     */
    private Intent intentOrNull(String saveApkPath) {

        // prePrecent starts at -1, and only the exact value 100 counts as finished.
        if(prePrecent != 100){
            return new Intent();
        }

        return installApk(saveApkPath);
    }

    /**
     * 安装apk
     */
    private Intent installApk(String saveApkPath) {
        try{
            // chmod 644 makes the file readable by other users, so an installer process can open a
            // file: URI. The exec output and exit status are not checked.
            String command = "chmod 644 " + saveApkPath;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            //由于没有在Activity环境下启动Activity,设置下面的标签
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.d("installApk path:" + saveApkPath,"1");
            File apkFile = new File(saveApkPath);
            Uri uri = null;
            // From Android N on, file: URIs cannot be exposed to other apps, so a FileProvider
            // content URI with a read grant is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // authorities 需与 AndroidManifest 中 provider 定义的 authorities 一致
                uri = FileProvider.getUriForFile(this, getResources().getString(R.string.file_provider_name), apkFile);

            }else
                uri = Uri.fromFile(apkFile);

            grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            String fileName = apkFile.getName();
            // The MIME type comes from the text after the last dot, e.g. app.apk gives apk. A name
            // without a dot uses the whole name, since lastIndexOf returns -1 and adding 1 gives
            // 0.
            intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(fileName.lastIndexOf(".") + 1)));
            return intent;
        }catch (Exception e){
            // Any failure, including one from exec or the FileProvider lookup, yields null instead
            // of an intent.
            return null;
        }

    }
}
