/*
 * Shows a membership upgrade screen and starts a WeChat payment for the chosen plan. onCreate
 * binds the views and listeners in init, then initData fetches the company record, turns its start
 * and end dates into a month count, and only then calls getProductList with the company's VIP
 * grade. That response fills the list, picks a default plan and wires an item-click handler that
 * recomputes the plan, the price and whether the pay button is enabled. The fields gradeId, grade
 * and type, and the price text, are the state that rechage later turns into a recharge record.
 * When the server accepts that record, doWXPay sends a PayReq built from the reply.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.ProductRechargeAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.CompanyManager;
import com.fenriza.xiaosenlin.manager.ProductManager;
import com.fenriza.xiaosenlin.manager.RechargeRecordManager;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.ProductGradeDO;
import com.fenriza.xiaosenlin.model.RechargeRecordDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.PopupWindow.PayPopupOption;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRechargeListoneActivity extends Activity {
    /**
     * Tag passed to Log.d in the product list callback.
     */
    private static final String TAG = "ProductManageActivity";
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static UserRechargeListoneActivity cont = null;
    //产品列表
    private RecyclerView recyclerView;
    //年价
    private TextView tv_year_price;
    //季价
    private TextView tv_quarter_price;

    private LinearLayout ll_year;

    private LinearLayout ll_quarter;

    /**
     * Plan list after the first and last server items are dropped; replaced on each product
     * response and shared by the default selection, the adapter and the click handler.
     */
    private List<ProductGradeDO> mList;

    private ProductRechargeAdaper productAdaper;

    /**
     * Besides showing the price, this text is the amount source for rechage, which parses it with
     * Integer.parseInt.
     */
    private TextView tv_recharge_price; //充值价格
    private TextView tv_shengqian; //省钱
    private LinearLayout ll_tou_beijing; //头背景
    private LinearLayout ll_recharge; //套餐类型确定按钮

    /**
     * Row that shows dikoutext, either the credit taken off the price or the message that the plan
     * cannot be bought.
     */
    private LinearLayout ll_dikou;

    private LinearLayout ll_xieyi; //服务协议

    private TextView tv_rechage_record; //充值记录

    /**
     * The six bar views below are changed only by changeJindutiao, which picks one of them by
     * currentCount.
     */
    private TextView jindutiao0_tv;
    private TextView jindutiao1_tv;
    private TextView jindutiao2_tv;
    private TextView jindutiao3_tv;
    private TextView jindutiao4_tv;
    private TextView jindutiao5_tv;

    //当前用户
    private User currentUser;

    //当前套餐id
    private Integer gradeId;

    //当前点选套餐
    private String grade;

    //年卡和季卡

    private String type = "1";

    private IWXAPI msgApi;


    private int offsetX = 0;


    private TextView product_grade_text;

    private TextView dikoutext;

    private TextView tv_member_limit;
    private TextView tv_task_limit;
    private TextView tv_botany_num;

    private ImageView kefuImageView;

    /**
     * Created and registered in init; doWXPay sends the payment request through this instance, so
     * init must have run before any payment.
     */
    private IWXAPI wxapi;   //微信支付相关设置


    private ImageView base_nav_back;


    /**
     * Index from 0 to 5 that selects which bar changeJindutiao updates; any other value updates
     * nothing.
     */
    private int currentCount = 0;

    /**
     * Handler built during construction on the main thread, so handleMessage runs there and may
     * open a popup window.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 0 is handled; getProductList posts it with a one-second delay when
            // the launching intent asks for payment.
            int what = msg.what;
            // 弹窗提示
            if (what == 0) {
                getLoginPopupInfo();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.user_member_recharge);
        cont=this;
        setTitle("会员升级");
        init();
        initData();

    }


    private void init() {
        // Read once here; getCompanyDetail uses its company id and rechage copies its ids and
        // names into the record.
        currentUser = UserApplication.getInstance().getCurrentUser();
        recyclerView = findViewById(R.id.recyclerView);
        tv_year_price = findViewById(R.id.tv_year_price);
        tv_quarter_price = findViewById(R.id.tv_quarter_price);
        tv_recharge_price = findViewById(R.id.tv_recharge_price);
        tv_shengqian = findViewById(R.id.tv_shengqian);
        ll_tou_beijing = findViewById(R.id.ll_tou_beijing);
        ll_recharge = findViewById(R.id.ll_recharge);
        ll_dikou = findViewById(R.id.ll_dikou);
        ll_xieyi = findViewById(R.id.ll_xieyi);
        tv_rechage_record = findViewById(R.id.tv_rechage_record);
        jindutiao0_tv = findViewById(R.id.jindutiao0_tv);
        jindutiao1_tv = findViewById(R.id.jindutiao1_tv);
        jindutiao2_tv = findViewById(R.id.jindutiao2_tv);
        jindutiao3_tv = findViewById(R.id.jindutiao3_tv);
        jindutiao4_tv = findViewById(R.id.jindutiao4_tv);
        jindutiao5_tv = findViewById(R.id.jindutiao5_tv);

        kefuImageView = findViewById(R.id.kefuImageView);

        product_grade_text = findViewById(R.id.product_grade_text);


        dikoutext = findViewById(R.id.dikoutext);

        tv_member_limit = findViewById(R.id.tv_member_limit);
        tv_task_limit = findViewById(R.id.tv_task_limit);
        tv_botany_num = findViewById(R.id.tv_botany_num);



        //确认充值
        ll_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Initial pay action; the item-click handler later replaces this listener or sets
               // it to null depending on the plan chosen.
               rechage();
            }
        });

        base_nav_back = (ImageView) findViewById(R.id.base_nav_back);
        base_nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The API object is created with the application context and registered under the app id
        // before sendReq is used in doWXPay.
        wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        //充值记录
        tv_rechage_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Opens the list of earlier recharges.
            Intent intent = new Intent(UserRechargeListoneActivity.this, UserRechargeRecordActivity.class);
            startActivity(intent);
            }
        });

        //充值
        kefuImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Opens the same payment popup that the delayed handler message shows.
            getLoginPopupInfo();
            }
        });

        //付款服务协议
        ll_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserRechargeListoneActivity.this, UserServerXieyiActivity.class);
                startActivity(intent);
            }
        });

    }


    private void initData(){
       // Only the company request starts here; the product list is requested from inside its
       // callback because it needs the company's grade and month count.
       getCompanyDetail();
    }

    private void getProductList(final Long currentGrade, final int month) {
        // Only the exact value "true" schedules the popup, one second later and whether or not the
        // product request succeeds; the null and empty checks do not change that result.
        String pay = getIntent().getStringExtra("pay");
        if (pay!=null && !pay.equals("") && pay.equals("true")){
            popupHandler.sendEmptyMessageDelayed(0, 1000);
        }
        // The product request is sent with no parameters.
        Map<String, String> param = new HashMap<>();

        ProductManager.getProductList(0, param, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int arg0, int arg1, String str) {
                System.out.println("查询产品类型列表========="+str);
                try {
                    JSONObject jsonObject = JSON.parseObject(str);
                    // Reads the "data" field of the reply as an array of plans; a parse failure is
                    // caught below and leaves the screen without a list.
                    List<ProductGradeDO> productList = com.fenriza.xiaosenlin.util.JSON.parseArray(jsonObject.getString("data"), ProductGradeDO.class);
                    // With no array, an empty list is used, no default plan is picked and the
                    // adapter is built empty.
                    if (productList == null){
                        mList = new ArrayList<>();
                    }else {
                        mList = productList;
                        //去掉首尾两项
                        mList.remove(mList.size() - 1);
                        mList.remove(0);

                        List<ProductGradeDO> list = new ArrayList<>();
                        // Each remaining plan is marked as a yearly card with layout mode 1 and
                        // carries the company's current grade and month count; the new list holds
                        // the same objects.
                        for (int i = 0; i < mList.size(); i++) {
                            ProductGradeDO d = mList.get(i);
                            d.setType("年卡");
                            d.setBuju(1);
                            d.setCurrentGrade(currentGrade);
                            d.setMonth(month);
                            list.add(d);
                        }
                        mList = list;
                    }
                    // All view changes happen on the UI thread because the HTTP callback may
                    // arrive on another thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            if (mList.size() > 0) {
                                //套餐选择限制
                                int i = new Long(currentGrade).intValue();
                                ProductGradeDO df = new ProductGradeDO();
                                // For current grades 0, 8 and 1 the first plan is preselected at
                                // its full yearly price, and its limits are shown.
                                if (i == 0|| i == 8 || i == 1) {
                                    gradeId = mList.get(0).getId();
                                    //设置当前点选套餐名
                                    grade = mList.get(0).getGrade();
                                    //设置当前点选套餐价钱
                                    tv_recharge_price.setText(mList.get(0).getYearPrice());
                                    //套餐选择类型
                                    type = "1";

                                    df = mList.get(0);
                                } else {
                                    // For grade 7 the plan at index 6 is preselected at full price
                                    // and the credit row is hidden, so the list needs at least
                                    // seven items.
                                    if (i == 7) {
                                        gradeId = mList.get(i - 1).getId();
                                        //设置当前点选套餐名
                                        grade = mList.get(i - 1).getGrade();
                                        //设置当前点选套餐价钱
                                        tv_recharge_price.setText(mList.get(i - 1).getYearPrice());
                                        //套餐选择类型
                                        type = "1";

                                        df = mList.get(i - 1);

                                        ll_dikou.setVisibility(View.INVISIBLE);

                                    } else {
                                        // For the other grades the selection fields take the plan
                                        // at index grade minus 2, while the limits come from index
                                        // grade itself. The price is the yearly price at index
                                        // grade minus 1 minus the price at index grade minus 2.
                                        // For example, at grade 3, prices "1999" and "999" give
                                        // "1000", with "可抵扣999元" as the credit text.
                                        gradeId = mList.get(i - 2).getId();
                                        //设置当前点选套餐名
                                        grade = mList.get(i - 2).getGrade();
                                        //套餐选择类型
                                        type = "1";
                                        df = mList.get(i);


                                        ll_dikou.setVisibility(View.VISIBLE);

                                        BigDecimal count1 = new BigDecimal(mList.get(i - 1).getYearPrice());
                                        //减去等级价格
                                        BigDecimal count2 = new BigDecimal(mList.get(i - 2).getYearPrice());
                                        BigDecimal count3 = count1.subtract(count2);

                                        //设置当前点选套餐价钱
                                        tv_recharge_price.setText(count3.toString());
                                        dikoutext.setText("，可抵扣" + count2 + "元");
                                        ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded);

                                        String ss = "";
                                        // Maps the grade code to a display name; any code outside
                                        // 1 to 8 leaves the label empty. Only this branch sets the
                                        // label during the default selection.
                                        if (grade.equals("1")) {
                                            ss = "入门版";
                                        } else if (grade.equals("2")) {
                                            ss = "达人版";
                                        } else if (grade.equals("3")) {
                                            ss = "专业版V1";
                                        } else if (grade.equals("4")) {
                                            ss = "专业版V2";
                                        } else if (grade.equals("5")) {
                                            ss = "专业版V3";
                                        } else if (grade.equals("6")) {
                                            ss = "专业版V4";
                                        } else if (grade.equals("7")) {
                                            ss = "专业版V5";
                                        }else if (grade.equals("8")) {
                                            ss = "体验版";
                                        }
                                        product_grade_text.setText(ss);
                                    }
                                }
                                //成员上限
                                String memberLimit = df.getMemberLimit();
                                String taskLimit = df.getTaskLimit();
                                String botany = df.getBotanyNum();
                                if (!memberLimit.equals("不限")){
                                    memberLimit = "成员上限"+memberLimit+"人";
                                }if (!taskLimit.equals("不限")){
                                    taskLimit = "任务上限"+taskLimit+"条";
                                }if (!botany.equals("不限")){
                                    botany = "植物种类"+botany+"种";
                                }
                                tv_member_limit.setText(memberLimit);
                                tv_task_limit.setText(taskLimit);
                                tv_botany_num.setText(botany);
                            }

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            System.out.printf("mList=======", mList);
                            productAdaper = new ProductRechargeAdaper(R.layout.user_member_recharge_item, mList);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            // Child clicks on ll_product are registered with the adapter, but plan
                            // selection itself is handled by the item-click listener set next.
                            productAdaper.addChildClickViewIds(R.id.ll_product);

                            productAdaper.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    System.out.println("position====" + position);

                                    // List position and grade differ by two: position 0 selects
                                    // grade 2 and position 3 selects grade 5. gradeId is set to
                                    // this number rather than to the item's id.
                                    int i = position + 2;
                                    gradeId = i;
                                    grade = String.valueOf(i);
                                    // Every plan switches to layout mode 2 with twelve months and
                                    // the clicked grade, and the notifyDataSetChanged call at the
                                    // end redraws the rows with these values.
                                    for (ProductGradeDO d : mList) {
                                        d.setBuju(2);
                                        type = "1";
                                        d.setMonth(12);
                                        d.setCurrentGrade(Long.parseLong(String.valueOf(i)));
                                    }
                                    //设置价格
                                    tv_recharge_price.setText(mList.get(position).getYearPrice());

                                    //选择套餐名
                                    ProductGradeDO m = new ProductGradeDO();

                                    // curGrade1 is the clicked grade taken from the field set
                                    // above, and curGrade2 is the company's current grade.
                                    long curGrade1 = Long.parseLong(grade);
                                    long curGrade2 = currentGrade;
                                    //获取套餐名
                                    String grade = "";
                                    String money = "0";
                                    // The credit depends on the current grade: it is 0 for grades
                                    // 0, 8 and 1, and otherwise it is the yearly price of the plan
                                    // at index current grade minus 2. For example, grade 4 uses
                                    // the plan at index 2.
                                    if (currentGrade ==0 || currentGrade ==8){
                                        m = mList.get(0);
                                        money = "0";
                                        grade = "0";
                                    }else if (currentGrade ==1){
                                        money = "0";
                                        grade = "1";
                                    }else {
                                        m = mList.get(Integer.parseInt(String.valueOf(curGrade2)) - 2);
                                        grade = m.getGrade();
                                        money = m.getYearPrice();
                                    }


                                    // The label names the company's current plan, not the clicked
                                    // one; code "0" shows the free version.
                                    String ss = "";
                                    if (grade.equals("1")) {
                                        ss = "入门版";
                                    } else if (grade.equals("2")) {
                                        ss = "达人版";
                                    } else if (grade.equals("3")) {
                                        ss = "专业版V1";
                                    } else if (grade.equals("4")) {
                                        ss = "专业版V2";
                                    } else if (grade.equals("5")) {
                                        ss = "专业版V3";
                                    } else if (grade.equals("6")) {
                                        ss = "专业版V4";
                                    } else if (grade.equals("7")) {
                                        ss = "专业版V5";
                                    }else if (grade.equals("8")) {
                                        ss = "体验版";
                                    }else if (grade.equals("0")) {
                                        ss = "免费版";
                                    }
                                    product_grade_text.setText(ss);

                                    // Button state changes only when the company has a paid grade
                                    // other than 8, and not when a grade-1 company clicks the
                                    // first plan; in those cases the button keeps its earlier
                                    // state.
                                    if (curGrade2 != 8 && curGrade2 > 0 && !(position == 0 && curGrade2 == 1) ) {
                                        //当前等级为7，直接不给购买
                                        if (curGrade2 == 7) {
                                            ll_dikou.setVisibility(View.VISIBLE);
                                            dikoutext.setText("，暂无法购买此等级VIP");
                                            ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded_no);
                                            //确认充值
                                            ll_recharge.setOnClickListener(null);

                                        } else {
                                            //比较点选的等级与当前等级
                                            if (curGrade1 > curGrade2) {
                                                //确认充值
                                                ll_dikou.setVisibility(View.VISIBLE);
                                                BigDecimal count1 = new BigDecimal(mList.get(position).getYearPrice());
                                                //减去等级价格
                                                BigDecimal count2 = new BigDecimal(money);
                                                BigDecimal count3 = count1.subtract(count2);

                                                //设置当前点选套餐价钱
                                                tv_recharge_price.setText(count3.toString());
                                                dikoutext.setText("，可抵扣" + money + "元");
                                                ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded);
                                                ll_recharge.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        rechage();
                                                    }
                                                });

                                            } else if (curGrade1 < curGrade2) {
                                                ll_dikou.setVisibility(View.VISIBLE);
                                                dikoutext.setText("，暂无法购买此等级VIP");
                                                ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded_no);
                                                //确认充值
                                                ll_recharge.setOnClickListener(null);
                                            } else {
                                                //确认充值
                                                ll_dikou.setVisibility(View.INVISIBLE);
                                                ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded);
                                                ll_recharge.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        rechage();
                                                    }
                                                });
                                            }
                                        }
                                    }

                                    //成员上限
                                    String memberLimit = mList.get(position).getMemberLimit();
                                    String taskLimit = mList.get(position).getTaskLimit();
                                    String botany = mList.get(position).getBotanyNum();
                                    if (!memberLimit.equals("不限")){
                                        memberLimit = "成员上限"+memberLimit+"人";
                                    }if (!taskLimit.equals("不限")){
                                        taskLimit = "任务上限"+taskLimit+"条";
                                    }if (!botany.equals("不限")){
                                        botany = "植物种类"+botany+"种";
                                    }
                                    tv_member_limit.setText(memberLimit);
                                    tv_task_limit.setText(taskLimit);
                                    tv_botany_num.setText(botany);
                                    productAdaper.notifyDataSetChanged();
                                }
                            });
                            // The adapter is set on the list only after its click listener is in
                            // place; nested scrolling is turned off so the list scrolls with its
                            // parent.
                            recyclerView.setAdapter(productAdaper);
                            recyclerView.setNestedScrollingEnabled(false);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int arg0, Exception arg1) {

            }
        });
    }

    //充值
    private void rechage() {
        // Builds the recharge record from the current user and the selection state left by the
        // default choice or the last click.
        RechargeRecordDO rrdo = new RechargeRecordDO();
        rrdo.setCompanyId(currentUser.getCompanyId());
        rrdo.setCompanyName(currentUser.getCompanyName());
        rrdo.setUserId(currentUser.getId());
        rrdo.setUserName(currentUser.getRealName());
        // The price text must be a whole number; a decimal result such as "1000.00" makes
        // Integer.parseInt throw NumberFormatException.
        rrdo.setMoney(Integer.parseInt(tv_recharge_price.getText().toString()));
        //套餐选择类型
        rrdo.setType(type);
        //设置套餐id
        rrdo.setGradeId(gradeId);
        //套餐名
        rrdo.setGrade(grade);

        // The payment type is always WeChat, and every new record starts with status "1".
        rrdo.setPayType("微信支付");

        rrdo.setStatus("1");
        rrdo.setOrderNo(getOrderno());

        // Saves the record; a network error is ignored, and any reply code other than 200 shows a
        // "service error" toast.
        RechargeRecordManager.saveRechargeRecord(rrdo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int arg0, int arg1, String str) {
                System.out.println("查询植物列表=========" + str);
                try {
                    JSONObject jsonObject = JSON.parseObject(str);
                    Integer code = Integer.valueOf(jsonObject.getString("code"));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 200) {
                                // The whole reply object is passed on, because the payment fields
                                // are read from its top level.
                                doWXPay(jsonObject);
                            } else {
                                ToastUtil.showToast(UserRechargeListoneActivity.this, "服务异常，请稍后再试");
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int arg0, Exception arg1) {

            }
        });
    }


    //调用微信支付
    private void doWXPay(JSONObject jsonObject) {

        jsonObject.getString("appid");
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Each PayReq field comes from a top-level reply key, and key case matters: "nonceStr" and
        // "timeStamp" are camel case while "partnerid" and "prepayid" are lower case.
        PayReq request = new PayReq();
        request.appId = jsonObject.getString("appid");
        request.partnerId = jsonObject.getString("partnerid");
        request.prepayId = jsonObject.getString("prepayid");
        request.packageValue = jsonObject.getString("package");
        request.nonceStr = jsonObject.getString("nonceStr");
        request.timeStamp = jsonObject.getString("timeStamp");
        request.sign = jsonObject.getString("sign");
        // The boolean only says whether the request was handed to WeChat; it is printed, and this
        // class does not track the payment result.
        boolean sendReq = wxapi.sendReq(request);
        System.out.println("签名回调信息：" + sendReq);
    }

    //生成订单号
    private String getOrderno() {
        // The order number is the 14-digit timestamp followed by a number from 10000 to 99999. For
        // example, a random value of 0.5 gives (0.5 × 9 + 1) × 10000 = 55000, for 19 digits in
        // total.
        String todays = DateTimeUtil.transformDateToString(new Date(), "yyyyMMddHHmmss");
        return todays + (int) ((Math.random() * 9 + 1) * 10000);
    }

    /**
     * 加载进度条
     *
     * @param x     透明度
     * @param width 宽度
     */
    private void changeJindutiao(float x, int width) {
        // Sets the transparency and pixel width of the one bar chosen by currentCount.
        if (currentCount == 0) {
            jindutiao0_tv.setAlpha(x);
            // The changed width takes effect only when setLayoutParams is called with the changed
            // parameters, as done on the next lines.
            ViewGroup.LayoutParams layoutParams = jindutiao0_tv.getLayoutParams();//获取控件的布局参数
            layoutParams.width = width;//设置控件宽度
            jindutiao0_tv.setLayoutParams(layoutParams);
        } else if (currentCount == 1) {
            jindutiao1_tv.setAlpha(x);
            ViewGroup.LayoutParams layoutParams = jindutiao1_tv.getLayoutParams();//获取控件的布局参数
            layoutParams.width = width;//设置控件宽度
            jindutiao1_tv.setLayoutParams(layoutParams);
        } else if (currentCount == 2) {
            jindutiao2_tv.setAlpha(x);
            ViewGroup.LayoutParams layoutParams = jindutiao2_tv.getLayoutParams();//获取控件的布局参数
            layoutParams.width = width;//设置控件宽度
            jindutiao2_tv.setLayoutParams(layoutParams);
        } else if (currentCount == 3) {
            jindutiao3_tv.setAlpha(x);
            ViewGroup.LayoutParams layoutParams = jindutiao3_tv.getLayoutParams();//获取控件的布局参数
            layoutParams.width = width;//设置控件宽度
            jindutiao3_tv.setLayoutParams(layoutParams);
        } else if (currentCount == 4) {
            jindutiao4_tv.setAlpha(x);
            ViewGroup.LayoutParams layoutParams = jindutiao4_tv.getLayoutParams();//获取控件的布局参数
            layoutParams.width = width;//设置控件宽度
            jindutiao4_tv.setLayoutParams(layoutParams);
        } else if (currentCount == 5) {
            jindutiao5_tv.setAlpha(x);
            ViewGroup.LayoutParams layoutParams = jindutiao5_tv.getLayoutParams();//获取控件的布局参数
            layoutParams.width = width;//设置控件宽度
            jindutiao5_tv.setLayoutParams(layoutParams);
        }
    }


    private  void  getLoginPopupInfo(){
        // The popup's callback ignores the isOK flag, so a choice in the popup changes nothing on
        // this screen.
        PayPopupOption popupOption = new PayPopupOption((Activity) this, new PayPopupOption.onPopupWindowItemClickListener() {

            @Override
            public void onItemClick(boolean isOK) {

            }
        });
        // Colors are applied before the popup is shown.
        popupOption.setColors();
        popupOption.showPopupWindow();

    }


    //获取当前企业的信息
    private void getCompanyDetail() {
        // Requests the company by the user's company id; a network error is ignored, so the
        // product list is never loaded.
        CompanyManager.getCompanyDetail(0, currentUser.getCompanyId(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int arg0, int arg1, String str) {
                System.out.println("查询企业详情=========" + str);
                try {
                    JSONObject jsonObject = JSON.parseObject(str);
                    // A missing "data" object becomes an empty CompanyDO, so the grade and dates
                    // below come from its defaults.
                    CompanyDO companyDO = com.fenriza.xiaosenlin.util.JSON.parseObject(jsonObject.getString("data"), CompanyDO.class);
                    if (companyDO == null) {
                        companyDO = new CompanyDO();
                    }
                    final CompanyDO company = companyDO;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The grade and date range are read on the UI thread; if either date
                            // fails to parse, the exception is only printed and no products are
                            // requested.
                            final Long currentGrade = company.getVipGrade();
                            String strat = company.getStartTime();
                            String end = company.getEndTime();
                            try {
                                final int month = monthPreiod(strat, end);
                                getProductList(currentGrade, month);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int arg0, Exception arg1) {

            }
        });
    }

    /**
     * Counts calendar months between two "yyyy-MM-dd" dates using only year and month, ignoring
     * days. For example, March to February of the next year gives 12 + (1 − 2) = 11. Dates in the
     * same month give 0, which becomes 1. The absolute value makes the order of the two dates
     * irrelevant. DateFormat.parse reads from the start of the string and may ignore trailing text
     * such as a time.
     */
    public static int monthPreiod(String dayOne,String dayTwo) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");        // 设置日期格式
        Calendar calOne = Calendar.getInstance();
        Calendar calTwo = Calendar.getInstance();
        calOne.setTime(sdf.parse(dayOne));        // Calendar 设置时间
        calTwo.setTime(sdf.parse(dayTwo));
        int month = (calTwo.get(Calendar.YEAR) - calOne.get(Calendar.YEAR)) * 12;
        int month2 = calTwo.get(Calendar.MONTH) - calOne.get(Calendar.MONTH);
        int month3 = month + month2;
        if (month3 == 0){
            month3 = 1;
        }
        return Math.abs(month3);
    }


}
