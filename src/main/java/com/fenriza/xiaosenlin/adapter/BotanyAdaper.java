/*
 * Binds plant entries into list rows that each show a section key, the plant name and an image.
 * Rows are grouped by the key from getWord. The key header is shown on the first row and on any
 * row whose key differs from the previous row's, so each group appears once only if the data is
 * sorted by key. An empty image path shows a bundled default bitmap with rounded corners; any
 * other path is loaded through Glide from a fixed host prefix plus that path, with rounded
 * corners.
 */
package com.fenriza.xiaosenlin.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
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

public class BotanyAdaper extends BaseQuickAdapter<BotanyDO, BaseViewHolder> {

    /**
     * The same list passed to the base adapter, kept so convert can look up the previous row's key
     * by position.
     */
    List<BotanyDO> mData;

    public BotanyAdaper(int layoutResId, @Nullable List<BotanyDO> mData) {
        super(layoutResId, mData);
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, BotanyDO item) {

        System.out.println("item.getImgUrl()====="+item.getImgUrl());
        System.out.println("item.getId()====="+item.getId());
        //分组：与上一项首字母相同时隐藏分组标题
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
        }else
        {
            // Keys are read by layout position, so with rows [A, A, B] the header shows on rows 0
            // and 2 and is hidden on row 1.
            String currentName = mData.get(helper.getLayoutPosition()).getWord();
            String lastName = mData.get(helper.getLayoutPosition() -1).getWord();
            if (currentName.equals(lastName)) {
                helper.getView(R.id.tv_key).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
            }
        }
        helper.setText(R.id.tv_key, item.getWord());

        helper.setText(R.id.tv_botany, item.getBotanyName());
        ImageView starterIconImageView = helper.findView(R.id.botany_imgurl);

        // getImgUrl must not be null here, because equals is called on it directly.
        if (item.getImgUrl().equals("")) {

            RoundedBitmapDrawable roundedBitmapDrawable;
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_botany1);//生成一个Bitmap
            roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), bitmap);
            roundedBitmapDrawable.setAntiAlias(true);
            roundedBitmapDrawable.setCornerRadius(20);
            // Clearing first cancels any Glide load still pending for this recycled view, so that
            // load cannot later replace the default image.
            Glide.with(getContext()).clear(starterIconImageView);
            starterIconImageView.setImageDrawable(roundedBitmapDrawable);// 把获取的图片放入到ImageView控件中
        } else {

            System.out.println("=======" + "http://www.plantapp.example" + item.getImgUrl());

            // The path is appended unchanged to the host prefix, and the loaded image gets corners
            // of radius 24 pixels.
            Glide.with(getContext()).load("http://www.plantapp.example" +  item.getImgUrl()).apply(new RequestOptions().transform(new RoundedCorners(24))).into(starterIconImageView);
        }

    }
}
