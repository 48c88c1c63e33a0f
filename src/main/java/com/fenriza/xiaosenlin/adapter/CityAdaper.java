/*
 * Binds CityBaseDO entries into a grouped city list. Each row shows its key header only when it is
 * the first row or when its getWord differs from the previous row's, and it always shows the city
 * name. With keys [A, A, B] sorted in order, headers appear on rows 0 and 2.
 */
package com.fenriza.xiaosenlin.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.CityBaseDO;

import java.util.List;

public class CityAdaper extends BaseQuickAdapter<CityBaseDO, BaseViewHolder> {

    List<CityBaseDO> mData;

    public CityAdaper(int layoutResId, @Nullable List<CityBaseDO> mData) {
        super(layoutResId, mData);
        this.mData = mData;


    }

    @Override
    protected void convert(BaseViewHolder helper, CityBaseDO item) {


        //分组：与上一项首字母相同时隐藏分组标题
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
        }else
        {
            // Both keys are read from mData by layout position rather than from item, so mData
            // must be the list the adapter displays.
            String currentName = mData.get(helper.getLayoutPosition()).getWord();
            String lastName = mData.get(helper.getLayoutPosition() -1).getWord();
            if (currentName.equals(lastName)) {
                helper.getView(R.id.tv_key).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
            }
        }
        helper.setText(R.id.tv_key, item.getWord());
        helper.setText(R.id.city_name, item.getCity());

    }


}
