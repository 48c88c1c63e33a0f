/*
 * Binds watering-task rows and lets the user complete a task from the row. convert sorts each task
 * into not started, already completed (task mode "2") or active (task mode "1"). An active task is
 * then either overdue or in progress, and each case sets its own colors, status text and badge
 * backgrounds. Only active tasks get a tap handler on ll_checkbox, which opens a confirmation
 * dialog and then calls finishTask. finishTask sends the task through BotanyTaskManager. On code
 * 200 it updates that same holder in place and reports to the OnCheckedChangeListener.
 */
package com.fenriza.xiaosenlin.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.Date;
import java.util.List;

public class TaskAdaper extends BaseQuickAdapter<BotanyTaskDO, BaseViewHolder> {
    List<BotanyTaskDO> mData;
    /**
     * Receives true with the completed task when the server answers 200, and false with a null
     * task when it answers 201.
     */
    private OnCheckedChangeListener mlistener;

    public interface OnCheckedChangeListener {
        void onButtonClick(boolean buttonView, BotanyTaskDO botanyTaskDO);
    }

    public TaskAdaper(int layoutResId, List<BotanyTaskDO> data,OnCheckedChangeListener mlistener){
        super(layoutResId, data);
        this.mData=data;
        this.mlistener = mlistener;
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, BotanyTaskDO botanyTaskDO) {
        // Each bind writes the current user's id and tourist name into the task object held in the
        // list. finishTask writes them again just before sending.
        User user = UserApplication.getInstance().getCurrentUser();
        botanyTaskDO.setCreateUserId(user.getId());
        botanyTaskDO.setCreateUserName(user.getTouristName());

        String startData = botanyTaskDO.getStartData();
        String endData = botanyTaskDO.getEndData();
        Date d = DateTimeUtil.parseDate(startData,"yyyy-MM-dd HH:mm:ss");
        String statusText="";
        //开始时间和当前时间差值
        int differHour = DateTimeUtil.getDifferHour(d, new Date());
        //0.现在时间 < 开始时间
        //1.现在时间 > 开始时间
        Integer timecopmare0 = DateTimeUtil.compareDate(DateTimeUtil.getCurrentLongDateStr(), startData, "yyyy-MM-dd HH:mm:ss");
        //0.现在时间 < 结束时间 -1
        //1.现在时间 > 结束时间 1
        Integer timecopmare1 = DateTimeUtil.compareDate(DateTimeUtil.getCurrentLongDateStr(), endData, "yyyy-MM-dd HH:mm:ss");

        LinearLayout popLinearLayout = (LinearLayout) viewHolder.getView(R.id.popLinearLayout);
        LinearLayout taskRemarkLinearLayout = (LinearLayout) viewHolder.getView(R.id.taskRemarkLinearLayout);
        LinearLayout recommendFertilizationLinearLayout = (LinearLayout) viewHolder.getView(R.id.recommendFertilizationLinearLayout);
        LinearLayout habitLinearLayout = (LinearLayout) viewHolder.getView(R.id.habitLinearLayout);
        // Only the overdue and in-progress branches attach a new listener, so not-started and
        // completed rows stay non-clickable.
        viewHolder.getView(R.id.ll_checkbox).setOnClickListener(null);

        TextView taskRemarkTextView = (TextView) viewHolder.getView(R.id.taskRemarkTextView);
        TextView habitTextView = (TextView) viewHolder.getView(R.id.habitTextView);
        TextView recommendFertilizationTextView = (TextView) viewHolder.getView(R.id.recommendFertilizationTextView);

        TextView beizhuTextView = (TextView) viewHolder.getView(R.id.beizhuTextView);
        TextView habitText = (TextView) viewHolder.getView(R.id.habitText);
        TextView recommendFertilizationText = (TextView) viewHolder.getView(R.id.recommendFertilizationText);
        // A task counts as not started only when both checks agree. For example, differHour -3
        // with timecopmare0 -1 gives "3小时后任务开始" through the sign flip below.
        if(differHour<=0 && timecopmare0==-1){ //还未开始
            popLinearLayout.setBackgroundResource(R.drawable.caogao_button_layout_rounded);
            taskRemarkTextView.setTextColor(taskRemarkTextView.getResources().getColorStateList(R.color.grey,null));
            habitTextView.setTextColor(habitTextView.getResources().getColorStateList(R.color.grey,null));
            recommendFertilizationTextView.setTextColor(recommendFertilizationTextView.getResources().getColorStateList(R.color.grey,null));
            beizhuTextView.setTextColor(beizhuTextView.getResources().getColorStateList(R.color.grey,null));
            habitText.setTextColor(habitText.getResources().getColorStateList(R.color.grey,null));
            recommendFertilizationText.setTextColor(recommendFertilizationText.getResources().getColorStateList(R.color.grey,null));
            statusText=differHour*-1+"小时后任务开始";
            viewHolder.setBackgroundResource(R.id.checkbox,R.drawable.weikaishi);
            viewHolder.setBackgroundResource(R.id.taskTypeTextView,R.drawable.home_task_weikaishi_layout_rounded);
        }else if(botanyTaskDO.getTaskMode().equals("2")){
            popLinearLayout.setBackgroundResource(R.drawable.caogao_button_layout_rounded);
            taskRemarkTextView.setTextColor(taskRemarkTextView.getResources().getColorStateList(R.color.grey,null));
            habitTextView.setTextColor(habitTextView.getResources().getColorStateList(R.color.grey,null));
            recommendFertilizationTextView.setTextColor(recommendFertilizationTextView.getResources().getColorStateList(R.color.grey,null));
            beizhuTextView.setTextColor(beizhuTextView.getResources().getColorStateList(R.color.grey,null));
            recommendFertilizationText.setTextColor(recommendFertilizationText.getResources().getColorStateList(R.color.grey,null));
            habitText.setTextColor(habitText.getResources().getColorStateList(R.color.grey,null));
            if(botanyTaskDO.getOverdueStatus().equals("1")){
                statusText="【"+botanyTaskDO.getUserName()+"】逾期完成任务";
                viewHolder.setBackgroundResource(R.id.checkbox,R.drawable.yuqiwancheng);
                viewHolder.setBackgroundResource(R.id.taskTypeTextView,R.drawable.home_task_yuqi_layout_rounded);
            }else if(botanyTaskDO.getOverdueStatus().equals("2")){
                statusText="【"+botanyTaskDO.getUserName()+"】已完成任务";
                viewHolder.setBackgroundResource(R.id.checkbox,R.drawable.yiwancheng);
                viewHolder.setBackgroundResource(R.id.taskTypeTextView,R.drawable.home_task_normal_layout_rounded);
            }
        }else if(botanyTaskDO.getTaskMode().equals("1")){
            popLinearLayout.setBackgroundResource(R.drawable.beizhu_button_layout_rounded);
            taskRemarkTextView.setTextColor(taskRemarkTextView.getResources().getColorStateList(R.color.finish,null));
            recommendFertilizationTextView.setTextColor(recommendFertilizationTextView.getResources().getColorStateList(R.color.finish,null));
            habitTextView.setTextColor(habitTextView.getResources().getColorStateList(R.color.finish,null));
            beizhuTextView.setTextColor(taskRemarkTextView.getResources().getColorStateList(R.color.finish,null));
            habitText.setTextColor(taskRemarkTextView.getResources().getColorStateList(R.color.finish,null));
            recommendFertilizationText.setTextColor(taskRemarkTextView.getResources().getColorStateList(R.color.finish,null));

            Date end = DateTimeUtil.parseDate(endData,"yyyy-MM-dd HH:mm:ss");
            // Measured from now to the end time, the opposite order to differHour, which runs from
            // the start time to now.
            int differHour2 = DateTimeUtil.getDifferHour(new Date(), end);

            // Overdue needs both differHour2 <= 0 and compareDate reporting now after the end. The
            // day and hour counts below come from differHour2 and daysBetween, both measured from
            // the end time. 24 or more hours switches the text to days.
            if(differHour2<=0 && timecopmare1==1){ //已经逾期（大于结束时间）
                if(differHour2==0){
                    // For example, differHour2 -5 gives "任务已逾期5小时". With -30, -differHour2 >= 24,
                    // so the text shows the day count from daysBetween instead.
                    statusText="任务逾期不到1小时，请尽快处理";
                }else if(-differHour2>=24){
                    int i = DateTimeUtil.daysBetween(end, new Date());
                    statusText="任务已逾期"+i+"天，请尽快处理";
                }else{
                    statusText="任务已逾期"+(-differHour2)+"小时，请尽快处理";
                }

                viewHolder.setBackgroundResource(R.id.taskTypeTextView,R.drawable.home_task_yuqiwei_layout_rounded);
                // A confirmed overdue completion sets overdueStatus to "1" on the task before the
                // request is sent. It then calls finishTask with status 1, which selects the
                // late-completion styling.
                viewHolder.getView(R.id.ll_checkbox).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // setCancelable(false) means only the two buttons close the dialog.
                        AlertDialog dialog = new AlertDialog.Builder(view.getContext(),R.style.myDialog)
                                .setTitle("提示")
                                .setMessage("确认已按照任务描述完成浇水")
                                .setCancelable(false)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        botanyTaskDO.setOverdueStatus("1");
                                        finishTask(botanyTaskDO,view,viewHolder,1);
                                        dialogInterface.cancel();
                                    }
                                })
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.cancel();
                                    }
                                })
                                .create();
                        dialog.show();
                        // The size is set after show(): width is the screen width minus 160 px,
                        // and height is a fixed 550 px. The in-progress dialog below uses the same
                        // sizing.
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = getContext().getResources().getDisplayMetrics().widthPixels-160;
                        lp.height = 550;
                        window.setAttributes(lp);
                    }
                });



            }else{
                    // Any active task not judged overdue lands here. For example, differHour2 4
                    // gives "4小时后任务逾期", and 0 gives the "about to be overdue" text.
                    viewHolder.setBackgroundResource(R.id.taskTypeTextView, R.drawable.home_task_jinxingzhong_layout_rounded);
                    if (differHour2 == 0) {//进行中（任务结束日期减去当前时间）
                        statusText = "任务马上逾期，请及时处理";
                    } else {
                        statusText = differHour2 + "小时后任务逾期，请及时处理";
                    }
                    if(botanyTaskDO.getTaskMode().equals("1")){
                        viewHolder.getView(R.id.ll_checkbox).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AlertDialog dialog = new AlertDialog.Builder(view.getContext(),R.style.myDialog)
                                        .setTitle("提示")
                                        .setMessage("确认已按照任务描述完成浇水")
                                        .setCancelable(false)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Status 2 selects the on-time completion styling in
                                                // finishTask. Unlike the overdue handler,
                                                // overdueStatus is not set here.
                                                finishTask(botanyTaskDO,view,viewHolder,2);
                                                dialogInterface.cancel();
                                            }
                                        })
                                        .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.cancel();
                                            }
                                        })
                                        .create();
                                dialog.show();
                                Window window = dialog.getWindow();
                                WindowManager.LayoutParams lp = window.getAttributes();
                                lp.width = getContext().getResources().getDisplayMetrics().widthPixels-160;
                                lp.height = 550;
                                window.setAttributes(lp);
                            }
                        });
                    }


            }
        }
        View userTypeTextView = viewHolder.getView(R.id.userTypeTextView);
        // This view is shown for person type "2" and hidden otherwise, since a holder can be
        // rebound to another task at the same position.
        if(botanyTaskDO.getPersonType()!=null && botanyTaskDO.getPersonType().contains("2")){
            userTypeTextView.setVisibility(View.VISIBLE);
        }else{
            userTypeTextView.setVisibility(View.GONE);
        }
        viewHolder.setText(R.id.taskNameTextView,botanyTaskDO.getTaskName());
        viewHolder.setText(R.id.taskStatusTextView,statusText);

        // Each optional section (remark, fertilization, habit) is hidden when its value is null,
        // empty or "无" (none). Otherwise it is shown with the value.
        if(botanyTaskDO.getRemake()!=null&&!botanyTaskDO.getRemake().equals("无")&&!botanyTaskDO.getRemake().equals("")){
            taskRemarkLinearLayout.setVisibility(View.VISIBLE);
            taskRemarkTextView.setText(botanyTaskDO.getRemake());
        }else{
            taskRemarkLinearLayout.setVisibility(View.GONE);
        }
        if(botanyTaskDO.getRecommendFertilization()!=null&&!botanyTaskDO.getRecommendFertilization().equals("无")&&!botanyTaskDO.getRecommendFertilization().equals("")){
            recommendFertilizationLinearLayout.setVisibility(View.VISIBLE);
            recommendFertilizationTextView.setText(botanyTaskDO.getRecommendFertilization());
        }else{
            recommendFertilizationLinearLayout.setVisibility(View.GONE);
        }
        if(botanyTaskDO.getHabit()!=null&&!botanyTaskDO.getHabit().equals("无")&&!botanyTaskDO.getHabit().equals("")){
            habitLinearLayout.setVisibility(View.VISIBLE);
            habitTextView.setText(botanyTaskDO.getHabit());
        }else{
            habitLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Completes a task after the user confirms. Status 1 means a late completion and 2 an on-time
     * one. If the user has no company name (an empty string), it shows a notice asking them to
     * create an organization and fill in their city, then returns without sending anything.
     */
    private void finishTask(BotanyTaskDO botanyTaskDO, View view, BaseViewHolder viewHolder,int status) {
        User user = UserApplication.getInstance().getCurrentUser();
        if(user.getCompanyName().equals("")){
            AlertDialog dialog2 = new AlertDialog.Builder(view.getContext(),R.style.myDialog1)
                    .setTitle("提示")
                    .setMessage("浇水管家任务系统重大升级将根据您所在的城市的温度以及环境信息为您推荐养护数据。为了确保数据的准确性请您创建组织并填写城市信息。")
                    .setCancelable(false)
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    })
                    .create();
            dialog2.show();
            Window window2 = dialog2.getWindow();
            WindowManager.LayoutParams lp2 = window2.getAttributes();
            lp2.width = getContext().getResources().getDisplayMetrics().widthPixels-160;
            lp2.height = 650;
            window2.setAttributes(lp2);
            // The notice's button does nothing beyond closing the dialog, so the task stays
            // uncompleted and the listener is not called.
            return;
        }
        botanyTaskDO.setCreateUserId(user.getId());
        botanyTaskDO.setCreateUserName(user.getTouristName());
        BotanyTaskManager.finishTask(botanyTaskDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int action, int taskId, String result) {
                // The response "code" is read as a string and converted to an Integer. Only 200
                // and 201 are handled; any other code leaves the row and the listener untouched.
                JSONObject jsonObject = JSON.parseObject(result);
                Integer code = Integer.valueOf(jsonObject.getString("code"));
                if(code == 200){
                    String statusText="";
                    // The holder is updated directly instead of rebinding, and the click listener
                    // is removed so the same task cannot be submitted again from this row.
                    // taskTypeTextView gets a color resource as its background here, not the
                    // rounded drawables convert uses.
                    if(status==2){
                        statusText="【"+botanyTaskDO.getUserName()+"】已完成任务";
                        viewHolder.setBackgroundResource(R.id.checkbox,R.drawable.yiwancheng);
                        viewHolder.setBackgroundResource(R.id.taskTypeTextView,R.color.yiwancheng);
                        viewHolder.setText(R.id.taskStatusTextView, statusText);
                        viewHolder.getView(R.id.ll_checkbox).setOnClickListener(null);
                    }else if(status==1){
                        statusText="【"+botanyTaskDO.getUserName()+"】逾期完成任务";
                        viewHolder.setBackgroundResource(R.id.checkbox,R.drawable.yuqiwancheng);
                        viewHolder.setBackgroundResource(R.id.taskTypeTextView,R.color.yuqi);
                        viewHolder.setText(R.id.taskStatusTextView, statusText);
                        viewHolder.getView(R.id.ll_checkbox).setOnClickListener(null);
                    }
                    mlistener.onButtonClick(true,botanyTaskDO);
                }else if(code == 201){
                    String msg = jsonObject.getString("msg");
                    // The cast needs the adapter's context to be an Activity.
                    ToastUtil.showToast((Activity) getContext(), msg);
                    mlistener.onButtonClick(false,null);
                }
            }

            @Override
            public void onHttpError(int action, Exception error) {

            }
        });
    }
    /**
     * Every position is its own view type, so a holder is only reused at its own position. A
     * removed row (TaskHomeListActivity) puts another task there, so convert resets the click
     * listener and userTypeTextView that it sets only in some branches.
     */
    @Override
    public int getItemViewType(int position){
        return position;
    }
}
