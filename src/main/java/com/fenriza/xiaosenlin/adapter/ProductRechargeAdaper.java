/*
 * Binds one purchase card per grade and term on a recharge screen and highlights cards relative to
 * the user's current grade. The term label comes from the month count, while the card's own type
 * string is compared with it or with fixed labels. When getBuju() is 1, the recommended (tuijian)
 * and already-active (yikaitong) badges are set along with the background. In any other layout,
 * only the background and check image change. Afterwards, the grade code becomes a display name,
 * the limits get wording, and the amount always shows the year price field.
 */
package com.fenriza.xiaosenlin.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.ProductGradeDO;

import java.util.List;

public class ProductRechargeAdaper extends BaseQuickAdapter<ProductGradeDO, BaseViewHolder> {
    List<ProductGradeDO> mData;

    public ProductRechargeAdaper(int layoutResId, List<ProductGradeDO> data) {
        super(layoutResId, data);
        this.mData = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductGradeDO pgdo) {
        System.out.println("进来了=========");
        View productLayout = helper.getView(R.id.ll_product);
        View productIv = helper.getView(R.id.iv_product_img);
        // The check image is reset to unchecked first, so a path that sets no image, such as a
        // non-"7" card when the current grade is 7, still shows unchecked.
        productIv.setBackgroundResource(R.drawable.nocheckedimg);

        TextView productName = (TextView) helper.getView(R.id.tv_product_name);
        TextView productType = (TextView) helper.getView(R.id.tv_produt_type);
        TextView productMoney = (TextView) helper.getView(R.id.tv_produt_money);
        TextView yikaitong = (TextView) helper.getView(R.id.tv_yikaitong);
        TextView tuijian = (TextView) helper.getView(R.id.tv_tuijian);

        TextView member = (TextView) helper.getView(R.id.tv_member);
        TextView task = (TextView) helper.getView(R.id.tv_task);

        String grdate = pgdo.getGrade();
        // The term is derived from months: 3 gives 季卡, 12 gives 年卡, and 6 is the smallest annual
        // value.
        String type;
        //按月数判断是年卡还是季卡
        if (pgdo.getMonth() >= 6) {
            type = "年卡";
        } else {
            type = "季卡";

        }

        if (pgdo.getBuju() == 1) {
            // With current grade 8 or 1, every card is recommended, and grade-"2" cards typed 季卡
            // are also highlighted.
            if (pgdo.getCurrentGrade() == 8 || pgdo.getCurrentGrade() == 1) {
                //当前为8或1时推荐达人版季卡
                if ("2".equals(grdate) && pgdo.getType().equals("季卡")) {
                    tuijian.setVisibility(View.VISIBLE);
                    yikaitong.setVisibility(View.GONE);
                    productLayout.setBackgroundResource(R.drawable.recharge_checked_layout_rounded);
                    productIv.setBackgroundResource(R.drawable.checkedimg);
                } else {
                    tuijian.setVisibility(View.VISIBLE);
                    yikaitong.setVisibility(View.GONE);
                    productLayout.setBackgroundResource(R.drawable.recharge_default_layout_rounded);
                    productIv.setBackgroundResource(R.drawable.nocheckedimg);
                }

            } else if (pgdo.getCurrentGrade() == 2 && type.equals("季卡")) {
                // Reached only for current grade 2 with fewer than 6 months. A grade-2 季卡 card is
                // marked active, a grade-2 年卡 card is highlighted as recommended, and others are
                // recommended on a plain background. With 6 or more months, current grade 2 falls
                // through to the checks below.
                if ("2".equals(grdate) && pgdo.getType().equals("季卡")) {
                    yikaitong.setVisibility(View.VISIBLE);
                    tuijian.setVisibility(View.GONE);
                    productLayout.setBackgroundResource(R.drawable.recharge_default_layout_rounded);
                    productIv.setBackgroundResource(R.drawable.nocheckedimg);
                } else if ("2".equals(grdate) && pgdo.getType().equals("年卡")) {
                    tuijian.setVisibility(View.VISIBLE);
                    yikaitong.setVisibility(View.GONE);
                    productLayout.setBackgroundResource(R.drawable.recharge_checked_layout_rounded);
                    productIv.setBackgroundResource(R.drawable.checkedimg);
                } else {
                    tuijian.setVisibility(View.VISIBLE);
                    yikaitong.setVisibility(View.GONE);
                    productLayout.setBackgroundResource(R.drawable.recharge_default_layout_rounded);
                    productIv.setBackgroundResource(R.drawable.nocheckedimg);
                }

            } else if (pgdo.getCurrentGrade() == 7) {
                // With current grade 7, only grade-"7" cards are marked active and highlighted;
                // others lose both badges, and their layout background is not set on this path.
                if ("7".equals(grdate)) {
                    yikaitong.setVisibility(View.VISIBLE);
                    tuijian.setVisibility(View.GONE);
                    productLayout.setBackgroundResource(R.drawable.recharge_checked_layout_rounded);
                    productIv.setBackgroundResource(R.drawable.checkedimg);
                } else {
                    yikaitong.setVisibility(View.GONE);
                    tuijian.setVisibility(View.GONE);
                }


            } else if (String.valueOf(pgdo.getCurrentGrade()).equals(grdate) && pgdo.getType().equals("年卡")) {
                // A card of the current grade typed 年卡 is marked active on a plain background.
                yikaitong.setVisibility(View.VISIBLE);
                tuijian.setVisibility(View.GONE);
                productLayout.setBackgroundResource(R.drawable.recharge_default_layout_rounded);
                productIv.setBackgroundResource(R.drawable.nocheckedimg);
            } else if (String.valueOf(pgdo.getCurrentGrade() + 1).equals(grdate)) {
                // The next grade up is highlighted as recommended; for example, current 3
                // highlights grade "4".
                tuijian.setVisibility(View.VISIBLE);
                yikaitong.setVisibility(View.GONE);
                productLayout.setBackgroundResource(R.drawable.recharge_checked_layout_rounded);
                productIv.setBackgroundResource(R.drawable.checkedimg);
            } else {
                //高于当前级别的推荐，低于当前级别的置灰
                if (Integer.parseInt(grdate) > pgdo.getCurrentGrade()) {
                    // With current 4, grade "6" is recommended on a plain background, while grade
                    // "3" and a grade-"4" 季卡 card are greyed with no badge.
                    tuijian.setVisibility(View.VISIBLE);
                    yikaitong.setVisibility(View.GONE);
                    productLayout.setBackgroundResource(R.drawable.recharge_default_layout_rounded);
                    productIv.setBackgroundResource(R.drawable.nocheckedimg);
                } else {
                    tuijian.setVisibility(View.GONE);
                    yikaitong.setVisibility(View.GONE);
                    productLayout.setBackgroundResource(R.drawable.recharge_low_layout_rounded);
                    productIv.setBackgroundResource(R.drawable.nocheckedimg);

                }


            }

        }

        else if (String.valueOf(pgdo.getCurrentGrade()).equals(grdate) && pgdo.getType().equals(type)) {

            // Outside layout 1 the badges are left alone; a card matching the current grade and
            // the computed term is highlighted.
            productLayout.setBackgroundResource(R.drawable.recharge_checked_layout_rounded);
            productIv.setBackgroundResource(R.drawable.checkedimg);


        } else if (Integer.parseInt(grdate) <= pgdo.getCurrentGrade() && !type.equals("季卡")) {

            // Cards at or below the current grade are greyed only when months are 6 or more;
            // shorter-term lower grades get the plain background.
            productLayout.setBackgroundResource(R.drawable.recharge_low_layout_rounded);
            productIv.setBackgroundResource(R.drawable.nocheckedimg);

        } else {
            productLayout.setBackgroundResource(R.drawable.recharge_default_layout_rounded);
            productIv.setBackgroundResource(R.drawable.nocheckedimg);

        }


        // Unlike the management list, code "8" is named 体验版 here; codes outside 1 to 8 keep the
        // raw code.
        if (grdate.equals("1")) {
            grdate = "免费版";
        } else if (grdate.equals("2")) {
            grdate = "达人版";

        } else if (grdate.equals("3")) {
            grdate = "专业版V1";

        } else if (grdate.equals("4")) {
            grdate = "专业版V2";

        } else if (grdate.equals("5")) {
            grdate = "专业版V3";

        } else if (grdate.equals("6")) {
            grdate = "专业版V4";

        } else if (grdate.equals("7")) {
            grdate = "专业版V5";

        } else if (grdate.equals("8")) {
            grdate = "体验版";
        }
        String memberLimit;
        String taskLimit;
        // This test uses getGrade() because grdate already holds the display name. Grade "7" gets
        // the unlimited wording; any other grade with a limit of "10" reads 成员上限10人.
        if (!"7".equals(pgdo.getGrade())) {
            memberLimit = "成员上限" + pgdo.getMemberLimit() + "人";
            taskLimit = "任务上限" + pgdo.getTaskLimit() + "条";
        } else {
            memberLimit = "成员上限不限人数";
            taskLimit = "任务上限不限条数";
        }


        productName.setText(grdate);
        member.setText(memberLimit);
        task.setText(taskLimit);
        productType.setText(pgdo.getType());
        // The amount always comes from getYearPrice, whatever the card's term.
        productMoney.setText(pgdo.getYearPrice());


    }

    //每个位置使用单独的视图类型
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never rebinds a holder at another
        // position. Badge visibility, set only in layout 1, therefore cannot carry over from a
        // different card.
        return position;
    }

}
