/*
 * Binds the home page list of the user's plants. Each row shows the name, an update icon
 * controlled by the flag and a round picture, and a tap on the row passes the plant id and flag to
 * the listener. For each row with an id, a request fetches that plant's task statistics, scoped to
 * the person or to the company. The counts are written on the UI thread. Before the request, the
 * row view is tagged with the plant id, and the reply is applied only if the tag still matches, so
 * a late reply cannot write into a recycled row that now shows another plant.
 */
package com.fenriza.xiaosenlin.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.model.TaskTypeStatistics;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.SideBar.bean.BotanyBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页我的植物列表的适配器
 */
public class HomeMyBotanyAdapter extends BaseQuickAdapter<BotanyBean,BaseViewHolder> {

    List<BotanyBean> mData;
    private OnButtonClickListener mlistener;
    public HomeMyBotanyAdapter(int layoutResId, List<BotanyBean> data,OnButtonClickListener listener) {
        super(layoutResId, data);
        mData = data;
        mlistener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final BotanyBean item) {
        //加载植物的信息
        holder.setText(R.id.tv_botany,item.getBotanyName());
        ImageView Imgview = (ImageView) holder.findView(R.id.botany_imgurl);
        ImageView iv_update = (ImageView) holder.findView(R.id.iv_update);
        // Flag "2" hides the update icon and any other flag shows it.
        if(item.getFlag().equals("2")){
            iv_update.setVisibility(View.GONE);
        }else{
            iv_update.setVisibility(View.VISIBLE);
        }
        // Only an empty string selects the default picture.
        if(item.getImgUrl() .equals("")){
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_botany1);
            RoundedBitmapDrawable circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(getContext().getResources(), bitmap);
            circularBitmapDrawable.setAntiAlias(true);
            circularBitmapDrawable.setCornerRadius(180);
            // Cancels any Glide load still pending on this recycled view, so an earlier request
            // cannot replace the default picture after it is set.
            Glide.with(getContext()).clear(Imgview);
            Imgview.setImageDrawable(circularBitmapDrawable);
        }else {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(getContext()).load("http://www.app-host.example"+item.getImgUrl()).apply(options).into(Imgview);
        }
       //加载详情页的跳转
        RelativeLayout view = (RelativeLayout) holder.findView(R.id.rl_botany_detail);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the plant id and its flag so the receiver can choose how to open the
                // plant.
                mlistener.onButtonClick(item.getId(),item.getFlag());
            }
        });
        //加载植物的管护任务的统计信息
        Integer botanyId = item.getId();
        // The tag is stored under the rl_botany_detail id as key. A null id stores null, so
        // replies from this view's earlier plant are also ignored, because botanyId.equals(null)
        // is false.
        holder.itemView.setTag(R.id.rl_botany_detail, botanyId);
        if(botanyId !=null) {
            myBotanyStatisticsList(botanyId, holder);
        }

    }
    /**
     * Builds the query map with every value as a string and sends it with request code 0. The
     * reply is handled asynchronously, and viewHolder is used only after the tag check.
     */
    private void myBotanyStatisticsList(Integer botanyId, final BaseViewHolder viewHolder) {
        Map<String,String> map = new HashMap<>();
        map.put("botanyId",botanyId+"");
        //此处判断是否是企业用户
        User user = UserApplication.getInstance().getCurrentUser();
        // An empty company name marks a personal user, whose tasks are filtered by participantsId.
        // Anyone else is queried by companyId.
        if(user.getCompanyName().equals("")){
            //个人
            map.put("participantsId",user.getId()+"");
        }else{
            //企业
            map.put("companyId",user.getCompanyId()+"");
        }

        BotanyTaskManager.myBotanyStatisticsList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String body) {
                System.out.println("查询统计信息========="+body);
                try {

                    // The body's "data" field is parsed as a list of TaskTypeStatistics. If
                    // parsing throws JSONException, only the stack trace is printed and the row is
                    // left unchanged.
                    List<TaskTypeStatistics> statisticsList = com.fenriza.xiaosenlin.util.JSON.parseArray(JSON.parseObject(body).getString("data"), TaskTypeStatistics.class);
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Drops the reply if the row has since been bound to a different
                            // plant.
                            if(!botanyId.equals(viewHolder.itemView.getTag(R.id.rl_botany_detail))){
                                return;
                            }
                            View llNoWatering = viewHolder.getView(R.id.ll_no_watering);
                            View llYiWatering = viewHolder.getView(R.id.ll_yi_watering);
                            TextView tvYuQi =viewHolder.getView(R.id.tv_yuqi_count);
                            TextView tvDone =viewHolder.getView(R.id.tv_finish_count);
                            // With a list, both counts are reset to "0" before filling, so types
                            // missing from the reply show zero. With no list, the no-statistics
                            // layout is shown instead.
                            if(statisticsList != null ){
                                tvYuQi.setText("0");
                                tvDone.setText("0");
                                for (TaskTypeStatistics temp:statisticsList) {
                                    String taskType = temp.getTaskType();
                                    Integer daibanNum = temp.getDaibanNum();
                                    // Only entries whose daibanNum is 2 are counted. For [{type
                                    // "1", daibanNum 2, num 3}, {type "2", daibanNum 1, num 5}],
                                    // the overdue count shows "3" and the done count stays "0".
                                    // When a type appears more than once, the later entry wins.
                                    if(daibanNum ==2){
                                        if(taskType.equals("1")){
                                            tvYuQi.setText(temp.getTaskTypeNum().toString());
                                        }else if(taskType.equals("2")){
                                            tvDone.setText(temp.getTaskTypeNum().toString());
                                        }
                                    }
                                }
                                llNoWatering.setVisibility(View.GONE);
                                llYiWatering.setVisibility(View.VISIBLE);
                            }else{
                                llYiWatering.setVisibility(View.GONE);
                                llNoWatering.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Errors are ignored, so the row keeps whatever statistics it showed before.
            @Override
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }

    //子项按钮的监听器接口
    public interface OnButtonClickListener{
        void onButtonClick(Integer position,String flag);
    }
}
