/*
 * Shows each upgrade notice as a row holding only its name in tvName; no other fields or clicks
 * are bound.
 */
package com.fenriza.xiaosenlin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.NoticeUpgradeDO;

import java.util.List;

public class NoticeUpgradeAdaper extends BaseQuickAdapter<NoticeUpgradeDO, BaseViewHolder> {
    /**
     * Holds the same list reference given to the base adapter.
     */
    List<NoticeUpgradeDO> mData ;

    public NoticeUpgradeAdaper(int layoutResId, List<NoticeUpgradeDO> data) {
        super(layoutResId, data);
        this.mData =  data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoticeUpgradeDO nudo) {
        helper.setText(R.id.tvName,nudo.getName());
    }


}
