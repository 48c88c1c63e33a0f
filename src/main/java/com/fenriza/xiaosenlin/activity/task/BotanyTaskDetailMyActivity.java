/*
 * Shows one watering task belonging to the current user and lets them complete, pause, resume,
 * restart, delete or edit it. onCreate calls init to bind views, then initData starts three
 * independent requests: the on-job user list, the company detail that fills currentGrade, and the
 * task detail fetched by the id intent extra. The task detail is stored in botanyTaskDO and
 * rendered by assemblyBotanyTask. Every action edits that shared object in place and sends it
 * whole through BotanyTaskManager; on success the screen returns RESULT_OK to its caller and
 * finishes. The history tab loads the inspection list and completion counters only when it is
 * opened.
 */
package com.fenriza.xiaosenlin.activity.task;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;
import com.fenriza.xiaosenlin.adapter.TaskHistoryAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.manager.CompanyManager;
import com.fenriza.xiaosenlin.manager.ProductManager;
import com.fenriza.xiaosenlin.manager.TaskHistoryManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.BotanyTaskHistoryDO;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.ProductGradeDO;
import com.fenriza.xiaosenlin.model.TaskStatisticsSingleDO;
import com.fenriza.xiaosenlin.model.TaskTypeStatistics;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.PopupWindow.OtherPopupOption;
import com.fenriza.xiaosenlin.util.SideBar.bean.UserBean;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BotanyTaskDetailMyActivity extends BaseActivity {

    /**
     * Filled from the loaded task in assemblyBotanyTask, except the three counters, which
     * statisticsTask fills; remakeEditText is declared as a TextView and only ever receives text.
     */
    private TextView taskNameTextView, taskTimeTextView, loopNumTextView, taskStatusTextView, remakeEditText,
            createNameTextView, participantsNameTextView, taskDetailTextView, histotyTextView, loopCountTextView,
            finishCountTextView, yuqiCountTextView, tv_project_name,leadingNameTextView,remindTypeNumTextView
            ,remindTypeTextView;
    /**
     * finishTaskButton loses its click listener whenever the task shows as paused, not started or
     * finished, and after a completion succeeds; it is hidden when the caller passes
     * stoploop=true.
     */
    private Button finishTaskButton, otherOperationButton, noclickButton;
    /**
     * The task returned by the detail request, null until that response arrives, which is why the
     * action handlers return early on null. Actions change this object in place and send it back
     * in full, so an unsaved local change (creator, overdue flag, mode) travels with the next
     * request.
     */
    private BotanyTaskDO botanyTaskDO;
    private User currentUser;
    /**
     * VIP grade of the current user's company, assigned only in getCompanyDetail's UI-thread
     * callback and read by getTaskList's UI-thread callback when a restart is requested.
     */
    private Long currentGrade;
    private LinearLayout taskHistoryLinearLayout, taskDetailLinearLayout, llUserChoose;
    private ImageView botanyImgurl;
    RecyclerView recyclerView;
    TaskHistoryAdaper mHistoryAdaper;
    /**
     * Opens the edit screen; it is registered inside init, during onCreate, because
     * registerForActivityResult must be called before the activity is started.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;

    private List<UserBean> leadingList = new ArrayList<>();
    private List<UserBean> participantsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_detail);
        setTitle("任务详情");
        // init must run first because the request callbacks started by initData write into the
        // views and read the currentUser field that init sets.
        init();
        initData();
    }

    private void init() {
        // Cached once here and read by finishTask and getCompanyDetail; getTaskList and
        // setParticipantsList fetch the current user again on their own.
        currentUser = UserApplication.getInstance().getCurrentUser();
        taskNameTextView = findViewById(R.id.taskNameTextView);
        botanyImgurl = findViewById(R.id.botanyImgurl);
        taskTimeTextView = findViewById(R.id.taskTimeTextView);
        loopNumTextView = findViewById(R.id.loopNumTextView);
        taskStatusTextView = findViewById(R.id.taskStatusTextView);
        remakeEditText = findViewById(R.id.remakeEditText);
        createNameTextView = findViewById(R.id.createNameTextView);
        participantsNameTextView = findViewById(R.id.participantsNameTextView);
        leadingNameTextView=findViewById(R.id.leadingNameTextView);
        finishTaskButton = findViewById(R.id.finishTaskButton);
        otherOperationButton = findViewById(R.id.otherOperationButton);
        noclickButton = findViewById(R.id.noclickButton);
        remindTypeNumTextView=findViewById(R.id.remindTypeNumTextView);
        remindTypeTextView=findViewById(R.id.remindTypeTextView);
        taskDetailLinearLayout = findViewById(R.id.taskDetailLinearLayout);
        taskHistoryLinearLayout = findViewById(R.id.taskHistoryLinearLayout);
        taskDetailTextView = findViewById(R.id.taskDetailTextView);
        recyclerView = findViewById(R.id.recyclerView);
        histotyTextView = findViewById(R.id.histotyTextView);
        loopCountTextView = findViewById(R.id.loopCountTextView);
        finishCountTextView = findViewById(R.id.finishCountTextView);
        yuqiCountTextView = findViewById(R.id.yuqiCountTextView);
        tv_project_name = findViewById(R.id.tv_project_name);
        intentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        System.out.println("result=====" + result);
                        // Only an OK result that also carries an Intent counts as a finished edit;
                        // backing out of the edit screen leaves this detail open and unchanged.
                        if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                            Intent i = new Intent(getApplicationContext(), TaskMyListActivity.class);
                            ToastUtil.showToast(BotanyTaskDetailMyActivity.this, "编辑成功");
                            // Passes the success on to the screen that opened this one and closes;
                            // this screen never reloads the edited task itself.
                            setResult(Activity.RESULT_OK, i);
                            finish();
                        }
                    }
                });
        llUserChoose=findViewById(R.id.llUserChoose);
    }

    /**
     * The three requests are not chained, so their responses can arrive in any order; no callback
     * may assume that botanyTaskDO or currentGrade is already set when another one runs.
     */
    private void initData() {
        setParticipantsList();
        getCompanyDetail();
        otherOperationButton.setText("其他操作");
        otherOperationButton.setVisibility(View.VISIBLE);
        // Any value other than the exact string true, including a missing extra, leaves the finish
        // button visible.
        String stoploop = getIntent().getStringExtra("stoploop");
        if (stoploop != null && stoploop.equals("true")) {
            finishTaskButton.setVisibility(View.GONE);
        }
        // The id extra defaults to 0 when absent, and the request is still sent with that 0.
        BotanyTaskManager.getBotanyTaskDetail(0, getIntent().getIntExtra("id", 0), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String response) {
                JSONObject job = JSON.parseObject(response);
                // code arrives as a string and is converted; comparing the boxed Integer with the
                // int literal unboxes it, so this is a value comparison.
                Integer code = Integer.valueOf(job.getString("code"));
                if (code == 200) {
                    String data = job.getString("data");
                    botanyTaskDO = com.fenriza.xiaosenlin.util.JSON.parseObject(data, BotanyTaskDO.class);
                    // A null parse result is replaced by a new empty task, so after a 200 response
                    // botanyTaskDO is never null and the action guards let clicks through.
                    if (botanyTaskDO == null) {
                        botanyTaskDO = new BotanyTaskDO();
                    }
                    // The local copy is needed because the anonymous Runnable can capture only
                    // effectively final locals; rendering is posted to the UI thread because it
                    // touches views.
                    BotanyTaskDO finalBotanyTaskDO = botanyTaskDO;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            assemblyBotanyTask(finalBotanyTaskDO);
                        }
                    });
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {
                // After a transport failure the views keep their layout defaults and botanyTaskDO
                // stays null, so the action buttons do nothing.
                ToastUtil.showToast(BotanyTaskDetailMyActivity.this, "服务异常，请稍后再试");
            }
        });
    }

    //完成任务
    public void finishTask(View view) {
        // An empty company name means the user has no organization yet. Instead of completing the
        // task, a one-button notice asks them to create one and enter a city, and nothing is sent.
        // currentUser and its company name must be non-null for this check.
        if (currentUser.getCompanyName().equals("")) {
            AlertDialog dialog = new AlertDialog.Builder(BotanyTaskDetailMyActivity.this, R.style.myDialog1)
                    .setTitle("提示")
                    .setMessage("浇水管家任务系统重大升级将根据您所在的城市的温度以及环境信息为您推荐养护数据。为了确保数据的准确性请您创建组织并填写城市信息。")
                    .setCancelable(false)
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create();
            dialog.show();
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            int widths = getResources().getDisplayMetrics().widthPixels;
            // Dialog width is the screen width minus 160 px, for example 1080 - 160 = 920 px on a
            // 1080 px wide screen, and the height is a fixed pixel value. The same sizing follows
            // every dialog in this screen, with a height of 650 here and 550 elsewhere.
            layoutParams.width = widths - 160;
            layoutParams.height = 650;
            dialog.getWindow().setAttributes(layoutParams);
        } else {
            if (botanyTaskDO == null) {
                return;
            }
            // The completion is sent with the current user as creator, overwriting the creator
            // fields on the shared botanyTaskDO. This happens before the confirmation, so closing
            // the dialog still leaves the local object changed.
            botanyTaskDO.setCreateUserId(currentUser.getId());
            botanyTaskDO.setCreateUserName(currentUser.getTouristName());
            AlertDialog dialog = new AlertDialog.Builder(view.getContext(), R.style.myDialog)
                    .setTitle("提示")
                    .setMessage("确认已按照任务描述完成浇水")
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is cancelled as soon as the request is sent rather than
                            // when it returns, so the outcome appears only as a toast and in the
                            // status label.
                            BotanyTaskManager.finishTask(botanyTaskDO, 0, new OnHttpResponseUserListener() {
                                @Override
                                public void onHttpSuccess(int requestCode, int resultCode, String response) {
                                    JSONObject job = JSON.parseObject(response);
                                    Integer code = Integer.valueOf(job.getString("code"));
                                    // Codes 200 and 201 both end with the status shown as
                                    // completed and the button's listener removed; 201 also shows
                                    // the server's msg text. Any other code leaves the screen
                                    // unchanged.
                                    if (code == 200) {
                                        ToastUtil.showToast(BotanyTaskDetailMyActivity.this, "任务已完成");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                taskStatusTextView.setText("已完成");
                                            }
                                        });
                                        finishTaskButton.setOnClickListener(null);

                                    } else if (code == 201) {
                                        String text = job.getString("msg");
                                        ToastUtil.showToast(BotanyTaskDetailMyActivity.this, text);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                taskStatusTextView.setText("已完成");
                                            }
                                        });
                                        finishTaskButton.setOnClickListener(null);
                                    }
                                }

                                @Override
                                public void onHttpError(int requestCode, Exception error) {

                                }
                            });
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .create();
            dialog.show();
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            int widths = getResources().getDisplayMetrics().widthPixels;
            layoutParams.width = widths - 160;
            layoutParams.height = 550;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    //其他操作
    public void otherOperation(View view) {
        // Needs the task detail to be loaded; until it is, the button does nothing.
        if (botanyTaskDO == null) {
            return;
        }
        // The popup is set up through static fields on OtherPopupOption rather than constructor
        // arguments, so they are assigned before the instance is built. Being static, they keep
        // this task's values until some other code assigns them again.
        OtherPopupOption.taskId = String.valueOf(botanyTaskDO.getId());
        OtherPopupOption.taskStatus = String.valueOf(botanyTaskDO.getTaskMode());
        OtherPopupOption.botanyTaskDO = botanyTaskDO;
        OtherPopupOption.taskSwitch = botanyTaskDO.getTaskSwitch();
        OtherPopupOption mOtherPopupOption = new OtherPopupOption(BotanyTaskDetailMyActivity.this);
        // 重写onItemClick方法
        OtherPopupOption.setItemClickListener(new OtherPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position, String myColors) {
                if (position == 1) {//暂停，重启
                    if (myColors.equals("重启")) {//重启
                        getTaskList();
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(BotanyTaskDetailMyActivity.this, R.style.myDialog1)
                                .setTitle("提示")
                                .setMessage("确认要暂停此任务吗？")
                                .setCancelable(false)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The toggle follows taskMode, not the label: mode 4
                                        // becomes 1 and mode 1 becomes 4, so this handler also
                                        // resumes a paused task. On resume, when compareDate of
                                        // now against the stored end returns 1, start and end move
                                        // to today and keep their HH:mm, cut from characters 11 to
                                        // 16 of the yyyy-MM-dd HH:mm:ss strings; the rewritten
                                        // values have no seconds. Any other mode is left as it is
                                        // and the update is still sent.
                                        if (botanyTaskDO.getTaskMode().equals("4")) {//已暂停
                                            botanyTaskDO.setTaskMode("1");
                                            if (DateTimeUtil.compareDate(DateTimeUtil.getCurrentLongDateStr(), botanyTaskDO.getEndData(), "yyyy-MM-dd HH:mm:ss") == 1) {
                                                String startTimeOfDay = botanyTaskDO.getStartData().substring(11, 16);
                                                botanyTaskDO.setStartData(DateTimeUtil.getCurrentDateStr() + " " + startTimeOfDay);
                                                String endTimeOfDay = botanyTaskDO.getEndData().substring(11, 16);
                                                botanyTaskDO.setEndData(DateTimeUtil.getCurrentDateStr() + " " + endTimeOfDay);
                                            }
                                        } else if (botanyTaskDO.getTaskMode().equals("1")) {//进行中
                                            botanyTaskDO.setTaskMode("4");
                                        }
                                        BotanyTaskManager.updateBotanyTask(botanyTaskDO, 0, new OnHttpResponseUserListener() {
                                            @Override
                                            public void onHttpSuccess(int requestCode, int resultCode, String response) {
                                                JSONObject job = JSON.parseObject(response);
                                                Integer code = Integer.valueOf(job.getString("code"));
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // On 200 the caller receives status=update with
                                                        // RESULT_OK and this screen closes; any other code
                                                        // only shows the service-error toast.
                                                        if (code == 200) {
                                                            Intent i = new Intent(BotanyTaskDetailMyActivity.this, TaskMyListActivity.class);
                                                            i.putExtra("status", "update");
                                                            setResult(Activity.RESULT_OK, i);
                                                            finish();
                                                        } else {
                                                            ToastUtil.showToast(BotanyTaskDetailMyActivity.this, "服务异常，请稍后再试");
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onHttpError(int requestCode, Exception error) {

                                            }
                                        });
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .create();
                        dialog.show();
                        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                        int widths = getResources().getDisplayMetrics().widthPixels;
                        layoutParams.width = widths - 160;
                        layoutParams.height = 550;
                        dialog.getWindow().setAttributes(layoutParams);
                    }
                } else if (position == 2) {//删除
                    AlertDialog dialog = new AlertDialog.Builder(view.getContext(), R.style.myDialog)
                            .setTitle("提示")
                            .setMessage("确认要删除此任务吗？")
                            .setCancelable(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Deletion is a soft delete: deleteStatus is set to 2 on the
                                    // shared task and sent through the same update call used for
                                    // pausing, and the result passed back carries status=delete.
                                    botanyTaskDO.setDeleteStatus("2");
                                    BotanyTaskManager.updateBotanyTask(botanyTaskDO, 0, new OnHttpResponseUserListener() {
                                        @Override
                                        public void onHttpSuccess(int requestCode, int resultCode, String response) {
                                            JSONObject job = JSON.parseObject(response);
                                            Integer code = Integer.valueOf(job.getString("code"));
                                            if (code == 200) {
                                                Intent i = new Intent(BotanyTaskDetailMyActivity.this, TaskMyListActivity.class);
                                                i.putExtra("status", "delete");
                                                setResult(Activity.RESULT_OK, i);
                                                finish();
                                            } else {
                                                ToastUtil.showToast(BotanyTaskDetailMyActivity.this, "服务异常，请稍后再试");
                                            }
                                        }

                                        @Override
                                        public void onHttpError(int requestCode, Exception error) {

                                        }
                                    });
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .create();
                    dialog.show();
                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                    int widths = getResources().getDisplayMetrics().widthPixels;
                    layoutParams.width = widths - 160;
                    layoutParams.height = 550;
                    dialog.getWindow().setAttributes(layoutParams);
                }
            }
        });

        OtherPopupOption.setItemClickListener1(new OtherPopupOption.onPopupWindowItemClickListener1() {
            @Override
            public void onItemClick(BotanyTaskDO btdo) {
                // Reached when the popup hands back a task to edit. The task is serialized to JSON
                // and opened in CreateTaskActivity with type=update; the launcher's callback
                // registered in init closes this screen after a successful edit.
                Intent i = new Intent(getApplicationContext(), CreateTaskActivity.class);
                i.putExtra("botanyTask", com.fenriza.xiaosenlin.util.JSON.toJSONString(btdo));
                i.putExtra("type", "update");
                i.putExtra("laiyuan", "create");
                intentActivityResultLauncher.launch(i);
            }
        });
        // setColors runs on the instance before showPopupWindow, after both static listeners have
        // been assigned.
        mOtherPopupOption.setColors();//设置item字体颜色
        mOtherPopupOption.showPopupWindow();
    }


    //组装任务
    private void assemblyBotanyTask(BotanyTaskDO finalBotanyTaskDO) {
        // Renders a loaded task into the detail views and chooses the status label. It reads
        // startData, endData, taskSwitch, taskMode, remindType and both user lists without null
        // checks, so the response must contain them. It runs on the UI thread.
        taskNameTextView.setText(finalBotanyTaskDO.getTaskName());
        // The bundled placeholder is wrapped in an anti-aliased RoundedBitmapDrawable with a 20 px
        // corner radius. It is decoded on every call but used only when the task has no image
        // path.
        Bitmap bp = BitmapFactory.decodeResource(getResources(), R.drawable.default_botany1); // 获取图片
        RoundedBitmapDrawable rbd = RoundedBitmapDrawableFactory.create(getResources(), bp); // 圆角Drawble对象
        rbd.setAntiAlias(true);  // 抗锯齿
        rbd.setCornerRadius(20); // 设置圆角曲率
        taskNameTextView.setText(finalBotanyTaskDO.getTaskName());
        if (finalBotanyTaskDO.getBotanyImgUrl() == null || finalBotanyTaskDO.getBotanyImgUrl().equals("")) {
            botanyImgurl.setImageDrawable(rbd);
        } else {
            // The stored value is a path relative to the server, appended to the fixed host and
            // loaded by Glide with 24 px rounded corners applied as a bitmap transform.
            Glide.with(getApplicationContext())
                    .load("http://www.app-server.example" + finalBotanyTaskDO.getBotanyImgUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(24)))
                    .into(botanyImgurl);
        }
        String startData = finalBotanyTaskDO.getStartData();
        String endData = finalBotanyTaskDO.getEndData();
        // Start is shown as yyyy-MM-dd HH:mm (its first 16 characters) and end only as HH:mm
        // (characters 11 to 16). A start whose time part is 08:00:00 and an end whose time part is
        // 10:30:00 show as the start date, then 08:00~10:30. Both strings need at least 16
        // characters, or substring throws.
        String StartTime = startData.substring(0, 16);
        String endTime = endData.substring(11, 16);
        taskTimeTextView.setText(StartTime + "~" + endTime);

        // taskSwitch 2 marks a one-off task. Any other value builds the text from loopNum followed
        // directly by loopType, for example 3 and a day unit give every-3-days-once.
        if (finalBotanyTaskDO.getTaskSwitch().equals("2")) {
            loopNumTextView.setText("循环频率：仅一次");
        } else {
            loopNumTextView.setText("循环频率：每" + finalBotanyTaskDO.getLoopNum() + finalBotanyTaskDO.getLoopType() + "一次");
        }
        String taskStatus = "";
        // Precedence of the label: paused (mode 4) comes first, then not started (a negative hour
        // difference from start to now). Next, mode 2 uses overdueStatus to choose
        // overdue-completed (1) or completed (2). Anything else is running, and becomes overdue
        // when the hour difference from now to end is negative. Every branch except running
        // removes the finish listener.
        Date startDate = DateTimeUtil.parseDate(startData, "yyyy-MM-dd HH:mm:ss");
        Date currentDate = new Date();
        int differHour = DateTimeUtil.getDifferHour(startDate, currentDate);
        if (finalBotanyTaskDO.getTaskMode().equals("4")) {
            finishTaskButton.setOnClickListener(null);
            taskStatusTextView.setTextColor(getResources().getColorStateList(R.color.weikaishi, null));
            taskStatus = "已暂停";
        } else if (differHour < 0) {//开始日期大于当前日
            finishTaskButton.setOnClickListener(null);
            taskStatusTextView.setTextColor(getResources().getColorStateList(R.color.weikaishi, null));
            taskStatus = "未开始";
        } else {
            // A finished task whose overdueStatus is neither 1 nor 2 leaves the label empty, keeps
            // the text color and keeps the finish listener.
            if (finalBotanyTaskDO.getTaskMode().equals("2")) {//已结束
                if (finalBotanyTaskDO.getOverdueStatus().equals("1")) {//逾期完成
                    finishTaskButton.setOnClickListener(null);
                    taskStatusTextView.setTextColor(getResources().getColorStateList(R.color.yuqi, null));
                    taskStatus = "逾期完成";
                } else if (finalBotanyTaskDO.getOverdueStatus().equals("2")) {// 已完成
                    finishTaskButton.setOnClickListener(null);
                    taskStatusTextView.setTextColor(getResources().getColorStateList(R.color.yiwancheng, null));
                    taskStatus = "已完成";
                }
            } else {//进行中
                Date endDate = DateTimeUtil.parseDate(endData, "yyyy-MM-dd HH:mm:ss");
                int differHour2 = DateTimeUtil.getDifferHour(new Date(), endDate);
                // Marking the task overdue writes overdueStatus 1 onto the same object held in
                // botanyTaskDO, so a later completion or pause sends that flag. The finish button
                // stays active for overdue tasks.
                if (differHour2 < 0) {
                    finalBotanyTaskDO.setOverdueStatus("1");
                    taskStatusTextView.setTextColor(getResources().getColorStateList(R.color.yuqiwei, null));
                    taskStatus = "已逾期";
                } else {
                    taskStatusTextView.setTextColor(getResources().getColorStateList(R.color.jinxingzhong, null));
                    taskStatus = "进行中";
                }
            }
        }
        taskStatusTextView.setText(taskStatus);

        remakeEditText.setText(finalBotanyTaskDO.getRemake());
        createNameTextView.setText(finalBotanyTaskDO.getCreateUserName());
        // These locals shadow the fields of the same name, and the fields are not touched. Names
        // are joined with commas and the trailing comma is cut, so A and B give A,B; an empty list
        // gives an empty label.
        List<UserBean> participantsList = finalBotanyTaskDO.getParticipantsList();
        String participantsName = "";
        for (UserBean user : participantsList) {
            participantsName += user.getUserName() + ",";
        }
        if (!participantsName.equals("")) {//去除末尾逗号
            participantsName = participantsName.substring(0, participantsName.length() - 1);
        }
        participantsNameTextView.setText(participantsName);

        List<UserBean> leadingList = finalBotanyTaskDO.getLeadingList();
        String leadingName = "";
        for (UserBean user : leadingList) {
            leadingName += user.getUserName() + ",";
        }
        if (!leadingName.equals("")) {//去除末尾逗号
            leadingName = leadingName.substring(0, leadingName.length() - 1);
        }
        leadingNameTextView.setText(leadingName);

        // remindType is a comma-separated list of codes 1 to 6, each turned into one line naming
        // when the reminder fires and who receives it. An unknown code adds no line but is still
        // counted. For 1,4 the text has two lines and the count is 2.
        String[] remindType = finalBotanyTaskDO.getRemindType().split(",");
        List<String> list=new ArrayList<>();
        String remindTypetext="";
        for (String item:remindType) {
            list.add(item);
            if(item.equals("1")){
                remindTypetext+="任务开始时(提醒：参与人)\n";
            }else if(item.equals("2")){
                remindTypetext+="开始前5分钟(提醒：参与人)\n";
            }else if(item.equals("3")){
                remindTypetext+="开始前10分钟(提醒：参与人)\n";
            }else if(item.equals("4")){
                remindTypetext+="逾期前1小时(提醒：负责人、参与人)\n";
            }else if(item.equals("5")){
                remindTypetext+="逾期前10分钟(提醒：负责人、参与人)\n";
            }else if(item.equals("6")){
                remindTypetext+="任务逾期时(提醒：负责人、参与人)\n";
            }
        }
        // The last newline is cut so the text ends on its final entry; when no code is recognized,
        // the none label is shown.
        if(!remindTypetext.equals("")){
            // 去除末尾换行
            remindTypetext=remindTypetext.substring(0, remindTypetext.length() - 1);
            remindTypeTextView.setText(remindTypetext);
        }else {
            remindTypeTextView.setText("无");
        }

        // Counts every split item, known or not; an empty remindType splits into one empty item,
        // so the count shows 1 next to the none label.
        remindTypeNumTextView.setText(list.size()+"");

        tv_project_name.setText(finalBotanyTaskDO.getProjectTypeName());
    }

    /**
     * Switches to the detail tab by showing the detail block, hiding the history block and
     * swapping the bold/black and normal/grey styles between the two tab labels; nothing is
     * reloaded. The (View) signature is the form a layout onClick attribute calls.
     */
    public void taskDetailTextView(View view) {
        taskHistoryLinearLayout.setVisibility(View.GONE);
        taskDetailLinearLayout.setVisibility(View.VISIBLE);
        taskDetailTextView.setTextColor(getResources().getColorStateList(R.color.black, null));
        taskDetailTextView.setTypeface(null, Typeface.BOLD);
        histotyTextView.setTextColor(getResources().getColorStateList(R.color.grey, null));
        histotyTextView.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Every visit to the history tab requests both the history list and the counters again, but
     * only once the task detail has loaded, because both requests are keyed on its taskId.
     */
    public void histotyTextView(View view) {
        taskHistoryLinearLayout.setVisibility(View.VISIBLE);
        taskDetailLinearLayout.setVisibility(View.GONE);
        histotyTextView.setTextColor(getResources().getColorStateList(R.color.black, null));
        histotyTextView.setTypeface(null, Typeface.BOLD);
        taskDetailTextView.setTextColor(getResources().getColorStateList(R.color.grey, null));
        taskDetailTextView.setTypeface(null, Typeface.NORMAL);
        if (botanyTaskDO == null) {
            return;
        }
        getTaskHistoryList();
        statisticsTask();
    }


    //查询任务巡检次数
    private void statisticsTask() {
        // Combines two parts of a single response: the first entry of taskStatisticsSingleList and
        // the taskTypeStatistics object. Either is replaced by an empty instance when absent, and
        // a null count reads as 0.
        Map<String, String> map = new HashMap<>();
        map.put("taskId", botanyTaskDO.getTaskId());
        BotanyTaskManager.getTaskStatisticsSingle(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String response) {
                System.out.println("查询任务类型统计=========" + response);
                try {
                    JSONObject job = JSON.parseObject(response);
                    String taskStatisticsSingleList = job.getString("taskStatisticsSingleList");
                    List<TaskStatisticsSingleDO> taskStatisticsSingleDOList = com.fenriza.xiaosenlin.util.JSON.parseArray(taskStatisticsSingleList, TaskStatisticsSingleDO.class);
                    TaskStatisticsSingleDO taskStatisticsSingleDO = new TaskStatisticsSingleDO();
                    if (taskStatisticsSingleDOList != null && taskStatisticsSingleDOList.size() > 0) {
                        taskStatisticsSingleDO = taskStatisticsSingleDOList.get(0);
                    }

                    String taskTypeStatistics = job.getString("taskTypeStatistics");
                    TaskTypeStatistics taskTypeStatistics1 = com.fenriza.xiaosenlin.util.JSON.parseObject(taskTypeStatistics, TaskTypeStatistics.class);
                    if (taskTypeStatistics1 == null) {
                        taskTypeStatistics1 = new TaskTypeStatistics();
                    }

                    TaskStatisticsSingleDO finalTaskStatisticsSingleDO = taskStatisticsSingleDO;
                    TaskTypeStatistics finalTaskTypeStatistics = taskTypeStatistics1;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Integer normalFinishNum = finalTaskStatisticsSingleDO.getNormalFinishNum();
                            Integer zhengchangNum = finalTaskTypeStatistics.getZhengchangNum();
                            normalFinishNum = normalFinishNum == null ? 0 : normalFinishNum;
                            zhengchangNum = zhengchangNum == null ? 0 : zhengchangNum;
                            // The two Integers are added before + "" turns the result into text,
                            // so the label shows their sum: normal 3 and zhengchang 2 show 5, not
                            // 32.
                            finishCountTextView.setText(normalFinishNum + zhengchangNum + "");

                            Integer yuqiFinishNum = finalTaskStatisticsSingleDO.getYuqiFinishNum();
                            Integer yuqiNum = finalTaskTypeStatistics.getYuqiNum();
                            yuqiFinishNum = yuqiFinishNum == null ? 0 : yuqiFinishNum;
                            yuqiNum = yuqiNum == null ? 0 : yuqiNum;
                            yuqiCountTextView.setText(yuqiFinishNum + yuqiNum + "");

                            // The total is completed plus overdue from both sources; with 3, 2, 1
                            // and 0 the labels read 5, 1 and 6.
                            loopCountTextView.setText(normalFinishNum + zhengchangNum + yuqiFinishNum + yuqiNum + "");
                        }
                    });
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and the three counters keep their previous
                    // text.
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }


    //查询巡检列表
    private void getTaskHistoryList() {
        // Loads the history for the task's taskId (not its id) and builds a new adapter on each
        // call, so repeated tab visits replace the list instead of adding to it.
        TaskHistoryManager.getTaskHistoryAllList(0, botanyTaskDO.getTaskId(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String response) {
                JSONObject job = JSON.parseObject(response);
                Integer code = Integer.valueOf(job.getString("code"));
                if (code == 200) {
                    String data = job.getString("data");
                    List<BotanyTaskHistoryDO> taskHistoryDOList = com.fenriza.xiaosenlin.util.JSON.parseArray(data, BotanyTaskHistoryDO.class);
                    // A null parse result shows an empty list rather than leaving the previous
                    // adapter in place.
                    if (taskHistoryDOList == null) {
                        taskHistoryDOList = new ArrayList<>();
                    }
                    List<BotanyTaskHistoryDO> finalTaskHistoryDOList = taskHistoryDOList;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mHistoryAdaper = new TaskHistoryAdaper(R.layout.task_history, finalTaskHistoryDOList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setAdapter(mHistoryAdaper);
                            recyclerView.setNestedScrollingEnabled(false);
                        }
                    });
                } else {
                    ToastUtil.showToast(BotanyTaskDetailMyActivity.this, "服务异常，请稍后再试");
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }

    //查询任务列表
    private void getTaskList() {
        // First half of the restart check: counts running tasks (taskMode 1) of this task's
        // taskType in the user's company, then passes that count and currentGrade to
        // getProductDetail. currentGrade is set only by getCompanyDetail's response, so that
        // response must arrive before a restart is requested.
        User currentUser = UserApplication.getInstance().getCurrentUser();
        Map<String, String> map = new HashMap<>();
        map.put("taskMode", "1");
        map.put("companyId", String.valueOf(currentUser.getCompanyId()));
        map.put("taskType", botanyTaskDO.getTaskType());
        BotanyTaskManager.getTaskList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String response) {
                System.out.println("查询进行中的任务列表=========" + response);
                try {
                    JSONObject job = JSON.parseObject(response);
                    String data = job.getString("data");
                    List<BotanyTaskDO> taskList = com.fenriza.xiaosenlin.util.JSON.parseArray(data, BotanyTaskDO.class);
                    if (taskList == null) {
                        taskList = new ArrayList<>();
                    }
                    List<BotanyTaskDO> finalTaskList = taskList;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A data field that parses to null becomes an empty list, so the count
                            // is 0 and any numeric limit above 0 then allows the restart.
                            int size = finalTaskList.size();
                            getProductDetail(currentGrade.intValue(), size);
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

    //查询产品详情
    private void getProductDetail(int grade, int taskNum) {
        // Second half of the restart check: reads the task limit of the given product grade and
        // compares it with the running-task count taken from getTaskList.
        ProductManager.getProductDetail(0, grade, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String response) {
                System.out.println("查询产品详情=========" + response);
                try {
                    JSONObject job = JSON.parseObject(response);
                    String data = job.getString("data");
                    ProductGradeDO productGradeDO = com.fenriza.xiaosenlin.util.JSON.parseObject(data, ProductGradeDO.class);
                    if (productGradeDO == null) {
                        productGradeDO = new ProductGradeDO();
                    }
                    ProductGradeDO items = productGradeDO;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String taskLimit = items.getTaskLimit();
                            // The limit is either the unlimited marker text or a number. A restart
                            // is offered when it is unlimited or when the limit is strictly
                            // greater than the count: limit 5 with 4 running offers the restart,
                            // and 5 running shows the upgrade prompt. Any other non-numeric text
                            // makes parseInt throw here.
                            if (taskLimit.equals("不限") || Integer.parseInt(taskLimit) > taskNum) {
                                AlertDialog dialog = new AlertDialog.Builder(BotanyTaskDetailMyActivity.this, R.style.myDialog1)
                                        .setTitle("提示")
                                        .setMessage("确认要重启此任务吗？")
                                        .setCancelable(false)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Same taskMode toggle and date shift as the pause
                                                // handler in otherOperation, so a paused task comes
                                                // back as running. Here a success toast is shown and
                                                // the result Intent carries no status extra.
                                                if (botanyTaskDO.getTaskMode().equals("4")) {//已暂停
                                                    botanyTaskDO.setTaskMode("1");
                                                    if (DateTimeUtil.compareDate(DateTimeUtil.getCurrentLongDateStr(), botanyTaskDO.getEndData(), "yyyy-MM-dd HH:mm:ss") == 1) {
                                                        String startTimeOfDay = botanyTaskDO.getStartData().substring(11, 16);
                                                        botanyTaskDO.setStartData(DateTimeUtil.getCurrentDateStr() + " " + startTimeOfDay);
                                                        String endTimeOfDay = botanyTaskDO.getEndData().substring(11, 16);
                                                        botanyTaskDO.setEndData(DateTimeUtil.getCurrentDateStr() + " " + endTimeOfDay);
                                                    }
                                                } else if (botanyTaskDO.getTaskMode().equals("1")) {//进行中
                                                    botanyTaskDO.setTaskMode("4");
                                                }

                                                BotanyTaskManager.updateBotanyTask(botanyTaskDO, 0, new OnHttpResponseUserListener() {
                                                    @Override
                                                    public void onHttpSuccess(int requestCode, int resultCode, String response) {
                                                        JSONObject job = JSON.parseObject(response);
                                                        Integer code = Integer.valueOf(job.getString("code"));
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (code == 200) {
                                                                    ToastUtil.showToast(BotanyTaskDetailMyActivity.this, "操作成功");
                                                                    Intent i = new Intent(BotanyTaskDetailMyActivity.this, TaskMyListActivity.class);
                                                                    setResult(Activity.RESULT_OK, i);
                                                                    finish();
                                                                } else {
                                                                    ToastUtil.showToast(BotanyTaskDetailMyActivity.this, "服务异常，请稍后再试");
                                                                }
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onHttpError(int requestCode, Exception error) {

                                                    }
                                                });
                                                dialog.cancel();
                                            }
                                        })
                                        .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        })
                                        .create();
                                dialog.show();
                                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                                int widths = getResources().getDisplayMetrics().widthPixels;
                                layoutParams.width = widths - 160;
                                layoutParams.height = 550;
                                dialog.getWindow().setAttributes(layoutParams);
                            } else {//提示升级
                                // The upgrade prompt opens the recharge list without closing this
                                // screen, so after coming back the user can request the restart
                                // again.
                                AlertDialog dialog = new AlertDialog.Builder(BotanyTaskDetailMyActivity.this, R.style.myDialog1)
                                        .setTitle("提示")
                                        .setMessage("任务已达上限，升级后可继续添加")
                                        .setCancelable(false)
                                        .setPositiveButton("去升级", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent i = new Intent(getApplicationContext(), UserRechargeListActivity.class);
                                                startActivity(i);
                                                dialog.cancel();
                                            }
                                        })
                                        .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        })
                                        .create();
                                dialog.show();
                                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                                int widths = getResources().getDisplayMetrics().widthPixels;
                                layoutParams.width = widths - 160;
                                layoutParams.height = 550;
                                dialog.getWindow().setAttributes(layoutParams);
                            }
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

    /**
     * Fetches the company's on-job users only to decide whether the user-choice row is shown; the
     * parsed list is not kept.
     */
    private void setParticipantsList() {
        User currentUser = UserApplication.getInstance().getCurrentUser();
        Map<String, String> map = new HashMap<>();
        map.put("onJob", "1");
        map.put("companyId", String.valueOf(currentUser.getCompanyId()));
        UserManager.getUserList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String response) {
                JSONObject job = JSON.parseObject(response);
                String data = job.getString("data");
                List<User> userList = com.fenriza.xiaosenlin.util.JSON.parseArray(data, User.class);
                if (userList == null) {
                    userList = new ArrayList<>();
                }
                List<User> finalUserList = userList;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The row is hidden when the user has no company name or the company has
                        // exactly one on-job user. Two or more users keep it visible, and so does
                        // an empty list, since only a size of 1 hides it.
                        if (currentUser.getCompanyName().equals("") || finalUserList.size() == 1) {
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


    //查询公司详情
    private void getCompanyDetail() {
        // Keeps only the company's vipGrade, stored in currentGrade on the UI thread, which is the
        // same thread where getTaskList's callback reads it. A null parse is replaced by an empty
        // CompanyDO before reading.
        CompanyManager.getCompanyDetail(0, currentUser.getCompanyId(),
                new OnHttpResponseUserListener() {
                    @Override
                    public void onHttpSuccess(int requestCode, int resultCode, String response) {
                        System.out.println("查询企业详情=========" + response);
                        try {
                            String data = com.fenriza.xiaosenlin.util.JSON.parseObject(response).getString("data");
                            CompanyDO companyDO = com.fenriza.xiaosenlin.util.JSON.parseObject(data, CompanyDO.class);
                            if (companyDO == null) {
                                companyDO = new CompanyDO();
                            }
                            CompanyDO finalCompanyDO = companyDO;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    currentGrade = finalCompanyDO.getVipGrade();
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
}
