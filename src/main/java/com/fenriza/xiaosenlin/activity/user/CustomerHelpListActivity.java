/*
 * Help menu screen with two tappable rows: one opens CustomerHelpActivity and the other opens
 * CustomerHelpCancellationActivity. Each tap starts a new activity with no extras, and the screen
 * keeps no state beyond the two row views.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;

public class CustomerHelpListActivity extends BaseActivity {
	private static final String TAG = "CustomerHelpListActivity";
	private LinearLayout kefuRelativeLayout;
	private LinearLayout zhanghaozhuxiaoRelativeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_list);
		setTitle("客服与帮助");

		init();
	}

	private void init() {
		setBackground(R.color.white);

		kefuRelativeLayout = (LinearLayout) findViewById(R.id.kefuRelativeLayout);
		kefuRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The intent is built from the application context, not the activity, and no flags
				// are added.
				Intent intent = new Intent(getApplicationContext(),
						CustomerHelpActivity.class);
				startActivity(intent);
			}
		});

		zhanghaozhuxiaoRelativeLayout = (LinearLayout) findViewById(R.id.zhanghaozhuxiaoRelativeLayout);
		zhanghaozhuxiaoRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						CustomerHelpCancellationActivity.class);
				startActivity(intent);
			}
		});

	}
}
