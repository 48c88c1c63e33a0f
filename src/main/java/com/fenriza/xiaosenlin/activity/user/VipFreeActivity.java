/*
 * Routes the user from either of two clickable views, depending on their company and role. init
 * reads the current user once, and both click handlers and initdata use it. With a non-empty
 * company name, a role of "1" opens UserRechargeListActivity and any other role only shows a
 * no-permission toast; with an empty company name, CompanyManageActivity opens instead. Every
 * click then finishes this activity, including the toast case.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.ToastUtil;

public class VipFreeActivity extends BaseActivity {

    private static final java.lang.String TAG = "AddCompanyActivity";
    private Button createVip;
    private ImageView tvVipimg;
    /**
     * Current user, captured once in init; the click handlers test its company name but re-read
     * the role from the application on each click.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_free);

        setTitle("免费版");
        init();
        // initdata must follow init, because it reads user, createVip and tvVipimg, which init
        // assigns.
        initdata();

    }

    private void init() {
        user = UserApplication.getInstance().getCurrentUser();
        createVip = findViewById(R.id.createVip);
        tvVipimg = findViewById(R.id.tvVipimg);
        createVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!user.getCompanyName().equals("")) { //有公司
                    //判断是否管理员，管理员跳转到vip列表；不是提示
                    if ("1".equals(UserApplication.getInstance().getCurrentUser().getRole())) {
                        Intent sintent = new Intent(VipFreeActivity.this, UserRechargeListActivity.class);
                        VipFreeActivity.this.startActivity(sintent);
                    } else {
                        ToastUtil.showToast(VipFreeActivity.this, "没有权限，请联系管理员");
                    }

                } else {
                    Intent sintent = new Intent(VipFreeActivity.this, CompanyManageActivity.class);
                    VipFreeActivity.this.startActivity(sintent);
                    // 创建公司
                }
                // Runs after every branch, so the activity closes even when only the toast was
                // shown.
                VipFreeActivity.this.finish();
            }
        });
        // Same routing as the button, so tapping the image and tapping the button behave
        // identically.
        tvVipimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!user.getCompanyName().equals("")) { //有公司
                    //判断是否管理员，管理员跳转到vip列表；不是提示
                    if ("1".equals(UserApplication.getInstance().getCurrentUser().getRole())) {
                        Intent sintent = new Intent(VipFreeActivity.this, UserRechargeListActivity.class);
                        VipFreeActivity.this.startActivity(sintent);
                    } else {
                        ToastUtil.showToast(VipFreeActivity.this, "没有权限，请联系管理员");
                    }

                } else {
                    Intent sintent = new Intent(VipFreeActivity.this, CompanyManageActivity.class);
                    VipFreeActivity.this.startActivity(sintent);
                    // 创建公司
                }
                VipFreeActivity.this.finish();
            }
        });
    }

    private void initdata() {
        // With a company, the button gets new text and the image leaves the layout, so only the
        // button stays clickable.
        if (!user.getCompanyName().equals("")) { //有公司
            createVip.setText("开通vip");
            tvVipimg.setVisibility(View.GONE);
        }
    }
}
