/*
 * Lets the user choose between two paths: tapping the create image opens CompanyManageActivity
 * with status "add", and tapping the add image opens ApplyMemberInfoActivity. Neither launch waits
 * for a result, so this screen does not change when the user returns.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;

/**
 * 新增或申请成员信息
 */
public class AddCompanyActivity extends BaseActivity {
    private static final String TAG = "AddCompanyActivity";
    private ImageView ivCreate,ivAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_company);
        init();
        initData();
    }

    private void init() {
        ivCreate = findViewById(R.id.iv_create);
        ivAdd= findViewById(R.id.iv_add);
        ivCreate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(),CompanyManageActivity.class);
                        // The status extra, set to "add", is the only data passed; no company id
                        // is sent.
                        intent.putExtra("status","add");
                        startActivity(intent);
                    }
                }
        );
        ivAdd.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No extras are passed to the application form.
                        Intent intent = new Intent(getApplicationContext(),ApplyMemberInfoActivity.class);
                        startActivity(intent);
                    }
                }
        );
    }

    private void initData() {
    }

}
