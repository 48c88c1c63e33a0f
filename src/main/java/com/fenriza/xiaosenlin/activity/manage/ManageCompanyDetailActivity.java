/*
 * Shows one company's details to an administrator and lets them raise its VIP grade at no charge.
 * The company id from the launching intent drives three requests: the company detail, the count of
 * on-job users and the count of tasks with task mode 1. The detail callback sets `grade` and
 * `gradename`, which the grade row's click handler reads to offer only later levels and to word
 * the confirm dialog. Confirming saves a recharge record with zero money, and a 200 reply reloads
 * all three requests. A result launcher registered in `onCreate` also reloads them when a launched
 * activity returns `RESULT_OK` with data.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.gzuliyujiang.wheelpicker.LinkagePicker;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.user.AboutUsActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.manager.CompanyManager;
import com.fenriza.xiaosenlin.manager.RechargeRecordManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.RechargeRecordDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageCompanyDetailActivity extends BaseActivity  {

    /**
     * Log tag passed to `Log.d` in the response callbacks below.
     */
    private static final String TAG = "UserCompanyActivity";

    private LinearLayout ll_choose_grade;

    private ImageView iv_company_logo;

    private ImageView iv_company_grade;

    private TextView tv_user_name;

    private TextView tv_mobile;

    private TextView tv_create_time;

    private TextView tv_city_name;

    private TextView tv_company_name;

    private TextView tv_user_num;

    private TextView tv_task_num;

    private TextView tv_grade_name;

    /**
     * VIP grade from the last detail response; null until that response arrives, which keeps the
     * picker from opening.
     */
    private Long grade;

    /**
     * Company id read from the intent in `init`; sent with every request and stored on the
     * recharge record.
     */
    private Integer id;

    /**
     * Display name of the current grade, set by the detail callback and used in the confirm dialog
     * text.
     */
    String gradename = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `init` runs before `initData` because the response callbacks write to the views and use
        // the `id` that `init` reads from the intent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_company_detail);
        setTitle("用户详情");
        init();
        initData();
        // `registerForActivityResult` has to be called before the activity is started, so the
        // launcher is registered here in `onCreate`.
        result();
    }

    /**
     * Reads the company id and binds views. A missing "id" extra gives 0, and that 0 is then sent
     * in every request. The grade row opens a two-level picker: a grade, then a card type.
     */
    private void init() {

        //获取跳转传的值
        id = getIntent().getIntExtra("id", 0);

        iv_company_logo = findViewById(R.id.iv_company_logo);

        tv_company_name = findViewById(R.id.tv_company_name);

        iv_company_grade = findViewById(R.id.iv_company_grade);

        tv_user_name = findViewById(R.id.tv_user_name);

        tv_mobile = findViewById(R.id.tv_mobile);

        tv_create_time = findViewById(R.id.tv_create_time);

        tv_city_name = findViewById(R.id.tv_city_name);

        tv_user_num = findViewById(R.id.tv_user_num);

        tv_task_num = findViewById(R.id.tv_task_num);

        tv_grade_name = findViewById(R.id.tv_grade_name);

        ll_choose_grade = findViewById(R.id.ll_choose_grade);

        //选择套餐版本与套餐期限
        ll_choose_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new picker and list are built on every click, so they always follow the latest
                // `grade`.
                LinkagePicker picker = new LinkagePicker(ManageCompanyDetailActivity.this);
                List<String> showList = new ArrayList<>();
                // The index of each name here is what the start offset below cuts against: 0 is
                // 免费版, 1 is 达人版, and 2 to 6 are 专业版V1 to V5.
                List<String> dataList = new ArrayList<>();
                dataList.add("免费版");
                dataList.add("达人版");
                dataList.add("专业版V1");
                dataList.add("专业版V2");
                dataList.add("专业版V3");
                dataList.add("专业版V4");
                dataList.add("专业版V5");

                int start;
                // Until the detail response has set `grade`, the click does nothing.
                if(grade == null){
                    return;
                }
                // Picks the first index to offer. Most grades use the grade number as the index,
                // which skips the current level and everything below it. For example, grade 2
                // (达人版) gives start 2, so V1 to V5 are offered. Grade 7 (V5) gives 6, so only V5
                // is offered. Grade 8 gives 5, so V4 and V5 are offered. A grade of 7 or more
                // would otherwise run past the end of the list.
                if(grade == 8){
                    start = 5;
                }else if(grade == 7){
                    start = 6;
                }else{
                    start = grade.intValue();
                }
                // Copies the names from `start` to the end into the list the picker shows; a start
                // of 7 or more would leave it empty.
                for (int i = start;i<dataList.size();i++){
                    showList.add(dataList.get(i));
                }
                picker.setData(new LinkageProvider() {
                    @Override
                    public boolean firstLevelVisible() {
                        // Only two levels are shown: the grade names, and under each one the same
                        // two card types.
                        return true;
                    }

                    @Override
                    public boolean thirdLevelVisible() {
                        return false;
                    }

                    @Override
                    public List<?> provideFirstData() {
                        return showList;
                    }

                    @Override
                    public List<?> linkageSecondData(int firstIndex) {
                        // Every grade offers the same card types, whichever first-level index is
                        // chosen.
                        return Arrays.asList("年卡", "季卡");
                    }

                    @Override
                    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
                        return new ArrayList();
                    }

                    @Override
                    public int findFirstIndex(Object firstValue) {
                        // All the index lookups return 0, so the picker opens on the first entry
                        // of each level.
                        return 0;
                    }

                    @Override
                    public int findSecondIndex(int firstIndex, Object secondValue) {
                        return 0;
                    }

                    @Override
                    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
                        return 0;
                    }


                });
                // Called with the chosen grade name and card type; the third value is unused
                // because the third level is hidden.
                picker.setOnLinkagePickedListener(new OnLinkagePickedListener() {
                    @Override
                    public void onLinkagePicked(Object first, Object second, Object third) {
                        System.out.println("first============" + first);
                        System.out.println("second============" + second);

                        //弹出确认窗口提示用户

                        AlertDialog dialog = new AlertDialog.Builder(ManageCompanyDetailActivity.this, R.style.myDialog1)
                                .setTitle("提示")
                                .setMessage("VIP等级由" + gradename + "升级为" + first + "？")
                                .setCancelable(false)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //上传类型
                                        String type = second.equals("年卡")?"1":"2";

                                        // Maps the chosen name to a grade id, one above its
                                        // position in `dataList` (达人版 is 2, V5 is 7). Any name
                                        // that matches no branch, such as 免费版, keeps 0.
                                        Integer gradeId = 0;
                                        if(first.equals("达人版")){
                                            gradeId = 2;
                                        }else if(first.equals("专业版V1")){
                                            gradeId = 3;
                                        }else if(first.equals("专业版V2")){
                                            gradeId = 4;
                                        }else if(first.equals("专业版V3")){
                                            gradeId = 5;
                                        }else if(first.equals("专业版V4")){
                                            gradeId = 6;
                                        }else if(first.equals("专业版V5")){
                                            gradeId = 7;
                                        }


                                        // The id is passed twice, once as a number and once as its
                                        // decimal text, which fills the record's grade field.
                                        rechage(type,gradeId,String.valueOf(gradeId));

                                        // The dialog is closed right after the save request is
                                        // started; the result is reported later by a toast.
                                        dialog.cancel();


                                    }
                                })
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //关闭窗口
                                        dialog.cancel();

                                    }
                                }).create();
                        dialog.show();
                        // The window size is set after `show()`: the screen width minus 160
                        // pixels, and a fixed height of 550 pixels.
                        WindowManager.LayoutParams params =
                                dialog.getWindow().getAttributes();
                        params.width = getResources().getDisplayMetrics().widthPixels-160;
                        params.height = 550;
                        dialog.getWindow().setAttributes(params);
                    }
                });

                //显示
                picker.show();
            }
        });

    }

    /**
     * Builds a recharge record for company `id` and saves it through `RechargeRecordManager`. The
     * record carries the signed-in user as operator, a money value of 0, the card type ("1" for
     * 年卡, "2" otherwise), the grade, the fixed pay type 超管赠送 and a fresh order number.
     */
    private void rechage(String type, Integer gradeId, String gradeName) {
        User user = UserApplication.getInstance().getCurrentUser();
        RechargeRecordDO rechargeRecordDO = new RechargeRecordDO();
        rechargeRecordDO.setCompanyId(id);
        // The company name is taken from the text view, so it is whatever the last detail response
        // displayed.
        rechargeRecordDO.setCompanyName(tv_company_name.getText().toString());
        rechargeRecordDO.setUserId(user.getId());
        rechargeRecordDO.setUserName(user.getRealName());
        rechargeRecordDO.setMoney(0);
        rechargeRecordDO.setType(type);
        rechargeRecordDO.setGradeId(gradeId);
        rechargeRecordDO.setGrade(gradeName);
        rechargeRecordDO.setPayType("超管赠送");
        rechargeRecordDO.setOrderNo(getOrderno());
        RechargeRecordManager.saveManageRechargeRecord(rechargeRecordDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int statusCode, int flag, String data) {
                System.out.println("查询植物列表=========" + data);
                try {
                    com.alibaba.fastjson.JSONObject json = JSON.parseObject(data);
                    // The reply's "code" field comes as a string and is converted to a number
                    // before it is compared.
                    Integer code = Integer.valueOf(json.getString("code"));

                    // On 200, the detail and both counts are requested again so the new grade
                    // shows. Any other code only shows a toast, and network errors show one too.
                    if (code == 200) {
                        ToastUtil.showToast(ManageCompanyDetailActivity.this,"修改成功");
                        initData();
                    } else {
                        ToastUtil.showToast(ManageCompanyDetailActivity.this,"服务异常，请稍后再试");
                    }



                } catch (JSONException e) {
                    // When the reply cannot be parsed, only a stack trace is printed, so the user
                    // sees no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int statusCode, Exception e) {
                ToastUtil.showToast(ManageCompanyDetailActivity.this,"服务异常，请稍后再试");
            }

        });
    }

    /**
     * Launcher whose callback reloads the page data; it is set once by `result()` in `onCreate`.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    private void result(){
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback<ActivityResult>) result -> {
                    //此处是跳转的result回调方法
                    System.out.println("result====="+result);
                    // A result with no data intent is ignored, whatever its result code.
                    if (result.getData() == null) {
                        return;
                    }
                    if (result.getResultCode() == RESULT_OK) {
                        initData();
                    }
                });
    }
    /**
     * Fires the user count, task count and company detail requests. Each one updates only its own
     * views, so the order of the replies does not matter. Called on create, after a 200 from a
     * save, and on an OK activity result.
     */
    private void initData() {

        getUserList();

        getTaskList();

        getCompanyDetail();

    }



    /**
     * 获取企业详情
     */
    private void getCompanyDetail() {

        // Requests the company detail for `id`. The reply's "data" field is parsed again into a
        // `CompanyDO` and shown on the UI thread. A null parse falls back to an empty `CompanyDO`,
        // so the views are still updated, with empty values.
        CompanyManager.getCompanyDetail(0,id,new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int statusCode, int flag, String data) {
                System.out.println("查询企业详情=========" + data);
                try {
                    CompanyDO companyDO = com.fenriza.xiaosenlin.util.JSON.parseObject(com.fenriza.xiaosenlin.util.JSON.parseObject(data).getString("data"), CompanyDO.class);
                    CompanyDO finalCompanyDO = companyDO != null ? companyDO : new CompanyDO();

                    // View updates are posted with `runOnUiThread` because the response callback
                    // is not assumed to run on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            tv_company_name.setText(finalCompanyDO.getCompanyName());

                            // A non-empty image path is loaded from the server with Glide and
                            // cropped to a circle. Otherwise the bundled default image is rounded
                            // with a 180-pixel corner radius.
                            if(finalCompanyDO.getCompanyImg() != null && !"".equals(finalCompanyDO.getCompanyImg())){
                                Glide.with(getApplicationContext())
                                        .load("http://www.app-server.example"+finalCompanyDO.getCompanyImg())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(iv_company_logo);
                            }else{
                                // 加载bitmap
                                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.default_company_img);
                                // 创建 圆角矩形 RoundedBitmapDrawable
                                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(),bmp);
                                roundedBitmapDrawable.setAntiAlias(true);
                                roundedBitmapDrawable.setCornerRadius(180);
                                iv_company_logo.setImageDrawable(roundedBitmapDrawable);
                            }

                            // Grades 1 to 8 each set their own badge drawable and name. Any other
                            // value leaves the badge and `gradename` as they were before.
                            grade = finalCompanyDO.getVipGrade();
                            if(grade == 1){
                                iv_company_grade.setBackgroundResource(R.drawable.vip1);
                                gradename = "免费版";

                            }else if(grade == 2){
                                iv_company_grade.setBackgroundResource(R.drawable.vip2);
                                gradename = "达人版";

                            }else if(grade == 3){
                                iv_company_grade.setBackgroundResource(R.drawable.vip3);
                                gradename = "专业版V1";

                            }else if(grade == 4){
                                iv_company_grade.setBackgroundResource(R.drawable.vip4);
                                gradename = "专业版V2";

                            }else if(grade == 5){
                                iv_company_grade.setBackgroundResource(R.drawable.vip5);
                                gradename = "专业版V3";

                            }else if(grade == 6){
                                iv_company_grade.setBackgroundResource(R.drawable.vip6);
                                gradename = "专业版V4";

                            }else if(grade == 7){
                                iv_company_grade.setBackgroundResource(R.drawable.vip7);
                                gradename = "专业版V5";
                            }else if(grade == 8){
                                iv_company_grade.setBackgroundResource(R.drawable.vip8);
                                gradename = "体验版";
                            }
                            tv_grade_name.setText(gradename);

                            // Shows the real name when it is present and not empty, otherwise the
                            // tourist name.
                            tv_user_name.setText(finalCompanyDO.getRealName() != null && !finalCompanyDO.getRealName().equals("")?finalCompanyDO.getRealName():finalCompanyDO.getTouristName());

                            tv_mobile.setText(finalCompanyDO.getMobile());

                            // The creation time is shown as year/month/day, for example
                            // 2021/03/05.
                            tv_create_time.setText(DateTimeUtil.transformDateToString(finalCompanyDO.getCreateTime(), "yyyy/MM/dd"));

                            tv_city_name.setText(finalCompanyDO.getCityName());

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int statusCode, Exception e) {

            }
        });
    }

    /**
     * Counts the company's users by asking for those with onJob 1 in company `id` and showing the
     * size of the returned list. A null list counts as 0.
     */
    private void getUserList() {

        Map<String, String> params = new HashMap<>();
        params.put("onJob", "1");
        params.put("companyId", String.valueOf(id));
        UserManager.getUserList(0, params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int statusCode, int flag, String data) {
                System.out.println("查询地市列表=========" + data);
                try {
                    List<User> userList = com.fenriza.xiaosenlin.util.JSON.parseArray(JSON.parseObject(data).getString("data"), User.class);
                    List<User> finalUserList = userList != null ? userList : new ArrayList<User>();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            Integer num = finalUserList.size();
                            tv_user_num.setText(num+"");

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int statusCode, Exception e) {

            }
        });
    }

    /**
     * Counts the company's tasks with taskMode 1 the same way: the size of the returned list is
     * shown, and a null list shows 0.
     */
    private void getTaskList(){
        Map<String, String> params = new HashMap<>();
        params.put("taskMode", "1");
        params.put("companyId", String.valueOf(id));
        BotanyTaskManager.getTaskList(0, params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int statusCode, int flag, String data) {
                System.out.println("查询进行中的任务列表=========" + data);
                try {
                    List<BotanyTaskDO> taskList = com.fenriza.xiaosenlin.util.JSON.parseArray(JSON.parseObject(data).getString("data"), BotanyTaskDO.class);
                    List<BotanyTaskDO> finalTaskList = taskList != null ? taskList : new ArrayList<BotanyTaskDO>();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            Integer num = finalTaskList.size();
                            tv_task_num.setText(num+"");

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int statusCode, Exception e) {

            }
        });
    }



    @Override
    public void onRightClick() {
        // The title bar's right button opens the about page.
        startActivity(new Intent(getApplicationContext(), AboutUsActivity.class));
    }


    //生成订单号
    private String getOrderno() {
        // Order number: a 14-digit timestamp followed by a 5-digit random number. `Math.random()`
        // lies in [0,1), so (r·9+1)·10000 falls in [10000, 100000), and a value of 0.5 gives
        // 55000. Two numbers made in the same second can clash only if the random parts match.
        String date = DateTimeUtil.transformDateToString(new Date(), "yyyyMMddHHmmss");
        int num = (int) ((Math.random() * 9 + 1) * 10000);

        String orderCode = date + num;
        return orderCode;
    }


}
