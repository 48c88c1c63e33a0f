/*
 * Shows each task notice as a row with its creation time, content and task name.
 */
package com.fenriza.xiaosenlin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.NoticeTaskDO;
import com.fenriza.xiaosenlin.util.DateTimeUtil;

import java.util.List;

public class NoticeTaskAdaper extends BaseQuickAdapter<NoticeTaskDO, BaseViewHolder> {
    List<NoticeTaskDO> mData ;

    public NoticeTaskAdaper(int layoutResId, List<NoticeTaskDO> data) {
        super(layoutResId, data);
        this.mData =  data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoticeTaskDO ntdo) {
        helper.setText(R.id.tv_create_time,DateTimeUtil.format(ntdo.getCreateTime(),"yyyy/MM/dd HH:mm:ss"));
        helper.setText(R.id.tv_content,ntdo.getContent());
        // The name is wrapped in 【】 by string concatenation, so a task named X shows 【X】 and a
        // null name shows 【null】.
        helper.setText(R.id.tv_task_name,"【"+ntdo.getTaskName()+"】");

    }


}
