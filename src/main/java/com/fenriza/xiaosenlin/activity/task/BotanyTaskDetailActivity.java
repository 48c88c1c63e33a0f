/*
 * Shows one plant-care task, lets the user mark it finished or send an urge notice, and switches
 * between a detail tab and a history tab. onCreate binds the views, starts the organisation user
 * lookup and the task detail request, and registers a broadcast receiver that onDestroy
 * unregisters. When the detail arrives, assemblyBotanyTask fills the views, works out the status
 * and button visibility, and stores the overdue message in cuiyixiataskStatus for a later urge
 * notice. Every server call is asynchronous, and view updates inside the callbacks are posted with
 * runOnUiThread. The handlers that act on the task return early until botanyTaskDO has been
 * loaded.
 */
package com.fenriza.xiaosenlin.activity.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.MainActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.adapter.TaskHistoryAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.broadcast.TaskBroadcastReceiver;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.manager.NoticeCuibanManager;
import com.fenriza.xiaosenlin.manager.NoticeTaskManager;
import com.fenriza.xiaosenlin.manager.TaskHistoryManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.BotanyTaskHistoryDO;
import com.fenriza.xiaosenlin.model.NoticeCuibanDO;
import com.fenriza.xiaosenlin.model.NoticeTaskDO;
import com.fenriza.xiaosenlin.model.TaskStatisticsSingleDO;
import com.fenriza.xiaosenlin.model.TaskTypeStatistics;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.SideBar.bean.UserBean;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BotanyTaskDetailActivity extends BaseActivity {

    private ImageView botanyImgurl;
    private TextView taskNameTextView;
    private Button otherOperationButton;
    private Button finishTaskButton;
    private TextView taskTimeTextView, histotyTextView,tv_project_name;
    private TextView finishCountTextView, yuqiCountTextView, loopCountTextView;
    private TextView loopNumTextView, taskStatusTextView;
    private TextView manureEditText,remakeEditText;
    private TextView createNameTextView;
    private TextView participantsNameTextView, leadingNameTextView;
    private LinearLayout llUserChoose,llManure;

    private Button noclickButton;

    private TextView remindTypeNumTextView, remindTypeTextView;
    private LinearLayout taskDetailLinearLayout, taskHistoryLinearLayout;
    private TextView taskDetailTextView;
    RecyclerView recyclerView;
    TaskHistoryAdaper mHistoryAdaper;

    /**
     * Null until the detail response arrives. Until then the click handlers that read it do
     * nothing.
     */
    private BotanyTaskDO botanyTaskDO;
    /**
     * Set in initData from UserApplication. finishTask, otherOperation, assemblyBotanyTask and
     * addNoticeCuiban read it for the user id, name and company without a null check.
     */
    private User currentUser;
    /**
     * Kept so that onDestroy can unregister the same instance that onCreate registered.
     */
    private TaskBroadcastReceiver taskBroadcastReceiver;

    /**
     * Written only by assemblyBotanyTask, and only on the path where the task has started and its
     * mode is not "2". That is also the only path that can make otherOperationButton visible.
     * addNoticeCuiban sends whatever value it holds, which is null if that path never ran.
     */
    private String cuiyixiataskStatus;

    private List<UserBean> leadingList = new ArrayList<UserBean>();
    private List<UserBean> participantsList = new ArrayList<UserBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_detail);
        setTitle("任务详情");
        // init must run before initData, because the response callbacks started by initData write
        // into the view fields that init assigns.
        init();
        initData();


        // The receiver listens only for the "dynamic" action. It stays registered for the
        // activity's whole life and is paired with unregisterReceiver in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("dynamic");
        taskBroadcastReceiver = new TaskBroadcastReceiver();
        BotanyTaskDetailActivity.this.registerReceiver(taskBroadcastReceiver, intentFilter);

        // Marks the notice that opened this screen as read, if the launching intent carried one.
        updateNotice();
    }

    private void init() {
        setBackground(R.color.white);

        taskNameTextView = (TextView) findViewById(R.id.taskNameTextView);
        botanyImgurl = (ImageView) findViewById(R.id.botanyImgurl);
        taskTimeTextView = (TextView) findViewById(R.id.taskTimeTextView);
        loopNumTextView = (TextView) findViewById(R.id.loopNumTextView);
        taskStatusTextView = (TextView) findViewById(R.id.taskStatusTextView);
        remakeEditText = (TextView) findViewById(R.id.remakeEditText);
        createNameTextView = (TextView) findViewById(R.id.createNameTextView);
        participantsNameTextView = (TextView) findViewById(R.id.participantsNameTextView);
        leadingNameTextView = (TextView) findViewById(R.id.leadingNameTextView);

        finishTaskButton = (Button) findViewById(R.id.finishTaskButton);
        otherOperationButton = (Button) findViewById(R.id.otherOperationButton);
        noclickButton = (Button) findViewById(R.id.noclickButton);

        remindTypeNumTextView = (TextView) findViewById(R.id.remindTypeNumTextView);
        remindTypeTextView = (TextView) findViewById(R.id.remindTypeTextView);

        taskDetailLinearLayout = (LinearLayout) findViewById(R.id.taskDetailLinearLayout);
        taskHistoryLinearLayout = (LinearLayout) findViewById(R.id.taskHistoryLinearLayout);
        taskDetailTextView = (TextView) findViewById(R.id.taskDetailTextView);

        recyclerView = findViewById(R.id.recyclerView);
        histotyTextView = (TextView) findViewById(R.id.histotyTextView);
        loopCountTextView = (TextView) findViewById(R.id.loopCountTextView);
        finishCountTextView = (TextView) findViewById(R.id.finishCountTextView);
        yuqiCountTextView = (TextView) findViewById(R.id.yuqiCountTextView);

        llUserChoose = (LinearLayout) findViewById(R.id.llUserChoose);
        manureEditText = (TextView) findViewById(R.id.manureEditText);
        llManure = (LinearLayout) findViewById(R.id.llManure);

        tv_project_name = (TextView) findViewById(R.id.tv_project_name);
    }

    private void initData() {

        //查询组织在职人员，决定是否显示人员选择
        setParticipantsList();

        // Assigned after setParticipantsList has already started its request, which is why that
        // method reads the current user on its own instead of using this field.
        currentUser = UserApplication.getInstance().getCurrentUser();

        // Concatenating with "" first turns the extra into text whatever its boxed type, so both
        // an Integer and a numeric String are accepted. A non-numeric value makes parseInt throw
        // NumberFormatException.
        int id = Integer.parseInt("" + getIntent().getExtras().get("id"));
        BotanyTaskManager.getBotanyTaskDetail(0, id, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int flag, String data) {
                //解析Json
                JSONObject jsonObject = JSON.parseObject(data);
                // The server puts its status in a "code" field that is read as a string and
                // converted. Only 200 is treated as success here.
                Integer code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 200) {
                    String datas = jsonObject.getString("data");
                    botanyTaskDO = com.fenriza.xiaosenlin.util.JSON.parseObject(datas, BotanyTaskDO.class);
                    // An empty BotanyTaskDO replaces a null parse result, so the click handlers
                    // stop returning early even when the body had no data.
                    if (botanyTaskDO == null) {
                        botanyTaskDO = new BotanyTaskDO();
                    }
                    final BotanyTaskDO finalBotanyTaskDO = botanyTaskDO;
                    // The listener may deliver on a background thread, so the view work in
                    // assemblyBotanyTask is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            assemblyBotanyTask(finalBotanyTaskDO);
                        }
                    });
                } else {
                    ToastUtil.showToast(BotanyTaskDetailActivity.this, "服务异常，请稍后再试");
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {
                ToastUtil.showToast(BotanyTaskDetailActivity.this, "服务异常，请稍后再试");
            }
        });
    }

    //完成任务
    public void finishTask(View view) {

        // Users whose company name is empty only get an explanatory dialog and cannot finish the
        // task. This check runs before the loaded-task check, so it applies even before the detail
        // arrives.
        if (currentUser.getCompanyName().equals("")) {
            AlertDialog alertDialog = new AlertDialog.Builder(view.getContext(), R.style.myDialog1)
                    .setTitle("提示")
                    .setMessage("浇水管家任务系统重大升级将根据您所在的城市的温度以及环境信息为您推荐养护数据。" +
                            "为了确保数据的准确性请您创建组织并填写城市信息。")
                    .setCancelable(false)
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create();
            alertDialog.show();
            // The dialog size is overridden after show(): the width is the screen width minus 160
            // pixels and the height is a fixed pixel value. Those values replace the dialog's
            // default layout size.
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels - 160;
            layoutParams.height = 650;
            alertDialog.getWindow().setAttributes(layoutParams);
            return;
        }
        if (botanyTaskDO == null) {
            return;
        }

        // The shared botanyTaskDO itself is modified, so the finishing user's id and name stay on
        // the object held by the activity after the request is sent.
        botanyTaskDO.setCreateUserId(currentUser.getId());
        botanyTaskDO.setCreateUserName(currentUser.getTouristName());

        AlertDialog alertDialog = new AlertDialog.Builder(view.getContext(), R.style.myDialog)
                .setTitle("提示")
                .setMessage("确认已按照任务描述完成浇水")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // A success shown as 200 and a 201 with a server message both lead to the
                        // same completed UI state. Any other code and any network error leave the
                        // screen unchanged.
                        BotanyTaskManager.finishTask(botanyTaskDO, 0, new OnHttpResponseUserListener() {
                            @Override
                            public void onHttpSuccess(int requestCode, int flag, String data) {
                                JSONObject jsonObject = JSON.parseObject(data);
                                Integer code = Integer.valueOf(jsonObject.getString("code"));
                                if (code == 200) {
                                    ToastUtil.showToast(BotanyTaskDetailActivity.this, "任务已完成");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            taskStatusTextView.setText("已完成");
                                            finishTaskButton.setVisibility(View.GONE);
                                            otherOperationButton.setVisibility(View.GONE);
                                            noclickButton.setVisibility(View.VISIBLE);
                                            noclickButton.setText("任务已完成");
                                        }
                                    });
                                } else if (code == 201) {
                                    // For 201 the server's own "msg" text is shown instead of the
                                    // fixed completion toast. The views then switch to the
                                    // completed state exactly as for 200.
                                    String msg = jsonObject.getString("msg");
                                    ToastUtil.showToast(BotanyTaskDetailActivity.this, msg);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            taskStatusTextView.setText("已完成");
                                            finishTaskButton.setVisibility(View.GONE);
                                            otherOperationButton.setVisibility(View.GONE);
                                            noclickButton.setVisibility(View.VISIBLE);
                                            noclickButton.setText("任务已完成");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onHttpError(int requestCode, Exception error) {
                            }
                        });
                        // The dialog closes as soon as the request has been started. It does not
                        // wait for the response.
                        dialog.cancel();

                    }
                }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create();

        alertDialog.show();
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - 160;
        layoutParams.height = 550;
        alertDialog.getWindow().setAttributes(layoutParams);
    }

    //其他操作（催办）
    public void otherOperation(View view) {
        if (botanyTaskDO == null) {
            return;
        }
        // The urge action is recorded as a history entry first. The notice to participants is
        // created only after the server accepts that entry.
        BotanyTaskHistoryDO bthdo = new BotanyTaskHistoryDO();
        bthdo.setTaskId(botanyTaskDO.getId());
        bthdo.setContent("催办了任务");
        bthdo.setTaskName(botanyTaskDO.getTaskName());
        bthdo.setCreateUserId(currentUser.getId());
        bthdo.setCreateUserName(currentUser.getTouristName());

        TaskHistoryManager.saveTaskHistory(bthdo, 0,
                new OnHttpResponseUserListener() {
                    @Override
                    public void onHttpSuccess(int requestCode, int flag, String data) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        Integer code = Integer.valueOf(jsonObject.getString("code"));
                        if (code == 200) {
                            // Only reached on a 200 from the history save. A failed save shows a
                            // toast and sends no notice.
                            addNoticeCuiban(botanyTaskDO.getId());
                        } else {
                            ToastUtil.showToast(BotanyTaskDetailActivity.this, "服务异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onHttpError(int requestCode, Exception error) {

                    }
                });
    }

    //设置内容
    private void assemblyBotanyTask(BotanyTaskDO btdo) {

        // The rounded local default image is built on every call, but it is used only when the
        // task has no image path.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_botany1);
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        roundedBitmapDrawable.setAntiAlias(true);
        roundedBitmapDrawable.setCornerRadius(20);

        taskNameTextView.setText(btdo.getTaskName());
        // A non-empty relative image path is appended to a fixed host and loaded by Glide with
        // 24-pixel rounded corners.
        if (btdo.getBotanyImgUrl() != null && !"".equals(btdo.getBotanyImgUrl())) {
            Glide.with(getApplicationContext())
                    .load("http://www.app-host.example"+btdo.getBotanyImgUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(24)))
                    .into(botanyImgurl);
        } else {
            botanyImgurl.setImageDrawable(roundedBitmapDrawable);
        }

        String starttime = btdo.getStartData();
        String endtime = btdo.getEndData();

        // Both times are expected in "yyyy-MM-dd HH:mm:ss" form, at least 16 characters long. The
        // start keeps "yyyy-MM-dd HH:mm" and the end keeps only "HH:mm", so the label reads like
        // "yyyy-MM-dd HH:mm~HH:mm".
        String starttimetext = starttime.substring(0, 16);
        String endtimetext = endtime.substring(11, 16);

        taskTimeTextView.setText(starttimetext + "~" + endtimetext);

        // A task switch of "2" means a one-time task. Otherwise the frequency is built from
        // loopNum and loopType; for example, 3 and a unit text give "every 3 <unit> once" in the
        // displayed language.
        if (btdo.getTaskSwitch().equals("2")) {
            loopNumTextView.setText("循环频率：仅一次");
        } else {
            loopNumTextView.setText("循环频率：每" + btdo.getLoopNum() + btdo.getLoopType() + "一次");
        }

        // stahour and int1 both compare the start time with now through DateTimeUtil. int1 is
        // reused below for the overdue test.
        Date ctime = DateTimeUtil.parseDate(starttime, "yyyy-MM-dd HH:mm:ss");
        int stahour = DateTimeUtil.getDifferHour(ctime, new Date());
        Integer int1 = DateTimeUtil.compareDate(DateTimeUtil.getCurrentLongDateStr(), starttime, "yyyy-MM-dd HH:mm:ss");

        String taskStatus = "";
        // The task counts as not started only when both conditions hold. The action buttons are
        // then replaced by a disabled-looking button.
        if (stahour <= 0 && int1 == -1) {
            finishTaskButton.setVisibility(View.GONE);
            otherOperationButton.setVisibility(View.GONE);
            noclickButton.setVisibility(View.VISIBLE);
            noclickButton.setText("任务未开始");
            taskStatusTextView.setTextColor(getResources().getColorStateList(R.color.weikaishi, null));
            taskStatus = "未开始";
        } else {
            // Mode "2" is decided by the stored overdueStatus alone: "1" is shown as finished late
            // and "2" as finished. Any other value leaves the status text empty and the buttons
            // untouched.
            if (btdo.getTaskMode().equals("2")) {
                if (btdo.getOverdueStatus().equals("1")) {
                    finishTaskButton.setVisibility(View.GONE);
                    otherOperationButton.setVisibility(View.GONE);
                    noclickButton.setVisibility(View.VISIBLE);
                    noclickButton.setText("任务已完成");
                    taskStatusTextView.setTextColor(getResources().getColorStateList(R.color.yuqi, null));
                    taskStatus = "逾期完成";

                } else if (btdo.getOverdueStatus().equals("2")) {
                    finishTaskButton.setVisibility(View.GONE);
                    otherOperationButton.setVisibility(View.GONE);
                    noclickButton.setVisibility(View.VISIBLE);
                    noclickButton.setText("任务已完成");
                    taskStatusTextView.setTextColor(getResources().getColorStateList(R.color.yiwancheng, null));
                    taskStatus = "已完成";
                }
            } else {
                // hourstatus is the hour difference from now to the end time, as DateTimeUtil
                // computes it. Its sign and int1 decide between overdue and in progress.
                Date htime = DateTimeUtil.parseDate(endtime, "yyyy-MM-dd HH:mm:ss");
                int hourstatus = DateTimeUtil.getDifferHour(new Date(), htime);
                // Marking overdueStatus "1" here changes the object that is also stored in
                // botanyTaskDO. A later finishTask therefore sends that value to the server.
                if (hourstatus < 0 && int1 == 1) {
                    btdo.setOverdueStatus("1");
                    if (hourstatus==0){
                        cuiyixiataskStatus="任务逾期不到1小时，请尽快处理";
                    }else {
                        // The overdue length is counted from the end time. Once 24 or more hours
                        // have passed it is given in whole days from daysBetween, otherwise in
                        // hours.
                        if (-hourstatus>=24){
                            int day=DateTimeUtil.daysBetween(htime,new Date());
                            cuiyixiataskStatus="任务已逾期"+day+"天，请尽快处理";
                        }else {
                            // For example, hourstatus -5 gives a five-hour overdue message, while
                            // -30 passes the 24-hour test above and is reported in days.
                            cuiyixiataskStatus = "任务已逾期" + (-hourstatus) + "小时，请尽快处理";
                        }
                    }
                    taskStatusTextView.setTextColor(getResources().getColorStateList(R.color.yuqiwei, null));
                    taskStatus = "已逾期";
                } else {
                    // This branch covers every case not caught by the overdue test. A value of 0
                    // gives the "about to become overdue" text, and 3 gives "3 hours until
                    // overdue".
                    if (hourstatus == 0) {
                        cuiyixiataskStatus = "任务马上逾期，请及时处理";
                    } else {
                        cuiyixiataskStatus = hourstatus + "小时后任务逾期，请及时处理";
                    }
                    taskStatusTextView.setTextColor(getResources().getColorStateList(R.color.jinxingzhong, null));
                    taskStatus = "进行中";
                }
                //催办按钮只对负责人可见，未设置负责人时所有人可见
                List<UserBean> leadinglist = btdo.getLeadingList();
                // The urge button only ever becomes visible in this block and is never hidden by
                // it. It is shown when the current user id matches any leader, or when no leader
                // is set; Objects.equals also matches two null ids.
                if (leadinglist != null && leadinglist.size() > 0) {
                    for (UserBean userBean : leadinglist) {
                        if (Objects.equals(currentUser.getId(), userBean.getUserId())) {
                            otherOperationButton.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    otherOperationButton.setVisibility(View.VISIBLE);
                }

            }
        }


        // The text stays empty when no branch above set a status, as with mode "2" and an
        // unexpected overdueStatus.
        taskStatusTextView.setText(taskStatus);

        remakeEditText.setText(btdo.getRemake());
        createNameTextView.setText(btdo.getCreateUserName());

        List<UserBean> paritclist = btdo.getParticipantsList();
        String partic = "";
        // Expects a non-null participants list. Names are joined with a trailing comma that is cut
        // below; for example, A and B give "A,B," and then "A,B".
        for (UserBean participants : paritclist) {
            partic += participants.getUserName() + ",";
        }
        // The trim is skipped for an empty list, because substring on an empty string with length
        // minus one would throw.
        if (!partic.equals("")) {
            partic = partic.substring(0, partic.length() - 1);
        }
        participantsNameTextView.setText(partic);

        List<UserBean> leadinglist = btdo.getLeadingList();
        String leading = "";
        for (UserBean le : leadinglist) {
            leading += le.getUserName() + ",";
        }
        if (!leading.equals("")) {
            leading = leading.substring(0, leading.length() - 1);
        }
        leadingNameTextView.setText(leading);

        String remindtype = btdo.getRemindType();
        // Codes 1 to 6 each add one reminder line, and unknown codes add no text but are still
        // counted. For example, "1,4,9" gives two lines and a count of 3. An empty string splits
        // into one empty element, so the count shows 1 while the text stays empty.
        String[] ss = remindtype.split(",");
        List<String> list = new ArrayList<String>();
        String str = "";
        for (String sa : ss) {
            list.add(sa);
            if (sa.equals("1")) {
                str += "任务开始时(提醒：参与人)" + "\n";
            } else if (sa.equals("2")) {
                str += "开始前5分钟(提醒：参与人)" + "\n";
            } else if (sa.equals("3")) {
                str += "开始前10分钟(提醒：参与人)" + "\n";
            } else if (sa.equals("4")) {
                str += "逾期前1小时(提醒：负责人、参与人)" + "\n";
            } else if (sa.equals("5")) {
                str += "逾期前10分钟(提醒：负责人、参与人)" + "\n";
            } else if (sa.equals("6")) {
                str += "任务逾期时(提醒：负责人、参与人)" + "\n";
            }
        }
        if (!str.equals("")) {
            str = str.substring(0, str.length() - 1);
        }
        remindTypeTextView.setText(str);
        // The number shown is the count of split elements, not the count of lines that were
        // recognised.
        remindTypeNumTextView.setText(list.size()+"");

        String manurecontent = btdo.getManureContent();
        // The manure section is hidden for a null or empty value, so no empty row is shown.
        if (manurecontent == null || manurecontent.equals("")) {
            llManure.setVisibility(View.GONE);
        } else {
            llManure.setVisibility(View.VISIBLE);
            manureEditText.setText(btdo.getManureContent());
        }

        tv_project_name.setText(btdo.getProjectTypeName());
    }

    //任务详情
    public void taskDetailTextView(View view) {
        // Only toggles which layout is shown and restyles the two tab labels. No data is
        // requested.
        taskHistoryLinearLayout.setVisibility(View.GONE);
        taskDetailLinearLayout.setVisibility(View.VISIBLE);

        taskDetailTextView.setTextColor(getResources().getColorStateList(R.color.black, null));
        taskDetailTextView.setTypeface(null, Typeface.BOLD);
        histotyTextView.setTextColor(getResources().getColorStateList(R.color.grey, null));
        histotyTextView.setTypeface(null, Typeface.NORMAL);
    }

    //任务历史
    public void histotyTextView(View view) {
        taskHistoryLinearLayout.setVisibility(View.VISIBLE);
        taskDetailLinearLayout.setVisibility(View.GONE);

        histotyTextView.setTextColor(getResources().getColorStateList(R.color.black, null));
        histotyTextView.setTypeface(null, Typeface.BOLD);
        taskDetailTextView.setTextColor(getResources().getColorStateList(R.color.grey, null));
        taskDetailTextView.setTypeface(null, Typeface.NORMAL);
        // Before the detail has loaded there is no task id to query, so the tab switches but stays
        // empty.
        if (botanyTaskDO == null) {
            return;
        }

        // Both requests are sent again each time the history tab is tapped, so the list and the
        // counts are refreshed on every visit.
        getTaskHistoryList();
        statisticsTask();
    }

    //分类统计任务
    private void statisticsTask() {
        // Statistics and history are keyed by getTaskId, while the urge history entry and the
        // notice use getId.
        Map<String, String> map = new HashMap<String, String>();
        map.put("taskId", botanyTaskDO.getTaskId());
        BotanyTaskManager.getTaskStatisticsSingle(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int flag, String data) {
                System.out.println("查询任务类型统计========="+data);
                try {
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    // This response is not checked for a "code". The single statistics record is
                    // the first element of taskStatisticsSingleList, and an empty or missing list
                    // falls back to an empty record.
                    String datas = jsonObject.getString("taskStatisticsSingleList");
                    List<TaskStatisticsSingleDO> tssdolist = JSON.parseArray(datas, TaskStatisticsSingleDO.class);
                    final TaskStatisticsSingleDO tss = new TaskStatisticsSingleDO();
                    TaskStatisticsSingleDO taskStatisticsSingleDO = tss;
                    if (tssdolist != null && tssdolist.size() > 0) {
                        taskStatisticsSingleDO = tssdolist.get(0);
                    }
                    final TaskStatisticsSingleDO finalTaskStatisticsSingleDO = taskStatisticsSingleDO;
                    String taskTypeStatistics = jsonObject.getString("taskTypeStatistics");
                    TaskTypeStatistics taskTypeStatistics1 = JSON.parseObject(taskTypeStatistics, TaskTypeStatistics.class);
                    TaskTypeStatistics taskTypeStatistics2 = taskTypeStatistics1;
                    if (taskTypeStatistics1 == null) {
                        taskTypeStatistics2 = new TaskTypeStatistics();
                    }
                    final TaskTypeStatistics finalTaskTypeStatistics = taskTypeStatistics2;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each count adds the per-task value and the per-type value, with null
                            // read as 0. For example, 3 and 2 finished give 5, and 1 and 0 overdue
                            // give 1.
                            Integer normalFinish = finalTaskStatisticsSingleDO.getNormalFinishNum();
                            Integer nomal = finalTaskTypeStatistics.getZhengchangNum();
                            if (normalFinish == null) {
                                normalFinish = 0;
                            }
                            if (nomal == null) {
                                nomal = 0;
                            }
                            finishCountTextView.setText(String.valueOf(normalFinish + nomal));

                            Integer yuqiFinish = finalTaskStatisticsSingleDO.getYuqiFinishNum();
                            Integer yuqi = finalTaskTypeStatistics.getYuqiNum();
                            if (yuqiFinish == null) {
                                yuqiFinish = 0;
                            }
                            if (yuqi == null) {
                                yuqi = 0;
                            }
                            yuqiCountTextView.setText(String.valueOf(yuqiFinish + yuqi));

                            // The total is the sum of all four numbers; with the example above it
                            // is 6.
                            loopCountTextView.setText(String.valueOf(normalFinish + nomal + yuqiFinish + yuqi));
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }

    //获取历史任务
    private void getTaskHistoryList() {
        // A non-200 response shows a toast, while a network error is silently ignored.
        TaskHistoryManager.getTaskHistoryAllList(0,
                botanyTaskDO.getTaskId(), new OnHttpResponseUserListener() {
                    @Override
                    public void onHttpSuccess(int requestCode, int flag, String data) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        Integer code = Integer.valueOf(jsonObject.getString("code"));
                        if (code == 200) {
                            String datas = jsonObject.getString("data");
                            List<BotanyTaskHistoryDO> taskHistoryDOList = com.fenriza.xiaosenlin.util.JSON.parseArray(datas, BotanyTaskHistoryDO.class);
                            if (taskHistoryDOList == null) {
                                taskHistoryDOList = new ArrayList<BotanyTaskHistoryDO>();
                            }
                            final List<BotanyTaskHistoryDO> finalTaskHistoryDOList = taskHistoryDOList;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A new adapter is created and attached on every fetch instead
                                    // of updating the old one. Nested scrolling is turned off so
                                    // the list scrolls with the enclosing layout.
                                    mHistoryAdaper = new TaskHistoryAdaper(R.layout.task_history, finalTaskHistoryDOList);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    recyclerView.setAdapter(mHistoryAdaper);
                                    recyclerView.setNestedScrollingEnabled(false);
                                }
                            });
                        } else {
                            ToastUtil.showToast(BotanyTaskDetailActivity.this, "服务异常，请稍后再试");
                        }
                    }

                    @Override
                    public void onHttpError(int requestCode, Exception error) {

                    }
                });

    }

    //返回按钮
    @Override
    public void back() {
        // When "backstatus" is missing it defaults to true, so an activity opened without that
        // extra returns to MainActivity. The current screen is finished in every branch.
        if (getIntent().getBooleanExtra("backstatus", true)) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            // A true "callback" extra makes the caller receive RESULT_OK; otherwise the activity
            // just closes with the default result.
            if (getIntent().getBooleanExtra("callback", false)) {
                setResult(RESULT_OK, new Intent(getApplicationContext(), TaskHomeListActivity.class));
                finish();
            } else {
                finish();
            }
        }
    }

    //添加通知（催办）
    private void addNoticeCuiban(int taskid) {
        // The notice carries the urging user and the overdue text from cuiyixiataskStatus, so its
        // content depends on assemblyBotanyTask having run.
        NoticeCuibanDO ncdo = new NoticeCuibanDO();
        ncdo.setTaskId(taskid);
        ncdo.setCreateUserId(currentUser.getId());
        ncdo.setCreateUserName(currentUser.getTouristName());
        // The name is wrapped in 【】 brackets, followed by a fixed sentence saying the user has
        // urged a task the reader takes part in.
        ncdo.setContent("【" + currentUser.getTouristName() + "】对您参与的任务进行了催办");
        ncdo.setCuiyixiataskStatus(cuiyixiataskStatus);
        ncdo.setTaskName(botanyTaskDO.getTaskName());

        NoticeCuibanManager.addNoticeCuiban(ncdo, 0,
                new OnHttpResponseUserListener() {
                    @Override
                    public void onHttpSuccess(int requestCode, int flag, String data) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(data);
                            Integer code = Integer.valueOf(jsonObject.getString("code"));
                            if (code == 200) {
                                ToastUtil.showToast(BotanyTaskDetailActivity.this, "已向参与人发送催办通知");
                            } else {
                                ToastUtil.showToast(BotanyTaskDetailActivity.this, "服务异常，请稍后再试");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHttpError(int requestCode, Exception error) {

                    }
                });
    }

    private void setParticipantsList() {

        // Reads the user directly because initData calls this method before it assigns
        // currentUser.
        User user = UserApplication.getInstance().getCurrentUser();

        Map<String, String> map = new HashMap<String, String>();
        map.put("onJob", "1");
        // Asks only for on-job users of the current user's company.
        map.put("companyId", String.valueOf(user.getCompanyId()));
        UserManager.getUserList(0, map,
                new OnHttpResponseUserListener() {
                    @Override
                    public void onHttpSuccess(int requestCode, int flag, String data) {
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        String datas = jsonObject.getString("data");
                        List<User> userList = com.fenriza.xiaosenlin.util.JSON.parseArray(datas, User.class);
                        if (userList == null) {
                            userList = new ArrayList<User>();
                        }
                        final List<User> finalUserList = userList;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The participant picker is hidden when the user has no company
                                // name or when the company has exactly one on-job user. In every
                                // other case its layout visibility is left as it is.
                                if (user.getCompanyName().equals("") || finalUserList.size() == 1) {
                                    llUserChoose.setVisibility(View.GONE);
                                }
                            }
                        });

                    }

                    @Override
                    public void onHttpError(int requestCode, Exception error) {

                    }
                });
    }

    //任务提醒：修改已提醒状态
    private void updateNotice() {

        // Both extras must be present. Any status other than "cuiban" or "task" is ignored.
        Object noticeId = getIntent().getExtras().get("noticeId");
        Object status = getIntent().getExtras().get("status");

        if (noticeId != null && status != null) {
            // equals is called on the boxed extra, so it matches only when the extra is a String
            // with exactly that text.
            if (status.equals("cuiban")) {
                updateCuibanNoticeStatus(Integer.parseInt(String.valueOf(noticeId)));
            } else if (status.equals("task")) {
                updateNoticeStatus(Integer.parseInt(String.valueOf(noticeId)));
            }
        }
    }

    private void updateCuibanNoticeStatus(int noticeId) {
        NoticeCuibanDO ncdo = new NoticeCuibanDO();
        ncdo.setId(noticeId);
        // Only the id and the new status "2" are filled in, so this update sends just those two
        // fields.
        ncdo.setStatus("2");
        NoticeCuibanManager.updateNoticeCuiban(ncdo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int flag, String data) {
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    Integer code = Integer.valueOf(jsonObject.getString("code"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }

    private void updateNoticeStatus(int noticeId) {
        NoticeTaskDO ntdo = new NoticeTaskDO();
        ntdo.setId(noticeId);
        // Mirrors updateCuibanNoticeStatus, but sends the update to the task-notice endpoint.
        ntdo.setStatus("2");
        NoticeTaskManager.updateNoticeTask(ntdo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int flag, String data) {
                try {
                    JSONObject jsonObject = JSON.parseObject(data);
                    Integer code = Integer.valueOf(jsonObject.getString("code"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(taskBroadcastReceiver);
    }
}
