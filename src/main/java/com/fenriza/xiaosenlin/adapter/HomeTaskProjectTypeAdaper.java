/*
 * Renders category menu entries as "name(count)", coloured with the finish colour when the entry
 * is checked and grey when it is not.
 */
package com.fenriza.xiaosenlin.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.TaskProjectTypeDO;

import java.util.List;

/**
 * 首页分类菜单的适配器
 */
public class HomeTaskProjectTypeAdaper extends BaseQuickAdapter<TaskProjectTypeDO,BaseViewHolder> {

    List<TaskProjectTypeDO> mData;

    public HomeTaskProjectTypeAdaper(int layoutResId, List<TaskProjectTypeDO> data) {
        super(layoutResId, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskProjectTypeDO tptdo) {
        //加载分类名称及任务数
        TextView view = (TextView) holder.getView(R.id.project_name);
        if(tptdo.isChecked()) {
            view.setTextColor(view.getResources().getColorStateList(R.color.finish, null));
        }else{
            view.setTextColor(view.getResources().getColorStateList(R.color.grey, null));
        }
        // A null task count is shown as 0: a project "A" with no count gives "A(0)", and with 5
        // tasks gives "A(5)".
        view.setText(tptdo.getProjectName()+"("+(tptdo.getProjectTaskNum() != null ? tptdo.getProjectTaskNum() : 0)+")");
    }

    @Override
    public int getItemViewType(int position) {

        // Each position is its own view type, so rows never share recycled views.
        return position;
    }
}
