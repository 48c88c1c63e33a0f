/*
 * Shows a static join-organization page on a white background. Its only action is determineButton,
 * which closes the screen, and initData loads nothing.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;

/**
 * 加入组织
 *
 */
public class ApplyMemberInfoActivity extends BaseActivity {
    private static final String TAG = "ApplyMemberInfoActivity";
    private TextView tv_qushengji;
    private Button determineButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_member_info);
        ButterKnife.bind(this);
        setTitle("加入组织");

        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);
        determineButton = (Button) this.findViewById(R.id.determineButton);

        determineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns the user to whichever activity started this one.
                finish();
            }
        });

    }

    /**
     * Empty, though onCreate still calls it after init.
     */
    private void initData() {
    }

}
