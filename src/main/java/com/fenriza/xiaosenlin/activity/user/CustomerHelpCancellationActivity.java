/*
 * Account cancellation screen: the prompt shows the required declaration in red, and the submit
 * button goes ahead only when the typed text contains that declaration. A match sends the current
 * user's id and company fields with status "2" through UserManager.updateUserRole. A response code
 * of 200 then shows a success toast, opens LoginActivity and finishes this screen. getCustomerHelp
 * is a second request path that ends in the same login redirect on code 200.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.LoginActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.CustomerHelpManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.CustomerHelpDO;
import com.fenriza.xiaosenlin.model.CustomerHelpItemDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CustomerHelpCancellationActivity extends BaseActivity {
	private static final String TAG = "CustomerHelpCancellationActivity";
	private TextView shuruTextView;
	private EditText etDescribe;
	private Button submitFankuiButton;
	private List<CustomerHelpItemDO> mList;
	private User user;
	private String imgurl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_help_cancellation);
		setTitle("账号注销");

		init();
	}

	private void init() {
		setBackground(R.color.white);
		SpannableStringBuilder fontTextSpan = new SpannableStringBuilder();
		fontTextSpan.append("为防止误操作给您带来损失，申请账号注销时需要您手动输入：本人为此账号所有人，现自愿注销此账号。");
		// Offsets are counted in the appended text: index 28 is the first character after the
		// full-width colon and index 46 is the closing full stop, so the exclusive end 47 makes
		// the red span cover the declaration and its stop. Any edit to the prompt text means
		// recounting both offsets.
		fontTextSpan.setSpan(
				new ForegroundColorSpan(
						Color.parseColor("#FF3A3A")),
				28, 47, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		((TextView) findViewById(R.id.shuruTextView)).setText(fontTextSpan);

		// getUpdateUserStatus reads this user's id and company fields, so a current user must be
		// set before this screen opens.
		user = UserApplication.getInstance().getCurrentUser();

		etDescribe = (EditText) findViewById(R.id.et_describe);
		submitFankuiButton = (Button) findViewById(R.id.submitFankuiButton);

		mList = new CopyOnWriteArrayList<CustomerHelpItemDO>();

		submitFankuiButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (TextUtils.isEmpty(etDescribe.getText())) {
					ToastUtil.showToast(CustomerHelpCancellationActivity.this,
							"请输入问题描述");
					return;
				}

				// This is a substring match, so extra text around the declaration still passes.
				// The checked phrase leaves out the trailing full stop, so input with or without
				// the stop is accepted.
				if (etDescribe.getText().toString().indexOf("本人为此账号所有人，现自愿注销此账号") >= 0) {

					getUpdateUserStatus();

				} else {
					ToastUtil.showToast(CustomerHelpCancellationActivity.this,
							"请输入：本人为此账号所有人，现自愿注销此账号");
					return;
				}
			}
		});

		// The declaration is much shorter than the 200-character cap, so the limit does not block
		// a valid entry.
		etDescribe.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				200) });

	}

	/**
	 * Builds a new User that holds only id, company id, company name and status "2", rather than
	 * sending the cached current user object.
	 */
	private void getUpdateUserStatus() {
		User mUser = new User();
		mUser.setId(user.getId());
		mUser.setCompanyId(user.getCompanyId());
		mUser.setCompanyName(user.getCompanyName());
		mUser.setStatus("2");

		UserManager.updateUserRole(mUser, 0, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int id, int reqId, String s) {
				System.out.println("修改厂商名称=========" + s);
				try {

					// A body that is not JSON goes to the JSONException handler, which only prints
					// the trace and leaves the screen as it is.
					String code = JSON.parseObject(s).getString("code");
					// Only code 200 moves on. Any other code keeps the user on this screen without
					// a message; a failed request shows an error message.
					if (Integer.valueOf(code) == 200) {
						ToastUtil.showToast(CustomerHelpCancellationActivity.this,
								"注销成功!");
						Intent intent = new Intent(
								CustomerHelpCancellationActivity.this,
								LoginActivity.class);
						startActivity(intent);
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onHttpError(int id, Exception e) {
				ToastUtil.showToast(CustomerHelpCancellationActivity.this, "服务异常，请稍后再试");
            }
		});
	}

	/**
	 * Posts a help record. Code 200 gives the same success toast and login redirect as
	 * getUpdateUserStatus, and any other code shows a service-error toast. Both UI paths run
	 * through runOnUiThread, and a failed request does nothing.
	 */
	private void getCustomerHelp(CustomerHelpDO cusHelp) {
		CustomerHelpManager.addCustomerHelp(cusHelp, 0,
				new OnHttpResponseUserListener() {
					@Override
					public void onHttpSuccess(int id, int reqId, String s) {

						try {

							String code = JSON.parseObject(s).getString("code");
							if (Integer.valueOf(code) == 200) {

								runOnUiThread(new Runnable() {

									@Override
									public void run() {

										ToastUtil
												.showToast(
														CustomerHelpCancellationActivity.this,
														"注销成功!");

										Intent intent = new Intent(
												CustomerHelpCancellationActivity.this,
												LoginActivity.class);
										startActivity(intent);
										finish();
									}
								});

							} else {
								runOnUiThread(new Runnable() {

									@Override
									public void run() {

										ToastUtil.showToast(
												CustomerHelpCancellationActivity.this,
												"服务异常，请稍后再试");

									}
								});

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onHttpError(int id, Exception e) {
					}
				});
	}

}
