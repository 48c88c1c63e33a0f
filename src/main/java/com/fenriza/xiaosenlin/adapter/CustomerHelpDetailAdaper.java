/*
 * Binds each entry of a help conversation into one chat-style row and shows the matching bubble
 * for the entry's status. Status "1" is a text entry and status "2" is an image entry. For either
 * status, the entry goes into the "me" containers when its user id equals the signed-in user's id,
 * and into the other containers when it does not. Image entries load a rounded picture from the
 * fixed host plus the entry's path, and tapping the picture opens a one-image full-screen preview.
 * The creation time is written on every row, whatever its status.
 */
package com.fenriza.xiaosenlin.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.model.CustomerHelpItemDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.ImageViewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 客服问题反馈帮助详情页的适配器
 */
public class CustomerHelpDetailAdaper extends BaseQuickAdapter<CustomerHelpItemDO,BaseViewHolder> {

    List<CustomerHelpItemDO> mData;

    public CustomerHelpDetailAdaper(int layoutResId, List<CustomerHelpItemDO> data) {
        super(layoutResId, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CustomerHelpItemDO item) {
        // All four containers are fetched first because rows are recycled: each status branch sets
        // the visibility of every container so no bubble left over from a previous item stays
        // visible.
        LinearLayout llPic = (LinearLayout)holder.getView(R.id.llPic);
        LinearLayout llPicme = (LinearLayout)holder.getView(R.id.llPicme);
        LinearLayout llText = (LinearLayout)holder.getView(R.id.llText);
        LinearLayout llTextme = (LinearLayout)holder.getView(R.id.llTextme);
        // The current user is read on every bind. Objects.equals keeps the own/other test from
        // throwing on a null id, and it treats two null ids as the user's own entry.
        User user = UserApplication.getInstance().getCurrentUser();
        holder.setText(R.id.createTimeTextView, DateTimeUtil.format(item.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
        // A status other than "1" or "2" changes no container's visibility. Only the time text is
        // updated for such a row.
        if(item.getStatus().equals("1")){
            // status=1 文字消息
            llPic.setVisibility(View.GONE);
            llPicme.setVisibility(View.GONE);
            if(Objects.equals(user.getId(), item.getUserId())) {
                holder.setText(R.id.tv_describe_me, item.getDescribe());
                llTextme.setVisibility(View.VISIBLE);
                llText.setVisibility(View.GONE);
            }else {
                holder.setText(R.id.ltaskContentTextView, item.getDescribe());
                llText.setVisibility(View.VISIBLE);
                llTextme.setVisibility(View.GONE);
            }
        }else if(item.getStatus().equals("2")){
            // A 50-pixel corner radius is applied to the picture on either side.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(50));
            llText.setVisibility(View.GONE);
            llTextme.setVisibility(View.GONE);
            //status=2 图片消息
            if(Objects.equals(user.getId(), item.getUserId())){
                //当前用户自己发送的
                llPicme.setVisibility(View.VISIBLE);
                llPic.setVisibility(View.GONE);
                holder.setText(R.id.tv_describe_me, item.getDescribe());
                ImageView imgView = (ImageView)holder.getView(R.id.iv_help_img_url);
                // The URL is the host string followed directly by imgUrl. A path such as "/a.jpg"
                // is joined with no separator added, so imgUrl must carry its own leading slash.
                Glide.with(getContext()).load("http://www.app-host.example"+item.getImgUrl()).apply(options).into(imgView);
                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ImageViewInfo> imageList = new ArrayList<>();
                        imageList.add(new ImageViewInfo("http://www.app-host.example"+item.getImgUrl()));
                        // The preview gets a one-element list starting at index 0. getContext() is
                        // cast to Activity, so the adapter must be attached to a view whose
                        // context is an Activity, or the tap throws ClassCastException.
                        GPreviewBuilder.from((Activity) getContext())
                                .setData(imageList)
                                .setCurrentIndex(0)
                                .setSingleFling(true)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();
                    }
                });

            }else{
                // Mirrors the own-entry branch but uses a different view id for the picture. Here
                // the click listener is set before the load, which has no effect on the result.
                llPicme.setVisibility(View.GONE);
                llPic.setVisibility(View.VISIBLE);
                holder.setText(R.id.ltaskContentTextView, item.getDescribe());
                ImageView imgView = (ImageView)holder.getView(R.id.help_img_url);
                imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ImageViewInfo> imageList = new ArrayList<>();
                        imageList.add(new ImageViewInfo("http://www.app-host.example"+item.getImgUrl()));
                        GPreviewBuilder.from((Activity) getContext())
                                .setData(imageList)
                                .setCurrentIndex(0)
                                .setSingleFling(true)
                                .setDrag(false)
                                .setType(GPreviewBuilder.IndicatorType.Number)
                                .start();
                    }
                });
                Glide.with(getContext()).load("http://www.app-host.example"+item.getImgUrl()).apply(options).into(imgView);
            }
        }

    }
}
