/*
 * Binds a membership-grade card. The card whose grade matches the current user's VIP grade shows
 * the "opened" marker, and every other card shows the "recommended" marker. The card's default
 * background and text colors are restored first, then a grade-specific background, in some cases
 * text colors, and a display name are chosen from grade codes "1" through "8". The member, task
 * and plant-kind limits are wrapped in captions unless they read "不限". The current user is
 * captured once, when the adapter is created.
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

public class TaskTypeAdaper extends BaseQuickAdapter<ProductGradeDO, BaseViewHolder> {

    List<ProductGradeDO> mData;
    /**
     * The user is read at construction. A change to the user's VIP grade after the adapter is
     * built is not reflected in the markers until a new adapter is created.
     */
    User user = UserApplication.getInstance().getCurrentUser();

    public TaskTypeAdaper(int layoutId, List<ProductGradeDO> data) {
        super(layoutId, data);
        this.mData = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductGradeDO item) {

        View llVipGrade = helper.getView(R.id.ll_vip_grade);
        TextView tv_grade = helper.getView(R.id.tv_grade);
        TextView tv_member_limit = helper.getView(R.id.tv_member_limit);
        TextView tv_task_limit = helper.getView(R.id.tv_task_limit);
        TextView tv_botany_num = helper.getView(R.id.tv_botany_num);
        TextView tv_tuijian = helper.getView(R.id.tv_tuijian);
        TextView tv_yikaitong = helper.getView(R.id.tv_yikaitong);

        String grade = item.getGrade();


        // String.valueOf lets a grade that is not a String, such as a number 3, compare equal to
        // the item's "3".
        if (String.valueOf(user.getVipGrade()).equals(grade)) {
            tv_yikaitong.setVisibility(View.VISIBLE);
            tv_tuijian.setVisibility(View.GONE);
        } else {
            tv_tuijian.setVisibility(View.VISIBLE);
            tv_yikaitong.setVisibility(View.GONE);
        }


        // On first bind remember the layout's background and text colors, then restore them so a
        // recycled row does not keep the styling of an earlier grade.
        if (llVipGrade.getTag(R.id.ll_vip_grade) == null) {
            // The view id serves as the tag key. The array order is background, then the grade,
            // member, task and botany text colors, and the indices 0 to 4 read below depend on
            // that order.
            llVipGrade.setTag(R.id.ll_vip_grade, new Object[]{llVipGrade.getBackground(), tv_grade.getTextColors(),
                    tv_member_limit.getTextColors(), tv_task_limit.getTextColors(), tv_botany_num.getTextColors()});
        }
        // The restore must run before the grade branch. Grades "1" and "8", and any unknown code,
        // set no styling at all. Grades "2", "4", "5" and "6" set only a background. All of these
        // rely on the restored defaults.
        Object[] defaults = (Object[]) llVipGrade.getTag(R.id.ll_vip_grade);
        llVipGrade.setBackground((Drawable) defaults[0]);
        tv_grade.setTextColor((ColorStateList) defaults[1]);
        tv_member_limit.setTextColor((ColorStateList) defaults[2]);
        tv_task_limit.setTextColor((ColorStateList) defaults[3]);
        tv_botany_num.setTextColor((ColorStateList) defaults[4]);

        // Codes map as follows: "1" is free, "2" is expert, "3" to "7" are professional V1 to V5,
        // and "8" is trial. Any other code is displayed as its raw value with the default styling.
        if (grade.equals("1")) {// 免费
            grade = "免费版";

        } else if (grade.equals("2")) {// 达人
            llVipGrade.setBackgroundResource(R.drawable.member_vip_background_title_v0);
            grade = "达人版";

        } else if (grade.equals("3")) {// 专业
            // Only grades "3" and "7" override the four text colors, using black and a named color
            // resource respectively.
            tv_grade.setTextColor(tv_grade.getResources().getColorStateList(R.color.black, null));
            tv_member_limit.setTextColor(tv_member_limit.getResources().getColorStateList(R.color.black, null));
            tv_task_limit.setTextColor(tv_task_limit.getResources().getColorStateList(R.color.black, null));
            tv_botany_num.setTextColor(tv_botany_num.getResources().getColorStateList(R.color.black, null));
            llVipGrade.setBackgroundResource(R.drawable.member_vip_background_title_v1);
            grade = "专业版V1";
        } else if (grade.equals("4")) {// 专业
            llVipGrade.setBackgroundResource(R.drawable.member_vip_background_title_v2);
            grade = "专业版V2";

        } else if (grade.equals("5")) {// 专业
            llVipGrade.setBackgroundResource(R.drawable.member_vip_background_title_v3);
            grade = "专业版V3";

        } else if (grade.equals("6")) {// 专业
            llVipGrade.setBackgroundResource(R.drawable.member_vip_background_title_v4);
            grade = "专业版V4";

        } else if (grade.equals("7")) {// 专业
            tv_grade.setTextColor(tv_grade.getResources().getColorStateList(R.color.member_recharge_price_beijing, null));
            tv_member_limit.setTextColor(tv_member_limit.getResources().getColorStateList(R.color.member_recharge_price_beijing, null));
            tv_task_limit.setTextColor(tv_task_limit.getResources().getColorStateList(R.color.member_recharge_price_beijing, null));
            tv_botany_num.setTextColor(tv_botany_num.getResources().getColorStateList(R.color.member_recharge_price_beijing, null));
            llVipGrade.setBackgroundResource(R.drawable.member_vip_background_title_v5);
            grade = "专业版V5";
        } else if (grade.equals("8")) {// 体验
            grade = "体验版";
        }


        // For example, "10" becomes "成员上限10人", while the literal "不限" is shown unchanged. The task
        // and plant-kind limits below follow the same rule with their own captions.
        String memberLimit = item.getMemberLimit();
        if (!memberLimit.equals("不限")) {
            memberLimit = "成员上限" + memberLimit + "人";
        }
        String taskLimit = item.getTaskLimit();
        if (!taskLimit.equals("不限")) {
            taskLimit = "任务上限" + taskLimit + "条";
        }
        String botanyNum = item.getBotanyNum();
        if (!botanyNum.equals("不限")) {
            botanyNum = "植物种类" + botanyNum + "种";
        }


        tv_grade.setText(grade);
        tv_member_limit.setText(memberLimit);
        tv_task_limit.setText(taskLimit);
        tv_botany_num.setText(botanyNum);
    }


}
