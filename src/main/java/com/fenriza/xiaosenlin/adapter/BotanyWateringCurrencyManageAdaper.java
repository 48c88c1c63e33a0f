/*
 * Binds CityBaseDO entries into rows that show the province and a coloured heating status. convert
 * maps getWarm as follows: "1" gives the yuqiwei colour with 有供暖, "2" gives grey with 无供暖, and
 * every other value gives the bfcurrency colour with 部分供暖.
 */
package com.fenriza.xiaosenlin.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.CityBaseDO;

import java.util.List;

public class BotanyWateringCurrencyManageAdaper extends BaseQuickAdapter<CityBaseDO, BaseViewHolder> {

    List<CityBaseDO> mData;

    public BotanyWateringCurrencyManageAdaper(int layoutResId, @Nullable List<CityBaseDO> mData) {
        super(layoutResId, mData);
        this.mData = mData;
    }


    @Override
    protected void convert(BaseViewHolder holder, CityBaseDO cityBaseDO) {
        holder.setText(R.id.city_name, cityBaseDO.getProvince());
        TextView tv = (TextView) holder.getView(R.id.warm);
        String status;
        // getWarm must be non-null, because equals is called on it directly.
        if (cityBaseDO.getWarm().equals("1")) {
            tv.setTextColor(tv.getResources().getColorStateList(R.color.yuqiwei, null));
            status = "有供暖";
        } else if (cityBaseDO.getWarm().equals("2")) {
            tv.setTextColor(tv.getResources().getColorStateList(R.color.grey, null));
            status = "无供暖";

        } else {
            tv.setTextColor(tv.getResources().getColorStateList(R.color.bfcurrency, null));
            status = "部分供暖";
        }
        holder.setText(R.id.warm, status);

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only delegates to the base binding, which calls convert; it adds no behaviour of its
        // own.
        super.onBindViewHolder(holder, position);

    }
}
