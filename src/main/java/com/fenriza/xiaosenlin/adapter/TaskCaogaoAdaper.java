/*
 * Binds a task record into a list row with a thumbnail, the task name and a caption line. When the
 * record has no image path, a bundled drawable with rounded corners is shown. Otherwise Glide
 * loads the path, appended to a fixed server base, with rounded corners.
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

public class TaskCaogaoAdaper extends BaseQuickAdapter<BotanyTaskDO, BaseViewHolder> {

    List<BotanyTaskDO> mData;

    public TaskCaogaoAdaper(int layoutId, List<BotanyTaskDO> data) {
        super(layoutId, data);
        this.mData = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, BotanyTaskDO item) {

        ImageView imageView = helper.getView(R.id.botany_imgurl);

        //正常通用处理
        Bitmap bm = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_botany1);
        // The rounded placeholder, with a 20-pixel corner radius and anti-aliasing, is built on
        // every bind but is only shown in the empty-path branch.
        RoundedBitmapDrawable rbd = RoundedBitmapDrawableFactory.create(getContext().getResources(), bm);
        rbd.setAntiAlias(true);
        rbd.setCornerRadius(20);

        if (item.getBotanyImgUrl() == null || "".equals(item.getBotanyImgUrl())) {
            // Clearing any Glide request on this recycled view first stops an earlier row's load
            // from finishing later and replacing the placeholder.
            Glide.with(getContext()).clear(imageView);
            imageView.setImageDrawable(rbd);
        } else {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(24));
            // The stored path is appended as-is, so a path such as "/a.png" is joined directly
            // onto the base. The RoundedCorners(24) transform rounds the loaded bitmap.
            Glide.with(getContext()).load("http://www.app-server.example" + item.getBotanyImgUrl()).apply(options).into(imageView);
        }

        helper.setText(R.id.tv_task_name, item.getTaskName());


        // The caption reads as a modification time, but the value placed after it is
        // getCreateData().
        helper.setText(R.id.tv_task_loop_num, "修改时间：" + item.getCreateData());
    }


}
