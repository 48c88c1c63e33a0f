/*
 * Shows each NoticeActivityDO as a row whose tvName text is the item's name, with no click
 * handling.
 */
package com.fenriza.xiaosenlin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.NoticeActivityDO;

import java.util.List;

public class NoticeActivityAdaper extends BaseQuickAdapter<NoticeActivityDO, BaseViewHolder> {
    /**
     * Holds the same list reference given to the base adapter.
     */
    List<NoticeActivityDO> mData ;

    public NoticeActivityAdaper(int layoutResId, List<NoticeActivityDO> data) {
        super(layoutResId, data);
        this.mData =  data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoticeActivityDO nado) {
        helper.setText(R.id.tvName,nado.getName());
    }


}
