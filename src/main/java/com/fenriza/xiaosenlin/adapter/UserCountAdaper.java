/*
 * Binds company statistics rows grouped by word, using the same header rule as the user list. Each
 * row shows the user count with the "人" suffix and the company name.
 */
package com.fenriza.xiaosenlin.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.UserCompanyStatistics;

import java.util.List;

public class UserCountAdaper extends BaseQuickAdapter<UserCompanyStatistics, BaseViewHolder> {

    List<UserCompanyStatistics> mData;

    public UserCountAdaper(int layoutId, List<UserCompanyStatistics> data) {
        super(layoutId, data);
        this.mData = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, UserCompanyStatistics item) {

        // 首字母与上一项相同时隐藏分组标题
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
        } else {
            // The layout position indexes mData directly, so the data must be ordered by word. For
            // example, words B, B, C show headers at positions 0 and 2.
            if (mData.get(helper.getLayoutPosition()).getWord().equals(mData.get(helper.getLayoutPosition() - 1).getWord())) {
                helper.getView(R.id.tv_key).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
            }
        }
        helper.setText(R.id.tv_key, item.getWord());
        // For example, a user count of 12 is shown as "12人".
        helper.setText(R.id.user_count, item.getUserCount() + "人");
        helper.setText(R.id.company_name, item.getCompanyName());

    }


}
