/*
 * Fills one row of a recharge-history list from a RechargeRecordDO. It turns the grade code into a
 * display label, then formats the creation, start and end times with one pattern, and writes the
 * order number, payment type and amount as text.
 */
package com.fenriza.xiaosenlin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.RechargeRecordDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;

import java.util.List;

public class ProductRechargeRecordAdaper extends BaseQuickAdapter<RechargeRecordDO, BaseViewHolder>  {
    List<RechargeRecordDO> mData;
    User user = UserApplication.getInstance().getCurrentUser();
    public ProductRechargeRecordAdaper(int layoutResId, List<RechargeRecordDO> data) {
        super(layoutResId, data);
        this.mData=data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RechargeRecordDO rechargeRecordDO) {
        String grade = rechargeRecordDO.getGrade();
        // Uses the same code-to-label mapping as the grade list. A code outside "1"–"8" is shown
        // as the raw code.
        if(grade.equals("1")){
            grade = "免费版";
        }else if(grade.equals("2")){
            grade = "达人版";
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
        viewHolder.setText(R.id.tv_grade,grade);
        // All three timestamps use "yyyy/MM/dd HH:mm", so seconds are dropped from the display.
        viewHolder.setText(R.id.tv_create_time, DateTimeUtil.format(rechargeRecordDO.getCreateTime(),"yyyy/MM/dd HH:mm"));
        viewHolder.setText(R.id.tv_start_date,DateTimeUtil.format(rechargeRecordDO.getStartDate(),"yyyy/MM/dd HH:mm"));
        viewHolder.setText(R.id.tv_end_date,DateTimeUtil.format(rechargeRecordDO.getEndDate(),"yyyy/MM/dd HH:mm"));
        viewHolder.setText(R.id.tv_order_no,rechargeRecordDO.getOrderNo());
        viewHolder.setText(R.id.tv_pay_type,rechargeRecordDO.getPayType());
        // Appending "" turns the amount into text whatever its type.
        viewHolder.setText(R.id.tv_money,rechargeRecordDO.getMoney()+"");
    }
}
