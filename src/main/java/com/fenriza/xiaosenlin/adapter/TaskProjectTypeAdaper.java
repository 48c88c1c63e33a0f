/*
 * Binds a project-type row with its name and its task count, followed by the "个任务" suffix.
 */
package com.fenriza.xiaosenlin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.TaskProjectTypeDO;

import java.util.List;

public class TaskProjectTypeAdaper extends BaseQuickAdapter<TaskProjectTypeDO, BaseViewHolder> {

    List<TaskProjectTypeDO> mData;

    public TaskProjectTypeAdaper(int layoutId, List<TaskProjectTypeDO> data) {
        super(layoutId, data);
        this.mData = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, TaskProjectTypeDO item) {

        // Prints each bound item's id to standard output on every bind.
        System.out.println("item.getId()====="+item.getId());

        helper.setText(R.id.project_name, item.getProjectName());
        // A null task count is shown as 0. For example, null gives "0个任务" and 5 gives "5个任务".
        helper.setText(R.id.tv_project_num, (item.getProjectTaskNum() != null ? item.getProjectTaskNum() : 0) + "个任务");
    }


}
