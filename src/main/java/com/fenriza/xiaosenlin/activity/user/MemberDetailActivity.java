/*
 * Shows one member's details and lets the viewer change that member's role or on-duty status.
 * onCreate binds the views, then fetches the member named by the "id" intent extra, and the parsed
 * User is kept in the user field, which the two pickers and updateUserRoleAndOnJob later read and
 * change. A picked option is mapped to a code, written into user and sent to the server. On a
 * reply code of 200 the activity hands RESULT_OK and the updated user back to its caller and
 * closes. In the codes used, onJob "1" is on duty, "2" off duty and "3" left the organization, and
 * role "1" is administrator.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.Log;

public class MemberDetailActivity extends BaseActivity {

    private static final String TAG = "AddNewMemberActivity";

    private TextView taskNameTextView; //姓名
    private ImageView iv_head_imgu;
    private TextView tv_nick_name, tv_mobile, tv_onjob, tv_role;
    private TextView tv_finish_task_num, tv_yuqi_finish_num, tv_wei_finish_num;
    private ImageView roleChoose, onJobChoose;
    /**
     * Filled by the getUserDetail response and null until then. While it is null,
     * updateUserRoleAndOnJob returns early and the on-duty picker is not shown.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.member_detail);
        setTitle("成员详情");

        init();
        initData();
    }

    private void init() {
        iv_head_imgu = findViewById(R.id.iv_head_imgu);
        taskNameTextView = findViewById(R.id.taskNameTextView);
        tv_nick_name = findViewById(R.id.tv_nick_name);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_onjob = findViewById(R.id.tv_onjob);
        tv_role = findViewById(R.id.tv_role);
        tv_finish_task_num = findViewById(R.id.tv_finish_task_num);
        tv_yuqi_finish_num = findViewById(R.id.tv_yuqi_finish_num);
        tv_wei_finish_num = findViewById(R.id.tv_wei_finish_num);
        roleChoose = findViewById(R.id.roleChoose);
        onJobChoose = findViewById(R.id.onJobChoose);

        roleChoose.setOnClickListener(new View.OnClickListener() { //角色选择
            @Override
            public void onClick(View view) {
                OptionPicker picker = new OptionPicker(MemberDetailActivity.this);
                // The picked text, not its position, is passed on. updateUserRoleAndOnJob maps
                // "管理员" to role "1" and any other text to "2", so these labels must match the
                // strings it compares.
                picker.setData("无", "管理员");
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        // Type "1" selects the role branch of updateUserRoleAndOnJob.
                        updateUserRoleAndOnJob(String.valueOf(item), "1");
                    }
                });
                picker.show();
            }
        });

        onJobChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Members whose onJob is "3" (left the organization) cannot have their status
                // changed, so no picker is shown for them.
                if (user != null && !user.getOnJob().equals("3")) {
                    OptionPicker picker = new OptionPicker(MemberDetailActivity.this);
                    picker.setData("在岗", "离岗");
                    picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                        @Override
                        public void onOptionPicked(int position, Object item) {
                            // Type "2" selects the on-duty branch, which turns the label back into
                            // a "1" or "2" code.
                            updateUserRoleAndOnJob(String.valueOf(item), "2");
                        }
                    });
                    picker.show();
                }

            }
        });
    }

    private void initData() {
        getUserDetail();
    }

    private void getUserDetail() {
        // MemberManageActivity puts the member id under "id" when a list row's button is tapped.
        String id = getIntent().getStringExtra("id");
        UserManager.getUserDetail(0, id, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int shopId, int code, String responseBody) {
                System.out.println("查询成员详情=========" + responseBody);
                try {
                    JSONObject jsonObject = JSON.parseObject(responseBody);
                    // The envelope is parsed with fastjson, and its "data" member is then parsed
                    // again as a User by the app's own JSON helper. If that returns null, an empty
                    // User is used so the UI code below has an object to read.
                    String JsonObject = jsonObject.getString("data");
                    user = com.fenriza.xiaosenlin.util.JSON.parseObject(JsonObject, User.class);
                    if (user == null) {
                        user = new User();
                    }

                    // View updates are posted to the main thread through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            String onJob = "";

                            // With no head URL, the bundled default image is shown with rounded
                            // corners. Otherwise Glide loads the URL into the same view,
                            // circle-cropped.
                            if ((user.getHeadUrl() == null) || "".equals(user.getHeadUrl())) {
                                Bitmap userPhoto = BitmapFactory.decodeResource(getResources(), R.drawable.default_user_img);
                                RoundedBitmapDrawable roundImg = RoundedBitmapDrawableFactory.create(getResources(), userPhoto);
                                roundImg.setAntiAlias(true);
                                roundImg.setCornerRadius(180);
                                iv_head_imgu.setImageDrawable(roundImg);
                            } else {
                                Glide.with(getApplicationContext())
                                        .load(user.getHeadUrl())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(iv_head_imgu);
                            }

                            taskNameTextView.setText((user.getTouristName()));
                            tv_nick_name.setText("微信昵称：" + user.getTouristName());
                            tv_mobile.setText("手机号：" + user.getMobile());


                            // An onJob code other than "1", "2" or "3" leaves the status label
                            // empty.
                            if (user.getOnJob().equals("1")) {
                                onJob = "在岗";
                            } else if (user.getOnJob().equals("2")) {
                                onJob = "离岗";
                            } else if (user.getOnJob().equals("3")) {
                                onJob = "已退出组织";
                            }
                            tv_onjob.setText(onJob);

                            // Any role other than "1" shows as "无", matching the picker's two
                            // choices.
                            tv_role.setText(user.getRole().equals("1") ? "管理员" : "无");

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int shopId, Exception e) {

            }
        });
    }


    /**
     * Applies a picked label to the cached user and saves it. Type "1" means value is a role
     * label, and any other type means it is an on-duty label. For example, picking "离岗" calls this
     * with ("离岗", "2"), so onJob becomes "2" before the update request is sent.
     */
    private void updateUserRoleAndOnJob(String value, String type) {
        if (user == null) {
            return;
        }



        if (type.equals("1")) {
            String role = "2";
            if (value.equals("管理员")) {
                role = "1";
            }
            user.setRole(role);
        } else {
            // Labels other than these two are stored unchanged.
            if (value.equals("在岗")) {
                value = "1";
            } else if (value.equals("离岗")) {
                value = "2";
            }
            user.setOnJob(value);
        }


        // The whole modified User is handed to updateUserRole, so the other loaded fields go along
        // with the changed one.
        UserManager.updateUserRole(user, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int shopId, int code, String responseBody) {
                System.out.println("修改用户角色=========" + responseBody);
                try {
                    JSONObject jsonObject = com.fenriza.xiaosenlin.util.JSON.parseObject(responseBody);
                    int status = Integer.valueOf(jsonObject.getString("code"));

                    // Only a code of 200 ends the screen. Any other code leaves the member shown,
                    // with the local change already applied to user.
                    if (status == 200) {
                        // The result intent carries the updated user under "user".
                        // MemberManageActivity only checks that a result intent exists and that
                        // the result is RESULT_OK, then reloads both lists.
                        Intent intent = new Intent(getApplicationContext(), MemberManageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("user", user);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int shopId, Exception e) {

            }
        });
    }
}
