/*
 * Shows the bundled privacy policy in the same layout as the user agreement screen; only the title
 * and the asset page loaded into the WebView differ.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.os.Bundle;
import android.webkit.WebView;

import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;

/**
 * 隐私政策页面（随应用附带的文本）
 */
public class UserYinsiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the user agreement layout, since the only view needed from it is the WebView with
        // id webview.
        setContentView(R.layout.user_xieyi);
        setTitle("隐私政策");
        setBackground(R.color.white);

        // The text ships with the app under src/main/assets.
        WebView webview = findViewById(R.id.webview);
        webview.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
