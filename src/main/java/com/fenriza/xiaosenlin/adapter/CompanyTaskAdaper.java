/*
 * Binds plant task entries into rows with a round plant image, the task name and its repeat
 * frequency. A null or empty image path shows a bundled default bitmap with corner radius 180.
 * Otherwise Glide loads the fixed host prefix plus the path and crops the image to a circle. The
 * frequency text reads 无 when getLoopNum is 0; otherwise it is 每, the count, the loop type and 一次.
 */
package com.fenriza.xiaosenlin.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;

import java.util.List;

public class CompanyTaskAdaper extends BaseQuickAdapter<BotanyTaskDO, BaseViewHolder> {

    List<BotanyTaskDO> mData;
    private OnCheckedChangeListener mlistener;


    public CompanyTaskAdaper(int layoutResId, @Nullable List<BotanyTaskDO> mData) {
        super(layoutResId, mData);
        this.mData = mData;
    }

    @Override
    protected void convert(BaseViewHolder holder, BotanyTaskDO btdo) {

        ImageView starterIconImageView = holder.getView(R.id.botany_imgurl);
        // Null is checked as well as empty, and the constant-first equals cannot throw.
        if (btdo.getBotanyImgUrl() == null||"".equals(btdo.getBotanyImgUrl())) {
            RoundedBitmapDrawable roundedBitmapDrawable;
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_botany1);//生成一个Bitmap
            roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), bitmap);
            roundedBitmapDrawable.setAntiAlias(true);
            // A radius of 180 rounds the default bitmap heavily, toward the circle shape that
            // CircleCrop gives to loaded images.
            roundedBitmapDrawable.setCornerRadius(180);
            // Clearing first cancels any Glide load pending on this recycled view, so it cannot
            // overwrite the default image.
            Glide.with(getContext()).clear(starterIconImageView);
            starterIconImageView.setImageDrawable(roundedBitmapDrawable);// 把获取的图片放入到ImageView控件中

        } else {
            Glide
                    .with(getContext())
                    .load("http://www.plantapp.example" + btdo.getBotanyImgUrl())
                    .apply(new RequestOptions().transform(new CircleCrop()))
                    .into(starterIconImageView);

        }

        holder.setText(R.id.tv_task_name, btdo.getTaskName());
        // Example: loop number 2 with type 天 shows 循环频率：每2天一次, and 0 shows 循环频率：无.
        if (btdo.getLoopNum() == 0)
            holder.setText(R.id.tv_task_loop_num, "循环频率：" + "无");
        else
            holder.setText(R.id.tv_task_loop_num, "循环频率：" + "每" + btdo.getLoopNum() + btdo.getLoopType() + "一次");

    }



    public interface OnCheckedChangeListener {
        void onButtonClick(boolean isChecked, Integer position);
    }
}
