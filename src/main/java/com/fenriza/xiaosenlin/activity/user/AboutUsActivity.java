/*
 * Shows the installed app version, a contact number from the server, and links to the agreement,
 * privacy and an external web page, and offers an update when the server reports a different
 * build. init reads the installed versionName into appVersion and sets up the click handlers.
 * initData then displays that version and calls getAppSetting, which loads the first app-setting
 * record, fills the phone label, stores the server version in version, and reveals the download
 * button when updates are enabled and the versions differ. The download button runs download,
 * which compares appVersion with version inside the update checker's callback, and onDestroy
 * cancels its missions only when an update was offered.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomInstallListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.AppSettingManager;
import com.fenriza.xiaosenlin.model.AppSettingDO;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutUsActivity extends BaseActivity {
    private static final String TAG = "ProductManageActivity";
    private TextView tv_version,tv_mobile,tvdownload,tv_icpclick;
    /**
     * version is the server-reported version, set by getAppSetting; appVersion is the installed
     * versionName read in init, and it stays null if the package lookup fails.
     */
    private String version,appVersion;
    private static String downloadUpdateApkFilePath;
    private static long downloadUpdateApkId = -1;
    /**
     * Set only when download offers an update prompt, so onDestroy cancels the update checker's
     * missions only in that case.
     */
    private boolean closestatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        setTitle("关于我们");
        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);
        tv_version = findViewById(R.id.tv_version);
        tv_mobile = findViewById(R.id.tv_mobile);
        tvdownload = findViewById(R.id.tvdownload);
        tvdownload.setOnClickListener(v -> download());
        tv_icpclick = findViewById(R.id.tv_icpclick);
        tv_mobile.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number dialled is whatever text the label holds, which is the
                        // server's mobile number once getAppSetting has filled it in.
                        callPhone(tv_mobile.getText().toString());
                    }
                }
        );

        // Read once during setup so that initData can display the version and download can compare
        // it.
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_icpclick.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An ACTION_VIEW Intent with a web URI hands the page to whichever browser
                        // the system picks.
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://beian.miit.gov.cn/"));
                        startActivity(intent);                    }
                }
        );

    }

    private void initData() {
        tv_version.setText("Version " + appVersion);
        getAppSetting();
    }

    private void getAppSetting() {
        Map<String, String> params = new HashMap<String, String>();
        // No parameters are sent, and only the first returned record is used.
        AppSettingManager.getProductList(0, params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int request, int resultCode, String i) {
                System.out.println("查询植物列表========="+i);
                List<AppSettingDO> tsList = null;
                try {
                    tsList = com.fenriza.xiaosenlin.util.JSON.parseArray(JSON.parseObject(i).getString("data"), AppSettingDO.class);
                    if (tsList == null){
                        tsList = new ArrayList<>();
                    }
                    final List<AppSettingDO> finalTsList = tsList;
                    runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "code: ");
                                    // An empty list leaves the phone label and the download button
                                    // as the layout set them.
                                    if (finalTsList.size() > 0){
                                        tv_mobile.setText(finalTsList.get(0).getMobile());
                                        version = finalTsList.get(0).getVersion();
                                        String status = finalTsList.get(0).getStatus();
                                        PackageManager packageManager = getPackageManager();
                                        try {
                                            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                                            String versionName = packageInfo.versionName;
                                            // The button appears only when status is "1" and the
                                            // server version string differs from the installed
                                            // one. For example, server "1.2.0" against installed
                                            // "1.1.0" shows it, while equal strings or any other
                                            // status leave its visibility unchanged. Any
                                            // difference counts, so a lower server version also
                                            // shows it.
                                            if (status.equals("1") && !version.equals(versionName)){
                                                tvdownload.setVisibility(View.VISIBLE);
                                            }
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                    );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int request, Exception e) {

            }
        });
    }

    private void download() {
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("https://www.update-server.example/api/vendor/appSetting/list")
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        System.out.println("result======="+result);
                        System.out.println("downloadBuilder======="+downloadBuilder);
                        // The APK is downloaded again on every run, into the app's external files
                        // directory.
                        downloadBuilder.setForceRedownload(true);
                        String path = getExternalFilesDir(null).getPath();
                        downloadBuilder.setDownloadAPKPath(path);
                        downloadBuilder.setCustomDownloadInstallListener(new CustomInstallListener() {
                            @Override
                            public void install(Context context, Uri apk) {
                                System.out.println("context======"+context);
                                System.out.println("apk======"+apk);
                            }
                        });
                        downloadBuilder.setApkDownloadListener(new APKDownloadListener() {
                            @Override
                            public void onDownloading(int progress) {
                                System.out.println("file======="+progress);
                            }

                            @Override
                            public void onDownloadSuccess(File file) {
                                System.out.println("file======="+file);
                            }

                            @Override
                            public void onDownloadFail() {
                                System.out.println("file=======123");
                            }
                        });
                        // Compares the installed version with the one stored by getAppSetting. If
                        // they differ, the method sets closestatus and returns UIData, so the
                        // checker shows the upgrade prompt with the APK download address. If they
                        // match, it shows a toast and returns null, so no upgrade prompt is built.
                        if (!appVersion.equals(version)){
                            closestatus = true;
                            return UIData.create().setDownloadUrl("https://www.update-server.example/apk/app-release.apk").setTitle("有新版本，是否要升级").setContent("");
                        }else {
                            ToastUtil.showToast(AboutUsActivity.this, "已是最新版本，无需升级");
                        }
                        return null;
                    }
                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                })
                .executeMission(getApplicationContext());

    }

    /**
     * 打电话
     */
    public void callPhone(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(dialIntent);
    }

    /**
     * The public signature that takes a View fits an android:onClick handler declared in a layout;
     * the same applies to clickYinsiButton.
     */
    public void clickUserXieyiButton(View view) {
        Intent intent = new Intent(this, UserXieyiActivity.class);
        startActivity(intent);
    }

    public void clickYinsiButton(View view) {
        Intent intent = new Intent(this, UserYinsiActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending download work is cancelled only when an upgrade was offered on this screen.
        if (closestatus){
            AllenVersionChecker.getInstance().cancelAllMission();
        }
    }
}
