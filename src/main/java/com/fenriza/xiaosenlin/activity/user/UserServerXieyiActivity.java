/*
 * Shows the paid service agreement in a WebView under the shared title bar, loading a bundled HTML
 * file instead of fetching it from the network.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.os.Bundle;
import android.webkit.WebView;

import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;

/**
 * 付费服务协议页面，会员升级页的协议链接打开（随应用附带的文本）
 */
public class UserServerXieyiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_xieyi);
        setTitle("付费服务协议");
        // Colours only the content area below the title bar.
        setBackground(R.color.white);

        // The text ships with the app under src/main/assets.
        WebView webview = findViewById(R.id.webview);
        webview.loadUrl("file:///android_asset/paid_service_agreement.html");
    }
}
