/*
 * Shows the details of one recharge record that was passed in as a JSON string under the intent
 * extra "record". onCreate binds the text views in init() and then fills them in initData(). The
 * record's three timestamps are formatted as "yyyy/MM/dd HH:mm", and its numeric grade code is
 * turned into a version label before it is displayed.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.RechargeRecordDO;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.JSON;

public class ManageRechargeRecordDetailActivity extends BaseActivity {
    private static final String TAG = "ManageRechargeRecordDetailActivity";
    private TextView tv_company_name;
    private TextView tv_grade;
    private TextView tv_create_time;
    private TextView tv_start_date;
    private TextView tv_end_date;
    private TextView tv_order_no;
    private TextView tv_pay_type;
    private TextView tv_money;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manage_recharge_record_detail);
        setTitle("订单详情");
        // init() must run before initData(), because getRechargeRecordList() writes into the
        // TextView fields that init() assigns.
        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);
        tv_company_name = (TextView) findViewById(R.id.tv_company_name);
        tv_grade = (TextView) findViewById(R.id.tv_grade);
        tv_create_time = (TextView) findViewById(R.id.tv_create_time);
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        tv_order_no = (TextView) findViewById(R.id.tv_order_no);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        tv_money = (TextView) findViewById(R.id.tv_money);
    }

    private void initData() {
        getRechargeRecordList();
    }

    private void getRechargeRecordList(){
        // The whole record is passed in as one JSON string extra, so this screen makes no network
        // request of its own.
        String record = getIntent().getStringExtra("record");
        RechargeRecordDO rrdo = JSON.parseObject(record, RechargeRecordDO.class);
        // All three timestamps use the same pattern, so a creation time and a period start are
        // shown with equal precision.
        tv_create_time.setText(DateTimeUtil.format(rrdo.getCreateTime(), "yyyy/MM/dd HH:mm"));
        tv_start_date.setText(DateTimeUtil.format(rrdo.getStartDate(), "yyyy/MM/dd HH:mm"));
        tv_end_date.setText(DateTimeUtil.format(rrdo.getEndDate(), "yyyy/MM/dd HH:mm"));
        tv_company_name.setText(rrdo.getCompanyName());
        tv_order_no.setText(rrdo.getOrderNo());
        tv_pay_type.setText(rrdo.getPayType());
        // The amount is shown as the raw value from getMoney() followed by the currency character,
        // with no rounding or number formatting.
        tv_money.setText(rrdo.getMoney()+"元");
        // Map the grade code to its display name
        String grade = rrdo.getGrade();
        // Codes "1" to "8" are replaced by labels. Any other code falls through and is shown as it
        // is, so "9" is displayed as "9".
        if(grade.equals("1")){
            grade="免费版";
        }else if(grade.equals("2")){
            grade="达人版";
        }else if(grade.equals("3")){
            grade="专业版V1";
        }else if(grade.equals("4")){
            grade="专业版V2";
        }else if(grade.equals("5")){
            grade="专业版V3";
        }else if(grade.equals("6")){
            grade="专业版V4";
        }else if(grade.equals("7")){
            grade="专业版V5";
        }else if(grade.equals("8")){
            grade="体验版";
        }
        tv_grade.setText(grade);
    }
}
