/*
 * Shows each customer feedback entry as a row with its creation time and description.
 */
package com.fenriza.xiaosenlin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.CustomerHelpDO;
import com.fenriza.xiaosenlin.util.DateTimeUtil;

import java.util.List;

public class NoticeCustomerHelpAdaper extends BaseQuickAdapter<CustomerHelpDO, BaseViewHolder> {
    List<CustomerHelpDO> mData ;

    public NoticeCustomerHelpAdaper(int layoutResId, List<CustomerHelpDO> data) {
        super(layoutResId, data);
        this.mData =  data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CustomerHelpDO chdo) {
        helper.setText(R.id.tv_create_time,DateTimeUtil.format(chdo.getCreateTime(),"yyyy/MM/dd HH:mm:ss"));
        helper.setText(R.id.tv_content,chdo.getDescribe());
        // The title slot reuses tv_task_name with the same fixed label 反馈信息 for every row; only
        // time and description come from the item.
        helper.setText(R.id.tv_task_name,"反馈信息");
    }


}
