/*
 * Binds customer help entries into rows that show the company name, the creation time and the
 * description.
 */
package com.fenriza.xiaosenlin.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.CustomerHelpDO;
import com.fenriza.xiaosenlin.util.DateTimeUtil;

import java.util.List;

public class CustomerHelpAdaper extends BaseQuickAdapter<CustomerHelpDO, BaseViewHolder> {

    List<CustomerHelpDO> mData;

    public CustomerHelpAdaper(int layoutResId, @Nullable List<CustomerHelpDO> mData) {
        super(layoutResId, mData);
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerHelpDO item) {
        // Formats the creation time with a four-digit year, slashes between the date parts, and a
        // 24-hour clock down to seconds.
        String time = DateTimeUtil.format(item.getCreateTime(), "yyyy/MM/dd HH:mm:ss");
        helper.setText(R.id.tv_company_name, item.getCompanyName());
        helper.setText(R.id.tv_create_time, time);
        helper.setText(R.id.tv_describe, item.getDescribe());
    }
}
