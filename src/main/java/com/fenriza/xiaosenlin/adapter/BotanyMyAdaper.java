/*
 * Binds plant entries into rows that show the plant name and an image, without the key grouping
 * headers. An empty image path shows a bundled default bitmap wrapped in a RoundedBitmapDrawable
 * with corner radius 20. Any other path is loaded by Glide from a fixed host prefix plus that
 * path, with 24-pixel rounded corners.
 */
package com.fenriza.xiaosenlin.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.BotanyDO;

import java.util.List;

public class BotanyMyAdaper extends BaseQuickAdapter<BotanyDO, BaseViewHolder> {

    /**
     * A reference to the list given to the base adapter; convert here reads only its item
     * argument.
     */
    List<BotanyDO> mData;

    public BotanyMyAdaper(int layoutResId, @Nullable List<BotanyDO> mData) {
        super(layoutResId, mData);
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, BotanyDO item) {
        helper.setText(R.id.tv_botany, item.getBotanyName());
        ImageView starterIconImageView = helper.findView(R.id.botany_imgurl);
        // getImgUrl must not be null, because equals is called on it directly.
        if (item.getImgUrl().equals("")) {
            RoundedBitmapDrawable roundedBitmapDrawable;
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_botany1);//生成一个Bitmap
            roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), bitmap);
            roundedBitmapDrawable.setAntiAlias(true);
            roundedBitmapDrawable.setCornerRadius(20);
            // Cancels any Glide load pending on this recycled view, so it cannot replace the
            // default image afterwards.
            Glide.with(getContext()).clear(starterIconImageView);
            starterIconImageView.setImageDrawable(roundedBitmapDrawable);// 把获取的图片放入到ImageView控件中

        } else {
            System.out.println("=======" + "http://www.plantapp.example" + item.getImgUrl());
            Glide
                    .with(getContext())
                    .load("http://www.plantapp.example" + item.getImgUrl())
                    .apply(new RequestOptions().transform(new RoundedCorners(24)))
                    .into(starterIconImageView);

        }

    }
}
