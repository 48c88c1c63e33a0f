/*
 * Opens a screen titled for user recharge on the user_add_new_member layout and binds it with
 * ButterKnife. On API 19 and later it also makes the status and navigation bars translucent.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;

public class MemberRechargeActivity extends BaseActivity {

    private static final String TAG = "MemberRechargeActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_add_new_member);
        // The version check keeps these flags off older releases, which lack them.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        ButterKnife.bind(this);
        setTitle("用户充值");
        init();
        initData();
    }

    private void init() {

    }

    private void initData() {

    }
}
