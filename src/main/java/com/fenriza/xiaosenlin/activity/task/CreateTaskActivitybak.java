/*
 * Drives a form screen that creates or edits a plant care task, saves it as a draft, or deletes an
 * edited task, and sends the result to the server through BotanyTaskManager. The intent extras
 * "type" ("add" or "update") and "laiyuan" choose the mode, and initData fills the form and starts
 * the lookups for colleagues, project types and the company grade. Loop and reminder choices live
 * in static fields of LoopPopupOption and RemindPopupOption, which the popups, the recommendation
 * code and assemblyBotanyTask all read and write. A save runs createTask, getTaskList,
 * getProductDetail, checkParam and then assemblyBotanyTask, and it needs getCompanyDetail to have
 * answered first.
 */
package com.fenriza.xiaosenlin.activity.task;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.MainActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.botany.BotanyMyListActivity;
import com.fenriza.xiaosenlin.activity.user.CompanyManageActivity;
import com.fenriza.xiaosenlin.activity.user.UserListActivity;
import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.BotanyManager;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.manager.CompanyManager;
import com.fenriza.xiaosenlin.manager.FileUploadManager;
import com.fenriza.xiaosenlin.manager.LoopManager;
import com.fenriza.xiaosenlin.manager.ProductManager;
import com.fenriza.xiaosenlin.manager.TaskProjectTypeManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.BotanyDO;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.FertilizerLoopDO;
import com.fenriza.xiaosenlin.model.ProductGradeDO;
import com.fenriza.xiaosenlin.model.TaskProjectTypeDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.model.WateringLoopDO;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.GlideEngine;
import com.fenriza.xiaosenlin.util.JSON;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.PopupWindow.LoopPopupOption;
import com.fenriza.xiaosenlin.util.PopupWindow.RemindPopupOption;
import com.fenriza.xiaosenlin.util.SideBar.bean.UserBean;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps the whole form as instance fields, filled from views, picker callbacks and network
 * responses. Nothing is restored from savedInstanceState, so onCreate rebuilds everything from the
 * launching intent.
 */
public class CreateTaskActivitybak extends BaseActivity {

    private EditText taskNameTextView,remakeEditText;
    private Button taskStartDate, createTaskButton, addTaskCaogaoButton;
    private Button taskStartTime, taskEndTime;
    /**
     * End date is a plain TextView. It is written only by init, initData and the start-date
     * picker, which copies the picked start date into it.
     */
    private TextView taskEndDate;
    private TextView botanyNameTextView, remindTextView, loopTextView, taskTypeTextView, zhinengTextView;
    private TextView leadingNameStr, participantsNameStr;
    private ImageView botanyImgurl, tvCaiyong, iv_ai;
    private TextView tvTaskLoopNum;
    /**
     * llTuijian is the recommendation banner, shown when a loop frequency can be suggested.
     * ll_publish is the collapsible settings block that ll_setting toggles.
     */
    private LinearLayout llTuijian, ll_project_type, llUserChoose, llManure, ll_setting, ll_publish;
    private TextView manureEditText, projectTypeView;
    private Switch loopswitch;
    private ImageView ivTishi;
    private ImageButton ib_setting;
    private RelativeLayout rl_loop;
    private TextView tv_setting;

    /**
     * type must be "add" or "update"; it is read from the intent in initData and compared with
     * type.equals in many places, so a missing extra throws. taskType starts as "浇水任务", one of the
     * three options offered by onDialogStyle. It is sent as the task type and also used as a
     * filter when tasks are counted.
     */
    private String type, taskType = "浇水任务", loopType;
    private User currentUser;
    /**
     * Both stay null until a plant or project type is chosen or loaded, and assemblyBotanyTask
     * sends them as they are.
     */
    private Integer projectTypeId,botanyId;
    /**
     * Plant whose data drives the loop recommendation. It is set from the plant picker result,
     * from a unique name match in zidongData, or from getBotanyDetail in edit mode. loopTuijian
     * treats a null bean, or one with a null id, as no plant.
     */
    private BotanyDO botanyBean;
    /**
     * Task being edited, parsed from the "botanyTask" extra. It is set only in update mode, and
     * getLeadingList, setParticipantsList and checkParam read it only when type is "update".
     */
    private BotanyTaskDO botanyTaskDO;
    /**
     * Null until initTaskType receives a non-empty list. onDialogProjectType builds its options
     * from this list and maps the picked position back into it, so both rely on the same order.
     */
    private List<TaskProjectTypeDO> projectTypeDOList;
    /**
     * "caogao" or "create" decide the button labels and where the activity goes after saving or
     * deleting; any other value falls into the else branches.
     */
    private String laiyuan;
    /**
     * One launcher serves the plant, leader and participant pickers. The callback tells them apart
     * by result code, not by request.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /**
     * The lists ending in All hold every on-job colleague with a status of "true" or "false" and
     * are passed to the picker. leadingList and participantsList hold the selected users and are
     * sent with the task.
     */
    private List<UserBean> leadingListAll = new ArrayList<>(), leadingList = new ArrayList<>();
    private List<UserBean> participantsListAll = new ArrayList<>(), participantsList = new ArrayList<>();
    /**
     * Recommended loop count, written by loopTuijian, getWateringLoop and getFertilizerLoop. It is
     * copied into LoopPopupOption only when the banner is adopted.
     */
    private String loopNum = "1";
    /**
     * True while a recommendation is available. loopImageButton passes it to the loop popup as
     * botanyisexit.
     */
    private boolean tuijian = false;
    /**
     * taskSwitch is "1" when the loop switch is on and "2" when it is off. aiRecommend is
     * recomputed from LoopPopupOption.loopChoose on every assemblyBotanyTask call. imgurl is the
     * image path sent with the task and is empty when there is none.
     */
    private String taskSwitch = "1", aiRecommend = "2", imgurl = "";
    private boolean open = false;
    /**
     * loopTextViewStr is the text put into loopTextView when the recommendation is adopted. For
     * example, loopNum 3 and loopType "日" give "3日".
     */
    private String loopTextViewStr, botanyName;
    /**
     * Company membership grade from getCompanyDetail. It is null until that response arrives, and
     * getTaskList does not go on to save while it is null.
     */
    private Long currentGrade = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_task);
        // init must run before initData, because initData writes into the views found there. The
        // result launcher must also be registered while the activity is being created, before any
        // picker can be launched.
        init();
        initData();
    }

    /**
     * Looks up every view, sets input limits and today's date, registers the picker result
     * callback, and attaches the click, focus and switch listeners. It only wires things up;
     * initData loads the data.
     */
    private void init() {
        taskNameTextView = (EditText) findViewById(R.id.taskNameTextView);//主题
        // LengthFilter cuts typed or pasted text at 14 characters, so a longer title cannot be
        // entered.
        taskNameTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        remakeEditText = (EditText) findViewById(R.id.remakeEditText);//备注

        remakeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        taskStartTime = (Button) findViewById(R.id.taskStartTime);//开始时间
        taskEndTime = (Button) findViewById(R.id.taskEndTime);//结束时间
        // Start and end date both default to today's date string. The end date has no picker of
        // its own, because the start-date picker writes both.
        String currentDateStr = DateTimeUtil.getCurrentDateStr();
        taskStartDate = (Button) findViewById(R.id.taskStartDate);
        taskStartDate.setText(currentDateStr);
        taskEndDate = (TextView) findViewById(R.id.taskEndDate);//结束日期
        taskEndDate.setText(currentDateStr.toString());
        botanyNameTextView = (TextView) findViewById(R.id.botanyNameTextView);//植物
        taskTypeTextView = (TextView) findViewById(R.id.taskTypeTextView);//选择
        remindTextView = (TextView) findViewById(R.id.remindTextView);//选择
        loopTextView = (TextView) findViewById(R.id.loopTextView);//循环
        zhinengTextView = (TextView) findViewById(R.id.zhinengTextView);//智能
        leadingNameStr = (TextView) findViewById(R.id.leadingNameStr);//负责人
        participantsNameStr = (TextView) findViewById(R.id.participantsNameStr);//参与人
        createTaskButton = (Button) findViewById(R.id.createTaskButton);//保存
        addTaskCaogaoButton = (Button) findViewById(R.id.addTaskCaogaoButton);//存草稿
        botanyImgurl = (ImageView) findViewById(R.id.botanyImgurl);//头像
        tvTaskLoopNum = (TextView) findViewById(R.id.tv_task_loop_num);//智能
        llTuijian = (LinearLayout) findViewById(R.id.ll_tuijian);
        tvCaiyong = (ImageView) findViewById(R.id.tv_caiyong);//采用
        projectTypeView = (TextView) findViewById(R.id.projectTypeView);//任务类型
        llUserChoose = (LinearLayout) findViewById(R.id.llUserChoose);//负责任和参与人
        manureEditText = (TextView) findViewById(R.id.manureEditText);//肥料/拌水量
        llManure = (LinearLayout) findViewById(R.id.llManure);
        ll_project_type = (LinearLayout) findViewById(R.id.ll_project_type);
        loopswitch = (Switch) findViewById(R.id.loopswitch);//循环开关
        rl_loop = (RelativeLayout) findViewById(R.id.rl_loop);//循环选项
        ivTishi = (ImageView) findViewById(R.id.ivTishi);//循环提示
        iv_ai = (ImageView) findViewById(R.id.iv_ai);//ai推荐图标
        ll_setting = (LinearLayout) findViewById(R.id.ll_setting);
        ll_publish = (LinearLayout) findViewById(R.id.ll_publish);
        tv_setting = (TextView) findViewById(R.id.tv_setting);
        ib_setting = (ImageButton) findViewById(R.id.ib_setting);


        //采用颜色切换
        tvCaiyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adopts the recommendation. The banner's value goes into loopTextView, and the
                // recommended count and unit are copied into the static LoopPopupOption fields
                // that assemblyBotanyTask reads. loopChoose "1" marks the loop as recommended, so
                // the saved task gets aiRecommend "1" and the ai icon is shown.
                loopTextView.setText(loopTextViewStr);
                loopTextView.setTextColor(loopTextView.getResources().getColorStateList(R.color.today_background, null));
                iv_ai.setVisibility(View.VISIBLE);
                LoopPopupOption.loopChoose = "1";
                LoopPopupOption.loopNum = loopNum;
                LoopPopupOption.loopType = loopType;
                LoopPopupOption.tuijianloopNum = loopNum;
                llTuijian.setVisibility(View.GONE);
            }
        });

        //植物头像
        botanyImgurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // photoAndAll shows the picked image in this view and uploads it; the returned
                // path replaces imgurl.
                photoAndAll(botanyImgurl);
            }
        });

        //回调
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult o) {
                        //正常返回结果
                        System.out.println("result=====" + o);
                        // The three branches are told apart by result code: RESULT_OK (-1) comes
                        // from the plant list, 1 from the leader list and 0 from the participant
                        // list. 0 is also the value of Activity.RESULT_CANCELED, so any returned
                        // intent with that code is read as a participant list. Results without
                        // data are ignored.
                        if (o.getData() != null && o.getResultCode() == Activity.RESULT_OK) {
                            //选择植物
                            botanyBean = (BotanyDO) o.getData().getSerializableExtra("botanyBean");
                            // A null type is handled as "no plant": the label shows "无" and the
                            // loop resets to every 1 month for a fertilizing task or every 1 day
                            // otherwise. Type 1 runs loopTuijian for a recommendation. Any other
                            // type resets the loop to every 1 day and hides the image and the
                            // banner.
                            if(botanyBean.getType()!=null){
                                if (botanyBean.getType().equals("1") || botanyBean.getType() == 1){
                                    loopTuijian();
                                }else{
                                    tuijian = false;
                                    LoopPopupOption.loopChoose = "3";
                                    LoopPopupOption.loopType = "日";
                                    LoopPopupOption.loopNum = "1";
                                    loopNum = "1";
                                    loopType = "日";
                                    loopTextViewStr = "每1日";
                                    loopTextView.setText("每1日");
                                    botanyImgurl.setVisibility(View.GONE);
                                    zhinengTextView.setVisibility(View.GONE);
                                    llTuijian.setVisibility(View.GONE);
                                }
                                botanyNameTextView.setText(botanyBean.getBotanyName());
                            }else{
                                if (taskTypeTextView.getText().toString().equals("施肥任务")) {
                                    LoopPopupOption.loopType = "月";
                                    loopType = "月";
                                    loopTextViewStr = "每1月";
                                    loopTextView.setText("每1月");
                                } else {
                                    LoopPopupOption.loopType = "日";
                                    loopType = "日";
                                    loopTextViewStr = "每1日";
                                    loopTextView.setText("每1日");
                                }
                                //清空
                                tuijian = false;
                                botanyNameTextView.setText("无");
                                LoopPopupOption.loopChoose = "3";
                                LoopPopupOption.loopNum = "1";
                                loopNum = "1";
                                botanyImgurl.setVisibility(View.GONE);
                                zhinengTextView.setVisibility(View.GONE);
                                llTuijian.setVisibility(View.GONE);

                            }
                            // In every branch, the name and id of the returned bean become the
                            // task's plant. This includes the null-type case, where the label
                            // reads "无".
                            zhinengTextView.setVisibility(View.GONE);
                            botanyName = botanyBean.getBotanyName();
                            botanyId = botanyBean.getId();
                        } else if (o.getData() != null && o.getResultCode() == 1) {//负责人
                            //选择负责人
                            String userBeanList = o.getData().getStringExtra("userBeanList");
                            // The picker returns the whole list as JSON, and entries whose status
                            // is the string "true" are the chosen leaders. Names are joined with
                            // commas and the last comma is dropped, so users A and B give "A,B".
                            // With no selection the label becomes empty.
                            leadingListAll = com.fenriza.xiaosenlin.util.JSON.parseArray(userBeanList, UserBean.class);
                            leadingList = new ArrayList<>();
                            String name = "";
                            for (UserBean userBean : leadingListAll) {
                                if (userBean.getStatus().equals("true")) {
                                    name = name + userBean.getUserName() + ",";
                                    leadingList.add(userBean);
                                }
                            }
                            if (!"".equals(name)) {
                                name = name.substring(0, name.length() - 1);
                                leadingNameStr.setText(name);
                            } else {
                                leadingNameStr.setText(name);
                            }
                        } else if (o.getData() != null && o.getResultCode() == 0) {//参与人
                            //选择参与人
                            String userBeanList = o.getData().getStringExtra("userBeanList");
                            // Same handling as the leader branch, for participants.
                            // participantsList is rebuilt from scratch, so deselected users drop
                            // out.
                            participantsListAll = com.fenriza.xiaosenlin.util.JSON.parseArray(userBeanList, UserBean.class);
                            participantsList = new ArrayList<>();
                            String name = "";
                            for (UserBean userBean : participantsListAll) {
                                if (userBean.getStatus().equals("true")) {
                                    name = name + userBean.getUserName() + ",";
                                    participantsList.add(userBean);
                                }
                            }
                            if (!"".equals(name)) {
                                name = name.substring(0, name.length() - 1);
                                participantsNameStr.setText(name);
                            } else {
                                participantsNameStr.setText(name);
                            }
                        }
                    }
                });

        //负责人和参与人
        currentUser = UserApplication.getInstance().getCurrentUser();
        // Users with an empty company name cannot pick leaders or participants, so the chooser is
        // hidden. setParticipantsList may also hide it later, when the company returns a single
        // colleague.
        if (currentUser.getCompanyName().equals("")) {
            llUserChoose.setVisibility(View.GONE);
        }

        //监听输入任务标题调用ai推荐
        taskNameTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    taskNameTextView.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            System.out.println("charSequence======" + charSequence);
                            // A one-character title is skipped. From two characters on, every
                            // change sends the whole title to zidongData, so each keystroke makes
                            // one plant search request.
                            if (charSequence.length() > 1) {
                                zidongData(charSequence.toString());
                            }

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                }
            }
        });

        //循环任务开关
        loopswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The switch changes only the visibility and taskSwitch. The loop values in
                // LoopPopupOption are kept and are still sent when the switch is off.
                if (b) {
                    rl_loop.setVisibility(View.VISIBLE);
                    taskSwitch = "1";
                } else {
                    rl_loop.setVisibility(View.GONE);
                    taskSwitch = "2";
                }
            }
        });

        //循环提醒
        ivTishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explains the loop switch; the dialog has no action beyond closing.
                AlertDialog alertDialog = new AlertDialog.Builder(CreateTaskActivitybak.this, R.style.myDialog1).setTitle("提示")//设置对话框标题
                        .setMessage("循环任务开关关闭时，所创建的是一次性任务。循环任务开关开启时，所创建的任务将根据循环频率进行循环,请联系管理员进行升级")//设置显示的内容
                        .setCancelable(false)
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() { //添加确认按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                            }

                        }).create();
                alertDialog.show();
                // The size is applied after show(). Width is the screen width minus 160 px and
                // height is a fixed 750 px, so on a 1080 px wide screen the dialog is 920 px wide.
                // The other dialogs here use the same width rule with a height of 550 px.
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                int width = getResources().getDisplayMetrics().widthPixels - 160;
                layoutParams.width = width;
                layoutParams.height = 750;
                alertDialog.getWindow().setAttributes(layoutParams);
            }
        });

        //ai推荐
        iv_ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened from the ai icon, which the code makes visible when a recommendation is
                // adopted or when the loop popup leaves loopChoose at "1".
                AlertDialog alertDialog = new AlertDialog.Builder(CreateTaskActivitybak.this, R.style.myDialog1)
                        .setTitle("提示")//设置对话框标题
                        .setMessage("当前循环频率为智能推荐，将根据大数据分析动态更新该植物的浇水频率")//设置显示的内容
                        .setCancelable(false)
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() { //添加确认按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                            }

                        }).create();
                alertDialog.show();
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                int width = getResources().getDisplayMetrics().widthPixels - 160;
                layoutParams.width = width;
                layoutParams.height = 550;
                alertDialog.getWindow().setAttributes(layoutParams);


            }
        });

        //设置——展开/收起
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open tracks the expanded state. The hint text and the icon are switched together
                // with ll_publish's visibility.
                if (open) {
                    open = false;
                    ll_publish.setVisibility(View.GONE);
                    tv_setting.setHint("展开");
                    ib_setting.setBackgroundResource(R.drawable.zhankai);
                } else {
                    open = true;
                    ll_publish.setVisibility(View.VISIBLE);
                    tv_setting.setHint("收起");
                    ib_setting.setBackgroundResource(R.drawable.shouqi);
                }
            }
        });
    }



    /**
     * Fills the form from the intent. In update mode every field comes from the stored task and
     * the static popup fields are seeded from it; in add mode only defaults are set. Both modes
     * then start the four background lookups.
     */
    private void initData() {
        loopNum = "1";
        tuijian = false;
        // type and laiyuan come from the launching intent. type must be present, because it is
        // compared with equals here and in later callbacks.
        type = getIntent().getStringExtra("type");
        laiyuan = getIntent().getStringExtra("laiyuan");
        if (type.equals("update")) {
            setTitle("编辑任务");
            // The task arrives as a JSON string in the "botanyTask" extra and is parsed with the
            // app's JSON helper.
            botanyTaskDO = com.fenriza.xiaosenlin.util.JSON.parseObject(getIntent().getStringExtra("botanyTask"), BotanyTaskDO.class);
            taskNameTextView.setText(botanyTaskDO.getTaskName());//主题
            remakeEditText.setText(botanyTaskDO.getRemake());//备注
            // Stored times are read by position. Characters 11..15 are "HH:mm" of a "yyyy-MM-dd
            // HH:mm:ss" value, and the first 10 characters are the date. Both getStartData and
            // getEndData must be at least 16 characters long.
            taskStartTime.setText(botanyTaskDO.getStartData().substring(11, 16));//开始时分
            taskStartDate.setText(botanyTaskDO.getStartData().substring(0, 10));//开始日期
            taskEndTime.setText(botanyTaskDO.getEndData().substring(11, 16));//结束时分
            taskEndDate.setText(botanyTaskDO.getEndData().substring(0, 10));//结束日期
            botanyNameTextView.setText(botanyTaskDO.getBotanyName());//植物
            botanyId = botanyTaskDO.getBotanyId();
            botanyName = botanyTaskDO.getBotanyName();
            taskTypeTextView.setText(botanyTaskDO.getTaskType());//选择
            taskType = botanyTaskDO.getTaskType();
            imgurl = botanyTaskDO.getBotanyImgUrl();
            String manureContent = botanyTaskDO.getManureContent();
            // The fertilizer row is made visible only when the stored task has fertilizer content;
            // otherwise it keeps its layout visibility.
            if (manureContent != null && !manureContent.equals("")) {
                manureEditText.setText(manureContent);
                llManure.setVisibility(View.VISIBLE);
            }
            // A loop count of 0 keeps the layout's text. Otherwise the label is the count plus the
            // unit without a leading "每", so 2 and "日" give "2日".
            if (botanyTaskDO.getLoopNum() != 0) {
                loopTextView.setText(botanyTaskDO.getLoopNum() + botanyTaskDO.getLoopType());//循环
            }
            // Names are joined with commas and the trailing comma is cut off. leadingList is
            // pre-filled with the stored leaders, so they are sent back unchanged if the picker is
            // never opened. leadingListAll is built later by getLeadingList.
            if (botanyTaskDO.getLeadingList() != null && botanyTaskDO.getLeadingList().size() > 0) {
                String leadingName = "";
                for (UserBean leading : botanyTaskDO.getLeadingList()) {
                    leadingName = leadingName + leading.getUserName() + ",";
                }
                leadingNameStr.setText(leadingName.substring(0, leadingName.length() - 1));
                leadingList.addAll(botanyTaskDO.getLeadingList());
            }
            // Only the label is set here. participantsList and participantsListAll are filled by
            // setParticipantsList once the colleague list arrives.
            if (botanyTaskDO.getParticipantsList() != null && botanyTaskDO.getParticipantsList().size() > 0) {
                String participantsName = "";
                for (UserBean participants : botanyTaskDO.getParticipantsList()) {
                    participantsName = participantsName + participants.getUserName() + ",";
                }
                participantsNameStr.setText(participantsName.substring(0, participantsName.length() - 1));
            }
            // remindType is a comma list of codes 1 to 6. Each known code adds a label, and every
            // code, known or not, goes into remindList. For "1,4" the label becomes the two texts
            // joined by a comma. At least one code must be known, since the last character of
            // remindText is cut off unconditionally and an empty string would give an index of -1.
            String remindTypeStr = botanyTaskDO.getRemindType();
            String[] remindTypeArr = remindTypeStr.split(",");
            List<String> remindName = new ArrayList<>();
            List<String> remindList = new ArrayList<>();
            String remindText = "";
            for (String s : remindTypeArr) {
                remindList.add(s);
                if (s.equals("1")) {
                    remindName.add("任务开始时(提醒：参与人)");
                    remindText = remindText + "任务开始时(提醒：参与人),";
                } else if (s.equals("2")) {
                    remindName.add("开始前5分钟(提醒：参与人)");
                    remindText = remindText + "开始前5分钟(提醒：参与人),";
                } else if (s.equals("3")) {
                    remindName.add("开始前10分钟(提醒：参与人)");
                    remindText = remindText + "开始前10分钟(提醒：参与人),";
                } else if (s.equals("4")) {
                    remindName.add("逾期前1小时(提醒：负责人、参与人)");
                    remindText = remindText + "逾期前1小时(提醒：负责人、参与人),";
                } else if (s.equals("5")) {
                    remindName.add("逾期前10分钟(提醒：负责人、参与人)");
                    remindText = remindText + "逾期前10分钟(提醒：负责人、参与人),";
                } else if (s.equals("6")) {
                    remindName.add("任务逾期时(提醒：负责人、参与人)");
                    remindText = remindText + "任务逾期时(提醒：负责人、参与人),";
                }

            }
            remindTextView.setText(remindText.substring(0, remindText.length() - 1));
            // The popups and assemblyBotanyTask read these statics, so seeding them with the
            // stored reminders and loop makes an unchanged edit save the same values.
            RemindPopupOption.remindNameList = remindName;
            RemindPopupOption.remindList = remindList;
            LoopPopupOption.loopType = botanyTaskDO.getLoopType();
            LoopPopupOption.loopNum = String.valueOf(botanyTaskDO.getLoopNum());
            // In edit mode the draft button becomes a delete button. addTaskCaogao still calls
            // checkParam("3"), and the update branch there treats mode "3" as a delete.
            addTaskCaogaoButton.setText("删除");
            addTaskCaogaoButton.setTextColor(getResources().getColorStateList(R.color.delete_button, null));
            // "caogao" means a draft is being published and "create" means an existing task card
            // is being edited; the main button's label follows.
            if ("caogao".equals(laiyuan)) {//草稿移入
                createTaskButton.setText("创建");
            } else if ("create".equals(laiyuan)) {//卡片编辑
                createTaskButton.setText("确认修改");
            }
            // With a stored plant id, the plant details are fetched so the recommendation has
            // data. Without one, botanyBean is set to a new, empty BotanyDO rather than left null.
            if(botanyTaskDO.getBotanyId()!=null){
                getBotanyDetail(botanyTaskDO.getBotanyId());
            }else{
                botanyBean=new BotanyDO();
            }

            projectTypeId = botanyTaskDO.getProjectTypeId();
            String projectTypeName = botanyTaskDO.getProjectTypeName();
            projectTypeView.setText(projectTypeName);
            // taskSwitch is assigned directly as well, because the switch listener runs only when
            // the checked state actually changes.
            if (botanyTaskDO.getTaskSwitch() != null && botanyTaskDO.getTaskSwitch().equals("2")) {
                taskSwitch = botanyTaskDO.getTaskSwitch();
                loopswitch.setChecked(false);
            }else{
                loopswitch.setChecked(true);
            }
            //自动联动
            zidongData(botanyTaskDO.getTaskName());
        } else {//新增任务
            // New task defaults are reminder code "1" with its label, the loop shown as every 1
            // day, and loopChoose "3". LoopPopupOption.loopType and loopNum are not reset here.
            List<String> remindList = new ArrayList<>();
            List<String> remindName = new ArrayList<>();

            remindList.add("1");
            remindName.add("任务开始时(提醒：参与人)");

            RemindPopupOption.remindNameList = remindName;
            RemindPopupOption.remindList = remindList;
            LoopPopupOption.loopChoose = "3";
            loopTextView.setText("每1日");
            remindTextView.setText("任务开始时(提醒：参与人)");
            setTitle("新建任务");
        }

        // The four lookups run in parallel and answer later. A save cannot get past getTaskList
        // until getCompanyDetail has set currentGrade, and the pickers see empty colleague lists
        // until their requests finish.
        getLeadingList();//负责人
        setParticipantsList();//参与人
        initTaskType();//任务类型
        getCompanyDetail();//查询企业详情
    }

    //智能联动和关系
    private void zidongData(String name) {
        Map<String, String> data = new HashMap<>();
        data.put("botanyName", name);
        BotanyManager.getBotanyList(0, "1", data, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int requestCode, String result) {
                System.out.println("查询植物列表=========" + result);
                try {
                    // The response is a JSON object whose "data" field holds the plant list, and a
                    // null list is treated as empty. A JSONException is printed and nothing else
                    // happens.
                    List<BotanyDO> bts = com.fenriza.xiaosenlin.util.JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(result).getString("data"), BotanyDO.class);
                    List<BotanyDO> finalTs = bts != null ? bts : new ArrayList<>();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalTs.size() == 1) {
                                zhinengTextView.setVisibility(View.VISIBLE);
                                botanyBean = finalTs.get(0);
                                loopTuijian();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestType, Exception e) {

            }
        });
    }

    //开始日期
    public void taskStartDateBtn(View view) {
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        wheelLayout.setRange(DateEntity.today(), DateEntity.yearOnFuture(2));
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setIndicatorEnabled(true);
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                String monthStr = "";
                if (month < 10) {
                    monthStr = "0" + month;
                } else {
                    monthStr = "" + month;
                }
                String dayStr = "";
                if (day < 10) {
                    dayStr = "0" + day;
                } else {
                    dayStr = "" + day;
                }
                taskStartDate.setText(year + "-" + monthStr + "-" + dayStr);
                taskEndDate.setText(year + "-" + monthStr + "-" + dayStr);
            }
        });
        picker.show();
    }

    //开始时间
    public void onStartTime(View view) {
        TimePicker picker = new TimePicker(this);
        TimeWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setTimeMode(1);
        wheelLayout.setTimeFormatter(new UnitTimeFormatter());
        wheelLayout.setDefaultValue(TimeEntity.now());
        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                String hourStr = "";
                if (hour < 10) {
                    hourStr = "0" + hour;
                } else {
                    hourStr = "" + hour;
                }
                String minuteStr = "";
                if (minute < 10) {
                    minuteStr = "0" + minute;
                } else {
                    minuteStr = "" + minute;
                }
                taskStartTime.setText(hourStr + ":" + minuteStr);
            }
        });
        picker.show();
    }

    //结束时间
    public void onEndTime(View view) {
        TimePicker picker = new TimePicker(this);
        TimeWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setTimeMode(1);
        wheelLayout.setTimeFormatter(new UnitTimeFormatter());
        wheelLayout.setDefaultValue(TimeEntity.now());
        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                String hourStr = "";
                if (hour < 10) {
                    hourStr = "0" + hour;
                } else {
                    hourStr = "" + hour;
                }
                String minuteStr = "";
                if (minute < 10) {
                    minuteStr = "0" + minute;
                } else {
                    minuteStr = "" + minute;
                }
                taskEndTime.setText(hourStr + ":" + minuteStr);
            }
        });
        picker.show();
    }

    //任务类型
    public void onDialogStyle(View view) {
        // The three task types are fixed strings that other code compares literally ("浇水任务",
        // "施肥任务"), so renaming one here changes behaviour elsewhere. Watering and fertilizing
        // rerun loopTuijian with the current plant. "其他任务" resets the loop to every 1 day and
        // hides the recommendation.
        OptionPicker picker = new OptionPicker(this);
        picker.setData("浇水任务", "施肥任务", "其他任务");
        picker.getOkView().setTextColor(getResources().getColorStateList(R.color.finish, null));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                System.out.println("item=====" + item);
                System.out.println("position=====" + position);
                taskTypeTextView.setText(String.valueOf(item));
                taskType = String.valueOf(item);
                taskTypeTextView.setText(taskType);
                if (!String.valueOf(item).equals("其他任务")) {
                    loopTuijian();
                } else {
                    LoopPopupOption.loopChoose = "3";
                    LoopPopupOption.loopType = "日";
                    LoopPopupOption.loopNum = "1";
                    loopNum = "1";
                    loopType = "日";
                    loopTextViewStr = "每1日";
                    zhinengTextView.setVisibility(View.GONE);
                    llTuijian.setVisibility(View.GONE);
                    loopTextView.setText("每1日");
                }
            }
        });
        picker.show();
    }
    //项目类型
    public void onDialogProjectType(View view) {
        // Requires projectTypeDOList to be loaded. The picker shows project names in list order,
        // and the picked position indexes the same list to get the id.
        List<String> projectList = new ArrayList<>();
        for (TaskProjectTypeDO taskProjectTypeDO : projectTypeDOList) {
            projectList.add(taskProjectTypeDO.getProjectName());
        }
        Object[] projectArr = projectList.toArray(new String[projectList.size()]);
        OptionPicker picker = new OptionPicker(this);
        picker.setData(projectArr);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                System.out.println("item=====" + item);
                System.out.println("position=====" + position);
                TaskProjectTypeDO taskProjectTypeDO = projectTypeDOList.get(position);
                projectTypeId = taskProjectTypeDO.getId();
                projectTypeView.setText(taskProjectTypeDO.getProjectName());
            }
        });
        picker.show();

    }

    //提醒回调事件
    public void remindImageButton(View view) {
        // The popup edits RemindPopupOption's static reminder lists and writes its label into
        // remindTextView.
        RemindPopupOption po = new RemindPopupOption(this, remindTextView);
        po.setColors();
        po.showPopupWindow();
    }

    //循环回调事件
    public void loopImageButton(View view) {
        // Before the popup opens, it is told whether a recommendation exists. Without one,
        // LoopPopupOption.loopNum is reset to "1"; with one, the recommended count is passed as
        // tuijianloopNum.
        if (tuijian == false) {
            LoopPopupOption.loopNum = "1";
            LoopPopupOption.botanyisexit = false;
        } else {
            LoopPopupOption.tuijianloopNum = loopNum;
            LoopPopupOption.botanyisexit = true;
        }
        LoopPopupOption po = new LoopPopupOption(this, loopTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position, String onClickStr) {
                // The ai icon is shown only when the popup left loopChoose at "1", and an empty
                // loopChoose counts as not recommended. The label is "每" plus position and
                // onClickStr, so 2 and "日" give "每2日". The banner is then hidden.
                if (!LoopPopupOption.loopChoose.equals("")) {
                    if (LoopPopupOption.loopChoose.equals("1")) {
                        iv_ai.setVisibility(View.VISIBLE);
                    } else {
                        iv_ai.setVisibility(View.GONE);
                    }
                } else {
                    iv_ai.setVisibility(View.GONE);
                }
                loopTextView.setText("每" + position + onClickStr);
                llTuijian.setVisibility(View.GONE);
            }
        });
        po.setColors();
        po.showPopupWindow();
    }


    //查询植物详情
    private void getBotanyDetail(int id) {
        // Fetches the full plant data in edit mode and replaces botanyBean on the UI thread. The
        // recommendation is not recalculated here; it changes only when loopTuijian runs later.
        BotanyManager.getBotanyDetail(0, id, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int requestCode, String result) {
                System.out.println("查询植物列表=========" + result);
                try {
                    BotanyDO botanyDO= com.fenriza.xiaosenlin.util.JSON.parseObject(com.alibaba.fastjson.JSON.parseObject(result).getString("data"), BotanyDO.class);
                    final BotanyDO finalTs = botanyDO != null ? botanyDO : new BotanyDO();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //植物
                            botanyBean = finalTs;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestType, Exception e) {

            }
        });
    }
    public void botanyChoose(View view) {

        // Opens the user's plant list through the shared launcher. The plant comes back with
        // RESULT_OK under the "botanyBean" extra.
        Intent intent = new Intent(getApplicationContext(), BotanyMyListActivity.class);
        intentActivityResultLauncher.launch(intent);
    }

    public void leadingChoose(View view) {
        // Sends the full colleague list with its current selections as JSON, so the picker opens
        // with them marked. The list stays empty until getLeadingList has answered.
        Intent intent = new Intent(getApplicationContext(), UserListActivity.class);
        intent.putExtra("user_type", "选择负责人");
        intent.putExtra("userBeanList", JSONArray.toJSONString(leadingListAll));
        intentActivityResultLauncher.launch(intent);
    }

    private void getLeadingList() {
        // Loads the on-job colleagues of the user's company into leadingListAll. In edit mode a
        // colleague is marked "true" when their id equals a stored leader's userId. A non-empty
        // real name is shown instead of the tourist name. Entries are appended to the existing
        // list.
        User user = UserApplication.getInstance().getCurrentUser();
        Map<String, String> params = new HashMap<>();
        params.put("onJob", "1");
        params.put("companyId", String.valueOf(user.getCompanyId()));
        UserManager.getUserList(0, params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int requestCode, String result) {
                List<User> userList = com.fenriza.xiaosenlin.util.JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(result).getString("data"), User.class);
                for (User user : userList) {
                    String status = "false";
                    if (type.equals("update")) {
                        if (botanyTaskDO.getLeadingList() != null) {
                            for (UserBean leading : botanyTaskDO.getLeadingList()) {
                                // Objects.equals compares the two ids, so a null on either side
                                // gives false instead of an exception.
                                if (Objects.equals(user.getId(), leading.getUserId())) {
                                    status = "true";
                                }
                            }
                        }
                    }
                    String touristName = user.getTouristName();
                    if (user.getRealName() != null && !user.getRealName().equals("")) {
                        touristName = user.getRealName();
                    }
                    leadingListAll.add(new UserBean(user.getId(), touristName, user.getHeadUrl(), status));
                }

            }

            @Override
            public void onHttpError(int requestType, Exception e) {
            }
        });
    }


    private void setParticipantsList() {
        // Makes the same colleague request as getLeadingList, but also fills participantsList and,
        // when adding, the participant label.
        User user = UserApplication.getInstance().getCurrentUser();
        Map<String, String> params = new HashMap<>();
        params.put("onJob", "1");
        params.put("companyId", String.valueOf(user.getCompanyId()));
        UserManager.getUserList(0, params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int requestCode, String result) {
                List<User> userList = com.fenriza.xiaosenlin.util.JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(result).getString("data"), User.class);
                String namestr = "";
                for (User user : userList) {
                    String touristName = user.getTouristName();
                    if (user.getRealName() != null && !user.getRealName().equals("")) {
                        touristName = user.getRealName();
                    }
                    String status = "false";
                    // When editing, only existing participants are marked and only they go into
                    // participantsList. When adding, every colleague's name goes into the label,
                    // and participantsList gets every colleague.
                    if (type.equals("update")) {
                        if (botanyTaskDO.getParticipantsList() != null) {
                            for (UserBean participants : botanyTaskDO.getParticipantsList()) {
                                if (user.getId().equals(participants.getUserId())) {
                                    status = "true";
                                }
                            }
                        }
                    } else {
                        namestr = namestr + touristName + ",";
                    }
                    participantsListAll.add(new UserBean(user.getId(), touristName, user.getHeadUrl(), status));
                    if (!type.equals("update") || status.equals("true")) {
                        participantsList.add(new UserBean(user.getId(), touristName, user.getHeadUrl(), status));
                    }
                }
                // namestr stays empty in edit mode, so the label set by initData is kept.
                if (!namestr.equals("")) {
                    participantsNameStr.setText(namestr.substring(0, namestr.length() - 1));
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // user here is the current user from the enclosing method, not the loop
                        // variable. The chooser is hidden when the user has no company name or the
                        // company returns exactly one on-job colleague.
                        if (user.getCompanyName().equals("") || userList.size() == 1) {
                            llUserChoose.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onHttpError(int requestType, Exception e) {

            }
        });

    }

    public void participantsChoose(View view) {
        // Same as leadingChoose, for participants; the result comes back with code 0.
        Intent intent = new Intent(getApplicationContext(), UserListActivity.class);
        intent.putExtra("user_type", "选择参与人");
        intent.putExtra("userBeanList", JSONArray.toJSONString(participantsListAll));
        intentActivityResultLauncher.launch(intent);
    }

    private void restoreCreateTaskButton() {
        // Puts a click handler back on the save button after checkParam removed it with
        // setOnClickListener(null). The handler calls createTask, so the next tap repeats the
        // whole limit check and save. It is posted with runOnUiThread because network callbacks
        // call it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createTaskButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createTask(v);
                    }
                });
            }
        });
    }

    public void createTask(View view) {
        // A save first counts the company's running tasks of this type, and getTaskList and
        // getProductDetail decide whether checkParam("1") may run. Edit mode goes through the same
        // lookups, so it also needs currentGrade.
        getTaskList();
    }

    public void addTaskCaogao(View view) {
        // Mode "3" skips the task-limit check. In add mode it saves the form as a draft; in edit
        // mode the delete button uses it to delete the task.
        checkParam("3");
    }

    private void checkParam(String taskMode) {
        // Checks the required fields in order and stops at the first empty one with a toast. After
        // that, type and taskMode decide whether it saves a new task, updates or publishes an
        // edited one, or confirms and deletes it.
        if (TextUtils.isEmpty(taskNameTextView.getText())) {
            ToastUtil.showToast(this, "任务标题不能为空");
            return;
        }

        // Empty only when an edited task was stored with an empty type; the type picker cannot
        // produce one.
        if (taskType.equals("")) {
            ToastUtil.showToast(this, "任务类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(taskStartDate.getText())) {
            ToastUtil.showToast(this, "开始日期不能为空");
            return;
        }
        if (TextUtils.isEmpty(taskStartTime.getText())) {
            ToastUtil.showToast(this, "开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(taskEndDate.getText())) {
            ToastUtil.showToast(this, "结束日期不能为空");
            return;
        }
        if (TextUtils.isEmpty(taskEndTime.getText())) {
            ToastUtil.showToast(this, "结束时间不能为空");
            return;
        }

        // Once validation passes, the save button's click handler is removed so a second tap
        // cannot send a second request. It is set again when the request fails or the delete
        // dialog is closed.
        createTaskButton.setOnClickListener(null);
        if (type.equals("add")) {
            // For a new task, the response's "code" field decides the outcome. 200 goes to
            // MainActivity with a success or draft message in the "createTask" extra and closes
            // this screen. Any other code shows a toast and restores the button, and a network
            // error restores it without a message.
            BotanyTaskManager.saveBotanyTask(assemblyBotanyTask(taskMode), 0, new OnHttpResponseUserListener() {
                @Override
                public void onHttpSuccess(int requestType, int requestCode, String result) {
                    // The "code" field must be numeric text, since Integer.valueOf parses it. The
                    // boxed value is unboxed for the == 200 comparison.
                    Integer code = Integer.valueOf(com.alibaba.fastjson.JSON.parseObject(result).getString("code"));
                    String msg = "任务创建成功";
                    if (taskMode.equals("3")) {
                        msg = "已保存至草稿箱，可前往我的-草稿箱查看";
                    }
                    if (code == 200) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("createTask", msg);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.showToast(CreateTaskActivitybak.this, "服务异常，请稍后再试");
                        restoreCreateTaskButton();
                    }
                }

                @Override
                public void onHttpError(int requestType, Exception e) {
                    restoreCreateTaskButton();
                }
            });
        } else if (type.equals("update")) {
            // The edited task keeps its stored taskMode, which replaces the one assemblyBotanyTask
            // set, and gets the stored id so the server updates it. A draft opened from the draft
            // list is switched to mode "1", so saving publishes it.
            BotanyTaskDO btdo = assemblyBotanyTask(taskMode);
            btdo.setTaskMode(botanyTaskDO.getTaskMode());
            btdo.setId(botanyTaskDO.getId());
            if ("caogao".equals(laiyuan)) {
                btdo.setTaskMode("1");
            }
            if (taskMode.equals("1")) {
                // On code 200 the activity returns RESULT_OK with the task id in the result
                // intent, which goes back to the caller rather than being started. From the draft
                // list, "status" "create" lets that list tell a publish from a delete.
                BotanyTaskManager.updateBotanyTask(btdo, 0, new OnHttpResponseUserListener() {
                    @Override
                    public void onHttpSuccess(int requestType, int requestCode, String result) {
                        Integer code = Integer.valueOf(com.alibaba.fastjson.JSON.parseObject(result).getString("code"));
                        if (code == 200) {
                            if ("create".equals(laiyuan)) {//卡片编辑
                                Intent intent = new Intent(getApplicationContext(), BotanyTaskDetailMyActivity.class);
                                intent.putExtra("id", botanyTaskDO.getId());
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {//草稿移入
                                Intent intent = new Intent(getApplicationContext(), TaskCaogaoListActivity.class);
                                intent.putExtra("id", botanyTaskDO.getId());
                                intent.putExtra("status", "create");
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        } else {
                            ToastUtil.showToast(CreateTaskActivitybak.this, "服务异常，请稍后再试");
                            restoreCreateTaskButton();
                        }
                    }

                    @Override
                    public void onHttpError(int requestType, Exception e) {
                        restoreCreateTaskButton();
                    }
                });

            } else if (taskMode.equals("3")) {
                // A delete is an update with deleteStatus "2", sent after confirmation. The dialog
                // closes right after the request is sent, without waiting for the answer. Closing
                // it with "关闭" restores the save button.
                btdo.setDeleteStatus("2");
                AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.myDialog).setTitle("提示")//设置对话框标题
                        .setMessage("即将删除已选任务")//设置显示的内容
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() { //添加确认按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                BotanyTaskManager.updateBotanyTask(btdo, 0, new OnHttpResponseUserListener() {
                                    @Override
                                    public void onHttpSuccess(int requestType, int requestCode, String result) {
                                        Integer code = Integer.valueOf(com.alibaba.fastjson.JSON.parseObject(result).getString("code"));
                                        if (code == 200) {
                                            // From a task card, success opens TaskMyListActivity
                                            // as a new screen. From the draft list, the id and the
                                            // "delete" status are returned to the caller.
                                            if ("create".equals(laiyuan)) {//卡片编辑
                                                ToastUtil.showToast(CreateTaskActivitybak.this, "删除成功");
                                                Intent intent = new Intent(getApplicationContext(), TaskMyListActivity.class);
                                                startActivity(intent);
                                                finish();
                                            } else {//草稿移入
                                                Intent intent = new Intent(getApplicationContext(), TaskCaogaoListActivity.class);
                                                intent.putExtra("id", botanyTaskDO.getId());
                                                intent.putExtra("status", "delete");
                                                setResult(Activity.RESULT_OK, intent);
                                                finish();
                                            }

                                        } else {
                                            ToastUtil.showToast(CreateTaskActivitybak.this, "服务异常，请稍后再试");
                                            restoreCreateTaskButton();
                                        }
                                    }

                                    @Override
                                    public void onHttpError(int requestType, Exception e) {
                                        restoreCreateTaskButton();
                                    }
                                });
                                dialog.cancel();
                            }

                        }).setNegativeButton("关闭", new DialogInterface.OnClickListener() { //添加取消按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//取消按钮的响应事件
                                dialog.cancel();
                                restoreCreateTaskButton();
                            }

                        }).create();
                alertDialog.show();
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                int width = getResources().getDisplayMetrics().widthPixels - 160;
                layoutParams.width = width;
                layoutParams.height = 550;
                alertDialog.getWindow().setAttributes(layoutParams);
            }
        }
    }


    private BotanyTaskDO assemblyBotanyTask(String taskMode) {
        // Builds the request object from the form and the popup statics; it does no validation of
        // its own. For mode "3" on a new task, the same object is saved as a draft.
        BotanyTaskDO btdo = new BotanyTaskDO();
        btdo.setTaskName(taskNameTextView.getText().toString());
        btdo.setBotanyId(botanyId);
        btdo.setBotanyName(botanyName);
        btdo.setTaskType(taskType);
        btdo.setBotanyImgUrl(imgurl);
        // Start seconds are fixed to 00 and end seconds to 59. So start "08:30" becomes "<date>
        // 08:30:00" and end "17:00" becomes "<date> 17:00:59", the layout that initData reads back
        // by position.
        String startData = taskStartDate.getText().toString() + " " + taskStartTime.getText().toString() + ":00";
        String endData = taskEndDate.getText().toString() + " " + taskEndTime.getText().toString() + ":59";
        btdo.setStartData(startData);
        btdo.setEndData(endData);
        String remark = String.valueOf(remakeEditText.getText());
        // An empty remark is sent as "无", and edit mode then loads "无" back into the field.
        if (remark.equals("")) {
            remark = "无";
        }
        btdo.setRemake(remark);
        String remindTypeStr = "";
        // Reminder codes are joined with commas, so ["1","4"] gives "1,4". remindList must not be
        // empty, since the last character is cut off unconditionally and an empty string would
        // give an index of -1.
        for (String remindType : RemindPopupOption.remindList) {
            remindTypeStr = remindTypeStr + remindType + ",";
        }
        remindTypeStr = remindTypeStr.substring(0, remindTypeStr.length() - 1);
        btdo.setRemindType(remindTypeStr);
        btdo.setLoopType(LoopPopupOption.loopType);
        // An empty loopNum is sent as 0. aiRecommend is "1" only when loopChoose is "1", meaning
        // an adopted or picked recommendation, and "2" otherwise, including when loopChoose is
        // empty.
        int num = 0;
        if (!LoopPopupOption.loopNum.equals("")) {
            num = Integer.parseInt(LoopPopupOption.loopNum);
        }
        if (!LoopPopupOption.loopChoose.equals("")) {
            if (LoopPopupOption.loopChoose.equals("1")) {
                aiRecommend = "1";
            } else {
                aiRecommend = "2";
            }
        } else {
            aiRecommend = "2";
        }
        btdo.setAiRecommend(aiRecommend);
        btdo.setLoopNum(num);
        btdo.setCompanyId(currentUser.getCompanyId());
        btdo.setCompanyName(currentUser.getCompanyName());
        btdo.setCreateUserId(currentUser.getId());
        btdo.setCreateUserName(currentUser.getTouristName());
        btdo.setLeadingList(leadingList);
        btdo.setParticipantsList(participantsList);
        btdo.setTaskMode(taskMode);
        //肥料内容不为空时设置
        if (!TextUtils.isEmpty(manureEditText.getText())) {
            btdo.setManureContent(manureEditText.getText().toString());
        }
        btdo.setProjectTypeId(projectTypeId);
        // taskSwitch goes out with the loop values. The loop count and unit are sent even when the
        // switch is off ("2").
        btdo.setTaskSwitch(taskSwitch);
        return btdo;
    }

    //智能推荐
    private void loopTuijian() {
        // Recomputes the loop recommendation for botanyBean and the current task type. It resets
        // LoopPopupOption to loopChoose "3" and loopNum "1", fills the plant fields and the image,
        // and then picks a quarterly frequency. Company users get the frequency from the server
        // through getWateringLoop or getFertilizerLoop; other users read it from the plant itself.
        // Without a plant that has an id, it only hides the banner and resets the label.
        if (botanyBean != null && botanyBean.getId() != null) {

            LoopPopupOption.loopChoose = "3";
            LoopPopupOption.loopNum = "1";
            if (taskTypeTextView.getText().toString().equals("施肥任务")) {
                String manureContent = botanyBean.getManureContent();
                if (manureContent != null && !manureContent.equals("")) {
                    manureEditText.setText(manureContent);
                    llManure.setVisibility(View.VISIBLE);
                } else {
                    llManure.setVisibility(View.GONE);
                }
                // Fertilizing loops default to months and everything else to days; the same rule
                // applies when no plant is chosen.
                LoopPopupOption.loopType = "月";
            } else {
                LoopPopupOption.loopType = "日";
                llManure.setVisibility(View.GONE);
            }
            botanyNameTextView.setText(botanyBean.getBotanyName());
            botanyName = botanyBean.getBotanyName();
            botanyId = botanyBean.getId();
            botanyImgurl.setVisibility(View.VISIBLE);
            // An empty image path shows the default drawable and keeps imgurl. Otherwise imgurl
            // becomes the plant's image path, which replaces any uploaded image.
            if (botanyBean.getImgUrl().equals("")) {//任务头像
                botanyImgurl.setBackgroundResource(R.drawable.default_botany1);
            } else {
                imgurl = botanyBean.getImgUrl();
                Glide.with(getApplicationContext()).load("http://www.plantcare.example" + botanyBean.getImgUrl()).into(botanyImgurl);
            }
            // These locals shadow the loopNum and loopType fields. The fields are written only
            // through "this." further down.
            Integer loopNum = 0;
            String loopType = "";
            String quarter = getQuarter();//获取当前季度
            // A non-empty company name selects the company branch, which asks the server for a
            // company-specific frequency. getWateringLoop and getFertilizerLoop fall back to the
            // plant's own values. For "其他任务" no request is sent.
            if (!currentUser.getCompanyName().equals("")) {
                //企业用户
                Map<String, String> params = new HashMap<>();
                params.put("botanyId", "" + botanyBean.getId());
                params.put("companyId", "" + currentUser.getCompanyId());

                if (taskTypeTextView.getText().toString().equals("浇水任务")) {
                    if (botanyBean.getBotanyWateringLoopCurrency() != null) {
                        if (quarter.equals("firstQuarter")) {
                            loopNum = botanyBean.getBotanyWateringLoopCurrency().getFirstQuarter();
                            loopType = botanyBean.getBotanyWateringLoopCurrency().getFirstQuarterUnit();
                        } else if (quarter.equals("twoQuarter")) {
                            loopNum = botanyBean.getBotanyWateringLoopCurrency().getTwoQuarter();
                            loopType = botanyBean.getBotanyWateringLoopCurrency().getTwoQuarterUnit();
                        } else if (quarter.equals("threeQuarter")) {
                            loopNum = botanyBean.getBotanyWateringLoopCurrency().getThreeQuarter();
                            loopType = botanyBean.getBotanyWateringLoopCurrency().getThreeQuarterUnit();
                        } else if (quarter.equals("fourQuarter")) {
                            loopNum = botanyBean.getBotanyWateringLoopCurrency().getFourQuarter();
                            loopType = botanyBean.getBotanyWateringLoopCurrency().getFourQuarterUnit();
                        }
                    }
                    getWateringLoop(params);
                } else if (taskTypeTextView.getText().toString().equals("施肥任务")) {
                    getFertilizerLoop(params);
                }
            } else {
                // Non-company users get the plant's general watering values for the current
                // quarter. For example, in twoQuarter with getTwoQuarter() 3 and unit "日", the
                // banner reads "推荐频率为每3日循环一次", loopTextViewStr becomes "3日" and loopNum "3". A
                // missing table, or a count of null or 0, hides the banner.
                if (botanyBean.getBotanyWateringLoopCurrency() != null) {
                    if (quarter.equals("firstQuarter")) {
                        loopNum = botanyBean.getBotanyWateringLoopCurrency().getFirstQuarter();
                        loopType = botanyBean.getBotanyWateringLoopCurrency().getFirstQuarterUnit();
                    } else if (quarter.equals("twoQuarter")) {
                        loopNum = botanyBean.getBotanyWateringLoopCurrency().getTwoQuarter();
                        loopType = botanyBean.getBotanyWateringLoopCurrency().getTwoQuarterUnit();
                    } else if (quarter.equals("threeQuarter")) {
                        loopNum = botanyBean.getBotanyWateringLoopCurrency().getThreeQuarter();
                        loopType = botanyBean.getBotanyWateringLoopCurrency().getThreeQuarterUnit();
                    } else if (quarter.equals("fourQuarter")) {
                        loopNum = botanyBean.getBotanyWateringLoopCurrency().getFourQuarter();
                        loopType = botanyBean.getBotanyWateringLoopCurrency().getFourQuarterUnit();
                    }
                }
                if (taskTypeTextView.getText().toString().equals("浇水任务")) {
                    if (botanyBean.getBotanyWateringLoopCurrency() == null || loopNum == null || loopNum == 0) {
                        llTuijian.setVisibility(View.GONE);
                        tuijian = false;
                    } else {
                        llTuijian.setVisibility(View.VISIBLE);
                        tvTaskLoopNum.setText("推荐频率为每" + loopNum + loopType + "循环一次");
                        loopTextViewStr = loopNum + loopType;
                        this.loopType = loopType;
                        this.loopNum = String.valueOf(loopNum);
                        tuijian = true;
                    }
                    // The visible loop stays at every 1 day until the banner is adopted; the
                    // recommendation is held only in the fields.
                    loopTextView.setText("每1日");
                } else if (taskTypeTextView.getText().toString().equals("施肥任务")) {
                    // Fertilizing uses the plant's manureFrequency and its unit instead of the
                    // quarterly table. A null or non-positive value means no recommendation.
                    if (botanyBean.getManureFrequency() == null || botanyBean.getManureFrequency() <= 0) {
                        llTuijian.setVisibility(View.GONE);
                        tuijian = false;
                    } else {
                        llTuijian.setVisibility(View.VISIBLE);
                        tvTaskLoopNum.setText("推荐频率为每" + botanyBean.getManureFrequency() + botanyBean.getManureFrequencyType() + "循环一次");
                        loopTextViewStr = botanyBean.getManureFrequency() + botanyBean.getManureFrequencyType();
                        this.loopType = botanyBean.getManureFrequencyType();
                        this.loopNum = String.valueOf(botanyBean.getManureFrequency());
                        tuijian = true;
                    }
                    loopTextView.setText("每1月");
                }
            }
        } else {
            // With no plant, or a plant without an id, there is no recommendation and no
            // fertilizer row, and the loop label falls back to the task type's default.
            llTuijian.setVisibility(View.GONE);
            tuijian = false;
            llManure.setVisibility(View.GONE);
            if (taskTypeTextView.getText().toString().equals("施肥任务")) {
                loopTextView.setText("每1月");
            } else {
                loopTextView.setText("每1日");
            }

        }

    }

    private void getWateringLoop(Map<String, String> params) {
        // Asks the server for the company's watering loop for this plant and uses the first
        // entry's value for the current quarter. If that value is null or 0, or the list is empty,
        // it falls back to the plant's general quarterly values. If those also give nothing, the
        // banner is hidden. Every outcome ends with the label reset to every 1 day.
        LoopManager.getWateringLoopList(0, params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int requestCode, String result) {
                System.out.println("查询植物列表=========" + result);
                try {
                    List<WateringLoopDO> wlts = com.fenriza.xiaosenlin.util.JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(result).getString("data"), WateringLoopDO.class);
                    List<WateringLoopDO> finalTs = wlts != null ? wlts : new ArrayList<>();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Integer loopNum = 0;
                            String loopType = "";
                            String quarter = getQuarter();
                            // Only the first entry is read; any further entries are ignored.
                            if (finalTs.size() > 0) {
                                WateringLoopDO wateringLoopDO = finalTs.get(0);
                                if (wateringLoopDO != null) {
                                    if (quarter.equals("firstQuarter")) {
                                        loopNum = wateringLoopDO.getFirstQuarter();
                                        loopType = wateringLoopDO.getFirstQuarterUnit();
                                    } else if (quarter.equals("twoQuarter")) {
                                        loopNum = wateringLoopDO.getTwoQuarter();
                                        loopType = wateringLoopDO.getTwoQuarterUnit();
                                    } else if (quarter.equals("threeQuarter")) {
                                        loopNum = wateringLoopDO.getThreeQuarter();
                                        loopType = wateringLoopDO.getThreeQuarterUnit();
                                    } else if (quarter.equals("fourQuarter")) {
                                        loopNum = wateringLoopDO.getFourQuarter();
                                        loopType = wateringLoopDO.getFourQuarterUnit();
                                    }
                                    if (loopNum == null || loopNum == 0) {
                                        if (botanyBean.getBotanyWateringLoopCurrency() != null) {
                                            if (quarter.equals("firstQuarter")) {
                                                loopNum = botanyBean.getBotanyWateringLoopCurrency().getFirstQuarter();
                                                loopType = botanyBean.getBotanyWateringLoopCurrency().getFirstQuarterUnit();
                                            } else if (quarter.equals("twoQuarter")) {
                                                loopNum = botanyBean.getBotanyWateringLoopCurrency().getTwoQuarter();
                                                loopType = botanyBean.getBotanyWateringLoopCurrency().getTwoQuarterUnit();
                                            } else if (quarter.equals("threeQuarter")) {
                                                loopNum = botanyBean.getBotanyWateringLoopCurrency().getThreeQuarter();
                                                loopType = botanyBean.getBotanyWateringLoopCurrency().getThreeQuarterUnit();
                                            } else if (quarter.equals("fourQuarter")) {
                                                loopNum = botanyBean.getBotanyWateringLoopCurrency().getFourQuarter();
                                                loopType = botanyBean.getBotanyWateringLoopCurrency().getFourQuarterUnit();
                                            }
                                        }
                                        if (botanyBean.getBotanyWateringLoopCurrency() == null || loopNum == null || loopNum == 0) {
                                            llTuijian.setVisibility(View.GONE);
                                            tuijian = false;
                                        } else {
                                            llTuijian.setVisibility(View.VISIBLE);
                                            tvTaskLoopNum.setText("推荐频率为每" + loopNum + loopType + "循环一次");
                                            loopTextViewStr = loopNum + loopType;
                                            CreateTaskActivitybak.this.loopType = loopType;
                                            CreateTaskActivitybak.this.loopNum = String.valueOf(loopNum);
                                            tuijian = true;
                                        }
                                    } else {
                                        llTuijian.setVisibility(View.VISIBLE);
                                        tvTaskLoopNum.setText("推荐频率为每" + loopNum + loopType + "循环一次");
                                        loopTextViewStr = loopNum + loopType;
                                        CreateTaskActivitybak.this.loopType = loopType;
                                        CreateTaskActivitybak.this.loopNum = String.valueOf(loopNum);
                                        tuijian = true;
                                    }
                                }
                            } else {
                                if (botanyBean.getBotanyWateringLoopCurrency() != null) {
                                    if (quarter.equals("firstQuarter")) {
                                        loopNum = botanyBean.getBotanyWateringLoopCurrency().getFirstQuarter();
                                        loopType = botanyBean.getBotanyWateringLoopCurrency().getFirstQuarterUnit();
                                    } else if (quarter.equals("twoQuarter")) {
                                        loopNum = botanyBean.getBotanyWateringLoopCurrency().getTwoQuarter();
                                        loopType = botanyBean.getBotanyWateringLoopCurrency().getTwoQuarterUnit();
                                    } else if (quarter.equals("threeQuarter")) {
                                        loopNum = botanyBean.getBotanyWateringLoopCurrency().getThreeQuarter();
                                        loopType = botanyBean.getBotanyWateringLoopCurrency().getThreeQuarterUnit();
                                    } else if (quarter.equals("fourQuarter")) {
                                        loopNum = botanyBean.getBotanyWateringLoopCurrency().getFourQuarter();
                                        loopType = botanyBean.getBotanyWateringLoopCurrency().getFourQuarterUnit();
                                    }
                                }
                                if (botanyBean.getBotanyWateringLoopCurrency() == null || loopNum == null || loopNum == 0) {
                                    llTuijian.setVisibility(View.GONE);
                                    tuijian = false;
                                } else {
                                    llTuijian.setVisibility(View.VISIBLE);
                                    tvTaskLoopNum.setText("推荐频率为每" + loopNum + loopType + "循环一次");
                                    loopTextViewStr = loopNum + loopType;
                                    CreateTaskActivitybak.this.loopType = loopType;
                                    CreateTaskActivitybak.this.loopNum = String.valueOf(loopNum);
                                    tuijian = true;
                                }
                            }
                            loopTextView.setText("每1日");
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestType, Exception e) {

            }
        });
    }

    private void getFertilizerLoop(Map<String, String> params) {
        // Works like getWateringLoop, but for fertilizing. The company's quarterly value from the
        // first entry wins. If it is null or 0, or the list is empty, the plant's manureFrequency
        // is used when positive. The label is reset to every 1 month.
        LoopManager.getFertilizerLoopList(0, params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int requestCode, String result) {
                System.out.println("查询植物列表=========" + result);
                try {
                    List<FertilizerLoopDO> flts = com.fenriza.xiaosenlin.util.JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(result).getString("data"), FertilizerLoopDO.class);
                    List<FertilizerLoopDO> finalTs = flts != null ? flts : new ArrayList<>();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String quarter = getQuarter();
                            if (finalTs.size() > 0) {
                                FertilizerLoopDO fertilizerLoopDO = finalTs.get(0);
                                if (fertilizerLoopDO != null) {
                                    Integer loopNum = 0;
                                    String loopType = "";
                                    if (quarter.equals("firstQuarter")) {
                                        loopNum = fertilizerLoopDO.getFirstQuarter();
                                        loopType = fertilizerLoopDO.getFirstQuarterUnit();
                                    } else if (quarter.equals("twoQuarter")) {
                                        loopNum = fertilizerLoopDO.getTwoQuarter();
                                        loopType = fertilizerLoopDO.getTwoQuarterUnit();
                                    } else if (quarter.equals("threeQuarter")) {
                                        loopNum = fertilizerLoopDO.getThreeQuarter();
                                        loopType = fertilizerLoopDO.getThreeQuarterUnit();
                                    } else if (quarter.equals("fourQuarter")) {
                                        loopNum = fertilizerLoopDO.getFourQuarter();
                                        loopType = fertilizerLoopDO.getFourQuarterUnit();
                                    }
                                    if (loopNum == null || loopNum == 0) {
                                        if (botanyBean.getManureFrequency() == null || botanyBean.getManureFrequency() <= 0) {
                                            llTuijian.setVisibility(View.GONE);
                                            tuijian = false;
                                        } else {
                                            llTuijian.setVisibility(View.VISIBLE);
                                            tvTaskLoopNum.setText("推荐频率为每" + botanyBean.getManureFrequency() + botanyBean.getManureFrequencyType() + "循环一次");
                                            loopTextViewStr = botanyBean.getManureFrequency() + botanyBean.getManureFrequencyType();
                                            CreateTaskActivitybak.this.loopType = botanyBean.getManureFrequencyType();
                                            CreateTaskActivitybak.this.loopNum = String.valueOf(botanyBean.getManureFrequency());
                                            tuijian = true;
                                        }
                                    } else {
                                        llTuijian.setVisibility(View.VISIBLE);
                                        tvTaskLoopNum.setText("推荐频率为每" + loopNum + loopType + "循环一次");
                                        loopTextViewStr = loopNum + loopType;
                                        CreateTaskActivitybak.this.loopType = loopType;
                                        CreateTaskActivitybak.this.loopNum = String.valueOf(loopNum);
                                        tuijian = true;
                                    }
                                }
                            } else {
                                if (botanyBean.getManureFrequency() == null || botanyBean.getManureFrequency() <= 0) {
                                    llTuijian.setVisibility(View.GONE);
                                    tuijian = false;
                                } else {
                                    llTuijian.setVisibility(View.VISIBLE);
                                    tvTaskLoopNum.setText("推荐频率为每" + botanyBean.getManureFrequency() + botanyBean.getManureFrequencyType() + "循环一次");
                                    loopTextViewStr = botanyBean.getManureFrequency() + botanyBean.getManureFrequencyType();
                                    CreateTaskActivitybak.this.loopType = botanyBean.getManureFrequencyType();
                                    CreateTaskActivitybak.this.loopNum = String.valueOf(botanyBean.getManureFrequency());
                                    tuijian = true;
                                }
                            }
                            loopTextView.setText("每1月");
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestType, Exception e) {

            }
        });
    }

    //查询进行中的任务列表
    private void getTaskList() {
        // Counts the company's mode "1" tasks with the current task type and hands the count to
        // getProductDetail. If currentGrade is still null, only a console message is written and
        // the save stops there. The save button's handler is not removed on this path, so the user
        // can tap again. Request errors are ignored.
        User user = UserApplication.getInstance().getCurrentUser();
        Map<String, String> params = new HashMap<>();
        params.put("taskMode", "1");
        params.put("companyId", String.valueOf(user.getCompanyId()));
        params.put("taskType", taskType);
        BotanyTaskManager.getTaskList(0, params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int requestCode, String result) {
                System.out.println("查询进行中的任务列表=========" + result);
                try {
                    List<BotanyTaskDO> taskList = com.fenriza.xiaosenlin.util.JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(result).getString("data"), BotanyTaskDO.class);
                    List<BotanyTaskDO> finalTs = taskList != null ? taskList : new ArrayList<>();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int size = finalTs.size();
                            //查询等级详情
                            if (currentGrade != null) {
                                // For example, 9 matching tasks and a grade whose limit is 10 let
                                // the save go on.
                                getProductDetail(currentGrade.intValue(), size);
                            } else {
                                System.out.println("等级没有查询到，需要排查");
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestType, Exception e) {

            }
        });
    }

    //查询等级详情
    private void getProductDetail(int id, int size) {
        // Fetches the product for the company grade and compares its taskLimit with the task
        // count. Only a new task is limited; edits go straight to checkParam("1").
        ProductManager.getProductDetail(0, id, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int requestCode, String result) {
                System.out.println("查询产品详情=========" + result);
                try {
                    ProductGradeDO pgdo = com.fenriza.xiaosenlin.util.JSON.parseObject(com.alibaba.fastjson.JSON.parseObject(result).getString("data"), ProductGradeDO.class);
                    ProductGradeDO finalTs = pgdo != null ? pgdo : new ProductGradeDO();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String taskLimit = finalTs.getTaskLimit();
                            if (type.equals("add")) {
                                // taskLimit must be "不限" or an integer string. A limit of 10 with
                                // 9 tasks passes; with 10 tasks it does not, because the count
                                // must be strictly below the limit.
                                if (taskLimit.equals("不限") || Integer.parseInt(taskLimit) > size) {
                                    checkParam("1");
                                } else {
                                    // When the limit is reached, the dialog depends on the user's
                                    // role. No role offers to create a company, role "1" offers
                                    // the upgrade page, and any other role is told to ask an
                                    // administrator.
                                    if (currentUser.getRole() == null || currentUser.getRole().equals("")) {
                                        AlertDialog alertDialog = new AlertDialog.Builder(CreateTaskActivitybak.this, R.style.myDialog1).setTitle("提示")//设置对话框标题
                                                .setMessage("任务已达上限，创建组织后可继续添加")//设置显示的内容
                                                .setCancelable(false)
                                                .setPositiveButton("去创建", new DialogInterface.OnClickListener() { //添加确认按钮
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                                        Intent intent = new Intent(getApplicationContext(), CompanyManageActivity.class);
                                                        intent.putExtra("status", "add");
                                                        startActivity(intent);
                                                        dialog.cancel();
                                                    }

                                                }).setNegativeButton("关闭", new DialogInterface.OnClickListener() { //添加取消按钮
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {//取消按钮的响应事件
                                                        dialog.cancel();
                                                    }

                                                }).create();
                                        alertDialog.show();
                                        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                                        int width = getResources().getDisplayMetrics().widthPixels - 160;
                                        layoutParams.width = width;
                                        layoutParams.height = 550;
                                        alertDialog.getWindow().setAttributes(layoutParams);
                                    } else {
                                        if (currentUser.getRole().equals("1")) {
                                            AlertDialog alertDialog = new AlertDialog.Builder(CreateTaskActivitybak.this, R.style.myDialog1).setTitle("提示")//设置对话框标题
                                                    .setMessage("任务已达上限，升级后可继续添加")//设置显示的内容
                                                    .setCancelable(false)
                                                    .setPositiveButton("去升级", new DialogInterface.OnClickListener() { //添加确认按钮
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                                            Intent intent = new Intent(getApplicationContext(), UserRechargeListActivity.class);
                                                            startActivity(intent);
                                                            dialog.cancel();
                                                        }

                                                    }).setNegativeButton("关闭", new DialogInterface.OnClickListener() { //添加取消按钮
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {//取消按钮的响应事件
                                                            dialog.cancel();
                                                        }

                                                    }).create();
                                            alertDialog.show();
                                            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                                            int width = getResources().getDisplayMetrics().widthPixels - 160;
                                            layoutParams.width = width;
                                            layoutParams.height = 550;
                                            alertDialog.getWindow().setAttributes(layoutParams);
                                        } else {
                                            AlertDialog alertDialog = new AlertDialog.Builder(CreateTaskActivitybak.this, R.style.myDialog1).setTitle("提示")//设置对话框标题
                                                    .setMessage("任务已达上限,请联系管理员进行升级")//设置显示的内容
                                                    .setCancelable(false)
                                                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() { //添加确认按钮
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                                        }

                                                    }).create();
                                            alertDialog.show();
                                            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                                            int width = getResources().getDisplayMetrics().widthPixels - 160;
                                            layoutParams.width = width;
                                            layoutParams.height = 550;
                                            alertDialog.getWindow().setAttributes(layoutParams);
                                        }
                                    }
                                }
                            } else {
                                checkParam("1");
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestType, Exception e) {

            }
        });
    }

    private void initTaskType() {
        // Loads the company's project types. A null or empty list hides the row. Otherwise the
        // list is kept for onDialogProjectType and, for a new task, the first type is preselected.
        // Edit mode keeps the stored type shown by initData.
        Map<String, String> params = new HashMap<>();
        params.put("companyId", String.valueOf(currentUser.getCompanyId()));
        TaskProjectTypeManager.getCompanyProjectTypeList(0, params, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int requestCode, String result) {
                System.out.println("查询任务类型=========" + result);
                try {
                    List<TaskProjectTypeDO> taskProjectTypes = com.fenriza.xiaosenlin.util.JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(result).getString("data"), TaskProjectTypeDO.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (taskProjectTypes != null && taskProjectTypes.size() > 0) {
                                ll_project_type.setVisibility(View.VISIBLE);
                                projectTypeDOList = taskProjectTypes;
                                if (type.equals("add")) {
                                    projectTypeView.setText(taskProjectTypes.get(0).getProjectName());
                                    projectTypeId = taskProjectTypes.get(0).getId();
                                }
                            } else {
                                ll_project_type.setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestType, Exception e) {

            }
        });
    }

    private String getQuarter() {
        // Maps the current month to one of the four quarter keys used by the loop tables.
        // Calendar.MONTH counts from 0, so 3–4 (April, May) give firstQuarter, 5–8 (June to
        // September) twoQuarter, 9 (October) threeQuarter, and 10, 11, 0, 1 and 2 (November to
        // March) fourQuarter. For example, July is month 6 and gives twoQuarter.
        String quarter = "fourQuarter";
        // 获取当前季节
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        if (month >= 3 && month <= 4) {
            quarter = "firstQuarter";
        } else if (month >= 5 && month <= 8) {
            quarter = "twoQuarter";
        } else if (month == 9) {
            quarter = "threeQuarter";
        } else {
            quarter = "fourQuarter";
        }
        System.out.println("当前季度为" + quarter + "季度");
        return quarter;
    }

    /**
     * 【拍照/相册】
     */
    private void photoAndAll(ImageView imageView) {
        // Lets the user pick one image from the gallery, shows it in the given view at once from
        // its path, and uploads the file from its real path. The callback reads the first result,
        // so it expects at least one.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())//指定显示图片
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)//最多选择一张图片
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Log.e("CreateTask", "图片路径" + result.get(0).getPath());
                        Log.e("CreateTask", "绝对路径" + result.get(0).getRealPath());
                        Glide.with(CreateTaskActivitybak.this)
                                .load(result.get(0).getPath())
                                .into(imageView);

                        imageUpLoad(result.get(0).getRealPath());
                    }

                    @Override
                    public void onCancel() {//取消选择时回调的接口
                    }
                });
    }

    public void imageUpLoad(String imagePath) {
        //上传文件到后台
        FileUploadManager.fileUpload(imagePath, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int requestCode, String result) {
                System.out.println("resultData===========" + result);
                JSONObject resultData = com.alibaba.fastjson.JSON.parseObject(result);
                Integer code = Integer.valueOf(resultData.getString("code"));
                if (code == 200) {
                    imgurl = resultData.getString("data");
                }

            }

            @Override
            public void onHttpError(int requestType, Exception e) {

            }
        });
    }

    //查询企业详情
    private void getCompanyDetail() {
        // Fetches the user's company and stores its VIP grade in currentGrade, which getTaskList
        // needs before a save can go on. If the response has no data object, the grade is read
        // from a new CompanyDO instead.
        CompanyManager.getCompanyDetail(0, currentUser.getCompanyId(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestType, int requestCode, String result) {
                System.out.println("查询企业详情=========" + result);
                try {
                    CompanyDO cdo = com.fenriza.xiaosenlin.util.JSON.parseObject(JSON.parseObject(result).getString("data"), CompanyDO.class);
                    CompanyDO finalCompanyDO = cdo != null ? cdo : new CompanyDO();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //企业会员等级
                            currentGrade = finalCompanyDO.getVipGrade();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestType, Exception e) {

            }
        });
    }

}
