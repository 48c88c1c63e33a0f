/*
 * Lists reminder notices with their creation time and content. Tapping a row's task-detail view
 * opens BotanyTaskDetailActivity for that notice's task.
 */
package com.fenriza.xiaosenlin.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.task.BotanyTaskDetailActivity;
import com.fenriza.xiaosenlin.model.NoticeCuibanDO;
import com.fenriza.xiaosenlin.util.DateTimeUtil;

import java.util.List;

public class NoticeCuibanAdaper extends BaseQuickAdapter<NoticeCuibanDO, BaseViewHolder> {
    List<NoticeCuibanDO> mData ;

    public NoticeCuibanAdaper(int layoutResId, List<NoticeCuibanDO> data) {
        super(layoutResId, data);
        this.mData =  data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoticeCuibanDO item) {
        helper.setText(R.id.tv_create_time,DateTimeUtil.format(item.getCreateTime(),"yyyy/MM/dd HH:mm:ss"));
        View blanclick = helper.getView(R.id.tv_task_detail);
        helper.setText(R.id.tv_content,item.getContent());
        // The listener is set again on each bind so a recycled row opens the task of the item it
        // now shows.
        blanclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BotanyTaskDetailActivity.class);
                // The detail screen receives the task id under "id" and false under "backstatus".
                intent.putExtra("id",item.getTaskId());
                intent.putExtra("backstatus",false);
                getContext().startActivity(intent);
            }
        });
    }


}
