/*
 * Shows the thumbnails of images attached to a help request, each loaded from the fixed host plus
 * its path with 24-pixel rounded corners. Tapping a thumbnail's delete icon reports that image's
 * path to the listener given at construction.
 */
package com.fenriza.xiaosenlin.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.CustomerHelpItemDO;

import java.util.List;

/**
 * 客服问题反馈中子项图片一项
 */
public class CustomerHelpImgItemAdaper extends BaseQuickAdapter<CustomerHelpItemDO,BaseViewHolder> {

    List<CustomerHelpItemDO> mData;
    //子项按钮的监听器
    private OnButtonClickListener mdeletelistener;

    public CustomerHelpImgItemAdaper(int layoutResId, List<CustomerHelpItemDO> data,OnButtonClickListener listener) {
        super(layoutResId, data);
        mData = data;
        // The listener is stored as given and called without a null check, so a null listener
        // makes any delete tap throw.
        mdeletelistener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CustomerHelpItemDO item) {

        final ImageView deleteView =holder.getView(R.id.iv_delete_pic1);
        final ImageView picView = holder.getView(R.id.iv_customer_help_pic1);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(24));
        Glide.with(getContext()).load("http://www.app-host.example"+item.getImgUrl()).apply(options).into(picView);
        //ImageView删除按钮的点击事件
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is the image path, not the row position, so the receiver
                // must find the image to remove by its path.
                mdeletelistener.onButtonClick(v,item.getImgUrl());
            }
        });
    }
    //子项按钮的监听器接口
    public interface OnButtonClickListener{
        void onButtonClick(View view,String position);
    }
}
