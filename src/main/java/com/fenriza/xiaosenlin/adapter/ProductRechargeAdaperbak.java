/*
 * Shows one row per membership grade on a recharge screen, comparing each grade with the current
 * user's VIP grade. convert first marks the row as the user's current grade, a higher grade or a
 * lower one, using two tags. It then restores the header background and text colors saved from the
 * layout on the first bind. Next it applies the per-grade styling and label. Last, it fills in the
 * three limit texts.
 */
package com.fenriza.xiaosenlin.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.ProductGradeDO;
import com.fenriza.xiaosenlin.model.User;

import java.util.List;

public class ProductRechargeAdaperbak extends BaseQuickAdapter<ProductGradeDO, BaseViewHolder> {
    List<ProductGradeDO> mData;
    /**
     * The user is read once, when the adapter is built, so every row compares against that user's
     * grade until a new adapter is created.
     */
    User user = UserApplication.getInstance().getCurrentUser();
    public ProductRechargeAdaperbak(int layoutResId, List<ProductGradeDO> data) {
        super(layoutResId, data);
        this.mData=data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ProductGradeDO productGradeDO) {
        //判断是否是当前等级
        View llVipGrade = viewHolder.getView(R.id.ll_vip_grade);
        TextView tvGrade = viewHolder.getView(R.id.tv_grade);
        TextView tvMemberLimit = viewHolder.getView(R.id.tv_member_limit);
        TextView tvTaskLimit = viewHolder.getView(R.id.tv_task_limit);
        TextView tvBotanyNum = viewHolder.getView(R.id.tv_botany_num);
        TextView tvTuijian = viewHolder.getView(R.id.tv_tuijian);
        TextView tvYikaitong = viewHolder.getView(R.id.tv_yikaitong);

        String grade = productGradeDO.getGrade();
        Long vipGrade = user.getVipGrade();
        // The grade is compared as text and then as a number. For example, with vipGrade 3: grade
        // "3" shows the tv_yikaitong tag, "5" shows tv_tuijian because 5 > 3, and "2" hides both.
        if(String.valueOf(vipGrade).equals(grade)){
            tvYikaitong.setVisibility(View.VISIBLE);
            tvTuijian.setVisibility(View.GONE);
        }else{
            // Reached only when the texts differ, so grade must hold a plain integer here or
            // parseInt throws.
            int gradeNum = Integer.parseInt(grade);
            if(gradeNum > vipGrade){
                tvTuijian.setVisibility(View.VISIBLE);
                tvYikaitong.setVisibility(View.GONE);
            }else{
                tvTuijian.setVisibility(View.GONE);
                tvYikaitong.setVisibility(View.GONE);
            }

        }


        // Keep the layout's own header background and text colors, so a reused row starts from
        // them.
        if (llVipGrade.getTag(R.id.ll_vip_grade) == null) {
            // The five saved objects are read back by index in this order, so the order here must
            // match the casts below.
            llVipGrade.setTag(R.id.ll_vip_grade, new Object[]{llVipGrade.getBackground(), tvGrade.getTextColors(),
                    tvMemberLimit.getTextColors(), tvTaskLimit.getTextColors(), tvBotanyNum.getTextColors()});
        }
        Object[] defaults = (Object[]) llVipGrade.getTag(R.id.ll_vip_grade);
        llVipGrade.setBackground((Drawable) defaults[0]);
        tvGrade.setTextColor((ColorStateList) defaults[1]);
        tvMemberLimit.setTextColor((ColorStateList) defaults[2]);
        tvTaskLimit.setTextColor((ColorStateList) defaults[3]);
        tvBotanyNum.setTextColor((ColorStateList) defaults[4]);

        // Grades "1" and "8" keep the restored header colors. Grades 2, 4, 5 and 6 change only the
        // header background, while 3 and 7 also recolor all four texts. A grade outside 1–8 keeps
        // its raw code as the label.
        if(grade.equals("1")){
            grade = "免费版";
        }else if(grade.equals("2")){
            llVipGrade.setBackgroundResource(R.drawable.member_vip_background_title_v0);
            grade = "达人版";
        }else if(grade.equals("3")){
            tvGrade.setTextColor(tvGrade.getResources().getColorStateList(R.color.black,null));
            tvMemberLimit.setTextColor(tvMemberLimit.getResources().getColorStateList(R.color.black,null));
            tvTaskLimit.setTextColor(tvTaskLimit.getResources().getColorStateList(R.color.black,null));
            tvBotanyNum.setTextColor(tvBotanyNum.getResources().getColorStateList(R.color.black,null));
            llVipGrade.setBackgroundResource(R.drawable.member_vip_background_title_v1);
            grade = "专业版V1";
        }else if(grade.equals("4")){
            llVipGrade.setBackgroundResource(R.drawable.member_vip_background_title_v2);
            grade = "专业版V2";
        }else if(grade.equals("5")){
            llVipGrade.setBackgroundResource(R.drawable.member_vip_background_title_v3);
            grade = "专业版V3";
        }else if(grade.equals("6")){
            llVipGrade.setBackgroundResource(R.drawable.member_vip_background_title_v4);
            grade = "专业版V4";
        }else if(grade.equals("7")){
            tvGrade.setTextColor(tvGrade.getResources().getColorStateList(R.color.member_recharge_price_beijing,null));
            tvMemberLimit.setTextColor(tvMemberLimit.getResources().getColorStateList(R.color.member_recharge_price_beijing,null));
            tvTaskLimit.setTextColor(tvTaskLimit.getResources().getColorStateList(R.color.member_recharge_price_beijing,null));
            tvBotanyNum.setTextColor(tvBotanyNum.getResources().getColorStateList(R.color.member_recharge_price_beijing,null));
            llVipGrade.setBackgroundResource(R.drawable.member_vip_background_title_v5);
            grade = "专业版V5";
        }else if(grade.equals("8")){
            grade = "体验版";
        }

        String memberLimit = productGradeDO.getMemberLimit();
        // The value "不限" (unlimited) is shown as it is; any other value is wrapped, so "10"
        // becomes "成员上限10人". The same rule applies to the task and plant-type limits below.
        if(!memberLimit.equals("不限")) {
            memberLimit = "成员上限" + memberLimit + "人";
        }
        String taskLimit = productGradeDO.getTaskLimit();
        if(!taskLimit.equals("不限")) {
            taskLimit =  "任务上限" + taskLimit +"条";
        }
        String botanyNum = productGradeDO.getBotanyNum();
        if(!botanyNum.equals("不限")) {
            botanyNum = "植物种类"+botanyNum+"种";
        }
        tvGrade.setText(grade);
        tvMemberLimit.setText(memberLimit);
        tvTaskLimit.setText(taskLimit);
        tvBotanyNum.setText(botanyNum);
    }
}
