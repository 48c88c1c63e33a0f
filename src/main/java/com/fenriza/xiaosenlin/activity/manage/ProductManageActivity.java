/*
 * Shows how many companies sit at each product grade and links to the product list and the
 * recharge record screens. onCreate inflates the layout, then init looks up the eight grade labels
 * and wires the two navigation rows. Only after that does initData call getCompanySum, because the
 * response handler writes into those labels. The grade counts come from one request whose "data"
 * array is parsed into ProductGradeStatistics items. Each item's text goes into the label whose
 * number matches its grade string.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.ProductManager;
import com.fenriza.xiaosenlin.model.ProductGradeStatistics;
import com.fenriza.xiaosenlin.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductManageActivity  extends BaseActivity {
    private static final String TAG = "ProductManageActivity";
    private LinearLayout ibProductListGoto;
    private LinearLayout ll_recharge_record_goto;
    /**
     * tv_vip1 to tv_vip8 each receive getCompanyNum of the item whose getVipGrade equals that
     * label's digit. A label with no matching item keeps whatever text the layout gives it.
     */
    private TextView tv_vip1;
    private TextView tv_vip2;
    private TextView tv_vip3;
    private TextView tv_vip4;
    private TextView tv_vip5;
    private TextView tv_vip6;
    private TextView tv_vip7;
    private TextView tv_vip8;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.product_manage );
        setTitle( "产品管理" );
        // init must run before initData, since the request callback sets text on the labels init
        // looks up.
        init();
        initData();
    }
    private void init() {
        setBackground(R.color.white);
        tv_vip1= findViewById( R.id.tv_vip1 );
        tv_vip2= findViewById( R.id.tv_vip2 );
        tv_vip3= findViewById( R.id.tv_vip3 );
        tv_vip4= findViewById( R.id.tv_vip4 );
        tv_vip5= findViewById( R.id.tv_vip5 );
        tv_vip6= findViewById( R.id.tv_vip6 );
        tv_vip7= findViewById( R.id.tv_vip7 );
        tv_vip8= findViewById( R.id.tv_vip8 );
        ibProductListGoto = findViewById(R.id.ib_product_list_goto);
        ll_recharge_record_goto = findViewById(R.id.ll_recharge_record_goto);
        // Each row only starts its target activity; nothing is passed in the Intent.
        ibProductListGoto.setOnClickListener( new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Intent intent = new Intent(getApplicationContext(), ProductListActivity.class);
                startActivity(intent);
            }
        });
        ll_recharge_record_goto.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ManageRechargeRecordActivity.class);
                startActivity(intent);
            }
        });
    }
    private void initData() {
        getCompanySum();
    }
    /**
     * Sends a single request with request code 0. On success it reads the "data" field of the
     * response object and parses it as a ProductGradeStatistics array. It then hands the list to
     * the main thread to fill the grade labels.
     */
    private  void getCompanySum(){
        Map params =  new HashMap();
        ProductManager.getCompanySum(0,new OnHttpResponseUserListener() {
                    @Override
                    public void onHttpSuccess(int requestCode, int code, String data) {
                        System.out.println("查询植物列表========="+data);
                        try {
                            // A malformed body makes fastjson throw JSONException, which the catch
                            // below prints. In that case no label is changed.
                            JSONObject  jsonObject= com.alibaba.fastjson.JSON.parseObject(data);
                            String dataPlant = jsonObject.getString("data");
                            List<ProductGradeStatistics>  tsList  =   com.fenriza.xiaosenlin.util.JSON.parseArray(dataPlant,ProductGradeStatistics.class);
                            // A null result from parseArray is replaced by an empty list, so the
                            // loop below simply updates nothing.
                            if (tsList == null){
                                tsList = new ArrayList<>();
                            }
                            // tsList is reassigned above, so the anonymous Runnable can only
                            // capture this final copy.
                            final List<ProductGradeStatistics> finalTsList = tsList;
                            // Views are changed only inside runOnUiThread, so they are touched on
                            // the main thread whichever thread delivers the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG,"code: ");
                                    for (ProductGradeStatistics productGradeStatistics : finalTsList) {
                                        // Grades are matched as strings "1" through "8"; any other
                                        // grade is skipped. If two items share a grade, the later
                                        // one's count overwrites the earlier. For example, items
                                        // (grade "2", 7) then (grade "2", 9) leave tv_vip2 showing
                                        // 9.
                                        if (productGradeStatistics.getVipGrade().equals("1")){
                                            tv_vip1.setText(productGradeStatistics.getCompanyNum());
                                        }else if (productGradeStatistics.getVipGrade().equals("2")){
                                            tv_vip2.setText(productGradeStatistics.getCompanyNum());
                                        }else if (productGradeStatistics.getVipGrade().equals("3")){
                                            tv_vip3.setText(productGradeStatistics.getCompanyNum());
                                        }else if (productGradeStatistics.getVipGrade().equals("4")){
                                            tv_vip4.setText(productGradeStatistics.getCompanyNum());
                                        }else if (productGradeStatistics.getVipGrade().equals("5")){
                                            tv_vip5.setText(productGradeStatistics.getCompanyNum());
                                        }else if (productGradeStatistics.getVipGrade().equals("6")){
                                            tv_vip6.setText(productGradeStatistics.getCompanyNum());
                                        }else if (productGradeStatistics.getVipGrade().equals("7")){
                                            tv_vip7.setText(productGradeStatistics.getCompanyNum());
                                        }else if (productGradeStatistics.getVipGrade().equals("8")){
                                            tv_vip8.setText(productGradeStatistics.getCompanyNum());
                                        }
                                    }
                                }
                            });
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onHttpError(int requestCode, Exception e) {
                    }
                }
        );
    }
}
