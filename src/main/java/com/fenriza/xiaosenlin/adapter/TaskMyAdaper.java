/*
 * Binds the user's own tasks into rows showing a thumbnail, the task name and a loop-frequency
 * line. A null or empty image path shows a bundled drawable with rounded corners after clearing
 * Glide. Any other path is loaded from a fixed server base with RoundedCorners(24). The frequency
 * text depends on the task switch value: "2" shows a one-time label, and anything else is built
 * from the loop count and loop type.
 */
package com.fenriza.xiaosenlin.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;

import java.util.List;

public class TaskMyAdaper extends BaseQuickAdapter<BotanyTaskDO, BaseViewHolder> {

    List<BotanyTaskDO> mData;

    public TaskMyAdaper(int layoutId, List<BotanyTaskDO> data) {
        super(layoutId, data);
        this.mData = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, BotanyTaskDO item) {

        ImageView imageView = helper.getView(R.id.botany_imgurl);

        // Unlike the draft list, the placeholder bitmap is decoded only when it is actually
        // needed.
        if (item.getBotanyImgUrl() == null || "".equals(item.getBotanyImgUrl())) {
            Bitmap bm = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_botany1);
            RoundedBitmapDrawable rbd = RoundedBitmapDrawableFactory.create(getContext().getResources(), bm);
            rbd.setAntiAlias(true);
            rbd.setCornerRadius(20);
            // Clearing Glide before setting the placeholder stops an earlier request for this
            // recycled view from overwriting it.
            Glide.with(getContext()).clear(imageView);
            imageView.setImageDrawable(rbd);
        } else {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(24));
            // The stored path is concatenated directly onto the base, so it must carry its own
            // leading separator.
            Glide.with(getContext()).load("http://www.app-server.example" + item.getBotanyImgUrl()).apply(options).into(imageView);
        }

        helper.setText(R.id.tv_task_name, item.getTaskName());

        // A switch value of "2" marks a one-time task, so the loop count and type are not shown.
        if (item.getTaskSwitch().equals("2")) {
            helper.setText(R.id.tv_task_loop_num, "循环频率：" + "仅一次");
        } else {
            // For example, loopNum 3 with loopType "天" produces "循环频率：每3天一次".
            helper.setText(R.id.tv_task_loop_num, "循环频率：每" + item.getLoopNum() + item.getLoopType() + "一次");
        }
    }


}
