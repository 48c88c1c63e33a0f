/*
 * Drives a membership upgrade screen: it loads the user's company to learn the current VIP grade
 * and subscription length, then loads the purchasable grades into a horizontally paged list. Each
 * page change refreshes prices, savings, the upgrade deduction, header art and progress dots, and
 * enables or disables the pay button by comparing the shown grade with the current one. Tapping
 * pay saves a recharge record on the server and forwards the returned payment fields to the WeChat
 * SDK. Calls must run in order: currentGrade and month are set by getCompanyDetail before
 * getProductList reads them.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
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
import com.fenriza.xiaosenlin.util.PagingScrollHelper;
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

public class UserRechargeListActivitybak extends Activity{
    private static final String TAG = "ProductManageActivity";

    private RecyclerView recyclerView;

    /**
     * Purchasable grades after the first and last server items are dropped; the pager shows one
     * page per item, and currentCount indexes into it.
     */
    private List<ProductGradeDO> mList;

    private TextView      tv_year_price;
    private TextView      tv_quarter_price;
    private TextView      tv_recharge_price;
    private ProductRechargeAdaper productAdaper;

    private ImageView kefuImageView;

    private TextView jindutiao0_tv;
    private TextView jindutiao1_tv;
    private TextView jindutiao2_tv;
    private TextView jindutiao3_tv;
    private TextView jindutiao4_tv;
    private TextView jindutiao5_tv;

    private TextView dikoutext;
    private TextView tv_shengqian;

    private TextView product_grade_text;

    /**
     * Id and grade code of the page now shown; rechage copies both into the order, so they must be
     * set before the pay button can be tapped.
     */
    private Integer gradeId;
    private String  grade;

    private LinearLayout ll_tou_beijing;
    private LinearLayout ll_year;
    private LinearLayout ll_quarter;
    private LinearLayout ll_recharge;
    private LinearLayout ll_dikou;
    private TextView     tv_rechage_record;

    private ImageView base_nav_back;
    private IWXAPI    wxapi;
    private User      currentUser;

    /**
     * VIP grade of the user's company, set from the company detail response; getProductList
     * unboxes it, so it must not be null by then.
     */
    private Long currentGrade;

    /**
     * Points at the live instance from onCreate until that same instance is destroyed.
     */
    public static UserRechargeListActivitybak cont;

    private IWXAPI msgApi;
    private int    offsetX  = 0;
    /**
     * Billing period of the order: "1" when the year card is selected, "2" when the quarter card
     * is selected.
     */
    private String 	type 	= "1";
    /**
     * Zero-based position of the page shown; it selects the mList item, progress dot and header
     * background, and only position 0 shows the quarter card.
     */
    private int currentCount = 0;
    /**
     * Whole months between the company's start and end times, from monthPreiod; 6 or more counts
     * as an annual subscription when naming grade 2 and choosing the deduction.
     */
    private int month;

    /**
     * Binds every view and installs the default click handlers; it must run after setContentView
     * and before initData, since the network callbacks write into these fields.
     */
    private void init() {
        this.currentUser = UserApplication.getInstance().getCurrentUser();
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        this.tv_year_price = (TextView) this.findViewById(R.id.tv_year_price);
        this.tv_quarter_price = (TextView) this.findViewById(R.id.tv_quarter_price);
        this.tv_recharge_price = (TextView) this.findViewById(R.id.tv_recharge_price);
        this.tv_shengqian = (TextView) this.findViewById(R.id.tv_shengqian);
        this.ll_tou_beijing = (LinearLayout) this.findViewById(R.id.ll_tou_beijing);
        this.ll_recharge = (LinearLayout) this.findViewById(R.id.ll_recharge);
        this.ll_dikou = (LinearLayout) this.findViewById(R.id.ll_dikou);
        this.tv_rechage_record = (TextView) this.findViewById(R.id.tv_rechage_record);

        this.jindutiao0_tv = (TextView) this.findViewById(R.id.jindutiao0_tv);
        this.jindutiao1_tv = (TextView) this.findViewById(R.id.jindutiao1_tv);
        this.jindutiao2_tv = (TextView) this.findViewById(R.id.jindutiao2_tv);
        this.jindutiao3_tv = (TextView) this.findViewById(R.id.jindutiao3_tv);
        this.jindutiao4_tv = (TextView) this.findViewById(R.id.jindutiao4_tv);
        this.jindutiao5_tv = (TextView) this.findViewById(R.id.jindutiao5_tv);
        this.kefuImageView = (ImageView) this.findViewById(R.id.kefuImageView);
        this.product_grade_text = (TextView) this.findViewById(R.id.product_grade_text);

        this.dikoutext = (TextView) this.findViewById(R.id.dikoutext);

        // Default pay handler; getProductList may later replace it or remove it, depending on how
        // the shown grade compares with the current one.
        this.ll_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserRechargeListActivitybak.this.rechage();
            }
        });

        this.ll_year = (LinearLayout) this.findViewById(R.id.ll_year);
        this.ll_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the year card swaps the two card backgrounds so the chosen card gets
                // the highlighted drawable, then copies the year price into the pay amount.
                UserRechargeListActivitybak.this.type = "1";
                UserRechargeListActivitybak.this.ll_year.setBackgroundResource(R.drawable.member_recharge_vip_card_year);
                UserRechargeListActivitybak.this.ll_quarter.setBackgroundResource(R.drawable.member_recharge_vip_card_quarter);
				UserRechargeListActivitybak.this.tv_recharge_price.setText(UserRechargeListActivitybak.this.tv_year_price.getText().toString());
            }
        });
        this.ll_quarter = (LinearLayout) this.findViewById(R.id.ll_quarter);
        this.ll_quarter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the year handler: the quarter card takes the highlighted drawable and
                // the pay amount becomes the quarter price.
                UserRechargeListActivitybak.this.type = "2";
                UserRechargeListActivitybak.this.ll_quarter.setBackgroundResource(R.drawable.member_recharge_vip_card_year);
                UserRechargeListActivitybak.this.ll_year.setBackgroundResource(R.drawable.member_recharge_vip_card_quarter);
				UserRechargeListActivitybak.this.tv_recharge_price.setText(UserRechargeListActivitybak.this.tv_quarter_price.getText().toString());
            }
        });

        this.base_nav_back = (ImageView) this.findViewById(R.id.base_nav_back);
        this.base_nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserRechargeListActivitybak.this.finish();
            }
        });

        // Creates and registers the WeChat API object that doWXPay later uses to send the payment
        // request.
        wxapi = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WX_APP_ID", false);
        wxapi.registerApp("YOUR_WX_APP_ID");

        this.tv_rechage_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserRechargeListActivitybak.this,UserRechargeRecordActivity.class);
                UserRechargeListActivitybak.this.startActivity(intent);
            }
        });

        // Opens the same payment popup that the delayed handler shows when the screen is opened
        // for payment.
        this.kefuImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserRechargeListActivitybak.this.getLoginPopupInfo();
            }
        });
    }

    /**
     * Starts the load chain; the product list is only requested once the company detail has
     * arrived.
     */
    private void initData() {
        this.getCompanyDetail();
    }

    /**
     * Requests the grade list, fills the first page, and wires the pager whose page changes drive
     * the rest of the screen.
     */
    private void getProductList() {
        String pay = getIntent().getStringExtra("pay");
        // When the launching intent carries "pay" equal to "true", the payment popup is shown one
        // second later through popupHandler.
        if(pay != null && !pay.equals("") && pay.equals("true")){
            this.popupHandler.sendEmptyMessageDelayed(0,1000);
        }
        ProductManager.getProductList(0, new HashMap<>(), new OnHttpResponseUserListener() {
            public void onHttpSuccess(int statusid, int msgId, String value) {
                System.out.println("查询植物列表=========" + value);
                try {
                    // The list is read from the "data" field of the response; only JSONException
                    // is caught around the parsing and trimming.
                    List<ProductGradeDO> mLists = com.fenriza.xiaosenlin.util.JSON.parseArray(JSONObject.parseObject(value).getString("data"), ProductGradeDO.class);
                    if(mLists == null){
                        mList = new ArrayList<ProductGradeDO>();
                    } else {
                        mList = mLists;
                        // 去掉首尾两项
                        mList.remove(mList.size() - 1);
                        mList.remove(0);
                    }

                    UserRechargeListActivitybak.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            // An empty list skips all price and grade setup, but the pager and an
                            // empty adapter are still installed below.
                            if(mList.size() > 0){
                                tv_year_price.setText(mList.get(0).getYearPrice());
                                tv_quarter_price.setText(mList.get(0).getQuarterPrice());
                                tv_recharge_price.setText(mList.get(0).getYearPrice());
                                // Savings equal four quarters minus one year, for example a
                                // quarter price of 30 and a year price of 100 give 120 - 100 = 20
                                // and the text "省20元"; both prices must parse as whole numbers.
                                Integer sheng = Integer.parseInt(mList.get(0).getQuarterPrice()) * 4 - Integer.parseInt(mList.get(0).getYearPrice());
								tv_shengqian.setText("省"+sheng+"元");
                                gradeId = mList.get(0).getId();
                                grade = mList.get(0).getGrade();
                                int saasGrade = Integer.parseInt(grade);
                                // Unboxes currentGrade, so this assumes the company detail
                                // supplied a VIP grade.
                                int currentGrade = UserRechargeListActivitybak.this.currentGrade.intValue();

                                // Maps the numeric grade code to its display label; grade 2 is
                                // labelled annual or quarterly by whether month is at least 6, and
                                // codes outside 1 to 8 are shown as the number itself.
                                String productName = String.valueOf(UserRechargeListActivitybak.this.currentGrade);
                                if(productName.equals("1")){
                                    productName = "免费版";
                                } else if(productName.equals("2")){
                                    if(month >= 6){
                                        productName = "达人版年卡";
                                    } else {
                                        productName = "达人版季卡";
                                    }
                                } else if(productName.equals("3")){
                                    productName = "专业版V1";
                                } else if(productName.equals("4")){
                                    productName = "专业版V2";
                                } else if(productName.equals("5")){
                                    productName = "专业版V3";
                                } else if(productName.equals("6")){
                                    productName = "专业版V4";
                                } else if(productName.equals("7")){
                                    productName = "专业版V5";
                                } else if(productName.equals("8")){
                                    productName = "体验版";
                                }
                                product_grade_text.setText(productName);

                                // Grades 1 and 8 skip this gating entirely, so for them the pay
                                // button keeps the handler set in init and the deduction row is
                                // not changed.
                                if(currentGrade != 8 && currentGrade > 1){
                                    if(saasGrade > currentGrade){//新等级比老等级高
                                        // Higher grade: shows the deduction row and enables pay.
                                        // This first pass does not compute a deduction, so the
                                        // amount stays at the full year price until a page change.
                                        ll_dikou.setVisibility(View.VISIBLE);
                                        ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded);
                                        ll_recharge.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                UserRechargeListActivitybak.this.rechage();
                                            }
                                        });
                                    } else if(saasGrade < currentGrade){//新等级比老等级低
                                        // Lower grade: shows the row with a message that this
                                        // level cannot be bought, greys the button and removes its
                                        // handler so taps do nothing.
                                        ll_dikou.setVisibility(View.VISIBLE);
                                        dikoutext.setText("，暂无法购买此等级VIP");
                                        ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded_no);
                                        ll_recharge.setOnClickListener(null);
                                    } else {//同级
                                        // Same grade: hides the deduction row and enables pay at
                                        // the full price.
                                        ll_dikou.setVisibility(View.INVISIBLE);
                                        ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded);
                                        ll_recharge.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                UserRechargeListActivitybak.this.rechage();
                                            }
                                        });
                                    }
                                }

                            }

                            // The list scrolls horizontally, one grade per page.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            productAdaper = new ProductRechargeAdaper(R.layout.user_member_recharge_item, mList);
                            recyclerView.setLayoutManager(layoutManager);

                            // Page changes are reported by the paging helper; all per-page UI
                            // updates happen in this listener.
                            PagingScrollHelper scrollHelper = new PagingScrollHelper();
                            scrollHelper.setUpRecycleView(recyclerView);
                            scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {

                                @Override
                                public void onPageChange(int index) {
                                    // Converts dp to pixels with rounding, for example 10 dp at
                                    // density 3.0 gives 10 * 3.0 + 0.5 = 30.5, truncated to 30 px.
                                    final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                                    DisplayMetrics displayMetrics = new DisplayMetrics();
                                    // Shrinks and dims the dot for the page being left; this must
                                    // come before currentCount changes so it hits the old dot.
                                    changeJindutiao(0.3f, (int) (10.0f * scale + 0.5f));
                                    System.out.println("index=======" + index);
                                    // A non-zero index from the helper is added to currentCount,
                                    // so currentCount accumulates the reported values rather than
                                    // being replaced by them.
                                    if(index != 0){
                                        currentCount += index;
                                    }
                                    // The quarter card is offered only on the first page; on later
                                    // pages only the year option is visible.
                                    if(currentCount == 0){
                                        ll_quarter.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_quarter.setVisibility(View.GONE);
                                    }
                                    // Enlarges and brightens the dot for the new page at 20 dp and
                                    // 0.9 alpha.
                                    changeJindutiao(0.9f, (int) (20.0f * scale + 0.5f));
                                    System.out.println("currentCount=======" + currentCount);
                                    // currentCount must stay within mList's bounds here, or get
                                    // throws.
                                    ProductGradeDO productGradeDO = mList.get(currentCount);
                                    tv_year_price.setText(productGradeDO.getYearPrice());
                                    tv_quarter_price.setText(productGradeDO.getQuarterPrice());
                                    tv_recharge_price.setText(productGradeDO.getYearPrice());

                                    gradeId = productGradeDO.getId();
                                    grade = productGradeDO.getGrade();

                                    // Grade code of the page shown, compared below with the
                                    // company's current grade.
                                    long saasGrade = Long.parseLong(grade);

                                    long currentGrade = UserRechargeListActivitybak.this.currentGrade;
                                    ProductGradeDO productDO = new ProductGradeDO();
                                    String productName;
                                    if(UserRechargeListActivitybak.this.currentGrade == 1 || UserRechargeListActivitybak.this.currentGrade == 8){//免费版和体验版按免费版显示
                                        productDO = mList.get(0);
                                        productName = "1";
                                    } else {
                                        // Looks up the user's current grade in the list, assuming
                                        // the trimmed list holds grade g at position g - 2; for
                                        // example grade 4 reads position 2.
                                        productDO = mList.get(Integer.parseInt(String.valueOf(currentGrade)) - 2);
                                        productName = productDO.getGrade();
                                    }

                                    if(productName.equals("1")){
                                        productName = "免费版";
                                    } else if(productName.equals("2")){
                                        if(month >= 6){
                                            productName = "达人版年卡";
                                        } else {
                                            productName = "达人版季卡";
                                        }
                                    } else if(productName.equals("3")){
                                        productName = "专业版V1";
                                    } else if(productName.equals("4")){
                                        productName = "专业版V2";
                                    } else if(productName.equals("5")){
                                        productName = "专业版V3";
                                    } else if(productName.equals("6")){
                                        productName = "专业版V4";
                                    } else if(productName.equals("7")){
                                        productName = "专业版V5";
                                    } else if(productName.equals("8")){
                                        productName = "体验版";
                                    }
                                    product_grade_text.setText(productName);

                                    // Same three-way gating as the first pass, but the upgrade
                                    // branch also computes the discounted price.
                                    if(currentGrade != 8 && currentGrade > 1){
                                        if(saasGrade > currentGrade){//新等级比老等级高
                                            ll_dikou.setVisibility(View.VISIBLE);
                                            BigDecimal b1 = null;
                                            String quaPrice = "";
                                            // The deduction is the current grade's year price when
                                            // the subscription spans at least 6 months, otherwise
                                            // its quarter price.
                                            if(month >= 6){
                                                quaPrice = productDO.getYearPrice();
                                            } else {
                                                quaPrice = productDO.getQuarterPrice();
                                            }
                                            // Pay amount equals the new grade's year price minus
                                            // the deduction, for example 300 - 80 = 220;
                                            // BigDecimal keeps whatever scale the price strings
                                            // carry, and rechage later parses this text as an int.
                                            b1 = new BigDecimal(productGradeDO.getYearPrice()).subtract(new BigDecimal(quaPrice));
                                            tv_recharge_price.setText(b1.toString());
                                            dikoutext.setText("，可抵扣" + quaPrice + "元");
                                            ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded);
                                            ll_recharge.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    UserRechargeListActivitybak.this.rechage();
                                                }
                                            });
                                        } else if(saasGrade < currentGrade){//新等级比老等级低
                                            ll_dikou.setVisibility(View.VISIBLE);
                                            dikoutext.setText("，暂无法购买此等级VIP");
                                            ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded_no);
                                            ll_recharge.setOnClickListener(null);
                                        } else {//同级
                                            ll_dikou.setVisibility(View.INVISIBLE);
                                            ll_recharge.setBackgroundResource(R.drawable.kaitong_button_layout_rounded);
                                            ll_recharge.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    UserRechargeListActivitybak.this.rechage();
                                                }
                                            });
                                        }
                                    }

									// Savings are recomputed for the new page with the same
									// four-quarters-minus-year rule as the first pass.
									Integer sheng = Integer.parseInt(productGradeDO.getQuarterPrice()) * 4 - Integer.parseInt(productGradeDO.getYearPrice());
									tv_shengqian.setText("省"+sheng+"元");

									// Header art follows the page position; positions past 5 reuse
									// the last background.
									if (currentCount == 0) {
										ll_tou_beijing.setBackgroundResource(R.drawable.member_recharge_background_title_v0);
									} else if (currentCount == 1) {
										ll_tou_beijing.setBackgroundResource(R.drawable.member_recharge_background_title_v1);
									} else if (currentCount == 2) {
										ll_tou_beijing.setBackgroundResource(R.drawable.member_recharge_background_title_v2);
									} else if (currentCount == 3) {
										ll_tou_beijing.setBackgroundResource(R.drawable.member_recharge_background_title_v3);
									} else if (currentCount == 4) {
										ll_tou_beijing.setBackgroundResource(R.drawable.member_recharge_background_title_v4);
									} else if (currentCount == 5) {
										ll_tou_beijing.setBackgroundResource(R.drawable.member_recharge_background_title_v5);
									} else {
										//默认背景
										ll_tou_beijing.setBackgroundResource(R.drawable.member_recharge_background_title_v5);
									}
                                    // Each page change resets the selection to the year card,
                                    // matching the year price set above.
                                    type = "1";
                                    ll_year.setBackgroundResource(R.drawable.member_recharge_vip_card_year);
                                    ll_quarter.setBackgroundResource(R.drawable.member_recharge_vip_card_quarter);
                                }
                            });

                            recyclerView.setAdapter(productAdaper);
                            recyclerView.setNestedScrollingEnabled(false);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors from the list request are ignored, leaving the screen without prices or
            // pages.
            public void onHttpError(int errorType, Exception e) {
            }
        });
    }

    /**
     * Builds a recharge record from the current user and the on-screen selection, saves it on the
     * server, and on success hands the response to doWXPay.
     */
    private void rechage(){

        final RechargeRecordDO rechargeRecordDO = new RechargeRecordDO();
        rechargeRecordDO.setCompanyId(currentUser.getCompanyId());
        rechargeRecordDO.setCompanyName(currentUser.getCompanyName());
        rechargeRecordDO.setUserId(currentUser.getId());
        rechargeRecordDO.setUserName(currentUser.getRealName());
        // The amount is the displayed price parsed as an int, so that text must be a whole number
        // or parseInt throws NumberFormatException.
        rechargeRecordDO.setMoney(Integer.parseInt(tv_recharge_price.getText().toString()));
        rechargeRecordDO.setType(type);
        rechargeRecordDO.setGradeId(gradeId);
        rechargeRecordDO.setGrade(grade);
        rechargeRecordDO.setPayType("微信支付");
        rechargeRecordDO.setStatus("1");
        // Each tap creates a new order number, so repeated taps produce separate records.
        rechargeRecordDO.setOrderNo(getOrderno());
        RechargeRecordManager.saveRechargeRecord(rechargeRecordDO, 0, new OnHttpResponseUserListener() {
            public void onHttpSuccess(int statusid, int msgId, String value) {
                System.out.println("查询植物列表=========" + value);
                try {
                    final JSONObject jsonObject = JSONObject.parseObject(value);
                    // The server's "code" field decides the outcome; a missing code makes valueOf
                    // throw NumberFormatException, which the JSONException handler does not catch.
                    final Integer code = Integer.valueOf(jsonObject.getString("code"));
                    UserRechargeListActivitybak.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a code of 200 starts payment; any other code just shows a
                            // service error toast.
                            if(code == 200){
                                doWXPay(jsonObject);
                            } else {
                                ToastUtil.showToast(UserRechargeListActivitybak.this, "服务异常，请稍后再试");
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failure shows the same service error toast as a non-200 code.
            public void onHttpError(int errorType, Exception e) {
                ToastUtil.showToast(UserRechargeListActivitybak.this, "服务异常，请稍后再试");
            }
        });
    }

    /**
     * Copies the prepay fields from the save response into a WeChat PayReq and sends it through
     * the API object registered in init.
     */
    private void doWXPay(JSONObject jsonObject) {
        String appID = jsonObject.getString("appid");

        this.msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        // Each field is read by its key from the response; a missing key leaves that request field
        // null.
        PayReq req = new PayReq();
        req.appId = jsonObject.getString("appid");
        req.partnerId = jsonObject.getString("partnerid");
		req.prepayId = jsonObject.getString("prepayid");
		req.packageValue = jsonObject.getString("package");
        req.nonceStr = jsonObject.getString("nonceStr");
        req.timeStamp = jsonObject.getString("timeStamp");
        req.sign = jsonObject.getString("sign");

        // sendReq returns whether the SDK accepted the request for sending, not whether the
        // payment succeeded; the result is only printed.
        boolean b = wxapi.sendReq(req);
        System.out.println("签名回调信息：" + b);
    }

    /**
     * Order number: the current time as yyyyMMddHHmmss followed by a five-digit random number, 19
     * characters in total.
     */
    private String getOrderno(){
        String currTime = DateTimeUtil.transformDateToString(new Date(), "yyyyMMddHHmmss");
        // Math.random() * 9 + 1 lies in [1, 10), and times 10000 truncated gives 10000 to 99999,
        // so the suffix is always five digits.
        String strRandom = (int)((Math.random() * 9 + 1) * 10000) + "";
        String strReq = currTime + strRandom;
        return strReq;
    }

    /**
     * Sets the alpha and width in pixels of the progress dot for currentCount; positions past 5
     * leave every dot unchanged.
     */
    private void changeJindutiao(float alpha, int width){
        if(currentCount == 0){
            this.jindutiao0_tv.setAlpha(alpha);
            ViewGroup.LayoutParams params = this.jindutiao0_tv.getLayoutParams();
            params.width = width;
            this.jindutiao0_tv.setLayoutParams(params);
        } else if(currentCount == 1){
            this.jindutiao1_tv.setAlpha(alpha);
            ViewGroup.LayoutParams params = this.jindutiao1_tv.getLayoutParams();
            params.width = width;
            this.jindutiao1_tv.setLayoutParams(params);
        } else if(currentCount == 2){
            this.jindutiao2_tv.setAlpha(alpha);
            ViewGroup.LayoutParams params = this.jindutiao2_tv.getLayoutParams();
            params.width = width;
            this.jindutiao2_tv.setLayoutParams(params);
        } else if(currentCount == 3){
            this.jindutiao3_tv.setAlpha(alpha);
            ViewGroup.LayoutParams params = this.jindutiao3_tv.getLayoutParams();
            params.width = width;
            this.jindutiao3_tv.setLayoutParams(params);
        } else if(currentCount == 4){
            this.jindutiao4_tv.setAlpha(alpha);
            ViewGroup.LayoutParams params = this.jindutiao4_tv.getLayoutParams();
            params.width = width;
            this.jindutiao4_tv.setLayoutParams(params);
        } else if(currentCount == 5){
            this.jindutiao5_tv.setAlpha(alpha);
            ViewGroup.LayoutParams params = this.jindutiao5_tv.getLayoutParams();
            params.width = width;
            this.jindutiao5_tv.setLayoutParams(params);
        }
    }

    /**
     * Runs on the main thread's looper; message 0 opens the payment popup, and any other message
     * is ignored.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://显示支付弹窗
                    getLoginPopupInfo();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds and shows the payment popup; its item-click callback does nothing.
     */
    private void getLoginPopupInfo(){

        PayPopupOption loginPopu = new PayPopupOption(this,
                new PayPopupOption.onPopupWindowItemClickListener() {
                    @Override
                    public void onItemClick(boolean b) {

                    }
                });
        loginPopu.setColors();
        loginPopu.showPopupWindow();
    }

    /**
     * Loads the company detail for the user's company, then on the UI thread stores the VIP grade
     * and subscription length and starts the product list request.
     */
    private void getCompanyDetail() {
        CompanyManager.getCompanyDetail(0, currentUser.getCompanyId(), new OnHttpResponseUserListener() {
            public void onHttpSuccess(int statusid, int msgId, String value) {
                System.out.println("查询企业详情=========" + value);
                try {
                    CompanyDO mLists = com.fenriza.xiaosenlin.util.JSON.parseObject(JSONObject.parseObject(value).getString("data"), CompanyDO.class);
                    // A null payload becomes an empty CompanyDO, whose missing dates make
                    // monthPreiod throw, so the product list is then never requested.
                    final CompanyDO finalCompanyDO = mLists == null ? new CompanyDO() : mLists;
                    UserRechargeListActivitybak.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // currentGrade and month must be set before getProductList, which
                            // reads both.
                            currentGrade = finalCompanyDO.getVipGrade();
                            String startTime =finalCompanyDO.getStartTime();
                            String endTime =finalCompanyDO.getEndTime();

                            try {
                                // If either time is missing or unparseable, the exception is
                                // printed and getProductList is skipped, leaving the screen
                                // without products.
                                month = monthPreiod(startTime,endTime);
                                UserRechargeListActivitybak.this.getProductList();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void onHttpError(int errorType, Exception e) {
            }
        });
    }

    /**
     * 时间相隔月数
     */
    public static int monthPreiod(String startTime,String endTime) throws ParseException {
        // Days are parsed but ignored; only the year and month fields are compared.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        Calendar start=Calendar.getInstance();
        Calendar end=Calendar.getInstance();
        // Null input is reported as a ParseException at offset 0, so callers handle it with the
        // same catch as a bad date string.
        if(startTime == null || endTime == null){
            throw new ParseException("startTime or endTime is null", 0);
        }
        start.setTime(format.parse(startTime));
        end.setTime(format.parse(endTime));
        // Months apart equals the month difference plus twelve per year of difference, for example
        // month index 0 to month index 6 of the next year gives 6 + 12 = 18.
        int result=end.get(Calendar.MONTH)-start.get(Calendar.MONTH);
        int month=(end.get(Calendar.YEAR)-start.get(Calendar.YEAR))*12;
        int months = result+month;
        // The result is made positive, and a span inside one calendar month counts as 1 rather
        // than 0.
        if(months!=0){
            return Math.abs(months);
        }else{
            return 1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and later the status and navigation bars are made translucent so the layout
        // draws behind them.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {//4.4或以上
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.user_member_recharge);

        // Published before init so the static reference is available as soon as the screen starts
        // loading.
        cont = this;

        setTitle("会员升级");

        // init must run before initData because the load callbacks write into the views it binds.
        this.init();
        this.initData();
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if it still points here, so destroying an older instance does
        // not clear a newer one.
        if (cont == this) {
            cont = null;
        }
        super.onDestroy();
    }
}
