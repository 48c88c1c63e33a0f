/*
 * Binds city watering schedules into grouped rows, each with a key header, the city name coloured
 * by heating status, and one text per quarter. A row shows its header only if its getWord differs
 * from the previous row's, so the data must be sorted by key. Each quarter's text is 每 followed by
 * the value and its unit, or 无 when the value is null.
 */
package com.fenriza.xiaosenlin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.CityBaseDO;

import java.util.List;

public class BotanyWateringManageAdaper extends BaseQuickAdapter<CityBaseDO, BaseViewHolder> {

    List<CityBaseDO> mData;
    private BotanyWateringManageAdaper.OnCheckedChangeListener mlistener;
    public BotanyWateringManageAdaper(int layoutResId, @Nullable List<CityBaseDO> mData, BotanyWateringManageAdaper.OnCheckedChangeListener mlistener) {
        super(layoutResId, mData);
        this.mData = mData;
        this.mlistener=mlistener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBaseDO cityBaseDO) {

        //分组：与上一项首字母相同时隐藏分组标题
        if(holder.getLayoutPosition()==0){
            holder.getView(R.id.tv_key).setVisibility(View.VISIBLE);
        }else
        {
            // Example: with words [B, B, C], the header shows on rows 0 and 2 and is hidden on row
            // 1.
            String currentName = mData.get(holder.getLayoutPosition()).getWord();
            String lastName = mData.get(holder.getLayoutPosition() -1).getWord();
            if (currentName.equals(lastName)) {
                holder.getView(R.id.tv_key).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_key).setVisibility(View.VISIBLE);
            }
        }
        holder.setText(R.id.tv_key, cityBaseDO.getWord());
        TextView tv = (TextView) holder.getView(R.id.city_name);

        // The same colour mapping as the heating status list: "1" gives yuqiwei, "2" gives grey,
        // and anything else gives bfcurrency; getWarm must not be null.
        if (cityBaseDO.getWarm().equals("1")) {
            tv.setTextColor(tv.getResources().getColorStateList(R.color.yuqiwei, null));
        } else if (cityBaseDO.getWarm().equals("2")) {
            tv.setTextColor(tv.getResources().getColorStateList(R.color.grey, null));
        } else {
            tv.setTextColor(tv.getResources().getColorStateList(R.color.bfcurrency, null));
        }
        tv.setText(cityBaseDO.getCity());

        String firstQuarter;
        String twoQuarter;
        String threeQuarter;
        String fourQuarter;
        // Example: a first-quarter value of 3 with unit 天 gives 每3天; a null value gives 无.
        if (cityBaseDO.getFirstQuarter() != null) {
            firstQuarter = "每" + cityBaseDO.getFirstQuarter() + cityBaseDO.getFirstQuarterUnit();
        } else {
            firstQuarter = "无";
        }
        if (cityBaseDO.getTwoQuarter() != null) {
            twoQuarter = "每" + cityBaseDO.getTwoQuarter() + cityBaseDO.getTwoQuarterUnit();
        } else {
            twoQuarter = "无";
        }
        if (cityBaseDO.getThreeQuarter() != null) {
            threeQuarter = "每" + cityBaseDO.getThreeQuarter() + cityBaseDO.getThreeQuarterUnit();
        } else {
            threeQuarter = "无";
        }
        if (cityBaseDO.getFourQuarter() != null) {
            fourQuarter = "每" + cityBaseDO.getFourQuarter() + cityBaseDO.getFourQuarterUnit();
        } else {
            fourQuarter = "无";
        }

        // All four texts are set on every bind, so a recycled row never keeps another city's
        // values.
        holder.setText(R.id.firstQuarter, firstQuarter);
        holder.setText(R.id.twoQuarter, twoQuarter);
        holder.setText(R.id.threeQuarter, threeQuarter);
        holder.setText(R.id.fourQuarter, fourQuarter);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }
    /**
     * Callback type taken by the constructor; it carries a checked state and a row position.
     */
    public interface OnCheckedChangeListener {
        void onButtonClick(boolean isChecked, Integer position);
    }
}
