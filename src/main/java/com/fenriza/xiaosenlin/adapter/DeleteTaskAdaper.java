/*
 * Renders tasks in a list where they can be ticked for deletion. Each row shows the plant picture,
 * the task name, a text describing how often the task repeats and a checkbox. The checkbox starts
 * in a state taken from deleteStatus, and every later change is reported to the listener together
 * with the task id. Each position is given its own view type, so a row's views are never reused
 * for a different position.
 */
package com.fenriza.xiaosenlin.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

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

/**
 * 任务删除列表的适配器
 */
public class DeleteTaskAdaper extends BaseQuickAdapter<BotanyTaskDO,BaseViewHolder> {

    List<BotanyTaskDO> mData;
    //子项按钮的监听器
    private OnCheckedChangeListener mlistener;

    public DeleteTaskAdaper(int layoutResId, List<BotanyTaskDO> data,OnCheckedChangeListener listener) {
        super(layoutResId, data);
        mData = data;
        mlistener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final BotanyTaskDO task) {
        final ImageView imgView =holder.getView(R.id.botany_imgurl);
        //判断如果植物没有上传头像，给一个默认的头像
        if(task.getBotanyImgUrl()!=null&&!"".equals(task.getBotanyImgUrl())) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(getContext()).load("http://www.app-host.example"+task.getBotanyImgUrl()).apply(options).into(imgView);
        }else{
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_botany1);
            RoundedBitmapDrawable circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(getContext().getResources(), bitmap);
            circularBitmapDrawable.setAntiAlias(true);
            // The default bitmap is drawn with a 180-pixel corner radius, so a square bitmap 360
            // pixels wide comes out as a circle.
            circularBitmapDrawable.setCornerRadius(180);
            imgView.setImageDrawable(circularBitmapDrawable);
        }
        holder.setText(R.id.tv_task_name,task.getTaskName());
        // A loopNum of 0 shows "none". Otherwise the text is built from the count and the unit:
        // loopNum 3 with a loopType of "天" gives "每3天一次".
        if(task.getLoopNum()==0){
            holder.setText(R.id.tv_task_loop_num,"循环频率："+"无");
        }else{
            holder.setText(R.id.tv_task_loop_num,"循环频率："+"每"+task.getLoopNum()+task.getLoopType()+"一次");
        }

        CheckBox checkBox =holder.getView(R.id.checkbox);
        // A null deleteStatus leaves the checkbox as it is, "4" unticks it, and any other value
        // ticks it.
        if(task.getDeleteStatus()==null){

        }else if(task.getDeleteStatus().equals("4")){
            checkBox.setChecked(false);
        }else{
            checkBox.setChecked(true);
        }
        //监听子项的checkbok按钮
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The task id is sent, not the adapter position.
                mlistener.onButtonClick(isChecked,task.getId());
            }
        });
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Returning the position as the view type lets RecyclerView reuse a row's views only for
        // the same position. Checkbox state and listeners therefore never move between different
        // rows.
        return position;
    }

    //子项按钮的监听器接口
    public interface OnCheckedChangeListener {
        void onButtonClick(boolean isChecked,Integer position);
    }
}
