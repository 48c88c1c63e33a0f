/*
 * Binds each activity notice record to a row with its creation time, content and name.
 */
package com.fenriza.xiaosenlin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.NoticeActivityRecordDO;
import com.fenriza.xiaosenlin.util.DateTimeUtil;

import java.util.List;

public class NoticeActivityRecordAdaper extends BaseQuickAdapter<NoticeActivityRecordDO, BaseViewHolder> {
    List<NoticeActivityRecordDO> mData ;

    public NoticeActivityRecordAdaper(int layoutResId, List<NoticeActivityRecordDO> data) {
        super(layoutResId, data);
        this.mData =  data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoticeActivityRecordDO nardo) {
        // HH gives 24-hour time with seconds, so an evening record shows 18:05:00 rather than
        // 06:05:00, with slashes between date parts.
        helper.setText(R.id.tv_create_time,DateTimeUtil.format(nardo.getCreateTime(),"yyyy/MM/dd HH:mm:ss"));
        helper.setText(R.id.tv_content,nardo.getContent());
        helper.setText(R.id.tv_task_name,nardo.getName());
    }


}
