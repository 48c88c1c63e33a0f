/*
 * Binds the member list. Each row shows the name, a management icon for role "1", and a round
 * avatar taken from the member's head URL or the bundled default picture. Tapping a row passes the
 * member id, as a string, to the listener given at construction.
 */
package com.fenriza.xiaosenlin.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.User;

import java.util.List;

/**
 * 成员列表的适配器
 */
public class MemberAdaper extends BaseQuickAdapter<User,BaseViewHolder> {

    List<User> mData;
    private OnButtonClickListener mlistener;
    public MemberAdaper(int layoutResId, List<User> data,OnButtonClickListener listener) {
        super(layoutResId, data);
        mData = data;
        mlistener = listener;
    }



    @Override
    protected void convert(BaseViewHolder holder, final User item) {
        //加载成员的信息
        holder.setText(R.id.tv_tourist_name,item.getTouristName());
        ImageView Imgview = (ImageView) holder.findView(R.id.user_imgurl);
        ImageView iv_manage = (ImageView) holder.findView(R.id.iv_manage);
        // Only role "1" shows the management icon, and every other role hides it.
        if(item.getRole().equals("1")){
            iv_manage.setVisibility(View.VISIBLE);
        }else{
            iv_manage.setVisibility(View.GONE);
        }
        //判断如果成员没有上传头像，给一个默认的头像
        if(item.getHeadUrl()!=null&&!"".equals(item.getHeadUrl())) {
            Glide.with(getContext()).load(item.getHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(Imgview);
        }else{
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_user_img);
            RoundedBitmapDrawable circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(getContext().getResources(), bitmap);
            circularBitmapDrawable.setAntiAlias(true);
            circularBitmapDrawable.setCornerRadius(180);
            // Clears any pending Glide load on the recycled view first, so an earlier avatar
            // request cannot overwrite the default picture.
            Glide.with(getContext()).clear(Imgview);
            Imgview.setImageDrawable(circularBitmapDrawable);
        }
        //加载详情页的跳转
        LinearLayout view = (LinearLayout) holder.findView(R.id.ll_user_detail);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string with String.valueOf, so a null id arrives as the
                // text "null".
                mlistener.onButtonClick(v,String.valueOf(item.getId()));
            }
        });
    }

    //子项按钮的监听器接口
    public interface OnButtonClickListener{
        void onButtonClick(View view, String position);
    }
}
