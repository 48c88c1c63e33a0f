/*
 * Shows the membership upgrade screen. It loads the company's current VIP grade and subscription
 * dates, then loads the product tiers, and prices the chosen plan as a new purchase, a renewal or
 * an upgrade before starting a WeChat payment. Control runs from onCreate to init (views,
 * listeners, WeChat handle), then getCompanyDetail, monthPreiod and getProductList, with each
 * network result posted back through runOnUiThread. The fields gradeId, grade and type, plus the
 * text of tv_recharge_price, hold the current selection. The defaults in getProductList and the
 * list's click listener both rewrite them, and rechage reads them when the pay button is pressed.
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

import androidx.annotation.NonNull;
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

public class UserRechargeListActivity extends Activity {

    /**
     * Static handle to the live screen so other code can reach it; onDestroy clears it only while
     * it still points at this instance, so a newer instance that has already replaced it is left
     * in place.
     */
    public static UserRechargeListActivity cont = null;
    private IWXAPI msgApi;
    private ImageView base_nav_back;
    private final static String TAG = "ProductManageActivity";

    private ProductRechargeAdaper productAdaper;
    private RecyclerView recyclerView;
    private int offsetX = 0;

    /**
     * Display list built by getProductList: index 0 is a made-up quarter-card entry and the
     * year-card tiers follow from index 1; the click listener treats indexes 0 and 1 as grade 2
     * and any index i of 2 or more as grade i+1.
     */
    private List<ProductGradeDO> mList;
    private TextView tv_rechage_record;
    private TextView tv_year_price,tv_quarter_price,tv_recharge_price,tv_shengqian;
    private LinearLayout ll_tou_beijing,ll_recharge,ll_quarter,ll_year,ll_dikou,ll_xieyi;
    /**
     * Plan type sent with the recharge record: "2" whenever the quarter entry at index 0 is the
     * selection, "1" otherwise.
     */
    private String type = "1";

    private TextView jindutiao0_tv,jindutiao1_tv,jindutiao2_tv,jindutiao3_tv,jindutiao4_tv,jindutiao5_tv;
    private ImageView kefuImageView;
    private User currentUser;
    /**
     * Id and grade code of the plan to buy, read by rechage; getProductList sets a default from
     * the company's current grade and each list click overwrites them, and grade briefly holds the
     * current plan's code while its label is built.
     */
    private Integer gradeId;
    private String grade;
    private TextView product_grade_text,dikoutext;
    /**
     * Chooses which of the six progress TextViews changeJindutiao adjusts, from 0 to 5.
     */
    private int currentCount=0;
    /**
     * WeChat API handle created and registered in init; doWXPay sends the payment request through
     * this handle.
     */
    private IWXAPI wxapi;
    private TextView tv_member_limit,tv_task_limit,tv_botany_num;  //成员上限、 任务上限、 植物种类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On 4.4 and later the status and navigation bars are made translucent, so the layout
        // draws behind them.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {//4.4以上版本
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//透明导航栏
        }
        setContentView(R.layout.user_member_recharge);
        // Published before init so the static handle is valid as soon as the screen starts
        // loading.
        cont = this;
        setTitle("会员升级");
        // init must run before initData, because getCompanyDetail reads currentUser, which init
        // sets.
        init();
        initData();
    }

    private void init(){
        // The current user supplies the company id for the detail request and the identity fields
        // of every recharge record.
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

        jindutiao0_tv =  findViewById(R.id.jindutiao0_tv);
        jindutiao1_tv =  findViewById(R.id.jindutiao1_tv);
        jindutiao2_tv =  findViewById(R.id.jindutiao2_tv);
        jindutiao3_tv =  findViewById(R.id.jindutiao3_tv);
        jindutiao4_tv =  findViewById(R.id.jindutiao4_tv);
        jindutiao5_tv =  findViewById(R.id.jindutiao5_tv);
        kefuImageView =  findViewById(R.id.kefuImageView);
        product_grade_text =  findViewById(R.id.product_grade_text);
        dikoutext = findViewById(R.id.dikoutext);
        tv_member_limit = findViewById(R.id.tv_member_limit);
        tv_task_limit = findViewById(R.id.tv_task_limit);
        tv_botany_num = findViewById(R.id.tv_botany_num);



        // Default pay handler; the list click listener later replaces it with null (disabled) or a
        // fresh listener, depending on whether the selected plan may be bought.
        ll_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechage();
            }
        });
        base_nav_back = findViewById(R.id.base_nav_back);
        base_nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Creates the WeChat handle without signature checking and registers the app id once, so
        // doWXPay can send requests through it.
        wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID",false);
        wxapi.registerApp("YOUR_WX_APP_ID");

        tv_rechage_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserRechargeListActivity.this,UserRechargeRecordActivity.class);
                startActivity(intent);
            }
        });
        // The service icon opens the same payment popup that a pay=true launch shows.
        kefuImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLoginPopupInfo();
            }
        });

        ll_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserRechargeListActivity.this,UserServerXieyiActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData(){
        // Only the company detail is requested here; the product list is chained from its result,
        // because pricing needs the current grade and period.
        getCompanyDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance that has already set cont from being cleared by an
        // older one being destroyed.
        if(cont == this){
            cont = null;
        }
    }

    //获取产品类型列表
    private void getProductList(final Long currentGrade,final int month){
        // When the screen was started with the extra pay=true, popupHandler gets message 0 after a
        // one-second delay and shows the payment popup; the product request below runs either way.
        String str = getIntent().getStringExtra("pay");
        if(str!=null&&!str.equals("")&&str.equals("true")){
            popupHandler.sendEmptyMessageDelayed(0,1000);
        }
        Map<String, String> map = new HashMap<>();
        // Requests the full tier list with no parameters; the result is reshaped before any view
        // uses it.
        ProductManager.getProductList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code, int flag, String result) {
                System.out.println("查询产品类型列表========="+result);
                try {
                    JSONObject personObject = JSON.parseObject(result);
                    // The tiers are read from the response's "data" field; a null parse leaves an
                    // empty list, and the UI step then only attaches the adapter.
                    List<ProductGradeDO> list = com.fenriza.xiaosenlin.util.JSON.parseArray(personObject.getString("data"), ProductGradeDO.class);
                    if(list==null){
                        mList = new ArrayList<ProductGradeDO>();
                    }else {
                        mList =list;
                        // Drops the last tier and then the first. Removing the last one first
                        // keeps index 0 stable. At least three tiers must come back, since
                        // mList.get(0) is read right after.
                        mList.remove(mList.size()-1);
                        mList.remove(0);
                        List<ProductGradeDO> newlist=new ArrayList<>();

                        // The lowest remaining tier seeds the quarter entry, which reuses that
                        // tier's quarter price, limits and id.
                        String quarterPrice = mList.get(0).getQuarterPrice();
                        String memberLimit = mList.get(0).getMemberLimit();
                        String taskLimit = mList.get(0).getTaskLimit();
                        String botanyNum = mList.get(0).getBotanyNum();
                        int id = mList.get(0).getId();

                        // Every year entry gets layout 1 plus the company's current grade and
                        // month count, so the items start in the unselected state that matches the
                        // current plan.
                        for( ProductGradeDO pgdo:mList){
                            pgdo.setBuju(1);
                            pgdo.setType("年卡");
                            pgdo.setCurrentGrade(currentGrade);
                            pgdo.setMonth(month);
                            newlist.add(pgdo);
                        }
                        // 季卡放在列表首位
                        ProductGradeDO pgdo1 =new ProductGradeDO();
                        // The quarter price goes into yearPrice, so every price lookup on the
                        // list, which reads getYearPrice, returns the quarter price for this
                        // entry.
                        pgdo1.setYearPrice(quarterPrice);
                        pgdo1.setType("季卡");
                        pgdo1.setGrade("2");
                        pgdo1.setId(id);
                        pgdo1.setBuju(1);
                        pgdo1.setMemberLimit(memberLimit);
                        pgdo1.setTaskLimit(taskLimit);
                        pgdo1.setBotanyNum(botanyNum);
                        pgdo1.setCurrentGrade(currentGrade);
                        pgdo1.setMonth(month);

                        // Inserting at index 0 shifts every year tier up by one, which is the
                        // mapping the grade arithmetic below depends on.
                        newlist.add(0,pgdo1);
                        mList = newlist;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            if(mList.size()>0){
                                 // The company's grade picks both the default selection and the
                                 // index arithmetic; it must not be null here.
                                 int id1 = currentGrade.intValue();
                                ProductGradeDO pg = new ProductGradeDO();
                                // Free (1) and trial (8) companies default to the quarter entry at
                                // its full price, with the deduction line left as it was.
                                if(id1 == 1||id1 == 8){
                                    gradeId = mList.get(0).getId();
                                    grade= mList.get(0).getGrade();
                                    tv_recharge_price.setText(mList.get(0).getYearPrice());
                                    type = "2";
                                    pg = mList.get(0);
                                }else  if(id1 == 7){
                                    gradeId = mList.get(id1-1).getId();
                                    grade= mList.get(id1-1).getGrade();
                                    tv_recharge_price.setText(mList.get(id1-1).getYearPrice());
                                    type = "1";
                                    pg = mList.get(id1-1);
                                    ll_dikou.setVisibility(View.INVISIBLE);
                                }else  if(id1 == 2&&month<6){
                                    gradeId = mList.get(0).getId();
                                    grade= mList.get(0).getGrade();
                                    tv_recharge_price.setText(mList.get(0).getYearPrice());
                                    type = "2";
                                    pg = mList.get(0);
                                    ll_dikou.setVisibility(View.VISIBLE);
                                    // Index 1 (grade 2 year card) minus index 0 (quarter card):
                                    // with prices 398 and 128 the button shows 270 and the text
                                    // says 128 is deducted.
                                    BigDecimal one = new BigDecimal(mList.get(id1-1).getYearPrice());
                                    BigDecimal two = new BigDecimal(mList.get(id1-2).getYearPrice());
                                    BigDecimal sub = one.subtract(two);
                                    tv_recharge_price.setText(sub.toString());
                                    dikoutext.setText("，可抵扣"+two+"元");
                                    ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded);

                                    // Maps the grade code to its display name for the current-plan
                                    // label; in this branch month is always under 6, so code 2
                                    // gives the quarter-card label.
                                    if(grade.equals("1")){
                                        grade="免费版";
                                    }else if(grade.equals("2")){
                                        if(month>=6){
                                            grade = "达人版年卡";
                                        }else{
                                            grade = "达人版季卡";
                                        }
                                    }else if(grade.equals("3")){
                                        grade = "专业版V1";
                                    }else if(grade.equals("4")){
                                        grade = "专业版V2";
                                    }else if(grade.equals("5")){
                                        grade = "专业版V3";
                                    }else if(grade.equals("6")){
                                        grade = "专业版V4";
                                    }else if(grade.equals("7")){
                                        grade = "专业版V5";
                                    }else if(grade.equals("8")){
                                        grade = "体验版";
                                    }
                                    product_grade_text.setText(grade);
                                    // Restores the raw code, so rechage sends a grade code and not
                                    // the display name.
                                    grade= mList.get(0).getGrade();

                                }else{
                                    // All other grades, including grade 2 with six months or more,
                                    // default to the next tier up. Index id1 holds grade id1+1 and
                                    // index id1-1 holds the company's own tier. For grade 3 the
                                    // price is index 3 minus index 2.
                                    gradeId = mList.get(id1).getId();
                                    // grade first takes the current tier's code so the label names
                                    // the plan already owned.
                                    grade= mList.get(id1-1).getGrade();
                                    type = "1";
                                    pg = mList.get(id1);
                                    ll_dikou.setVisibility(View.VISIBLE);
                                    BigDecimal one = new BigDecimal(mList.get(id1).getYearPrice());
                                    BigDecimal two = new BigDecimal(mList.get(id1-1).getYearPrice());
                                    BigDecimal sub = one.subtract(two);
                                    tv_recharge_price.setText(sub.toString());
                                    dikoutext.setText("，可抵扣"+two+"元");
                                    ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded);

                                    if(grade.equals("1")){
                                        grade="免费版";
                                    }else if(grade.equals("2")){
                                        if(month>=6){
                                            grade = "达人版年卡";
                                        }else{
                                            grade = "达人版季卡";
                                        }
                                    }else if(grade.equals("3")){
                                        grade = "专业版V1";
                                    }else if(grade.equals("4")){
                                        grade = "专业版V2";
                                    }else if(grade.equals("5")){
                                        grade = "专业版V3";
                                    }else if(grade.equals("6")){
                                        grade = "专业版V4";
                                    }else if(grade.equals("7")){
                                        grade = "专业版V5";
                                    }else if(grade.equals("8")){
                                        grade = "体验版";
                                    }
                                    product_grade_text.setText(grade);
                                    // After the label is set, grade switches to the next tier's
                                    // code, which rechage sends.
                                    grade= mList.get(id1).getGrade();
                                }

                                // A limit of "不限" is shown as is; any other value is wrapped with
                                // its caption and unit, for example 10 becomes "成员上限10人".
                                String memberLimit = pg.getMemberLimit();
                                if(!memberLimit.equals("不限")){
                                    memberLimit = "成员上限"+memberLimit+"人";
                                }
                                String taskLimit = pg.getTaskLimit();
                                if(!taskLimit.equals("不限")){
                                    taskLimit = "任务上限"+taskLimit+"条";
                                }
                                String botanyNum = pg.getBotanyNum();
                                if(!botanyNum.equals("不限")){
                                    botanyNum = "植物种类"+botanyNum+"种";
                                }

                                tv_member_limit.setText(memberLimit);
                                tv_task_limit.setText(taskLimit);
                                tv_botany_num.setText(botanyNum);

                            }
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            // A new adapter is built on each load over the reshaped list; the
                            // click listener below reads and mutates that same mList.
                            productAdaper = new ProductRechargeAdaper(R.layout.user_member_recharge_item,mList);
                            recyclerView.setLayoutManager(linearLayoutManager);

                            productAdaper.addChildClickViewIds(R.id.ll_product);
                            productAdaper.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {


                                    System.out.println("position===="+i);
                                    // Indexes 0 and 1 are both grade 2 (quarter and year card),
                                    // and any later index i is grade i+1.
                                    if(i==0||i==1){
                                        gradeId = 2;
                                        grade="2";
                                    }else{
                                        gradeId = i+1;
                                        grade=String.valueOf(i+1);
                                        type = "1";
                                    }
                                    // Only the quarter entry is type 2; this final assignment
                                    // decides type for every index.
                                    if(i == 0){
                                        type = "2";
                                    }else{
                                        type = "1";
                                    }
                                    // Writes the selection onto every item with layout 2. The
                                    // month is 5 for the quarter card and 12 otherwise, matching
                                    // the six-month threshold used for labels, and the grade is
                                    // the selected code. The redraw at the end then shows the list
                                    // in its selected state.
                                    for( ProductGradeDO pgdo:mList){
                                        pgdo.setBuju(2);
                                        if(i==0){
                                            pgdo.setMonth(5);
                                            pgdo.setCurrentGrade(2L);
                                        }else if(i==1){
                                            pgdo.setMonth(12);
                                            pgdo.setCurrentGrade(2L);
                                        }else{
                                            pgdo.setMonth(12);
                                            pgdo.setCurrentGrade(Long.parseLong(String.valueOf(i+1)));
                                        }
                                    }

                                    // Starts from the selected entry's full price; the deduction
                                    // branch below may replace it with a difference.
                                    tv_recharge_price.setText(mList.get(i).getYearPrice());
                                    ProductGradeDO pg = new ProductGradeDO();
                                    long newgrade = Long.parseLong(grade);
                                    // oldgrade and month describe the plan the company already
                                    // holds; they come from the request and are not changed by
                                    // clicks.
                                    long oldgrade = currentGrade;
                                    String gradeName;
                                    // pg becomes the entry for the current plan, whose price is
                                    // the deduction. Free and trial companies map to index 0,
                                    // quarter holders to index 0 (grade 2 minus 2), and year
                                    // holders to index grade-1.
                                    if(currentGrade ==8||currentGrade == 1){
                                        pg = mList.get(0);
                                        gradeName="1";
                                    }else{
                                        if(currentGrade ==2&&month<6){
                                            pg = mList.get(Integer.parseInt(String.valueOf(oldgrade))-2);
                                            gradeName="2";
                                        }else{
                                            pg= mList.get(Integer.parseInt(String.valueOf(oldgrade))-1);
                                            gradeName=pg.getGrade();
                                        }
                                    }

                                    // Same code-to-label mapping as in the default branches; grade
                                    // 8 never reaches it, because gradeName is forced to "1" for
                                    // trial companies.
                                    if(gradeName.equals("1")){
                                        gradeName="免费版";
                                    }else if(gradeName.equals("2")){
                                        if(month>=6){
                                            gradeName = "达人版年卡";
                                        }else{
                                            gradeName = "达人版季卡";
                                        }

                                    }else if(gradeName.equals("3")){
                                        gradeName = "专业版V1";
                                    }else if(gradeName.equals("4")){
                                        gradeName = "专业版V2";
                                    }else if(gradeName.equals("5")){
                                        gradeName = "专业版V3";
                                    }else if(gradeName.equals("6")){
                                        gradeName = "专业版V4";
                                    }else if(gradeName.equals("7")){
                                        gradeName = "专业版V5";
                                    }else if(gradeName.equals("8")){
                                        gradeName = "体验版";
                                    }
                                    product_grade_text.setText(gradeName);

                                    // 免费版、体验版以及季卡用户再选季卡时不调整抵扣信息
                                    if(oldgrade!=8&&oldgrade>1&&(i!=0||oldgrade!=2||month>=6)){

                                        // Grade 7 is the top tier: any selection disables the pay
                                        // button and shows the "cannot buy" note.
                                        if(oldgrade==7){
                                            ll_dikou.setVisibility(View.VISIBLE);
                                            dikoutext.setText("，暂无法购买此等级VIP");
                                            ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded_no);
                                            ll_recharge.setOnClickListener(null);
                                        }else if(newgrade <= oldgrade &&month >=6 ){
                                            // Within the outer test this holds only for the same
                                            // grade, so it is a full-price renewal. The exception
                                            // is a grade 2 year holder selecting the quarter card
                                            // (i 0), which is refused.
                                            if(newgrade >= oldgrade&&(oldgrade!=2||i!=0||month<6)){
                                                ll_dikou.setVisibility(View.INVISIBLE);
                                                ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded);
                                                ll_recharge.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        rechage();
                                                    }
                                                });
                                            }else{
                                                // A lower grade, or the quarter card for a year
                                                // holder, cannot be bought, so the button is
                                                // disabled.
                                                ll_dikou.setVisibility(View.VISIBLE);
                                                dikoutext.setText("，暂无法购买此等级VIP");
                                                ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded_no);
                                                ll_recharge.setOnClickListener(null);
                                            }

                                        }else{
                                            // Upgrade: the selected price minus the current plan's
                                            // price. A grade 3 holder selecting index 4 with
                                            // prices 1998 and 998 pays 1000. A quarter holder
                                            // selecting index 1 pays the year price minus the
                                            // quarter price. The listener is set again because an
                                            // earlier click may have cleared it.
                                            ll_dikou.setVisibility(View.VISIBLE);
                                            BigDecimal one = new BigDecimal(mList.get(i).getYearPrice());
                                            String yearPrice = pg.getYearPrice();
                                            BigDecimal two = new BigDecimal(yearPrice);
                                            BigDecimal sub = one.subtract(two);
                                            tv_recharge_price.setText(sub.toString());
                                            dikoutext.setText("，可抵扣"+yearPrice+"元");
                                            ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded);
                                            ll_recharge.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    rechage();
                                                }
                                            });
                                        }
                                    }


                                    // The limit captions always follow the selected entry, even
                                    // when the purchase is refused.
                                    String memberLimit = mList.get(i).getMemberLimit();
                                    if(!memberLimit.equals("不限")){
                                        memberLimit = "成员上限"+memberLimit+"人";
                                    }
                                    String taskLimit = mList.get(i).getTaskLimit();
                                    if(!taskLimit.equals("不限")){
                                        taskLimit = "任务上限"+taskLimit+"条";
                                    }
                                    String botanyNum = mList.get(i).getBotanyNum();
                                    if(!botanyNum.equals("不限")){
                                        botanyNum = "植物种类"+botanyNum+"种";
                                    }

                                    tv_member_limit.setText(memberLimit);
                                    tv_task_limit.setText(taskLimit);
                                    tv_botany_num.setText(botanyNum);

                                    // Redraws every row so the new month, grade and layout values
                                    // written above are shown.
                                    productAdaper.notifyDataSetChanged();
                                }
                            });

                            // The adapter is attached only after its click listener is in place;
                            // nested scrolling is turned off for the list.
                            recyclerView.setAdapter(productAdaper);
                            recyclerView.setNestedScrollingEnabled(false);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Request failures are ignored, so the price and list stay empty and the pay button
            // still uses its initial handler.
            @Override
            public void onHttpError(int code, Exception error) {
                // 网络请求错误或服务器内部错误
            }
        });
    }


    /**
     * Builds a recharge record from the current user and the selected plan, saves it on the
     * server, and on code 200 passes the same response to doWXPay.
     */
    private void rechage(){
        RechargeRecordDO rrdo = new RechargeRecordDO();
        rrdo.setCompanyId(currentUser.getCompanyId());
        rrdo.setCompanyName(currentUser.getCompanyName());
        rrdo.setUserId(currentUser.getId());
        rrdo.setUserName(currentUser.getRealName());
        // The displayed price must be a plain whole number, because Integer.parseInt throws
        // NumberFormatException on text such as "270.50" or on an empty view.
        rrdo.setMoney(Integer.parseInt(tv_recharge_price.getText().toString()));
        rrdo.setType(type);
        rrdo.setGradeId(gradeId);
        rrdo.setGrade(grade);
        rrdo.setPayType("微信支付");
        rrdo.setStatus("1");
        // Each attempt gets a fresh order number, so tapping pay twice creates two records.
        rrdo.setOrderNo(getOrderno());
        RechargeRecordManager.saveRechargeRecord(rrdo,0,new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int flag, String result) {
                System.out.println("查询植物列表========="+result);
                try {
                    JSONObject personObject = JSON.parseObject(result);
                    // The response carries its status as a string field "code", which is converted
                    // to a number before the check on the UI thread.
                    Integer code = Integer.valueOf(personObject.getString("code"));
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           if(code == 200){
                               // The whole response object is handed on, because the WeChat
                               // payment fields sit at its top level next to "code".
                               doWXPay(personObject);
                           }else{
                               ToastUtil.showToast(UserRechargeListActivity.this, "服务异常，请稍后再试");
                           }
                       }
                   });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network or server failures show the same toast as a non-200 code.
            @Override
            public void onHttpError(int code, Exception error) {
                // 网络请求错误或服务器内部错误
                ToastUtil.showToast(UserRechargeListActivity.this, "服务异常，请稍后再试");
            }
        });
    }

    /**
     * Fills a PayReq from the server response and sends it through the WeChat handle registered in
     * init; every field comes from the response as is.
     */
    private void doWXPay(JSONObject jsonObject){
        jsonObject.getString("appid");
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        // Keys are read exactly as named, including the mixed-case "nonceStr" and "timeStamp"; a
        // missing key leaves that field null.
        req.appId		= jsonObject.getString("appid");
        req.partnerId	= jsonObject.getString("partnerid");
        req.prepayId	= jsonObject.getString("prepayid");
        req.packageValue = jsonObject.getString("package");
        req.nonceStr	= jsonObject.getString("nonceStr");
        req.timeStamp	= jsonObject.getString("timeStamp");
        req.sign		= jsonObject.getString("sign");//调取支付信息
        // sendReq returns whether the request was passed to WeChat, not whether payment succeeded;
        // here the value is only printed.
        boolean b = wxapi.sendReq(req);
        System.out.println("签名回调信息："+b);
    }
    /**
     * A 14-digit timestamp followed by a number from 10000 to 99999: Math.random() in [0,1)
     * becomes [1,10) after *9+1, then [10000,100000) after *10000, and the cast truncates.
     */
    private String getOrderno(){
        String date= DateTimeUtil.transformDateToString(new Date(),"yyyyMMddHHmmss");
        return date+(int)((Math.random() * 9 + 1) * 10000);
    }
    /**
     * Applies the alpha and width to the one progress TextView picked by currentCount; any value
     * outside 0 to 5 changes nothing.
     */
    private void changeJindutiao(float alpha ,int width){
        if(currentCount==0){
            jindutiao0_tv.setAlpha(alpha);
            ViewGroup.LayoutParams para = jindutiao0_tv.getLayoutParams();
            para.width=width;
            jindutiao0_tv.setLayoutParams(para);
        }else if(currentCount==1){
            jindutiao1_tv.setAlpha(alpha);
            ViewGroup.LayoutParams para = jindutiao1_tv.getLayoutParams();
            para.width=width;
            jindutiao1_tv.setLayoutParams(para);
        }else if(currentCount==2){
            jindutiao2_tv.setAlpha(alpha);
            ViewGroup.LayoutParams para = jindutiao2_tv.getLayoutParams();
            para.width=width;
            jindutiao2_tv.setLayoutParams(para);
        }else if(currentCount==3){
            jindutiao3_tv.setAlpha(alpha);
            ViewGroup.LayoutParams para = jindutiao3_tv.getLayoutParams();
            para.width=width;
            jindutiao3_tv.setLayoutParams(para);
        }else if(currentCount==4){
            jindutiao4_tv.setAlpha(alpha);
            ViewGroup.LayoutParams para = jindutiao4_tv.getLayoutParams();
            para.width=width;
            jindutiao4_tv.setLayoutParams(para);
        }else if(currentCount==5){
            jindutiao5_tv.setAlpha(alpha);
            ViewGroup.LayoutParams para = jindutiao5_tv.getLayoutParams();
            para.width=width;
            jindutiao5_tv.setLayoutParams(para);
        }
    }


    //初始化PayPopupOption
    private void getLoginPopupInfo(){
        // Opens the payment popup; the item callback is empty, so a choice made in the popup
        // causes no action here.
        PayPopupOption payPopupOption=new PayPopupOption(UserRechargeListActivity.this, new PayPopupOption.onPopupWindowItemClickListener() {//自动回调方法
            @Override
            public void onItemClick(boolean isWeiXin) {
            }
        });
        payPopupOption.setColors();
        payPopupOption.showPopupWindow();
    }

    //获取企业详情
    private void getCompanyDetail(){
        // Fetches the company record by the current user's company id; its VIP grade and start and
        // end dates drive the whole pricing flow.
        CompanyManager.getCompanyDetail(0, currentUser.getCompanyId(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code, int flag, String result) {
                System.out.println("查询企业详情========="+result);
                try {
                    // Parses the "data" field into a CompanyDO; a null result is replaced by an
                    // empty object so the UI step can still run.
                    CompanyDO cdo = com.fenriza.xiaosenlin.util.JSON.parseObject(com.fenriza.xiaosenlin.util.JSON.parseObject(result).getString("data"),CompanyDO.class);
                    final CompanyDO finalCompanyDO = cdo==null ? new CompanyDO() : cdo;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Long vipGrade = finalCompanyDO.getVipGrade();
                            String startTime = finalCompanyDO.getStartTime();
                            String endTime = finalCompanyDO.getEndTime();
                            try {
                                // The month count decides quarter versus year card: under 6 is
                                // treated as a quarter card and 6 or more as a year card.
                                int monthPreiod = monthPreiod(startTime, endTime);
                                getProductList(vipGrade,monthPreiod);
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
            public void onHttpError(int code, Exception error) {
                // 网络请求错误或服务器内部错误
            }
        });
    }
    /**
     * Created on the main thread, so it runs on the main looper; message 0 from getProductList
     * opens the payment popup after its delay.
     */
    private Handler popupHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                getLoginPopupInfo();
            }
        }
    };
    /**
     * Counts calendar months between two yyyy-MM-dd dates, ignoring the day of the month; it
     * returns at least 1 and never a negative value.
     */
    public static int monthPreiod(String staretime, String endtime) throws ParseException {
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        //定义起始日期
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        // Null dates are reported as a ParseException, so callers handle them the same way as a
        // malformed date.
        if(staretime == null || endtime == null){
            throw new ParseException("startTime or endTime is null", 0);
        }

        //设置日期起始时间
        c1.setTime(date.parse(staretime));

        //设置日期结束时间
        c2.setTime(date.parse(endtime));
        // Only the month and year fields count: a start in month 11 and an end in month 2 of the
        // next year give 2 - 11 + 12 = 3, whatever the days.
        int result = c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH) + (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12;

        // A same-month span becomes 1, and an end before the start is returned as its absolute
        // value.
        return result==0?1:Math.abs(result);
    }
}
