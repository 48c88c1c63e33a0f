/*
 * Binds recharge records, showing the time as yyyy/MM/dd HH:mm, the company name and the amount
 * with a leading "+".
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

/**
 * 充值记录的适配器
 */
public class ManageRechargeRecordAdaper extends BaseQuickAdapter<RechargeRecordDO,BaseViewHolder>  {

    List<RechargeRecordDO> mData;

    /**
     * Read once when the adapter is built, so it reflects whichever user was signed in at that
     * moment.
     */
    User user = UserApplication.getInstance().getCurrentUser();


    public ManageRechargeRecordAdaper(int layoutResId, List<RechargeRecordDO> data) {
        super(layoutResId, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeRecordDO rrdo) {
        holder.setText(R.id.tv_create_time, DateTimeUtil.format(rrdo.getCreateTime(),"yyyy/MM/dd HH:mm"));
        holder.setText(R.id.tv_company_name,rrdo.getCompanyName());
        // The amount is shown as a credit: a money value of 100 is shown as "+100".
        holder.setText(R.id.tv_money,"+"+rrdo.getMoney());
    }

}
