/*
 * Runs the screen that creates a plant-care task or edits a stored one, then saves, updates or
 * deletes it on the server. onCreate builds views and listeners in init, then initData reads the
 * "type" extra: "update" fills the form from a JSON task, anything else starts blank. initData
 * then fires four independent requests for members, participants, project types and company
 * details. One activity-result launcher serves the plant, leader and participant pickers, which
 * are told apart by result code, while loop and reminder choices pass to LoopPopupOption and
 * RemindPopupOption through their static fields. Creating runs getTaskList, then getProductDetail,
 * then checkParam; the second button calls checkParam("3") directly.
 */
package com.fenriza.xiaosenlin.activity.task;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.fenriza.xiaosenlin.model.BotanyResponse;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.FertilizerLoopDO;
import com.fenriza.xiaosenlin.model.ProductGradeDO;
import com.fenriza.xiaosenlin.model.TaskProjectTypeDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.GlideEngine;
import com.fenriza.xiaosenlin.util.JSON;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.PopupWindow.LoopPopupOption;
import com.fenriza.xiaosenlin.util.PopupWindow.PicEmpowerPopupOption;
import com.fenriza.xiaosenlin.util.PopupWindow.RemindPopupOption;
import com.fenriza.xiaosenlin.util.SideBar.bean.UserBean;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CreateTaskActivity extends BaseActivity {

	private EditText taskNameTextView;
	private Button taskStartTime;
	private Button taskEndTime;
	private Button taskStartDate;
	private Button createTaskButton;
	private TextView taskEndDate;
	private TextView botanyNameTextView;
	private BotanyDO botanyBean;
	private TextView remindTextView;
	private TextView zhinengTextView;
	private TextView leadingNameStr;
	private TextView participantsNameStr;
	private LinearLayout llTuijian;
	private LinearLayout ll_publish;
	private LinearLayout ll_setting;
	private LinearLayout ll_project_type;
	private LinearLayout llUserChoose;
	private LinearLayout llManure;
	private TextView projectTypeView;
	private TextView loopTextView;
	private TextView tvTaskLoopNum;
	private ImageView ivTishi;
	private Button addTaskCaogaoButton;
	private EditText remakeEditText;
	private TextView taskTypeTextView;
	private TextView manureEditText;
	private TextView tv_setting;
	private ImageButton ib_setting;
	private Switch loopswitch;
	private ImageView iv_ai;
	private RelativeLayout rl_loop;
	private ImageView iv_shifeiai;
	private ImageView iv_habit;
	private TextView tv_habit;

	/**
	 * Taken from the "type" extra. "update" selects edit mode in initData, the member loaders and
	 * initTaskType, and "add" selects new-task handling in checkParam and getProductDetail. equals
	 * is called on it directly, so the launching intent must supply it.
	 */
	private String type;
	/**
	 * Taken from the "laiyuan" extra in edit mode. "caogao" and "create" choose the main button's
	 * label, the task mode sent on update, and which screen receives the result afterwards.
	 */
	private String laiyuan;
	/**
	 * The task type sent with the task and used as the filter in getTaskList's quota count.
	 * checkParam rejects it only when it is the empty string.
	 */
	private String taskType = "浇水任务";

	/**
	 * Each *All list holds every company member with a "true"/"false" status flag and is handed to
	 * UserListActivity as JSON, so the picker can show the current choice. leadingList and
	 * participantsList hold only the chosen members and are what assemblyBotanyTask sends.
	 */
	private List<UserBean> leadingListAll = new ArrayList();
	private List<UserBean> leadingList = new ArrayList();
	private List<UserBean> participantsListAll = new ArrayList();
	private List<UserBean> participantsList = new ArrayList();

	/**
	 * Read once in init and reused everywhere. Its company id, company name and role decide which
	 * requests are made, whether member choosers stay visible and which quota dialog appears.
	 */
	private User currentUser;
	private ImageView botanyImgurl;
	/**
	 * Server path of the plant image, sent as botanyImgUrl. loopTuijian sets it from a
	 * recommendation and imageUpLoad replaces it after a successful upload; an empty
	 * recommendation image leaves it unchanged.
	 */
	private String imgurl = "";
	/**
	 * loopType and loopNum are the loop actually sent. assemblyBotanyTask parses loopNum with
	 * Integer.parseInt, so it must always hold a whole number such as "1" or "3".
	 */
	private String loopType;
	private String loopNum = "1";
	/**
	 * Label written into loopTextView when a recommended loop is adopted, built as count plus
	 * unit, for example "3日".
	 */
	private String loopTextViewStr;
	/**
	 * loopTypetuijian and loopNumtuijian hold the last recommended loop, kept apart from loopType
	 * and loopNum until the user adopts it through tvCaiyong or loopTuijian's tail copies it
	 * across.
	 */
	private String loopTypetuijian;
	private String loopNumtuijian = "1";
	/**
	 * True while a recommendation is available. loopImageButton reads it to set
	 * LoopPopupOption.botanyisexit and to pass the recommended count into the popup.
	 */
	private boolean tuijian = false;
	private Integer projectTypeId;
	private BotanyTaskDO botanyTaskDO;
	private BotanyResponse botanyResponse;
	private List<TaskProjectTypeDO> projectTypeDOList;
	/**
	 * warm and warmCompany arrive from getCompanyDetail and choose between the plain and the warm
	 * seasonal watering columns in loopTuijianBak. warm starts at 2; warmCompany starts null.
	 */
	private Integer warm = 2;
	private Integer warmCompany;
	private String botanyName;
	private Integer botanyId;
	private TextView tv_recommendFertilization;
	/**
	 * "1" while the loop switch is on and "2" while it is off; sent unchanged as the task's
	 * taskSwitch.
	 */
	private String taskSwitch = "1";
	/**
	 * Recomputed in assemblyBotanyTask from LoopPopupOption.loopChoose on every build, so this
	 * initial "2" only matters before the first build.
	 */
	private String aiRecommend = "2";
	/**
	 * Registered in init during onCreate, which is before the activity starts, as
	 * registerForActivityResult requires; botanyChoose, leadingChoose and participantsChoose all
	 * launch through it.
	 */
	ActivityResultLauncher<Intent> intentActivityResultLauncher;
	private ImageView tvCaiyong;
	/**
	 * Whether ll_publish is currently expanded; the ll_setting click handler flips it.
	 */
	private boolean open = false;
	/**
	 * Replaced by the company's VIP grade in getCompanyDetail and passed as the product id to
	 * getProductDetail. It stays 1 until that reply arrives, and getTaskList turns a null back
	 * into 1.
	 */
	private Long currentGrade = 1L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_task);

		// init must run first, because initData writes into the views it finds and may call
		// zidongData and loopTuijian, which use them.
		init();
		initData();
	}

	private void init() {
		taskNameTextView = (EditText) findViewById(R.id.taskNameTextView);
		// Caps the title at 14 characters and the remark at 50. setFilters replaces the whole
		// filter array, so any filters given in the layout no longer apply.
		taskNameTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
		remakeEditText = (EditText) findViewById(R.id.remakeEditText);
		remakeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
		taskStartTime = (Button) findViewById(R.id.taskStartTime);
		taskEndTime = (Button) findViewById(R.id.taskEndTime);
		// Start and end dates both default to today's date string from DateTimeUtil. The time
		// buttons keep their layout text until picked, and checkParam refuses to continue while
		// either is empty.
		String currentDateStr = DateTimeUtil.getCurrentDateStr();
		taskStartDate = (Button) findViewById(R.id.taskStartDate);
		taskStartDate.setText(currentDateStr);
		taskEndDate = (TextView) findViewById(R.id.taskEndDate);
		taskEndDate.setText(currentDateStr.toString());
		botanyNameTextView = (TextView) findViewById(R.id.botanyNameTextView);
		taskTypeTextView = (TextView) findViewById(R.id.taskTypeTextView);
		remindTextView = (TextView) findViewById(R.id.remindTextView);
		loopTextView = (TextView) findViewById(R.id.loopTextView);
		zhinengTextView = (TextView) findViewById(R.id.zhinengTextView);
		leadingNameStr = (TextView) findViewById(R.id.leadingNameStr);
		participantsNameStr = (TextView) findViewById(R.id.participantsNameStr);
		createTaskButton = (Button) findViewById(R.id.createTaskButton);
		addTaskCaogaoButton = (Button) findViewById(R.id.addTaskCaogaoButton);
		botanyImgurl = (ImageView) findViewById(R.id.botanyImgurl);
		tvTaskLoopNum = (TextView) findViewById(R.id.tv_task_loop_num);
		llTuijian = (LinearLayout) findViewById(R.id.ll_tuijian);
		tvCaiyong = (ImageView) findViewById(R.id.tv_caiyong);
		projectTypeView = (TextView) findViewById(R.id.projectTypeView);
		llUserChoose= (LinearLayout) findViewById(R.id.llUserChoose);
		manureEditText = (TextView) findViewById(R.id.manureEditText);
		llManure = (LinearLayout) findViewById(R.id.llManure);
		ll_project_type = (LinearLayout) findViewById(R.id.ll_project_type);
		loopswitch = (Switch) findViewById(R.id.loopswitch);
		rl_loop = (RelativeLayout) findViewById(R.id.rl_loop);
		ivTishi = (ImageView) findViewById(R.id.ivTishi);
		iv_ai = (ImageView) findViewById(R.id.iv_ai);
		ll_setting = (LinearLayout) findViewById(R.id.ll_setting);
		ll_publish = (LinearLayout) findViewById(R.id.ll_publish);
		tv_setting = (TextView) findViewById(R.id.tv_setting);
		ib_setting = (ImageButton) findViewById(R.id.ib_setting);
		tv_recommendFertilization = (TextView) findViewById(R.id.tv_recommendFertilization);
		iv_shifeiai = (ImageView) findViewById(R.id.iv_shifeiai);
		tv_habit = (TextView) findViewById(R.id.tv_habit);
		iv_habit = (ImageView) findViewById(R.id.iv_habit);

		// Adopts the pending recommendation. It copies the recommended loop into loopType and
		// loopNum and sets loopChoose to "1", so assemblyBotanyTask sends aiRecommend "1". The
		// recommendation bar is then hidden.
		tvCaiyong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loopTextView.setText(loopTextViewStr);
				loopTextView.setTextColor(loopTextView.getResources().getColorStateList(R.color.today_background, null));
				iv_ai.setVisibility(View.VISIBLE);
				loopType = loopTypetuijian;
				loopNum = loopNumtuijian;
				LoopPopupOption.loopChoose = "1";
				LoopPopupOption.tuijianloopNum = loopNum;
				llTuijian.setVisibility(View.GONE);
			}
		});

		botanyImgurl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Without read-storage permission, an explanation popup is shown first through
				// getLoginPopupInfo, and the gallery opens later from onRequestPermissionsResult.
				// With permission, the gallery opens at once.
				if (ContextCompat.checkSelfPermission(CreateTaskActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
					getLoginPopupInfo();
				} else {
					photoAndAll(botanyImgurl);
				}
			}
		});

		// One callback serves three pickers. RESULT_OK carries a plant from BotanyMyListActivity,
		// code 1 carries the leader list and code 0 the participant list from UserListActivity.
		// Code 0 is also the value of RESULT_CANCELED, so only the non-null data check keeps a
		// plain cancel out of the participant branch.
		intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				System.out.println("result====="+result);
				if(result.getData()!=null&&result.getResultCode()==RESULT_OK){
					botanyBean = (BotanyDO) result.getData().getSerializableExtra("botanyBean");
					// A plant type equal to the string "1", or a Long of 1, goes to loopTuijian.
					// That method works from the stored botanyResponse, not from the returned
					// botanyBean. Any other type resets the loop to every 1 day with loopChoose
					// "3" and drops the recommendation.
					if (botanyBean.getType()!=null){
						if(botanyBean.getType().equals("1")||(Long)botanyBean.getType()==1){
							loopTuijian();
						}else{
							tuijian = false;
							LoopPopupOption.loopChoose = "3";
							LoopPopupOption.loopType="日";
							LoopPopupOption.loopNum="1";
							loopNum="1";
							loopType="日";
							loopTextViewStr="每1日";
							botanyImgurl.setVisibility(View.GONE);
							zhinengTextView.setVisibility(View.GONE);
							botanyNameTextView.setVisibility(View.GONE);
							llTuijian.setVisibility(View.GONE);
						}
						botanyNameTextView.setText(botanyBean.getBotanyName());
					}else{
						// A plant with no type gets a default loop of 1 month for 施肥任务 and 1 day
						// for every other task type, and any pending recommendation is dropped.
						if(taskTypeTextView.getText().toString().equals("施肥任务")){
							LoopPopupOption.loopType="月";
							loopType="月";
							loopTextViewStr="每1月";
						}else{
							LoopPopupOption.loopType="日";
							loopType="日";
							loopTextViewStr="每1日";
						}
						tuijian = false;
						botanyNameTextView.setText("无");
						LoopPopupOption.loopChoose = "3";
						LoopPopupOption.loopNum="1";
						loopNum="1";
						botanyImgurl.setVisibility(View.GONE);
						zhinengTextView.setVisibility(View.GONE);
						botanyNameTextView.setVisibility(View.GONE);
						llTuijian.setVisibility(View.GONE);
					}
					// These two views are hidden on every plant result, after either branch. The
					// name and id kept below come from botanyBean, so the picked plant is what
					// gets sent, whatever loopTuijian displayed.
					zhinengTextView.setVisibility(View.GONE);
					botanyNameTextView.setVisibility(View.GONE);
					botanyName=botanyBean.getBotanyName();
					botanyId=botanyBean.getId();
				}else if(result.getData()!=null&&result.getResultCode()==1){
					String listJSON = result.getData().getStringExtra("userBeanList");
					// The picker returns the full member list with status flags. leadingListAll is
					// replaced outright and leadingList rebuilt from the "true" entries only, so
					// the next picker launch shows these same choices.
					leadingListAll = JSON.parseArray(listJSON,UserBean.class);
					leadingList = new ArrayList<>();
					String leadingName = "";
					for (UserBean user : leadingListAll) {
						if(user.getStatus().equals("true")){
							leadingName=leadingName+user.getUserName()+",";
							leadingList.add(user);
						}
					}
					// Names are joined with a trailing comma, which is cut here; "A,B," becomes
					// "A,B". With nothing selected the label is set to the empty string.
					if(!"".equals(leadingName)){
						String substring = leadingName.substring(0, leadingName.length() - 1);
						leadingNameStr.setText(substring);
					}else{
						leadingNameStr.setText(leadingName);
					}
				}else if(result.getData()!=null&&result.getResultCode()==0){
					String listJSON = result.getData().getStringExtra("userBeanList");
					// Participants follow the same rebuild as leaders: the whole list is replaced,
					// only "true" entries go into participantsList, and the joined names lose
					// their trailing comma.
					participantsListAll = JSON.parseArray(listJSON,UserBean.class);
					participantsList = new ArrayList<>();
					String participantsName = "";
					for (UserBean user : participantsListAll) {
						if(user.getStatus().equals("true")){
							participantsName=participantsName+user.getUserName()+",";
							participantsList.add(user);
						}
					}
					if(!"".equals(participantsName)){
						String substring = participantsName.substring(0, participantsName.length() - 1);
						participantsNameStr.setText(substring);
					}else{
						participantsNameStr.setText(participantsName);
					}
				}
			}
		});

		// Members without a company name cannot pick leaders or participants, so the chooser row
		// is hidden. getCompanyName must not be null here, since equals is called on it.
		currentUser = UserApplication.getInstance().getCurrentUser();
		if(currentUser.getCompanyName().equals("")){
			llUserChoose.setVisibility(View.GONE);
		}

		//监听输入框是否已输入
		taskNameTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					// Each change longer than one character sends the text to zidongData as a
					// plant lookup. Clearing the field resets plant, image and loop to the 1-day
					// default and hides the recommendation icons. A single character triggers
					// neither.
					taskNameTextView.addTextChangedListener(new TextWatcher() {
						@Override
						public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
						@Override
						public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
							System.out.println("charSequence======"+charSequence);
							if(charSequence.length()>1){
								zidongData(charSequence.toString());
							}
							if(charSequence.length()==0){
								loopTextView.setText("");
								botanyNameTextView.setText("");
								botanyName="";
								botanyId=null;
								botanyImgurl.setVisibility(View.VISIBLE);
								botanyImgurl.setBackgroundResource(R.drawable.default_botany1);
								loopNum="1";
								loopType="日";
								tuijian = false;
								zhinengTextView.setVisibility(View.GONE);
								botanyNameTextView.setVisibility(View.GONE);
								iv_ai.setVisibility(View.GONE);
								iv_shifeiai.setVisibility(View.GONE);
								iv_habit.setVisibility(View.GONE);
							}
						}
						@Override
						public void afterTextChanged(Editable editable) {}
					});
				}
			}
		});

		loopswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// Switching off only hides rl_loop; loopType and loopNum keep their values and are
				// still sent, with taskSwitch "2" marking the task as one-off.
				if(b){
					rl_loop.setVisibility(View.VISIBLE);
					taskSwitch="1";
				}else{
					rl_loop.setVisibility(View.GONE);
					taskSwitch="2";
				}
			}
		});

		ivTishi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlertDialog alertDialog = new AlertDialog.Builder(CreateTaskActivity.this, R.style.myDialog1)
						.setTitle("提示")
						.setMessage("循环任务开关关闭时，所创建的是一次性任务。循环任务开关开启时，所创建的任务将根据循环频率进行循环,请联系管理员进行升级")
						.setCancelable(false)
						.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						}).create();
				alertDialog.show();
				// The dialog is resized after show(). Its width is the screen width minus 160 px,
				// so a 1080 px screen gives 920 px, and its height is a fixed pixel count, 750
				// here. The other dialogs in this class use the same pattern with their own
				// heights.
				WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
				layoutParams.width = getResources().getDisplayMetrics().widthPixels-160;
				layoutParams.height = 750;
				alertDialog.getWindow().setAttributes(layoutParams);
			}
		});

		iv_ai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlertDialog alertDialog = new AlertDialog.Builder(CreateTaskActivity.this, R.style.myDialog1)
						.setTitle("提示")
						.setMessage("当前循环频率为智能推荐，将根据大数据分析动态更新该植物的浇水频率")
						.setCancelable(false)
						.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						}).create();
				alertDialog.show();
				WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
				layoutParams.width = getResources().getDisplayMetrics().widthPixels-160;
				layoutParams.height = 550;
				alertDialog.getWindow().setAttributes(layoutParams);
			}
		});

		ll_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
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

	private void initData() {
		// The loop is reset to the 1-day default before the intent is read. Edit mode overwrites
		// it only when the stored loopNum is not zero.
		loopNum="1";
		loopType="日";
		tuijian=false;
		Intent intent = this.getIntent();
		type = intent.getStringExtra("type");
		laiyuan = intent.getStringExtra("laiyuan");
		if(type.equals("update")){//编辑任务
			setTitle("编辑任务");
			// The "botanyTask" extra must hold a BotanyTaskDO as JSON, with start and end values
			// long enough for the substrings below.
			botanyTaskDO = JSON.parseObject(intent.getStringExtra("botanyTask"),BotanyTaskDO.class);
			taskNameTextView.setText(botanyTaskDO.getTaskName());
			remakeEditText.setText(botanyTaskDO.getRemake());
			// These offsets expect the stored value laid out as date, space, HH:mm:ss. Characters
			// 11 to 15 give the HH:mm shown on the time buttons, and the first 10 the date.
			taskStartTime.setText(botanyTaskDO.getStartData().substring(11,16));
			taskStartDate.setText(botanyTaskDO.getStartData().substring(0,10));
			taskEndTime.setText(botanyTaskDO.getEndData().substring(11,16));
			taskEndDate.setText(botanyTaskDO.getEndData().substring(0,10));
			botanyNameTextView.setText(botanyTaskDO.getBotanyName());
			botanyName=botanyTaskDO.getBotanyName();
			botanyId=botanyTaskDO.getBotanyId();
			taskTypeTextView.setText(botanyTaskDO.getTaskType());
			taskType = botanyTaskDO.getTaskType();
			imgurl=botanyTaskDO.getBotanyImgUrl();
			String manureContent=botanyTaskDO.getManureContent();
			if(manureContent!=null&&!manureContent.equals("")){
				manureEditText.setText(manureContent);
				llManure.setVisibility(View.VISIBLE);
			}
			if(botanyTaskDO.getLoopNum()!=0){
				// A stored loop is shown without the 每 prefix, so loopNum 3 and loopType 日 display
				// as "3日". A stored loopNum of 0 leaves the label empty, which checkParam then
				// rejects.
				loopTextView.setText(botanyTaskDO.getLoopNum()+botanyTaskDO.getLoopType());
				loopNum=String.valueOf(botanyTaskDO.getLoopNum());
				loopType=botanyTaskDO.getLoopType();
			}
			// Stored leaders go straight into leadingList so they are sent unchanged if not
			// re-picked. leadingListAll is filled later by getLeadingList, which flags these same
			// users as "true".
			if(botanyTaskDO.getLeadingList()!=null&&botanyTaskDO.getLeadingList().size()>0){
				String leadingName = "";
				for (UserBean user : botanyTaskDO.getLeadingList()) {
					leadingName=leadingName+user.getUserName()+",";
					leadingList.add(user);
				}
				leadingNameStr.setText(leadingName.substring(0,leadingName.length()-1));
			}
			// Only the names are shown here. participantsList itself is filled by
			// setParticipantsList once the member list arrives.
			if(botanyTaskDO.getParticipantsList()!=null&&botanyTaskDO.getParticipantsList().size()>0){
				String length = "";
				for (UserBean user : botanyTaskDO.getParticipantsList()) {
					length=length+user.getUserName()+",";
				}
				participantsNameStr.setText(length.substring(0,length.length()-1));
			}
			// remindType is a comma list of codes "1" to "6", each mapped to its label; "1,4"
			// gives two labels joined by a comma. An unknown code is still kept in remindList but
			// gets no label. getRemindType must not be null.
			String[] remindTypeArray = botanyTaskDO.getRemindType().split(",");
			List<String> remindNameList = new ArrayList();
			List<String> remindList = new ArrayList<String>();
			String remindName = "";
			for (String remindType : remindTypeArray) {
				remindList.add(remindType);
				if(remindType.equals("1")){
					remindNameList.add("任务开始时(提醒：参与人)");
					remindName=remindName+"任务开始时(提醒：参与人),";
				}else if(remindType.equals("2")){
					remindNameList.add("开始前5分钟(提醒：参与人)");
					remindName=remindName+"开始前5分钟(提醒：参与人),";
				}else if(remindType.equals("3")){
					remindNameList.add("开始前10分钟(提醒：参与人)");
					remindName=remindName+"开始前10分钟(提醒：参与人),";
				}else if(remindType.equals("4")){
					remindNameList.add("逾期前1小时(提醒：负责人、参与人)");
					remindName=remindName+"逾期前1小时(提醒：负责人、参与人),";
				}else if(remindType.equals("5")){
					remindNameList.add("逾期前10分钟(提醒：负责人、参与人)");
					remindName=remindName+"逾期前10分钟(提醒：负责人、参与人),";
				}else if(remindType.equals("6")){
					remindNameList.add("任务逾期时(提醒：负责人、参与人)");
					remindName=remindName+"任务逾期时(提醒：负责人、参与人),";
				}
			}
			if(!remindName.equals("")){
				remindTextView.setText(remindName.substring(0,remindName.length()-1));
			}
			// These static lists seed the reminder popup, and assemblyBotanyTask reads remindList
			// back when building the task.
			RemindPopupOption.remindNameList=remindNameList;
			RemindPopupOption.remindList=remindList;
			// In edit mode the second button becomes delete. It calls addTaskCaogao, which passes
			// "3" to checkParam, and in update mode that opens the delete confirmation.
			addTaskCaogaoButton.setText("删除");
			addTaskCaogaoButton.setTextColor(getResources().getColorStateList(R.color.delete_button, null));
			if("caogao".equals(laiyuan)){
				createTaskButton.setText("创建");
			}else if("create".equals(laiyuan)){
				createTaskButton.setText("确认修改");
			}

			// botanyBean is filled asynchronously by getBotanyDetail. Without a stored plant id an
			// empty BotanyDO stands in, so later reads of botanyBean do not hit null.
			if(botanyTaskDO.getBotanyId()!=null){
				getBotanyDetail(botanyTaskDO.getBotanyId());
			}else{
				botanyBean = new BotanyDO();
			}
			projectTypeId=botanyTaskDO.getProjectTypeId();
			String projectTypeName=botanyTaskDO.getProjectTypeName();
			projectTypeView.setText(projectTypeName);
			// taskSwitch is set before setChecked, so it is correct even when the switch was
			// already unchecked and no change event fires. In the else branch it keeps its default
			// of "1".
			if(botanyTaskDO.getTaskSwitch()!=null&&botanyTaskDO.getTaskSwitch().equals("2")){
				taskSwitch=botanyTaskDO.getTaskSwitch();
				loopswitch.setChecked(false);
			}else{
				loopswitch.setChecked(true);
			}
			// A task stored with aiRecommend "1" repeats the plant lookup using the task name, as
			// typing would. getAiRecommend must not be null.
			if(botanyTaskDO.getAiRecommend().equals("1")){
				zidongData(botanyTaskDO.getTaskName());
			}
		}else{//新建
			// New tasks start with reminder code "1" only, and loopChoose "3" so the loop is not
			// treated as recommended.
			List<String> remindList = new ArrayList<String>();
			List<String> remindNameList = new ArrayList();
			remindList.add("1");
			remindNameList.add("任务开始时(提醒：参与人)");
			RemindPopupOption.remindNameList=remindNameList;
			RemindPopupOption.remindList=remindList;
			LoopPopupOption.loopChoose = "3";
			setTitle("新建任务");
		}
		// These four requests start without any ordering between them, and each reply updates
		// shared fields when it lands. For example, a create tap before getCompanyDetail answers
		// runs the quota check with currentGrade 1.
		getLeadingList();
		setParticipantsList();
		initTaskType();
		getCompanyDetail();
	}

	/**
	 * Sends the text as botanyName to getRecommendList and reads the "botany" object from the
	 * reply. A result with a non-null id is stored in botanyResponse and applied through
	 * loopTuijian. Otherwise the plant and loop fields are reset to defaults, while the
	 * botanyResponse field keeps its previous match.
	 */
	private void zidongData(String charSequence){
		Map<String, String> param = new HashMap<>();
		param.put("botanyName",charSequence);
		BotanyManager.getRecommendList(0, "1", param, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestId, int resultCode, String resultData) {
				System.out.println("查询植物列表========="+resultData);
				try {
					com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultData);
					String botanyStr = object.getString("botany");
					BotanyResponse botanyResponse = JSON.parseObject(botanyStr,BotanyResponse.class);
					runOnUiThread(new Runnable() {@Override public void run() {
							if(botanyResponse.getId()!=null){
								zhinengTextView.setVisibility(View.VISIBLE);
								botanyNameTextView.setVisibility(View.VISIBLE);
								CreateTaskActivity.this.botanyResponse = botanyResponse;
								loopTuijian();
							}else{
								loopTextView.setText("");
								botanyNameTextView.setText("");
								botanyName="";
								botanyId=null;
								botanyImgurl.setVisibility(View.VISIBLE);
								botanyImgurl.setBackgroundResource(R.drawable.default_botany1);
								loopNum="1";
								loopType="日";
								tuijian = false;
								zhinengTextView.setVisibility(View.GONE);
								botanyNameTextView.setVisibility(View.GONE);
								iv_ai.setVisibility(View.GONE);
								iv_shifeiai.setVisibility(View.GONE);
								iv_habit.setVisibility(View.GONE);
							}
						}
					});
				} catch (JSONException e) {e.printStackTrace();}
			}
			@Override
			public void onHttpError(int requestId, Exception e) {}
		});
	}

	//日期 弹窗
	public void taskStartDateBtn(View view){
		// Dates run from today to two years ahead. The picked date is written as year-month-day
		// with zero padding, so month 3 becomes "03" and day 11 stays "11". It is copied into both
		// the start and the end date, so picking a start date always overwrites the end date.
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
				String monthStr,dayStr;
				if(month<10){
					monthStr="0"+month;
				}else{
					monthStr=""+month;
				}
				if(day<10){
					dayStr="0"+day;
				}else{
					dayStr=""+day;
				}
				taskStartDate.setText(year+"-"+monthStr+"-"+dayStr);
				taskEndDate.setText(year+"-"+monthStr+"-"+dayStr);
			}
		});
		picker.show();
	}

	//时间 弹窗
	public void onStartTime(View view){
		// The wheel starts at the current time. The result is HH:mm, so hour 9 and minute 5 give
		// "09:05"; seconds are dropped, and assemblyBotanyTask later adds ":00".
		TimePicker picker = new TimePicker(this);
		TimeWheelLayout wheelLayout = picker.getWheelLayout();
		wheelLayout.setTimeMode(1);
		wheelLayout.setTimeFormatter(new UnitTimeFormatter());
		wheelLayout.setDefaultValue(TimeEntity.now());
		picker.setOnTimePickedListener(new OnTimePickedListener() {
			@Override
			public void onTimePicked(int hour, int minute, int second) {
				String hoursStr,minuttStr;
				if(hour<10){
					hoursStr="0"+hour;
				}else{
					hoursStr=""+hour;
				}
				if(minute<10){
					minuttStr="0"+minute;
				}else{
					minuttStr=""+minute;
				}
				taskStartTime.setText(hoursStr+":"+minuttStr);
			}
		});
		picker.show();
	}

	//时间 弹窗
	public void onEndTime(View view){
		// Same HH:mm formatting as the start time. assemblyBotanyTask adds ":59", so a task ending
		// at "17:00" is sent with seconds 59 of that minute.
		TimePicker picker = new TimePicker(this);
		TimeWheelLayout wheelLayout = picker.getWheelLayout();
		wheelLayout.setTimeMode(1);
		wheelLayout.setTimeFormatter(new UnitTimeFormatter());
		wheelLayout.setDefaultValue(TimeEntity.now());
		picker.setOnTimePickedListener(new OnTimePickedListener() {
			@Override
			public void onTimePicked(int hour, int minute, int second) {
				String hoursStr,minuttStr;
				if(hour<10){
					hoursStr="0"+hour;
				}else{
					hoursStr=""+hour;
				}
				if(minute<10){
					minuttStr="0"+minute;
				}else{
					minuttStr=""+minute;
				}
				taskEndTime.setText(hoursStr+":"+minuttStr);
			}
		});
		picker.show();
	}

	//任务类型 弹窗
	public void onDialogStyle(View view) {
		// The picker holds the single option 浇水任务, so picking stores that type and runs
		// loopTuijian. The 其他任务 branch resets the loop to 1 day without a recommendation.
		OptionPicker picker = new OptionPicker(this);
		picker.setData("浇水任务");
		picker.getOkView().setTextColor(getResources().getColorStateList(R.color.finish, null));
		picker.setOnOptionPickedListener(new OnOptionPickedListener() {
			@Override
			public void onOptionPicked(int position, Object item) {
				System.out.println("item====="+item);
				System.out.println("position====="+position);
				taskTypeTextView.setText(String.valueOf(item));
				taskType = String.valueOf(item);
				taskTypeTextView.setText(taskType);
				if(!String.valueOf(item).equals("其他任务")){
					loopTuijian();
				}else{
					LoopPopupOption.loopChoose = "3";
					LoopPopupOption.loopType="日";
					LoopPopupOption.loopNum="1";
					loopNum="1";
					loopType="日";
					loopTextViewStr="每1日";
					zhinengTextView.setVisibility(View.GONE);
					botanyNameTextView.setVisibility(View.GONE);
					llTuijian.setVisibility(View.GONE);
				}
			}
		});
		picker.show();
	}

	//项目类型 弹窗
	public void onDialogProjectType(View view) {
		// Names are added in list order, so the picked position indexes projectTypeDOList
		// directly. That list is only set by initTaskType once a non-empty reply arrives; before
		// that it is null.
		List<String> list = new ArrayList<>();
		for (TaskProjectTypeDO tptdo:projectTypeDOList) {
			list.add(tptdo.getProjectName());
		}
		Object[] objects = list.toArray(new String[list.size()]);
		OptionPicker picker = new OptionPicker(this);
		picker.setData(objects);
		picker.setOnOptionPickedListener(new OnOptionPickedListener() {
			@Override
			public void onOptionPicked(int position, Object item) {
				System.out.println("item====="+item);
				System.out.println("position====="+position);
				TaskProjectTypeDO tptdo = projectTypeDOList.get(position);
				projectTypeId = tptdo.getId();
				projectTypeView.setText(tptdo.getProjectName());
			}
		});
		picker.show();
	}

	public void remindImageButton(View view){
		// The popup edits remindTextView and the static RemindPopupOption lists, which
		// assemblyBotanyTask reads when the task is built.
		RemindPopupOption remindPopupOption = new RemindPopupOption(this, remindTextView);
		remindPopupOption.setColors();
		remindPopupOption.showPopupWindow();
	}

	public void loopImageButton(View view){
		// Pushes the current loop into LoopPopupOption's statics before opening. botanyisexit
		// tells the popup whether a recommendation exists, and tuijianloopNum carries its count.
		if(!tuijian){
			LoopPopupOption.botanyisexit = false;
		}else{
			LoopPopupOption.tuijianloopNum = loopNumtuijian;
			LoopPopupOption.botanyisexit = true;
		}
		LoopPopupOption.loopNum = loopNum;
		LoopPopupOption.loopType = loopType;
		LoopPopupOption loopPopupOption = new LoopPopupOption(this, loopTextView, new LoopPopupOption.onPopupWindowItemClickListener() {
			@Override
			public void onItemClick(int frequency,String type) {
				// loopChoose "1", set by the popup, means the recommended option was picked, so
				// the smart icon shows; any other value hides it.
				if(!LoopPopupOption.loopChoose.equals("")&&LoopPopupOption.loopChoose.equals("1")){
					iv_ai.setVisibility(View.VISIBLE);
				}else{
					iv_ai.setVisibility(View.GONE);
				}
				// The callback's count and unit become the loop label and values; 3 and 日 show
				// "每3日" and set loopNum "3".
				loopTextView.setText("每"+frequency+type);
				llTuijian.setVisibility(View.GONE);
				loopNum=String.valueOf(frequency);
				loopType=type;
			}
		});
		loopPopupOption.setColors();
		loopPopupOption.showPopupWindow();
	}

	/**
	 * Fetches the plant by id and stores it as botanyBean on the UI thread. A reply without data
	 * gives an empty BotanyDO instead of null.
	 */
	private void getBotanyDetail(int id) {
		BotanyManager.getBotanyDetail(0, id, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestId, int resultCode, String resultData) {
				System.out.println("查询植物列表========="+resultData);
				try {
					com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultData);
					String listStr = object.getString("data");
					BotanyDO botany = JSON.parseObject(listStr,BotanyDO.class);
					BotanyDO botanyBean = botany == null ? new BotanyDO() : botany;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							CreateTaskActivity.this.botanyBean = botanyBean;
						}
					});
				} catch (JSONException e) {e.printStackTrace();}
			}
			@Override
			public void onHttpError(int requestId, Exception e) {}
		});
	}

	public void botanyChoose(View view){
		// The chosen plant comes back through the shared launcher's RESULT_OK branch.
		Intent intent = new Intent(getApplicationContext(), BotanyMyListActivity.class);
		intentActivityResultLauncher.launch(intent);
	}

	public void leadingChoose(View view){
		// Sends the full leader list with flags so the picker can preselect; the reply comes back
		// with result code 1.
		Intent intent = new Intent(getApplicationContext(), UserListActivity.class);
		intent.putExtra("user_type","选择负责人");
		intent.putExtra("userBeanList",JSONArray.toJSONString(leadingListAll));
		intentActivityResultLauncher.launch(intent);
	}

	//	查询成员列表
	private void getLeadingList() {
		// Loads on-job members of the user's company into leadingListAll. In edit mode a member is
		// flagged "true" when its id matches a stored leader. The display name is the real name
		// when non-empty, otherwise the tourist name. Nothing is shown on screen here; the list
		// feeds the picker.
		User currentUser = UserApplication.getInstance().getCurrentUser();
		Map<String, String> param = new HashMap<>();
		param.put("onJob","1");
		param.put("companyId",String.valueOf(currentUser.getCompanyId()));
		UserManager.getUserList(0, param, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestId, int resultCode, String resultData) {
				com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultData);
				String listStr = object.getString("data");
				List<User> list = JSON.parseArray(listStr,User.class);
				for (User user : list) {
					String status = "false";
					if(type.equals("update")){
						if(botanyTaskDO.getLeadingList()!=null){
							for (UserBean user1:botanyTaskDO.getLeadingList()
							) {
								if(Objects.equals(user.getId(),user1.getUserId())){
									status="true";
								}
							}
						}
					}
					String userName = user.getTouristName();
					if(user.getRealName()!=null&&!user.getRealName().equals("")){
						userName=user.getRealName();
					}
					leadingListAll.add(new UserBean(user.getId(),userName,user.getHeadUrl(),status));
				}
			}
			@Override
			public void onHttpError(int requestId, Exception e) {}
		});
	}

	/**
	 * In new-task mode every returned member goes into participantsList and all their names are
	 * shown; in update mode only the task's participants do. The participant picker replaces it.
	 */
	private void setParticipantsList() {
		User currentUser = UserApplication.getInstance().getCurrentUser();
		Map<String, String> param = new HashMap<>();
		param.put("onJob","1");
		param.put("companyId",String.valueOf(currentUser.getCompanyId()));
		UserManager.getUserList(0, param, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestId, int resultCode, String resultData) {
				com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultData);
				String listStr = object.getString("data");
				List<User> list = JSON.parseArray(listStr,User.class);
				String participantsName = "";
				for (User user : list) {
					String userName = user.getTouristName();
					if(user.getRealName()!=null&&!user.getRealName().equals("")){
						userName=user.getRealName();
					}
					String status = "false";
					if(type.equals("update")){
						if(botanyTaskDO.getParticipantsList()!=null){
							for (UserBean user1:botanyTaskDO.getParticipantsList()
							) {
								// Unlike the leader loader, this compares with
								// user.getId().equals, so every returned user needs a non-null id.
								if(user.getId().equals(user1.getUserId())){
									status="true";
								}
							}
						}
					}else{
						participantsName=participantsName+userName+",";
					}
					participantsListAll.add(new UserBean(user.getId(),userName,user.getHeadUrl(),status));
					if(!type.equals("update")||status.equals("true")){
						participantsList.add(new UserBean(user.getId(),userName,user.getHeadUrl(),status));
					}
				}
				final String finalParticipantsName = participantsName;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(!finalParticipantsName.equals("")){
							String substring = finalParticipantsName.substring(0, finalParticipantsName.length() - 1);
							participantsNameStr.setText(substring);
						}
						// With no company name, or a member list of one, the leader and
						// participant choosers are hidden.
						if(currentUser.getCompanyName().equals("")||list.size()==1){
							llUserChoose.setVisibility(View.GONE);
						}
					}
				});
			}
			@Override
			public void onHttpError(int requestId, Exception e) {}
		});
	}

	/**
	 * Sends the full participant list with flags; the reply comes back with result code 0.
	 */
	public void participantsChoose(View view){
		Intent intent = new Intent(getApplicationContext(), UserListActivity.class);
		intent.putExtra("user_type","选择参与人");
		intent.putExtra("userBeanList",JSONArray.toJSONString(participantsListAll));
		intentActivityResultLauncher.launch(intent);

	}

	/**
	 * Does not validate first. It starts the quota check in getTaskList, whose chain ends in
	 * checkParam("1") when the limit allows.
	 */
	public void createTask(View view){
		getTaskList();
	}

	public void addTaskCaogao(View view){
		// Mode "3" saves a draft in add mode and deletes in update mode. Either way it skips the
		// quota check that createTask runs.
		checkParam("3");
	}

	/**
	 * Fields are checked in a fixed order: title, loop label, task type, start date and time, end
	 * date and time. The first empty one shows a toast and stops before any request. A new task
	 * therefore needs a loop chosen or recommended first, because nothing else fills the loop
	 * label.
	 */
	private void checkParam(String taskMode){
		if(TextUtils.isEmpty(taskNameTextView.getText())){
			ToastUtil.showToast(CreateTaskActivity.this,"任务标题不能为空");
			return;
		}else if(TextUtils.isEmpty(loopTextView.getText())){
			ToastUtil.showToast(CreateTaskActivity.this,"循环频率不能为空");
			return;
		}else if(taskType.equals("")){
			ToastUtil.showToast(CreateTaskActivity.this,"任务类型不能为空");
			return;
		}else if(TextUtils.isEmpty(taskStartDate.getText())){
			ToastUtil.showToast(CreateTaskActivity.this,"开始日期不能为空");
			return;
		}else if(TextUtils.isEmpty(taskStartTime.getText())){
			ToastUtil.showToast(CreateTaskActivity.this,"开始时间不能为空");
			return;
		}else if(TextUtils.isEmpty(taskEndDate.getText())){
			ToastUtil.showToast(CreateTaskActivity.this,"结束日期不能为空");
			return;
		}else if(TextUtils.isEmpty(taskEndTime.getText())){
			ToastUtil.showToast(CreateTaskActivity.this,"结束时间不能为空");
			return;
		}

		// Once validation passes, the create button's click handler is cleared, so a second tap
		// cannot send the same task again while the first request is pending. It is set again
		// when the request fails or the delete dialog is closed.
		createTaskButton.setOnClickListener(null);
		// Add mode saves the assembled task. On code 200 it opens MainActivity with a "createTask"
		// message chosen by mode and finishes; any other code shows a toast and re-enables the
		// button.
		if(type.equals("add")){
			BotanyTaskDO botanyTaskDO = assemblyBotanyTask(taskMode);
			BotanyTaskManager.saveBotanyTask(botanyTaskDO, 0, new OnHttpResponseUserListener() {
				@Override
				public void onHttpSuccess(int requestId, int resultCode, String resultData) {
					com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultData);
					// The body's code arrives as a string. Only 200 counts as success; HTTP
					// errors reach onHttpError.
					Integer code = Integer.valueOf(object.getString("code"));
					String code1 = taskMode.equals("3")?"已保存至草稿箱，可前往我的-草稿箱查看":"任务创建成功";
					if(code==200){
						Intent intent = null;
						intent = new Intent(getApplicationContext(), MainActivity.class);
						intent.putExtra("createTask", code1);
						startActivity(intent);
						finish();
					}else{
						ToastUtil.showToast(CreateTaskActivity.this,"服务异常，请稍后再试");
						restoreCreateTaskButton();
					}
				}
				@Override
				public void onHttpError(int requestId, Exception e) {
					restoreCreateTaskButton();
				}
			});
		}else if(type.equals("update")){
			// Update mode sends the current form with the stored task's id. The taskMode argument
			// only picks the branch: the mode sent is the stored one, or "1" when the task was
			// opened from the draft list.
			BotanyTaskDO botanyTaskDO = assemblyBotanyTask(taskMode);
			botanyTaskDO.setTaskMode(this.botanyTaskDO.getTaskMode());
			botanyTaskDO.setId(this.botanyTaskDO.getId());
			if("caogao".equals(laiyuan)){
				botanyTaskDO.setTaskMode("1");
			}
			if(taskMode.equals("1")){
				BotanyTaskManager.updateBotanyTask(botanyTaskDO, 0, new OnHttpResponseUserListener() {
					@Override
					public void onHttpSuccess(int requestId, int resultCode, String resultData) {
						com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultData);
						Integer code = Integer.valueOf(object.getString("code"));
						if(code==200){
							// Opened from "create", it returns the task id with RESULT_OK. Opened
							// from drafts, it also adds status "create" so the draft list can act
							// on it.
							if("create".equals(laiyuan)){
								Intent intent = new Intent(getApplicationContext(), BotanyTaskDetailMyActivity.class);
								intent.putExtra("id",CreateTaskActivity.this.botanyTaskDO.getId());
								// The task id is returned so the caller can refresh it; the draft
								// list also receives a status.
								setResult(RESULT_OK,intent);
								finish();
							}else{
								Intent intent = new Intent(getApplicationContext(), TaskCaogaoListActivity.class);
								intent.putExtra("id",CreateTaskActivity.this.botanyTaskDO.getId());
								intent.putExtra("status","create");
								setResult(RESULT_OK,intent);
								finish();
							}
						}else{
							ToastUtil.showToast(CreateTaskActivity.this,"服务异常，请稍后再试");
							restoreCreateTaskButton();
						}
					}
					@Override
					public void onHttpError(int requestId, Exception e) {
						restoreCreateTaskButton();
					}
				});
			}else if(taskMode.equals("3")){
				// Deletion is an update carrying deleteStatus "2" along with all current form
				// fields, and it is only sent after the user confirms.
				botanyTaskDO.setDeleteStatus("2");
				AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.myDialog).setTitle("提示").setMessage("即将删除已选任务").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						BotanyTaskManager.updateBotanyTask(botanyTaskDO, 0, new OnHttpResponseUserListener() {
							@Override
							public void onHttpSuccess(int requestId, int resultCode, String resultData) {
								com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultData);
								Integer code = Integer.valueOf(object.getString("code"));
								if(code==200){
									// Deleting a task opened from "create" starts
									// TaskMyListActivity. From drafts it returns the id with
									// status "delete" instead.
									if("create".equals(laiyuan)){
										ToastUtil.showToast(CreateTaskActivity.this,"删除成功");
										Intent intent = new Intent(getApplicationContext(), TaskMyListActivity.class);
										startActivity(intent);
										finish();
									}else{
										Intent intent = new Intent(getApplicationContext(), TaskCaogaoListActivity.class);
										intent.putExtra("id",CreateTaskActivity.this.botanyTaskDO.getId());
										intent.putExtra("status","delete");
										setResult(RESULT_OK,intent);
										finish();
									}
								}else{
									ToastUtil.showToast(CreateTaskActivity.this,"服务异常，请稍后再试");
									restoreCreateTaskButton();
								}
							}
							@Override
							public void onHttpError(int requestId, Exception e) {
								restoreCreateTaskButton();
							}
						});
						// The dialog closes as soon as the request is sent, without waiting for
						// its reply.
						dialog.cancel();
					}
				}).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						// Closing without deleting re-enables the create button, which checkParam
						// had cleared.
						restoreCreateTaskButton();
					}
				}).create();
				alertDialog.show();
				android.view.WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
				layoutParams.width = getResources().getDisplayMetrics().widthPixels-160;
				layoutParams.height = 550;
				alertDialog.getWindow().setAttributes(layoutParams);
			}
		}
	}

	/**
	 * Posts to the UI thread because network callbacks call it. The new handler calls createTask,
	 * so the next tap restarts the quota check.
	 */
	private void restoreCreateTaskButton() {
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

	/**
	 * Builds a fresh BotanyTaskDO from the current widgets and fields. It does not validate;
	 * checkParam does that before calling it.
	 */
	private BotanyTaskDO assemblyBotanyTask(String taskMode) {
		BotanyTaskDO botanyTaskDO = new BotanyTaskDO();
		botanyTaskDO.setTaskName(taskNameTextView.getText().toString());
		botanyTaskDO.setBotanyId(botanyId);
		botanyTaskDO.setBotanyName(botanyName);
		botanyTaskDO.setTaskType(taskType);
		botanyTaskDO.setBotanyImgUrl(imgurl);
		// Date and time are joined with a space; start time "08:30" gives "<date> 08:30:00" and
		// end time "17:00" gives "<date> 17:00:59". initData reads these back through the fixed
		// character offsets 0–10 and 11–16.
		String startStr = taskStartDate.getText().toString()+" "+taskStartTime.getText().toString()+":00";
		String endStr = taskEndDate.getText().toString()+" "+taskEndTime.getText().toString()+":59";
		botanyTaskDO.setStartData(startStr);
		botanyTaskDO.setEndData(endStr);
		String remakeStr = String.valueOf(remakeEditText.getText());
		// An empty remark is sent as "无" rather than as an empty string.
		if(remakeStr.equals("")){
			remakeStr="无";
		}
		botanyTaskDO.setRemake(remakeStr);
		String remindTypeStr = "";
		for (String s : RemindPopupOption.remindList) {
			remindTypeStr+=s+",";
		}
		// Joins reminder codes into a comma list, so ["1","4"] becomes "1,4".
		if(!remindTypeStr.equals("")){
			remindTypeStr = remindTypeStr.substring(0,remindTypeStr.length()-1);
		}
		botanyTaskDO.setRemindType(remindTypeStr);
		// The loop type and count are this screen's loopType and loopNum, which every change of the
		// loop (popup, recommendation, plant, stored task) sets together.
		botanyTaskDO.setLoopType(loopType);
		// aiRecommend is "1" only when the popup or the recommendation marked loopChoose "1";
		// every other value gives "2".
		if(!LoopPopupOption.loopChoose.equals("")&&LoopPopupOption.loopChoose.equals("1")){
			aiRecommend="1";
		}else{
			aiRecommend="2";
		}
		botanyTaskDO.setAiRecommend(aiRecommend);
		// Throws NumberFormatException if loopNum is not a whole number, so every writer of
		// loopNum must keep it numeric.
		botanyTaskDO.setLoopNum(Integer.parseInt(loopNum));
		botanyTaskDO.setCompanyId(currentUser.getCompanyId());
		botanyTaskDO.setCompanyName(currentUser.getCompanyName());
		botanyTaskDO.setCreateUserId(currentUser.getId());
		botanyTaskDO.setCreateUserName(currentUser.getTouristName());
		botanyTaskDO.setLeadingList(leadingList);
		botanyTaskDO.setParticipantsList(participantsList);
		botanyTaskDO.setTaskMode(taskMode);
		// Manure content is set only when the view has text; otherwise the field is left as the
		// new object has it.
		if(!TextUtils.isEmpty(manureEditText.getText())){
			botanyTaskDO.setManureContent(manureEditText.getText().toString());
		}
		botanyTaskDO.setProjectTypeId(projectTypeId);
		botanyTaskDO.setTaskSwitch(taskSwitch);
		// Recommendation and habit texts are sent exactly as shown, which is whatever loopTuijian
		// last wrote, or the layout's text if it never ran.
		botanyTaskDO.setRecommendFertilization(tv_recommendFertilization.getText().toString());
		botanyTaskDO.setHabit(tv_habit.getText().toString());
		return botanyTaskDO;
	}

	/**
	 * Applies botanyResponse, the last plant lookup match. Without a match it hides the bar and
	 * returns, only showing "每1月" for 施肥任务. With a match but no company name it shows an info
	 * dialog and returns before any loop is adopted. With a company and 浇水任务 it fills the
	 * recommendation fields, and the tail then adopts them.
	 */
	private void loopTuijian(){
		if(botanyResponse!=null&&botanyResponse.getId()!=null){
			// Popup statics are reset to the 1-day default first, so an early return still leaves
			// the popup in a known state.
			LoopPopupOption.loopChoose = "3";
			LoopPopupOption.loopNum="1";
			LoopPopupOption.loopType="日";
			llManure.setVisibility(View.GONE);
			botanyNameTextView.setText(botanyResponse.getBotanyName());
			botanyName=botanyResponse.getBotanyName();
			botanyId=botanyResponse.getId();
			botanyImgurl.setVisibility(View.VISIBLE);
			// getImgUrl must not be null. An empty path shows the default drawable and leaves
			// imgurl unchanged; otherwise the path is stored in imgurl and loaded with Glide.
			if(botanyResponse.getImgUrl().equals("")){
				botanyImgurl.setBackgroundResource(R.drawable.default_botany1);
			}else{
				imgurl=botanyResponse.getImgUrl();
				Glide.with(getApplicationContext()).load("http://www.host.example"+botanyResponse.getImgUrl()).into(botanyImgurl);
			}
			Integer frequency=0;
			// Users without a company name get an explanatory dialog and an early return. The
			// plant name and id are already set, but the loop stays as it was.
			if(currentUser.getCompanyName().equals("")){
				AlertDialog alertDialog = new AlertDialog.Builder(CreateTaskActivity.this, R.style.myDialog1)
						.setTitle("提示")
						.setMessage("浇水管家任务系统重大升级将根据您所在的城市的温度以及环境信息为您推荐养护数据。为了确保数据的准确性请您创建组织并填写城市信息。")
						.setCancelable(false)
						.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						}).create();
				alertDialog.show();
				WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
				layoutParams.width = getResources().getDisplayMetrics().widthPixels-160;
				layoutParams.height = 650;
				alertDialog.getWindow().setAttributes(layoutParams);
				return;
			}else{
				// recommendValue must parse as an integer. A value of "3" with unit 日 shows
				// "推荐每3日循环一次" and sets loopTextViewStr to "3日".
				Integer zdfrequency = Integer.parseInt(botanyResponse.getRecommendValue());
				String zdfrequencyType = botanyResponse.getRecommendUnit();
				String recommendFertilization = botanyResponse.getRecommendFertilization();
				String habit = botanyResponse.getRemark();
				// Only 浇水任务 fills the recommendation fields. Other task types fall through to the
				// tail with whatever those fields already hold.
				if(taskTypeTextView.getText().toString().equals("浇水任务")){
					llTuijian.setVisibility(View.VISIBLE);
					tvTaskLoopNum.setText("推荐每"+zdfrequency+zdfrequencyType+"循环一次");
					loopTextViewStr=zdfrequency+zdfrequencyType;
					loopTypetuijian=zdfrequencyType;
					loopNumtuijian=String.valueOf(zdfrequency);
					tuijian=true;
					tv_recommendFertilization.setText(recommendFertilization);
					tv_habit.setText(habit);
				}
			}
		}else{
			llTuijian.setVisibility(View.GONE);
			tuijian=false;
			llManure.setVisibility(View.GONE);
			if(taskTypeTextView.getText().toString().equals("施肥任务")){
				loopTextView.setText("每1月");
			}
			return;
		}
		// With a recommendation, this tail adopts whatever loopTypetuijian and loopNumtuijian
		// currently hold, just as tapping tvCaiyong does, and marks the loop as recommended with
		// loopChoose "1".
		loopTextView.setText(loopTextViewStr);
		loopTextView.setTextColor(loopTextView.getResources().getColorStateList(R.color.today_background, null));
		iv_ai.setVisibility(View.VISIBLE);
		iv_shifeiai.setVisibility(View.VISIBLE);
		iv_habit.setVisibility(View.VISIBLE);
		loopType = loopTypetuijian;
		loopNum = loopNumtuijian;
		LoopPopupOption.loopChoose = "1";
		LoopPopupOption.tuijianloopNum = loopNum;
		llTuijian.setVisibility(View.GONE);
	}

	/**
	 * Builds a recommendation from botanyBean's own seasonal loop data instead of from
	 * botanyResponse. The guard checks botanyResponse, but the body reads botanyBean, which must
	 * then be non-null with a non-null image path.
	 */
	private void loopTuijianBak(){
		if(botanyResponse!=null&&botanyResponse.getId()!=null){
			LoopPopupOption.loopChoose = "3";
			LoopPopupOption.loopNum="1";
			if(taskTypeTextView.getText().toString().equals("施肥任务")){
				String manureContent=botanyBean.getManureContent();
				if(manureContent!=null&&!manureContent.equals("")){
					manureEditText.setText(manureContent);
					llManure.setVisibility(View.VISIBLE);
				}else{
					llManure.setVisibility(View.GONE);
				}
				LoopPopupOption.loopType="月";
			}else{
				LoopPopupOption.loopType="日";
				llManure.setVisibility(View.GONE);
			}
			botanyNameTextView.setText(botanyBean.getBotanyName());
			botanyName=botanyBean.getBotanyName();
			botanyId=botanyBean.getId();
			botanyImgurl.setVisibility(View.VISIBLE);
			if(botanyBean.getImgUrl().equals("")){
				botanyImgurl.setBackgroundResource(R.drawable.default_botany1);
			}else{
				imgurl=botanyBean.getImgUrl();
				Glide.with(getApplicationContext()).load("http://www.host.example"+botanyBean.getImgUrl()).into(botanyImgurl);
			}
			// getQuarter picks which seasonal column is read below.
			String quarter=getQuarter();
			Integer frequency=0;
			String frequencyType="";
			if(!currentUser.getCompanyName().equals("")){
				Map<String, String> param = new HashMap<>();
				param.put("botanyId",botanyBean.getId()+"");
				param.put("companyId",currentUser.getCompanyId()+"");
				if(taskTypeTextView.getText().toString().equals("浇水任务")){
					if(botanyBean.getBotanyWateringLoopCurrency()!=null){
						// Column choice: warmCompany null with warm 1 gives the warm column;
						// warmCompany null otherwise gives the plain one; warmCompany 1 gives warm
						// and 2 gives plain. Any other warmCompany leaves frequency at 0, so no
						// recommendation. For example, warm 1, warmCompany null and a July month
						// read getTwoQuarterWarm.
						if(warmCompany==null&&warm!=null&&warm==1){
							if(quarter.equals("firstQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getFirstQuarterWarm();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getFirstQuarterUnitWarm();
							}else if(quarter.equals("twoQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getTwoQuarterWarm();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getTwoQuarterUnitWarm();
							}else if(quarter.equals("threeQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getThreeQuarterWarm();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getThreeQuarterUnitWarm();
							}else if(quarter.equals("fourQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getFourQuarterWarm();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getFourQuarterUnitWarm();
							}
						}else if(warmCompany==null){
							if(quarter.equals("firstQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getFirstQuarter();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getFirstQuarterUnit();
							}else if(quarter.equals("twoQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getTwoQuarter();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getTwoQuarterUnit();
							}else if(quarter.equals("threeQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getThreeQuarter();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getThreeQuarterUnit();
							}else if(quarter.equals("fourQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getFourQuarter();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getFourQuarterUnit();
							}
						}else if(warmCompany!=null&&warmCompany==1){
							if(quarter.equals("firstQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getFirstQuarterWarm();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getFirstQuarterUnitWarm();
							}else if(quarter.equals("twoQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getTwoQuarterWarm();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getTwoQuarterUnitWarm();
							}else if(quarter.equals("threeQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getThreeQuarterWarm();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getThreeQuarterUnitWarm();
							}else if(quarter.equals("fourQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getFourQuarterWarm();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getFourQuarterUnitWarm();
							}
						}else if(warmCompany!=null&&warmCompany==2){
							if(quarter.equals("firstQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getFirstQuarter();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getFirstQuarterUnit();
							}else if(quarter.equals("twoQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getTwoQuarter();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getTwoQuarterUnit();
							}else if(quarter.equals("threeQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getThreeQuarter();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getThreeQuarterUnit();
							}else if(quarter.equals("fourQuarter")){
								frequency=botanyBean.getBotanyWateringLoopCurrency().getFourQuarter();
								frequencyType=botanyBean.getBotanyWateringLoopCurrency().getFourQuarterUnit();
							}
						}
					}
				}else if(taskTypeTextView.getText().toString().equals("施肥任务")){
					// For 施肥任务 with a company, the recommendation comes later from
					// getFertilizerLoop. This method does not wait and runs its tail before that
					// reply.
					getFertilizerLoop(param);
				}
			}else{
				// Without a company, watering reads the plain seasonal columns. Fertilising uses
				// the plant's manure frequency and writes it straight into loopType and loopNum
				// rather than into the recommendation fields.
				if(botanyBean.getBotanyWateringLoopCurrency()!=null){
					if(quarter.equals("firstQuarter")){
						frequency=botanyBean.getBotanyWateringLoopCurrency().getFirstQuarter();
						frequencyType=botanyBean.getBotanyWateringLoopCurrency().getFirstQuarterUnit();
					}else if(quarter.equals("twoQuarter")){
						frequency=botanyBean.getBotanyWateringLoopCurrency().getTwoQuarter();
						frequencyType=botanyBean.getBotanyWateringLoopCurrency().getTwoQuarterUnit();
					}else if(quarter.equals("threeQuarter")){
						frequency=botanyBean.getBotanyWateringLoopCurrency().getThreeQuarter();
						frequencyType=botanyBean.getBotanyWateringLoopCurrency().getThreeQuarterUnit();
					}else if(quarter.equals("fourQuarter")){
						frequency=botanyBean.getBotanyWateringLoopCurrency().getFourQuarter();
						frequencyType=botanyBean.getBotanyWateringLoopCurrency().getFourQuarterUnit();
					}
				}
				if(taskTypeTextView.getText().toString().equals("施肥任务")){
					if(botanyBean.getManureFrequency()!=null&& botanyBean.getManureFrequency()>0){
						llTuijian.setVisibility(View.VISIBLE);
						tvTaskLoopNum.setText("推荐每"+botanyBean.getManureFrequency()+botanyBean.getManureFrequencyType()+"循环一次");
						loopTextViewStr=botanyBean.getManureFrequency()+botanyBean.getManureFrequencyType();
						loopType=botanyBean.getManureFrequencyType();
						loopNum=String.valueOf(botanyBean.getManureFrequency());
						tuijian=true;
					}else{
						llTuijian.setVisibility(View.GONE);
						tuijian=false;
					}
				}
			}
			if(taskTypeTextView.getText().toString().equals("浇水任务")){
				// A non-zero watering frequency becomes the recommendation; a null or zero one
				// hides the bar and clears tuijian.
				if(botanyBean.getBotanyWateringLoopCurrency()!=null&&frequency!=null&&frequency!=0){
					llTuijian.setVisibility(View.VISIBLE);
					tvTaskLoopNum.setText("推荐每"+frequency+frequencyType+"循环一次");
					loopTextViewStr=frequency+frequencyType;
					loopTypetuijian=frequencyType;
					loopNumtuijian=String.valueOf(frequency);
					tuijian=true;
				}else{
					llTuijian.setVisibility(View.GONE);
					tuijian=false;
				}
			}
		}else{
			llTuijian.setVisibility(View.GONE);
			tuijian=false;
			llManure.setVisibility(View.GONE);
			if(taskTypeTextView.getText().toString().equals("施肥任务")){
				loopTextView.setText("每1月");
			}
		}
		// As in loopTuijian, the tail copies the recommendation fields into the loop sent and
		// marks loopChoose "1", whichever branch ran above.
		loopTextView.setText(loopTextViewStr);
		loopTextView.setTextColor(loopTextView.getResources().getColorStateList(R.color.today_background, null));
		iv_ai.setVisibility(View.VISIBLE);
		iv_shifeiai.setVisibility(View.VISIBLE);
		iv_habit.setVisibility(View.VISIBLE);
		loopType = loopTypetuijian;
		loopNum = loopNumtuijian;
		LoopPopupOption.loopChoose = "1";
		LoopPopupOption.tuijianloopNum = loopNum;
		llTuijian.setVisibility(View.GONE);
	}

	//施肥任务时
	private void getFertilizerLoop(Map<String, String> param) {
		// Reads the first FertilizerLoopDO and takes the current quarter's count and unit. If that
		// count is null or zero, or the list is empty, it falls back to botanyBean's manure
		// frequency, and otherwise hides the bar. Results go straight into loopType and loopNum,
		// so they are sent without a separate adopt step. A null first element changes nothing.
		LoopManager.getFertilizerLoopList(0, param, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestId, int resultCode, String resultData) {
				System.out.println("查询植物列表========="+resultData);
				try {
					com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultData);
					String listStr = object.getString("data");
					List<FertilizerLoopDO> listTemp = JSON.parseArray(listStr,FertilizerLoopDO.class);
					List<FertilizerLoopDO> list = listTemp == null ? new ArrayList<>() : listTemp;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							String quarter=getQuarter();
							Integer frequency=0;
							String frequencyType="";
							if(list.size()>0){
								FertilizerLoopDO fl = list.get(0);
								if(fl!=null){
									if(quarter.equals("firstQuarter")){
										frequency=fl.getFirstQuarter();
										frequencyType=fl.getFirstQuarterUnit();
									}else if(quarter.equals("twoQuarter")){
										frequency=fl.getTwoQuarter();
										frequencyType=fl.getTwoQuarterUnit();
									}else if(quarter.equals("threeQuarter")){
										frequency=fl.getThreeQuarter();
										frequencyType=fl.getThreeQuarterUnit();
									}else if(quarter.equals("fourQuarter")){
										frequency=fl.getFourQuarter();
										frequencyType=fl.getFourQuarterUnit();
									}
									if(frequency!=null&&frequency!=0){
										llTuijian.setVisibility(View.VISIBLE);
										tvTaskLoopNum.setText("推荐每"+frequency+frequencyType+"循环一次");
										loopTextViewStr=frequency+frequencyType;
										loopType=frequencyType;
										loopNum=String.valueOf(frequency);
										tuijian=true;
									}else if(botanyBean.getManureFrequency()!=null&& botanyBean.getManureFrequency()>0){
										llTuijian.setVisibility(View.VISIBLE);
										tvTaskLoopNum.setText("推荐每"+botanyBean.getManureFrequency()+botanyBean.getManureFrequencyType()+"循环一次");
										loopTextViewStr=botanyBean.getManureFrequency()+botanyBean.getManureFrequencyType();
										loopType=botanyBean.getManureFrequencyType();
										loopNum=String.valueOf(botanyBean.getManureFrequency());
										tuijian=true;
									}else{
										llTuijian.setVisibility(View.GONE);
										tuijian=false;
									}
								}
							}else{
								if(botanyBean.getManureFrequency()!=null&& botanyBean.getManureFrequency()>0){
									llTuijian.setVisibility(View.VISIBLE);
									tvTaskLoopNum.setText("推荐每"+botanyBean.getManureFrequency()+botanyBean.getManureFrequencyType()+"循环一次");
									loopTextViewStr=botanyBean.getManureFrequency()+botanyBean.getManureFrequencyType();
									loopType=botanyBean.getManureFrequencyType();
									loopNum=String.valueOf(botanyBean.getManureFrequency());
									tuijian=true;
								}else{
									llTuijian.setVisibility(View.GONE);
									tuijian=false;
								}
							}
						}
					});
				} catch (JSONException e) {e.printStackTrace();}
			}
			@Override
			public void onHttpError(int requestId, Exception e) {}
		});
	}

	/**
	 * Counts the company's tasks of this type in mode "1" and hands the count and currentGrade to
	 * getProductDetail. A null grade is turned into 1 first. A failed request does nothing, so the
	 * tap has no effect.
	 */
	private void getTaskList() {
		User currentUser = UserApplication.getInstance().getCurrentUser();
		Map<String, String> param = new HashMap<>();
		param.put("taskMode","1");
		param.put("companyId",String.valueOf(currentUser.getCompanyId()));
		param.put("taskType",taskType);
		BotanyTaskManager.getTaskList(0, param, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestId, int resultCode, String resultData) {
				System.out.println("查询进行中的任务列表========="+resultData);
				try {
					com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultData);
					String listStr = object.getString("data");
					List<BotanyTaskDO> listTemp = JSON.parseArray(listStr,BotanyTaskDO.class);
					List<BotanyTaskDO> list = listTemp == null ? new ArrayList<>() : listTemp;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							int taskNum = list.size();
							if(currentGrade==null){
								currentGrade=1L;
							}
							getProductDetail(currentGrade.intValue(),taskNum);
						}
					});
				} catch (JSONException e) {e.printStackTrace();}
			}
			@Override
			public void onHttpError(int requestId, Exception e) {}
		});
	}

	/**
	 * The id is the grade used as the product id, and taskLimit must be "不限" or an integer string.
	 * Add mode continues when the limit is unlimited or above the count; a limit of "5" with 5
	 * tasks fails, since 5 > 5 is false. Update mode always continues to checkParam("1").
	 */
	private void getProductDetail(int id,int taskNum) {
		ProductManager.getProductDetail(0, id, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestId, int resultCode, String resultData) {
				System.out.println("查询产品详情========="+resultData);
				try {
					com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultData);
					String str = object.getString("data");
					ProductGradeDO productGradeTemp = JSON.parseObject(str,ProductGradeDO.class);
					ProductGradeDO productGrade = productGradeTemp == null ? new ProductGradeDO() : productGradeTemp;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							String taskLimit = productGrade.getTaskLimit();
							if(type.equals("add")){
								if(taskLimit.equals("不限")||Integer.parseInt(taskLimit)>taskNum){
									checkParam("1");
								}else{
									// At the limit, role "1" is offered UserRechargeListActivity
									// and any other non-empty role gets a notice. A user with no
									// role is offered CompanyManageActivity with status "add".
									if(currentUser.getRole()!=null&&!currentUser.getRole().equals("")){
										if(currentUser.getRole().equals("1")){
											AlertDialog alertDialog = new AlertDialog.Builder(CreateTaskActivity.this, R.style.myDialog1)
													.setTitle("提示")
													.setMessage("任务已达上限，升级后可继续添加")
													.setCancelable(false)
													.setPositiveButton("去升级", new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog, int which) {
															Intent intent = new Intent(getApplicationContext(), UserRechargeListActivity.class);
															startActivity(intent);
															dialog.cancel();
														}
													}).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog, int which) {
															dialog.cancel();
														}
													}).create();
											alertDialog.show();
											android.view.WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
											layoutParams.width = getResources().getDisplayMetrics().widthPixels-160;
											layoutParams.height = 550;
											alertDialog.getWindow().setAttributes(layoutParams);
										}else{
											AlertDialog alertDialog = new AlertDialog.Builder(CreateTaskActivity.this, R.style.myDialog1)
													.setTitle("提示")
													.setMessage("任务已达上限,请联系管理员进行升级")
													.setCancelable(false)
													.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog, int which) {
														}
													}).create();
											alertDialog.show();
											android.view.WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
											layoutParams.width = getResources().getDisplayMetrics().widthPixels-160;
											layoutParams.height = 550;
											alertDialog.getWindow().setAttributes(layoutParams);
										}
									}else{
										AlertDialog alertDialog = new AlertDialog.Builder(CreateTaskActivity.this, R.style.myDialog1)
												.setTitle("提示")
												.setMessage("任务已达上限，创建组织后可继续添加")
												.setCancelable(false)
												.setPositiveButton("去创建", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {
														Intent intent = new Intent(getApplicationContext(), CompanyManageActivity.class);
														intent.putExtra("status","add");
														startActivity(intent);
														dialog.cancel();
													}
												}).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {
														dialog.cancel();
													}
												}).create();
										alertDialog.show();
										android.view.WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
										layoutParams.width = getResources().getDisplayMetrics().widthPixels-160;
										layoutParams.height = 550;
										alertDialog.getWindow().setAttributes(layoutParams);
									}
								}
							}else{
								checkParam("1");
							}
						}
					});
				} catch (JSONException e) {e.printStackTrace();}
			}
			@Override
			public void onHttpError(int requestId, Exception e) {}
		});
	}

	/**
	 * Shows the project type row only for a non-empty list. Add mode preselects the first entry;
	 * edit mode keeps the stored id and name from initData.
	 */
	private void initTaskType() {
		Map<String, String> param = new HashMap<>();
		param.put("companyId",String.valueOf(currentUser.getCompanyId()));
		TaskProjectTypeManager.getCompanyProjectTypeList(0, param, new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestId, int resultCode, String resultData) {
				System.out.println("查询任务类型========="+resultData);
				try {
					com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultData);
					String listStr = object.getString("data");
					List<TaskProjectTypeDO> list = JSON.parseArray(listStr,TaskProjectTypeDO.class);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(list!=null&&list.size()>0){
								ll_project_type.setVisibility(View.VISIBLE);
								projectTypeDOList = list;
								if(type.equals("add")){
									projectTypeView.setText(list.get(0).getProjectName());
									projectTypeId = list.get(0).getId();
								}
							}else{
								ll_project_type.setVisibility(View.GONE);
							}
						}
					});
				} catch (JSONException e) {e.printStackTrace();}
			}
			@Override
			public void onHttpError(int requestId, Exception e) {}
		});
	}

	/**
	 * Calendar.MONTH counts from 0. Months 3–4 (April–May) give firstQuarter, 5–8 (June–September)
	 * twoQuarter, 9 (October) threeQuarter, and every other month, November to March, fourQuarter.
	 * July is month 6, so it maps to twoQuarter. The current month comes from the device's default
	 * calendar.
	 */
	private String getQuarter(){
		Calendar calendar = Calendar.getInstance();
		int month = calendar.get(Calendar.MONTH);
        String quarter="";
		if(month>=3&&month<=4){
			quarter="firstQuarter";
        }else if(month>=5&&month<=8){
			quarter="twoQuarter";
        }else if((month==9)){
			quarter="threeQuarter";
        }else{
			quarter="fourQuarter";
        }
		System.out.println("当前季度为"+quarter+"季度");
		return quarter;
	}

	/**
	 * Lets the user pick one image and shows it at once from getPath. It then uploads the file at
	 * getRealPath; the result list must hold at least one entry.
	 */
	private void photoAndAll(ImageView ivImage){
			PictureSelector.create(this)
					.openGallery(SelectMimeType.ofImage())
					.setImageEngine(GlideEngine.createGlideEngine())
					.setMaxSelectNum(1)
					.forResult(new OnResultCallbackListener<LocalMedia>() {
						@Override
						public void onResult(ArrayList<LocalMedia> result) {
							Log.e("leo","图片路径"+result.get(0).getPath());
							Log.e("leo","绝对路径"+result.get(0).getRealPath());
							Glide.with(CreateTaskActivity.this).load(result.get(0).getPath()).into(ivImage);
							imageUpLoad(result.get(0).getRealPath());
						}
						@Override
						public void onCancel() {}

					});

	}

	//图片上传
	public void imageUpLoad(String path){
		// imgurl is replaced only when the reply's code is 200. On any other code or on error it
		// keeps its previous value, even though the new picture is already shown.
		FileUploadManager.fileUpload(path,0,new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestId, int resultCode, String resultData) {
				System.out.println("resultData==========="+resultData);
				JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(resultData);
				Integer code = Integer.valueOf(jsonObject.getString("code"));
				if (code == 200) {
					imgurl = jsonObject.getString("data");
				}
			}

			@Override
			public void onHttpError(int requestId, Exception error) {}
		});
	}

	/**
	 * Stores the company's VIP grade, warm and warmCompany on the UI thread. A reply without data
	 * gives an empty CompanyDO, whose null grade getTaskList turns back into 1.
	 */
	private void getCompanyDetail() {
		CompanyManager.getCompanyDetail(0, currentUser.getCompanyId(), new OnHttpResponseUserListener() {
			@Override
			public void onHttpSuccess(int requestId, int resultCode, String resultData) {
				System.out.println("查询企业详情========="+resultData);
				try {
					String str = JSON.parseObject(resultData).getString("data");
					CompanyDO companyTemp = JSON.parseObject(str,CompanyDO.class);
					CompanyDO companyDO = companyTemp == null ? new CompanyDO() : companyTemp;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							currentGrade = companyDO.getVipGrade();
							warm = companyDO.getWarm();
							warmCompany=companyDO.getWarmCompany();
						}
					});
				} catch (JSONException e) {e.printStackTrace();}
			}
			@Override
			public void onHttpError(int requestId, Exception e) {}
		});
	}

	//图片权限
	private void getLoginPopupInfo() {
		// Only a positive answer in the popup requests the storage permission; a negative one does
		// nothing further.
		PicEmpowerPopupOption picEmpowerPopupOption = new PicEmpowerPopupOption(this, new PicEmpowerPopupOption.onPopupWindowItemClickListener() {
			@Override
			public void onItemClick(boolean flag) {
				if (flag) {
					ActivityCompat.requestPermissions(CreateTaskActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
				}
			}
		});
		picEmpowerPopupOption.setColors();
		picEmpowerPopupOption.showPopupWindow();
	}
	/**
	 * Ties the permission request in getLoginPopupInfo to the check in onRequestPermissionsResult.
	 */
	private static Integer REQUEST_CODE = 100;
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 判断权限结果
		if (requestCode == REQUEST_CODE && grantResults.length > 0) {
			// 如果权限已经授权，可以执行相关操作
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Only the first grant result is checked. If granted, the gallery opens for
				// botanyImgurl; a denial does nothing.
				photoAndAll(botanyImgurl);
			}
		}
	}
}
