/*
 * Admin dashboard screen that shows three summary counts and routes to eight management pages.
 * onCreate binds the views and registers a result launcher in init, then initData fires three
 * independent HTTP requests whose success callbacks parse the JSON body and post the resulting
 * count to a TextView on the UI thread. Most rows open their page with a plain startActivity. The
 * feedback and password rows go through the launcher instead, so a RESULT_OK return with data
 * reloads all three counts. The title's right action stores an exit flag and returns to
 * MainActivity.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.MainActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyManager;
import com.fenriza.xiaosenlin.manager.CustomerHelpManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.CustomerHelpDO;
import com.fenriza.xiaosenlin.model.UserCompanyStatistics;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 超级管理后台
 */
public class ManageBackstageActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "ManageBackstageActivity";

    private RelativeLayout taskRelativeLayout;   //指派任务
    private RelativeLayout bigDataRelativeLayout;   //大数据
    private RelativeLayout productRelativeLayout;   //产品管理
    private RelativeLayout userManageRelativeLayout;   //用户管理
    private RelativeLayout userFeedbackRelativeLayout;   //用户反馈
    private RelativeLayout activityRelativeLayout;   //公告
    private RelativeLayout upgradeRelativeLayout;   //更新管理
    private RelativeLayout updatePasswordRelativeLayout;   //密码修改

    /**
     * Shows the plant count from getBotanyNum, suffixed with "种".
     */
    private TextView tv_botany_numm;

    /**
     * Shows how many UserCompanyStatistics entries getCompanyList received, suffixed with "个组织".
     */
    private TextView tv_company_sum;

    /**
     * Shows how many feedback entries getCusomerHelpList received, suffixed with "条未读".
     */
    private TextView tv_help_num;

    /**
     * Launcher shared by the feedback and password rows. Its callback is the only path that
     * refreshes the counts after this screen is first created.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_backstage);
        setTitle("超级管理员后台");
        setTitleRight("安全退出",null);
        titleBack.setVisibility(View.GONE);
        // init must run before initData because the request callbacks write into the TextViews
        // that init looks up.
        init();
        initData();
    }

    private void init(){

        tv_botany_numm = findViewById(R.id.tv_botany_numm);
        tv_company_sum = findViewById(R.id.tv_company_sum);
        tv_help_num = findViewById(R.id.tv_help_num);

        taskRelativeLayout = findViewById(R.id.taskRelativeLayout);
        productRelativeLayout = findViewById(R.id.productRelativeLayout);
        userManageRelativeLayout = findViewById(R.id.userManageRelativeLayout);
        userFeedbackRelativeLayout = findViewById(R.id.userFeedbackRelativeLayout);
        activityRelativeLayout = findViewById(R.id.activityRelativeLayout);
        upgradeRelativeLayout = findViewById(R.id.upgradeRelativeLayout);
        updatePasswordRelativeLayout = findViewById(R.id.updatePasswordRelativeLayout);
        bigDataRelativeLayout = findViewById(R.id.bigDataRelativeLayout);

        taskRelativeLayout.setOnClickListener(this);
        productRelativeLayout.setOnClickListener(this);
        userManageRelativeLayout.setOnClickListener(this);
        userFeedbackRelativeLayout.setOnClickListener(this);
        activityRelativeLayout.setOnClickListener(this);
        upgradeRelativeLayout.setOnClickListener(this);
        updatePasswordRelativeLayout.setOnClickListener(this);
        bigDataRelativeLayout.setOnClickListener(this);

        // Registered inside onCreate because AndroidX requires launchers to be registered before
        // the activity reaches STARTED. Registering later would throw.
        intentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        System.out.println("result====="+result);
                        //返回成功后刷新数据
                        if(result.getData()!=null && result.getResultCode() == RESULT_OK){
                            initData();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.taskRelativeLayout) {
            //跳转至指派任务列表
            startActivity(new Intent(getApplicationContext(),BotanyManageActivity.class));
        } else if (id == R.id.bigDataRelativeLayout) {
            //跳转至大数据
            startActivity(new Intent(getApplicationContext(),BotanyManageBigDataActivity.class));
        } else if (id == R.id.productRelativeLayout) {
            //跳转至产品管理
            startActivity(new Intent(getApplicationContext(),ProductManageActivity.class));
        } else if (id == R.id.userManageRelativeLayout) {
            //跳转至用户管理
            startActivity(new Intent(getApplicationContext(), UserManageActivity.class));
        } else if (id == R.id.userFeedbackRelativeLayout) {
            //跳转至用户反馈
            Intent intent1 = new Intent(getApplicationContext(),CustomerHelpListActivity.class);
            // Launched for a result so that handling feedback can refresh the unread count shown
            // on this screen.
            intentActivityResultLauncher.launch(intent1);
        } else if (id == R.id.activityRelativeLayout) {
            //跳转至活动发布
            startActivity(new Intent(getApplicationContext(),NoticeAnnouncementActivity.class));
        } else if (id == R.id.upgradeRelativeLayout) {
            //跳转至更新发布
            startActivity(new Intent(getApplicationContext(),NoticeUpgradeActivity.class));
        } else if (id == R.id.updatePasswordRelativeLayout) {
            //跳转至密码修改
            Intent intent2 = new Intent(getApplicationContext(),PasswordUpdateActivity.class);
            // Also routed through the launcher, so a successful password change with result data
            // triggers initData as well.
            intentActivityResultLauncher.launch(intent2);
        }
    }
    //右侧点击事件
    @Override
    protected void onRightClick() {
        // Sets the application's manage-exit flag to true before leaving.
        ToastUtil.showToast(this,"已安全退出");
        UserApplication.getInstance().saveManageExit(true);
        //关闭当前页面，跳回至主页面
        Intent intent = new Intent(this,MainActivity.class);
        // The tab index is passed as the string "3", not an int, so the receiver has to read it as
        // a String extra.
        intent.putExtra("index","3");
        startActivity(intent);
        // Finishing this activity removes it from the back stack, so Back from MainActivity does
        // not reopen the admin screen.
        finish();
    }

    //初始化数据
    private void initData(){
        //获取植物数量
        getBotanyNum();
        //查询机构信息
        getCompanyList();
        //获取客户反馈
        getCusomerHelpList();
    }

    private void getBotanyNum(){
        // Requests the plant count with an empty filter map. Only the "data" field of the reply is
        // read.
        BotanyManager.getBotanyListSize(0, "1", new HashMap<>(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int statusCode, String body) {
                System.out.println("查询植物列表========="+body);
                Integer tsSize = 0;
                try {
                    JSONObject jsonObject = JSON.parseObject(body);
                    String str = jsonObject.getString("data");
                    // A missing "data" field leaves the count at 0. For example, {"data":"12"}
                    // yields 12 and displays "12种".
                    if(str!=null){
                        tsSize = Integer.parseInt(str);
                    }
                    Integer finalTsSize = tsSize;
                    // setText has to run on the main thread, so the update is posted through
                    // runOnUiThread from the network callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            tv_botany_numm.setText("" + finalTsSize+"种");
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onHttpError(int requestType, Exception error) {

            }
        });
    }
    private void getCompanyList(){
        // The count comes from the size of the returned list, not from a numeric field in the
        // body.
        UserManager.getUserCount(0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int statusCode, String body) {
                System.out.println("查询用户数量列表========="+body);
                Integer userCount = 0;
                try {
                    JSONObject jsonObject = JSON.parseObject(body);
                    // The project's own JSON helper turns the "data" array into typed objects.
                    // Only the number of elements is used. For example, a five-element array
                    // displays "5个组织".
                    List<UserCompanyStatistics> deviceList = com.fenriza.xiaosenlin.util.JSON.parseArray(jsonObject.getString("data"),
                            UserCompanyStatistics.class);
                    // A null list keeps the count at 0, so the label shows "0个组织".
                    if(deviceList!=null){
                        userCount = deviceList.size();
                    }
                    Integer finalTsSize = userCount;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            tv_company_sum.setText("" + finalTsSize+"个组织");
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onHttpError(int requestType, Exception error) {

            }
        });
    }

    //查询用户反馈
    private void getCusomerHelpList(){
        Map<String,String> map = new HashMap<>();
        // The only filter sent to the server is manageStatus=1. Whatever entries come back are
        // counted as unread.
        map.put("manageStatus","1");
        CustomerHelpManager.getCustomerHelpList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int statusCode, String body) {
                System.out.println("查询反馈列表========="+body);
                Integer userCount = 0;
                try {
                    JSONObject jsonObject = JSON.parseObject(body);
                    // Every entry of the returned "data" array counts once. Three entries display
                    // "3条未读", and a null list displays "0条未读".
                    List<CustomerHelpDO> deviceList = com.fenriza.xiaosenlin.util.JSON.parseArray(jsonObject.getString("data"),
                            CustomerHelpDO.class);
                    if(deviceList!=null){
                        userCount = deviceList.size();
                    }
                    Integer finalCount = userCount;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            tv_help_num.setText("" + finalCount+"条未读");
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onHttpError(int requestType, Exception error) {

            }
        });
    }
}
