/*
 * Binds one card per product grade in a management list. Each card shows a display name for the
 * grade code, member and task limits, and quarterly and yearly prices with units. It also has an
 * update entry that opens ProductDetailActivity with that grade's id. Grade "8" hides the card's
 * product-list section.
 */
package com.fenriza.xiaosenlin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.manage.ProductDetailActivity;
import com.fenriza.xiaosenlin.model.ProductGradeDO;

import java.util.List;

public class ProductAdaper extends BaseQuickAdapter<ProductGradeDO, BaseViewHolder> {
    List<ProductGradeDO> mData ;
    public ProductAdaper(int layoutResId, List<ProductGradeDO> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductGradeDO item) {
        LinearLayout llProducts =  helper.getView(R.id.ll_product_list);
        TextView productLg =  helper.getView(R.id.tv_jiaoshui_task_num);
        ImageButton iBproduct = helper.getView(R.id.ib_update_product);

    String grdate = item.getGrade();
        // Visibility is set in both branches because rows are recycled: grade "8" hides
        // ll_product_list, and every other grade shows it again.
        if(grdate.equals("8")){
            llProducts.setVisibility(View.GONE);
        }else{
            llProducts.setVisibility(View.VISIBLE);
        }
        // Codes "1" to "7" map to display names. Any other code, including "8", is shown as the
        // raw code. Grade "1" also hides the 修改 label and the update button; the other grades
        // show them, because rows are recycled.
        productLg.setVisibility(View.VISIBLE);
        iBproduct.setVisibility(View.VISIBLE);
        if(grdate.equals("1")){
            grdate = "免费版";
            productLg.setVisibility(View.GONE);
            iBproduct.setVisibility(View.GONE);
        }else if(grdate.equals("2")){
            grdate = "达人版";
        }else if(grdate.equals("3")){
            grdate = "专业版V1";
        }else if(grdate.equals("4")){
            grdate = "专业版V2";
        }else if(grdate.equals("5")){
            grdate = "专业版V3";
        }else if(grdate.equals("6")){
            grdate = "专业版V4";
        }else if(grdate.equals("7")){
            grdate = "专业版V5";
        }
    String memberLimit = item.getMemberLimit();
        // "不限" is shown as it is; any other value gets a unit, so "10" becomes "10人" here and
        // "10条" for tasks below.
        if(!memberLimit.equals("不限")){
            memberLimit+="人";
        }

    String taskLimit = item.getTaskLimit();
        if(!taskLimit.equals("不限")){
            taskLimit+="条";
        }

    String quarterPrice = item.getQuarterPrice();
        // Prices follow the same rule with "免费": "99" becomes "99元", while "免费" stays unchanged.
        if(!quarterPrice.equals("免费")){
            quarterPrice +="元";
        }

    String yearPrice = item.getYearPrice();
        if(!yearPrice.equals("免费")){
            yearPrice+="元";
        }
        helper.setText(R.id.tv_member_limit,memberLimit);
        helper.setText(R.id.tv_task_limit,taskLimit);
        helper.setText(R.id.tv_quarter_price,quarterPrice);
        helper.setText(R.id.tv_year_price,yearPrice);
        helper.setText(R.id.tv_grade,grdate);
        LinearLayout ll_update_product = (LinearLayout) helper.getView(R.id.ll_update_product);
        // Opens ProductDetailActivity from the clicked view's context, passing this grade's id
        // under "id".
        ll_update_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ProductDetailActivity.class);
                intent.putExtra("id",item.getId());
                v.getContext().startActivity(intent);
            }
        });
    }

}
