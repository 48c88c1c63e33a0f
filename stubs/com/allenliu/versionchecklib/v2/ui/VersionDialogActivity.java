// Stand-in for versionchecklib (not served by any registry here): only the members this app calls.
package com.allenliu.versionchecklib.v2.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;

/**
 * The update dialog: the UIData's title and content with a download button. It is an activity
 * because the mission only has the application context. Closing it without downloading ends the
 * mission.
 */
public class VersionDialogActivity extends Activity {
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        final DownloadBuilder mission = AllenVersionChecker.getInstance().getMissionToShow();
        if (mission == null) {
            finish();
            return;
        }
        mission.attachDialog(this);
        dialog = new AlertDialog.Builder(this)
                .setTitle(mission.getUiData().getTitle())
                .setMessage(mission.getUiData().getContent())
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        mission.startDownload();
                    }
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        if (!mission.isDownloadStarted()) {
                            AllenVersionChecker.getInstance().removeMission(mission);
                        }
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
