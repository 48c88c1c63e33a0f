/*
 * Shows the company management screen: it loads the current user's company, the number of on-job
 * members and the number of tasks, then fetches product-grade records to fill in limits, usage
 * figures and progress bars. initData starts three server requests; each callback parses the
 * response and posts its view updates with runOnUiThread. The member and task callbacks store
 * their counts in userNum and taskNum, then call getProductDetail for the user's own grade. The
 * company callback calls it for the next grade up. Tapping a row opens another screen, and a
 * successful return from the company editor reloads all data.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.MainActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.task.TaskProjetTypeActivity;
import com.fenriza.xiaosenlin.activity.task.TaskTypeActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.manager.CompanyManager;
import com.fenriza.xiaosenlin.manager.ProductManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.ProductGradeDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.JSON;
import com.fenriza.xiaosenlin.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCompanyActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to this object, so a
     * newer instance's reference is not wiped when an older one is destroyed.
     */
    public static UserCompanyActivity instance;
    private static final String TAG = "UserCompanyActivity";

    private ImageView iv_company_logo, iv_company_grade;
    private TextView tv_company_name, tv_task_guimo, tv_member_guimo;
    private TextView tv_botany_num, tv_task_limit, tv_member_limit, tv_member_percentage, tv_task_percentage, tv_shengji, tv_qushengji, tv_company_time;
    private LinearLayout ll_update_fuze, ll_update_canyu, ll_product_type, ll_new_member_apply, ll_recharge_go, ll_member_goto, ll_member_manage, ll_add_new_member, ll_company_detail_goto, ll_task_type, ll_task_delete, ll_task_goto;
    private ProgressBar pb_member, pb_task;

    private User user;
    /**
     * Boxed counts that stay null until the user-list and task-list responses arrive. Each one is
     * read only in the matching "member" or "task" branch of getProductDetail, and that call is
     * issued right after the count is assigned.
     */
    private Integer userNum, taskNum;

    /**
     * Replaced on each company detail response and never set to null by it, because an empty
     * payload is swapped for a new CompanyDO. It is handed to the editor screen as a Serializable
     * extra, so a tap before the first response passes null.
     */
    private CompanyDO companyDO;
    /**
     * Assigned in result(), which onCreate calls; only the company detail row launches through it.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_company);
        setTitle("企业管理");
        setTitleRight("咨询客服",null);
        instance = this;
        // Views must be bound before initData runs, because every response callback writes into
        // them.
        init();
        initData();
        // registerForActivityResult has to run while the activity is being created. The launcher
        // is used only from a click, so registering it after initData's asynchronous requests
        // start is still in time.
        result();

    }

    private void init() {
        // Cached once per creation. getCompanyDetail and getUserList read its company id, and both
        // list callbacks read its VIP grade. getTaskList reads the current user again instead.
        user = UserApplication.getInstance().getCurrentUser();

        ll_recharge_go = findViewById(R.id.ll_recharge_go);
        ll_add_new_member = findViewById(R.id.ll_add_new_member);
        ll_new_member_apply = findViewById(R.id.ll_new_member_apply);
        ll_member_manage = findViewById(R.id.ll_member_manage);
        iv_company_logo = findViewById(R.id.iv_company_logo);
        ll_task_type = findViewById(R.id.ll_task_type);
        tv_company_name = findViewById(R.id.tv_company_name);
        ll_company_detail_goto = findViewById(R.id.ll_company_detail_goto);
        iv_company_grade = findViewById(R.id.iv_company_grade);
        tv_botany_num = findViewById(R.id.tv_botany_num);
        tv_task_limit = findViewById(R.id.tv_task_limit);
        tv_member_limit = findViewById(R.id.tv_member_limit);
        tv_shengji = findViewById(R.id.tv_shengji);
        tv_qushengji = findViewById(R.id.tv_qushengji);
        tv_company_time = findViewById(R.id.tv_company_time);
        ll_member_goto = findViewById(R.id.ll_member_goto);
        tv_member_guimo = findViewById(R.id.tv_member_guimo);
        tv_task_guimo = findViewById(R.id.tv_task_guimo);
        tv_member_percentage = findViewById(R.id.tv_member_percentage);
        tv_task_percentage = findViewById(R.id.tv_task_percentage);
        pb_member = findViewById(R.id.pb_member);
        pb_task = findViewById(R.id.pb_task);
        ll_task_delete = findViewById(R.id.ll_task_delete);
        ll_task_goto = findViewById(R.id.ll_task_goto);
        ll_update_canyu = findViewById(R.id.ll_update_canyu);
        ll_update_fuze = findViewById(R.id.ll_update_fuze);
        ll_product_type = findViewById(R.id.ll_product_type);


        ll_add_new_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), AddNewMemberActivity.class);
                startActivity(intent);
            }
        });

        ll_new_member_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), NewMemberApplyActivity.class);
                startActivity(intent);
            }
        });

        // ll_member_manage and ll_member_goto both open the same member management screen.
        ll_member_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MemberManageActivity.class);
                startActivity(intent);
            }
        });

        ll_task_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), TaskTypeActivity.class);
                startActivity(intent);
            }
        });

        // Unlike the other rows, this one starts through the result launcher, so an edit saved in
        // CompanyManageActivity triggers a reload here.
        ll_company_detail_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), CompanyManageActivity.class);
                Bundle bundle = new Bundle();
                // The "update" status and the current company travel together in one bundle; the
                // editor receives whatever companyDO holds at tap time.
                bundle.putString("status", "update");
                bundle.putSerializable("company", companyDO);
                intent.putExtras(bundle);
                intentActivityResultLauncher.launch(intent);
            }
        });

        ll_member_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MemberManageActivity.class);
                startActivity(intent);
            }
        });

        ll_task_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), DeleteTaskActivity.class);
                startActivity(intent);
            }
        });

        ll_recharge_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), UserRechargeListActivity.class);
                startActivity(intent);
            }
        });

        ll_task_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), CompanyTaskActivity.class);
                startActivity(intent);
            }
        });

        // The fuze and canyu rows open the same SettingTaskUserActivity and differ only in the
        // "type" extra, "fuze" or "canyu".
        ll_update_fuze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SettingTaskUserActivity.class);
                intent.putExtra("type","fuze");
                startActivity(intent);
            }
        });

        ll_update_canyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SettingTaskUserActivity.class);
                intent.putExtra("type","canyu");
                startActivity(intent);
            }
        });

        ll_product_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), TaskProjetTypeActivity.class);
                startActivity(intent);
            }
        });

    }

    private void result() {
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                System.out.println("result=====" + result);
                // Reloads only when the editor returns RESULT_OK with a result intent. A cancelled
                // return, or one without data, leaves the screen unchanged.
                if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                    initData();
                }
            }
        });
    }

    /**
     * Three independent requests whose responses can arrive in any order. Each one calls
     * getProductDetail, with "non", "member" or "task". Only the "non" one (the next grade) writes
     * the botany count and the member and task limit texts.
     */
    private void initData() {
        getUserList();
        getTaskList();
        getCompanyDetail();
    }

    //获取企业详情
    private void getCompanyDetail() {
        // Request code 0. On success the "data" field of the response is parsed into companyDO and
        // all view work is posted to the UI thread. A failed request reaches the empty onHttpError
        // and leaves every view as it was.
        CompanyManager.getCompanyDetail(0, user.getCompanyId(),new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int responseCode, String result) {
                System.out.println("查询企业详情=========" + result);
                try {
                    // A malformed body throws JSONException, which is caught below, so neither
                    // companyDO nor the views change.
                    String data = JSON.parseObject(result).getString("data");
                    companyDO = JSON.parseObject(data, CompanyDO.class);
                    // Replacing a null parse result with an empty object lets the UI code below
                    // call its getters. The name then shows as whatever the empty object returns,
                    // and the logo falls back to the default image.
                    if (companyDO == null) {
                        companyDO = new CompanyDO();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            tv_company_name.setText(companyDO.getCompanyName());
                            // A null or empty image path uses the bundled default logo, made into
                            // a RoundedBitmapDrawable with anti-aliasing and a large corner radius
                            // so it appears round.
                            if (companyDO.getCompanyImg() == null || "".equals(companyDO.getCompanyImg())) {
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_company_img);
                                RoundedBitmapDrawable img = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                                img.setAntiAlias(true);
                                img.setCornerRadius(180.0f);
                                iv_company_logo.setImageDrawable(img);
                            } else {
                                // A stored image path is appended to a fixed server prefix and
                                // loaded by Glide with a CircleCrop transform, so both branches
                                // show a circular logo.
                                Glide.with(getApplicationContext()).load("http://www.app-server.example" + companyDO.getCompanyImg())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(iv_company_logo);
                            }

                            Long vipGrade = companyDO.getVipGrade() == null ? Long.valueOf(0L) : companyDO.getVipGrade();
                            String today = DateTimeUtil.getCurrentDateStr();
                            // dayNum is the day difference between today's date string and the
                            // company end time, as DateTimeUtil computes it. It is used only in
                            // the remaining-time label.
                            long dayNum = DateTimeUtil.getDaySub(today, companyDO.getEndTime());
                            // Each grade fetches the product of the grade above it, so the upgrade
                            // row can show that grade's limits: 1→2 up to 6→7. Grade 7 has no
                            // higher grade and re-fetches 7. Grade 8 is the trial grade and points
                            // to 2, like grade 1. A grade outside 1–8 leaves the grade icon and
                            // labels untouched and fetches nothing. A missing grade is read as 0,
                            // so it falls outside 1–8.
                            if (vipGrade == 1) {
                                iv_company_grade.setBackgroundResource(R.drawable.vip1);
                                tv_shengji.setText("升级达人版");
                                // Grade 1 hides the remaining-time label instead of filling it.
                                // Grades 2 to 8 set its text but do not change its visibility.
                                tv_company_time.setVisibility(View.GONE);

                                getProductDetail(2, "non");
                            } else if (vipGrade == 2) {
                                iv_company_grade.setBackgroundResource(R.drawable.vip2);
                                tv_shengji.setText("升级专业版v1");
                                tv_company_time.setText("VIP剩余" + dayNum + "天");

                                getProductDetail(3, "non");
                            } else if (vipGrade == 3) {
                                iv_company_grade.setBackgroundResource(R.drawable.vip3);
                                tv_shengji.setText("升级专业版v2");
                                tv_company_time.setText("VIP剩余" + dayNum + "天");

                                getProductDetail(4, "non");
                            } else if (vipGrade == 4) {
                                iv_company_grade.setBackgroundResource(R.drawable.vip4);
                                tv_shengji.setText("升级专业版v3");
                                tv_company_time.setText("VIP剩余" + dayNum + "天");

                                getProductDetail(5, "non");
                            } else if (vipGrade == 5) {
                                iv_company_grade.setBackgroundResource(R.drawable.vip5);
                                tv_shengji.setText("升级专业版v4");
                                tv_company_time.setText("VIP剩余" + dayNum + "天");

                                getProductDetail(6, "non");
                            } else if (vipGrade == 6) {
                                iv_company_grade.setBackgroundResource(R.drawable.vip6);
                                tv_shengji.setText("升级专业版v5");
                                tv_company_time.setText("VIP剩余" + dayNum + "天");

                                getProductDetail(7, "non");
                            } else if (vipGrade == 7) {
                                iv_company_grade.setBackgroundResource(R.drawable.vip7);
                                tv_shengji.setText("专业版v5");
                                tv_company_time.setText("VIP剩余" + dayNum + "天");

                                getProductDetail(7, "non");
                            } else if (vipGrade == 8) {
                                iv_company_grade.setBackgroundResource(R.drawable.vip8);
                                tv_shengji.setText("升级达人版");
                                // The trial grade uses its own label prefix for the remaining
                                // days; the other paid grades share "VIP剩余".
                                tv_company_time.setText("VIP体验版剩余" + dayNum + "天");

                                getProductDetail(2, "non");
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int responseCode, Exception e) {

            }
        });

    }

    //获取产品详情按等级
    private void getProductDetail(int vipLevel, String init) {
        // init selects which views the response fills: "non" fills the upgrade row, "member" fills
        // member usage, and "task" fills task usage. The three calls can be in flight at once, and
        // each writes only its own views.
        ProductManager.getProductDetail(0, vipLevel, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int responseCode, String result) {
                System.out.println("查询产品详情=========" + result);
                try {
                    // The envelope is read with fastjson directly, and the inner "data" string is
                    // parsed with the project's JSON wrapper into ProductGradeDO.
                    String data = com.alibaba.fastjson.JSON.parseObject(result).getString("data");
                    ProductGradeDO productGradeDO = JSON.parseObject(data, ProductGradeDO.class);
                    if (productGradeDO == null) {
                        productGradeDO = new ProductGradeDO();
                    }
                    // A copy in a local variable that is not reassigned, so the anonymous Runnable
                    // can capture it.
                    ProductGradeDO finalProductGradeDO = productGradeDO;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            String member = finalProductGradeDO.getMemberLimit();
                            String memberLimit;
                            // A product without limit strings updates nothing. "不限" is the
                            // only value treated as unlimited; anything else is shown as a number.
                            if (member == null || finalProductGradeDO.getTaskLimit() == null) {
                                return;
                            }
                            // For example, a limit of "10" becomes "成员上限10人", and "不限" becomes
                            // "成员无上限". The task limit below follows the same pattern with "条".
                            if (!member.equals("不限")) {
                                memberLimit = "成员上限" + member + "人";
                            } else {
                                memberLimit = "成员无上限";
                            }
                            String task = finalProductGradeDO.getTaskLimit();
                            String taskLimit;
                            if (!task.equals("不限")) {
                                taskLimit = "任务上限" + task + "条";
                            } else {
                                taskLimit = "任务无上限";
                            }
                            // Only this branch writes the botany count, so the count shown comes
                            // from the grade chosen in getCompanyDetail, not from the user's own
                            // grade.
                            if ("non".equals(init)) {
                                tv_botany_num.setText("植物数据" + finalProductGradeDO.getBotanyNum() + "种");
                                tv_member_limit.setText(memberLimit);
                                tv_task_limit.setText(taskLimit);
                            }
                            if ("member".equals(init)) {
                                // The usage text shows the raw limit string, so an unlimited grade
                                // reads like "3/不限".
                                tv_member_guimo.setText(userNum + "/" + finalProductGradeDO.getMemberLimit());   // 成员规模
                                // Unlimited is turned into a denominator of 99999 so the
                                // percentage stays near zero. With 3 members it works out as 3 /
                                // 99999 * 100 ≈ 0.003, which rounds to 0%.
                                String memTmp = memberLimit.equals("成员无上限") ? "99999" : finalProductGradeDO.getMemberLimit();   // 无上限则设置为99999
                                // Worked example: userNum 3 and limit "10" give 3 / 10 * 100 =
                                // 30.0, and Math.round yields 30. The label reads "30%" and the
                                // bar is set to 30.
                                int num = Math.round(Float.parseFloat(userNum + "") / Float.parseFloat(memTmp) * 100);
                                tv_member_percentage.setText(num + "%");  // 成员百分比
                                pb_member.setProgress(num);
                            }
                            if ("task".equals(init)) {
                                tv_task_guimo.setText(taskNum + "/" + finalProductGradeDO.getTaskLimit());   // 任务规模
                                String memTmp = taskLimit.equals("任务无上限") ? "99999" : finalProductGradeDO.getTaskLimit();   // 无上限则设置为99999
                                // The label keeps one decimal while the bar gets the rounded
                                // integer. For example, taskNum 1 and limit "3" give 33.333…, so
                                // the label reads "33.3%" and the bar is set to 33.
                                Float aFloat = Float.parseFloat(taskNum + "") / Float.parseFloat(memTmp) * 100;
                                DecimalFormat df = new DecimalFormat("0.0");//设置保留位数
                                String percentage = df.format(aFloat);
                                int num = Math.round(Float.parseFloat(taskNum + "") / Float.parseFloat(memTmp) * 100);
                                tv_task_percentage.setText(percentage + "%");  // 任务百分比
                                pb_task.setProgress(num);

                            }

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int responseCode, Exception e) {

            }
        });
    }

    //获取用户列表
    private void getUserList() {

        // Asks for users with onJob "1" in the cached user's company. The size of the returned
        // list becomes the member count used for usage.
        Map<String, String> param = new HashMap<>();
        param.put("onJob", "1");
        param.put("companyId", String.valueOf(user.getCompanyId()));
        UserManager.getUserList(0, param,new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int responseCode, String result) {
                System.out.println("查询地市列表=========" + result);
                try {
                    String data = com.alibaba.fastjson.JSON.parseObject(result).getString("data");
                    List<User> userList = JSON.parseArray(data, User.class);
                    // Missing or null data becomes an empty list, so userNum is 0 rather than
                    // null.
                    if (userList == null) {
                        userList = new ArrayList<>();
                    }
                    List<User> finalUserList = userList;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            userNum = finalUserList.size();
                            // Uses the logged-in user's own VIP grade, not the company's, to fetch
                            // the limits that current usage is measured against.
                            getProductDetail(user.getVipGrade().intValue(), "member");
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int responseCode, Exception e) {

            }
        });


    }

    //获取任务列表
    private void getTaskList() {
        // Reads the current user from the application again, separately from the cached user
        // field, to get the company id.
        User currentUser = UserApplication.getInstance().getCurrentUser();
        Map<String, String> param = new HashMap<>();
        // Filters tasks with taskMode "1" for the company. The number of tasks returned is what
        // the task usage figures compare against the limit.
        param.put("taskMode", "1");
        param.put("companyId", String.valueOf(currentUser.getCompanyId()));
        BotanyTaskManager.getTaskList(0, param,new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int responseCode, String result) {
                System.out.println("查询进行中的任务列表=========" + result);
                try {
                    String data = com.alibaba.fastjson.JSON.parseObject(result).getString("data");
                    List<BotanyTaskDO> taskList = JSON.parseArray(data, BotanyTaskDO.class);
                    // As with the member list, an empty or missing list gives a count of 0, which
                    // shows as "0/limit" and a 0% bar.
                    if (taskList == null) {
                        taskList = new ArrayList<>();
                    }
                    List<BotanyTaskDO> finalTaskList = taskList;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            taskNum = finalTaskList.size();
                            // The task count is set before this call, so the "task" branch of the
                            // product response reads a filled taskNum.
                            getProductDetail(user.getVipGrade().intValue(), "task");
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int responseCode, Exception e) {

            }
        });

    }

    @Override
    public void onRightClick() {
        // The right-hand title action, labelled "咨询客服" in onCreate, opens AboutUsActivity.
        Intent intent = new Intent(getApplicationContext(), AboutUsActivity.class);
        startActivity(intent);
    }

    @Override
    public void back() {
        // Back does not simply pop this screen: it starts MainActivity and then finishes this
        // activity.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears the static reference if no newer UserCompanyActivity has replaced it in the
        // meantime.
        if (instance == this) {
            instance = null;
        }
    }

}
