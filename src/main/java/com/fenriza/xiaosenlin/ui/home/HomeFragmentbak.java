/*
 * Builds a home screen for plant-care tasks. After the logged-in user is refreshed from the
 * server, it shows either an organization card or a prompt to create one, today's task counters, a
 * task list that can be filtered by project type, and an unread-notice badge. onCreateView wires
 * the click handlers in init, then getUserInfo logs in and calls initData, which starts
 * independent HTTP requests. Each callback parses the reply's "data" or "code" field with fastjson
 * and posts its view work through runOnUiThread. currentUser and noticeNum are shared by most
 * handlers, and the startup popups and version check are gated by the application-wide isExit
 * flag, which onDestroyView clears.
 */
package com.fenriza.xiaosenlin.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.heytap.msp.push.HeytapPushManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vivo.push.PushClient;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.task.BotanyTaskDetailActivity;
import com.fenriza.xiaosenlin.activity.task.CreateTaskActivity;
import com.fenriza.xiaosenlin.activity.task.TaskHomeListActivity;
import com.fenriza.xiaosenlin.activity.task.TaskMyListActivity;
import com.fenriza.xiaosenlin.activity.user.AddCompanyActivity;
import com.fenriza.xiaosenlin.activity.user.CompanyManageActivity;
import com.fenriza.xiaosenlin.activity.user.NoviceGuidanceActivity;
import com.fenriza.xiaosenlin.activity.user.UserCompanyActivity;
import com.fenriza.xiaosenlin.activity.user.UserNoticeActivity;
import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;
import com.fenriza.xiaosenlin.adapter.HomeTaskProjectTypeAdaper;
import com.fenriza.xiaosenlin.adapter.TaskAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.databinding.FragmentHomeBinding;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.AppSettingManager;
import com.fenriza.xiaosenlin.manager.BotanyManager;
import com.fenriza.xiaosenlin.manager.BotanyTaskManager;
import com.fenriza.xiaosenlin.manager.CompanyManager;
import com.fenriza.xiaosenlin.manager.CustomerHelpManager;
import com.fenriza.xiaosenlin.manager.NoticeActivityManager;
import com.fenriza.xiaosenlin.manager.NoticeActivityRecordManager;
import com.fenriza.xiaosenlin.manager.NoticeCuibanManager;
import com.fenriza.xiaosenlin.manager.NoticeTaskManager;
import com.fenriza.xiaosenlin.manager.NoticeUpgradeManager;
import com.fenriza.xiaosenlin.manager.TaskProjectTypeManager;
import com.fenriza.xiaosenlin.manager.UserManager;
import com.fenriza.xiaosenlin.model.AppSettingDO;
import com.fenriza.xiaosenlin.model.BotanyDO;
import com.fenriza.xiaosenlin.model.BotanyTaskDO;
import com.fenriza.xiaosenlin.model.CompanyDO;
import com.fenriza.xiaosenlin.model.NoticeActivityRecordDO;
import com.fenriza.xiaosenlin.model.NoticeUpgradeDO;
import com.fenriza.xiaosenlin.model.TaskProjectTypeDO;
import com.fenriza.xiaosenlin.model.TaskTypeStatistics;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.AdDialog;
import com.fenriza.xiaosenlin.util.BadgeUtil;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.JSON;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.PopupWindow.ActivationPopupOption;
import com.fenriza.xiaosenlin.util.ShortcutBadger;
import com.fenriza.xiaosenlin.util.SideBar.bean.BotanyBean;
import com.fenriza.xiaosenlin.util.ToastUtil;
import com.fenriza.xiaosenlin.util.app.NotificationUtil;
import com.fenriza.xiaosenlin.util.push.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View references are copied out of binding once in init and held in the fields below, so request
 * callbacks write to these fields instead of going back through binding.
 */
public class HomeFragmentbak extends Fragment {
    private FragmentHomeBinding binding;
    private RelativeLayout isCompany, infoTips;
    private LinearLayout noCompany;
    /**
     * Read by nearly every handler and request builder. getUserInfo sets it from the application
     * cache before any request is sent, and a successful login reply replaces it.
     */
    private User currentUser;
    private TextView mybotanyNum;
    private TextView tvCompanyName;
    private ImageView ivCompanyGrade;
    private TextView tvCompanyTime;
    private RecyclerView recyclerView;
    private LinearLayout lltishixinxi, wuTaskTextView;
    private LinearLayout llMemberManage, llShuaxin;
    private ImageView ivRefresh, ivGotowechat;
    private TextView wateringDayNum, wateringDayFinishNum, yuqiDayNum;
    /**
     * Filled by getMyBotanyByTask; its size is added to the other plant list's size for the plant
     * counter.
     */
    private List<BotanyDO> myBoyantList = new ArrayList<>();
    private Activity activity;
    /**
     * Running unread total shared by the counter callbacks. getNoticeNum resets it, and it is only
     * changed inside runOnUiThread blocks.
     */
    private int noticeNum = 0;
    /**
     * Copied from the host activity's intent in init. It is null when the extra is absent, which
     * initData checks before comparing.
     */
    private String addCompanyStatus = "";
    private RecyclerView recyclerTaskType;
    private LinearLayout guidanceLl;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The two translucent flags let the layout draw behind the status and navigation bars. The
        // KITKAT check guards the API level that introduced them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // binding must exist before init, which reads every view from it. activity is captured
        // here so callbacks can post to the UI thread without calling getActivity again.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        activity = getActivity();
        CoordinatorLayout root = binding.getRoot();
        // init only wires listeners and registers the result launcher. getUserInfo then sets
        // currentUser synchronously, so it is already set when any queued click reaches a listener
        // that reads it.
        init();
        getUserInfo();
        return root;
    }

    /**
     * Replaced by a new adapter each time getTaskList receives a non-empty list. An empty reply
     * keeps the old instance but hides the list.
     */
    private TaskAdaper mTaskAdaper;

    /**
     * Caches views from binding and attaches click handlers. The result launcher is also
     * registered here, while the fragment is still being created, which registerForActivityResult
     * requires.
     */
    private void init() {
        // May be null when the activity was started without this extra.
        addCompanyStatus = activity.getIntent().getStringExtra("addCompanyStatus");
        isCompany = binding.isCompany;
        noCompany = binding.noCompany;
        LinearLayout llMyBotany = binding.llMyBotany;
        LinearLayout llTodaywei = binding.llTodaywei;
        LinearLayout llTodayyi = binding.llTodayyi;
        LinearLayout llTodayyuqi = binding.llTodayyuqi;
        mybotanyNum = binding.mybotanyNum;
        wateringDayFinishNum = binding.wateringDayFinishNum;
        wateringDayNum = binding.wateringDayNum;
        yuqiDayNum = binding.yuqiDayNum;
        tvCompanyName = binding.tvCompanyName;
        ivCompanyGrade = binding.ivCompanyGrade;
        tvCompanyTime = binding.tvCompanyTime;
        lltishixinxi = binding.lltishixinxi;
        recyclerView = binding.recyclerView;
        recyclerTaskType = binding.recyclerTaskType;
        wuTaskTextView = binding.wuTaskTextView;
        llShuaxin = binding.llShuaxin;
        ivRefresh = binding.ivRefresh;
        ivGotowechat = binding.ivGotowechat;
        llMemberManage = binding.llMemberManage;
        guidanceLl = binding.guidanceLl;
        // Only role "1" may enter the recharge list. "1".equals keeps a null role from throwing
        // and sends it to the no-permission toast.
        lltishixinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(currentUser.getRole())) {
                    Intent intent = new Intent(getContext(), UserRechargeListActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(activity, "没有权限，请联系管理员");
                }
            }
        });
        infoTips = binding.infoTips;
        llMyBotany.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TaskMyListActivity.class);
                startActivity(intent);
            }
        });
        // The three counter tiles open the same list activity and differ only in the "type" extra,
        // which is the only thing telling that screen which counter was tapped.
        llTodaywei.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TaskHomeListActivity.class);
                intent.putExtra("type", "今日待浇水");
                startActivity(intent);
            }
        });
        llTodayyi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TaskHomeListActivity.class);
                intent.putExtra("type", "今日已浇水");
                startActivity(intent);
            }
        });
        llTodayyuqi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TaskHomeListActivity.class);
                intent.putExtra("type", "今日已逾期");
                startActivity(intent);
            }
        });
        // Reachable only while this card is visible, which initData allows when the user has no
        // organization. It opens CompanyManageActivity with status "add".
        noCompany.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CompanyManageActivity.class);
                intent.putExtra("status", "add");
                startActivity(intent);
            }
        });
        // Same role gate as the recharge tile: only role "1" opens the member screen.
        isCompany.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ("1".equals(currentUser.getRole())) {
                    Intent intent = new Intent(getContext(), UserCompanyActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(activity, "没有权限，请联系管理员");
                }
            }
        });
        // Goes through intentActivityResultLauncher rather than startActivity so the callback
        // registered below can refresh the badge when the notice screen returns. The field is read
        // at click time, so it is already assigned even though registration comes later in init.
        infoTips.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserNoticeActivity.class);
                intentActivityResultLauncher.launch(intent);
            }
        });
        binding.createTaskButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty company name means no organization, and getCompanyName must be non-null
                // for this check. Without an organization only an informational dialog appears.
                // Grade 0 opens the activation popup, and any other grade opens CreateTaskActivity
                // in add mode.
                if (currentUser.getCompanyName().equals("")) {
                    AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.myDialog1)
                            .setTitle("提示")
                            .setMessage("浇水管家任务系统重大升级将根据您所在的城市的温度以及环境信息为您推荐养护数据。为了确保数据的准确性请您创建组织并填写城市信息。")
                            .setCancelable(false)
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            })
                            .create();
                    dialog.show();
                    // The size is applied after show(), once the dialog window exists. The width
                    // leaves 160 px of total margin, so a 1080-px-wide screen gives 920 px. The
                    // height is a fixed 650 px whatever the screen density.
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.width = getResources().getDisplayMetrics().widthPixels - 160;
                    params.height = 650;
                    dialog.getWindow().setAttributes(params);
                } else {
                    // getVipGrade returns a boxed value that is unboxed here. getUserInfo replaces
                    // a null grade with 1 for a user loaded by a successful login.
                    if (currentUser.getVipGrade() == 0) {
                        getActivationPopupInfo();
                    } else {
                        Intent intent = new Intent(activity, CreateTaskActivity.class);
                        intent.putExtra("type", "add");
                        startActivity(intent);
                    }
                }
            }
        });
        // The unread count is refreshed only when the result carries both an Intent and RESULT_OK.
        // A result without an Intent, such as a back press where the screen set none, leaves the
        // badge unchanged.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        System.out.println("result=====" + result);
                        if (result.getData() != null){
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                getNoticeNum();
                            }
                        }
                    }
                });
        llShuaxin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The linear interpolator keeps the rotation speed constant. The toast appears
                // right after initData starts its requests, so it shows before any reply arrives.
                Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);
                loadAnimation.setInterpolator(new LinearInterpolator());
                ivRefresh.startAnimation(loadAnimation);
                initData();
                ToastUtil.showToast(getActivity(), "数据已刷新");
            }
        });
        // isExit gates the one-time startup prompts. onDestroyView clears it, so a view created
        // afterwards skips this block while the flag stays false.
        if (UserApplication.getInstance().isExit()) {
            boolean notifyEnabled = NotificationUtil.isNotifyEnabled(getContext());
            if (!notifyEnabled) {
                // Opened only when notifications are off for the app. The positive button opens
                // system settings and the negative button just cancels.
                AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.myDialog1)
                        .setTitle("提示")
                        .setMessage("当前消息通知未开启，无法接收任务通知！")
                        .setCancelable(false)
                        .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent();
                                // Picks one of three routes by API level. API 26 and above use the
                                // documented package extra to reach the app's notification page.
                                // API 21 to 25 pass the package and uid under plain string keys.
                                // Older releases fall back to the app details page.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    //这种方式可以直接跳转到该应用的通知设置页
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
                                } else if (Build.VERSION.SDK_INT >= 21) {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra("app_package", getContext().getPackageName());
                                    intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
                                } else {
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                                }
                                // The settings screen is started from getContext() with NEW_TASK,
                                // so it opens in its own task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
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
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // Same sizing rule as the create-task dialog, with a fixed height of 550 px
                // instead of 650.
                params.width = getResources().getDisplayMetrics().widthPixels - 160;
                params.height = 550;
                dialog.getWindow().setAttributes(params);

            }
        }
        // With an organization, role "1" opens member management and other roles get the
        // no-permission toast. Without one, the tile opens AddCompanyActivity instead.
        llMemberManage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!currentUser.getCompanyName().equals("")) {
                    if ("1".equals(currentUser.getRole())) {
                        Intent intent = new Intent(getContext(), UserCompanyActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(activity, "没有权限，请联系管理员");
                    }
                } else {
                    Intent intent2 = new Intent(getContext(), AddCompanyActivity.class);
                    startActivity(intent2);
                }
            }
        });
        guidanceLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NoviceGuidanceActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reloads the whole screen from currentUser. It is called from the login callback, the refresh
     * tile and the task adapter's check listener, so the view work is posted to the UI thread. The
     * request methods at the end run directly on the calling thread, and each posts its own UI
     * update, so their order is not a dependency.
     */
    private void initData() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (UserApplication.getInstance().isExit()) {
                    int i = UserApplication.getInstance().getDanceNum();
                    // getDanceNum counts guidance popups, and each showing passes i + 1 to
                    // isDanceNum. Starting from 0, the popup appears at counts 0, 1 and 2 and
                    // stops once the count reaches 3.
                    if (i < 3) {
                        final AdDialog dialog = new AdDialog(activity, "http://www.app.example/apk/popup_guidance.png", "guidance", "");
                        dialog.show();
                        UserApplication.getInstance().isDanceNum(i + 1);
                    }
                }
                // When the activity was opened with the marker value, the extra on the activity's
                // intent is overwritten with an empty string, so a later init reads "" instead.
                // The addCompanyStatus field itself keeps its old value.
                if (addCompanyStatus != null) {
                    if (addCompanyStatus.equals("addCompanyStatus")) {
                        activity.getIntent().putExtra("addCompanyStatus", "");
                    }
                }
                // Without an organization, the type bar is hidden and tasks load unfiltered with
                // an empty projectTypeId. With one, the company card is filled and initTaskType
                // picks the first type and loads its tasks.
                if (currentUser.getCompanyName().equals("")) {
                    isCompany.setVisibility(View.GONE);
                    noCompany.setVisibility(View.VISIBLE);
                    ivCompanyGrade.setBackgroundResource(R.drawable.vip0);
                    recyclerTaskType.setVisibility(View.GONE);
                    Map<String, String> map = new HashMap<>();
                    // endData is the current date string followed by 23:59:59, the last second of
                    // the current day.
                    String currentDateStr = DateTimeUtil.getCurrentDateStr() + " 23:59:59";
                    map.put("endData", currentDateStr);
                    map.put("projectTypeId", "");
                    getTaskList(map);
                } else {
                    isCompany.setVisibility(View.VISIBLE);
                    noCompany.setVisibility(View.GONE);
                    getCompanyDetail(currentUser.getCompanyId());
                    recyclerTaskType.setVisibility(View.VISIBLE);
                    initTaskType();
                }
            }
        });
        // This listener is set again on every initData call and replaces the previous one.
        // String.valueOf on the boxed grade gives "0" only for zero, while a null grade becomes
        // "null" and passes the check.
        ivCompanyGrade.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!String.valueOf(currentUser.getVipGrade()).equals("0") && !
                        currentUser.getCompanyName().equals("")) {
                    Intent intent = new Intent(getContext(), UserRechargeListActivity.class);
                    startActivity(intent);
                }
            }
        });
        ivGotowechat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds the launch request with the IWXAPI returned by WXAPIFactory. The request
                // names the mini program, the page path and the release build type, and sendReq
                // hands it off.
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "MINI_PROGRAM_ID";
                req.path = "/pages/index/index";//拉起小程序页面的路径
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        });
        // initTask fills the three day counters and findFZTaskList sets the plant counter. The
        // four calls after them handle the badge, the notice popups, the upgrade popups and the
        // version check.
        initTask();
        //查询放置任务
        findFZTaskList();
        //查询未读催办总数
        getNoticeNum();
        //查询是否有催办通知
        getNoticeActivityRecordList();
        //查询升级通知
        getNoticeUpgradeList();
        //检测更新
        updateVersion();
    }

    private void getCompanyDetail(int companyId) {
        CompanyManager.getCompanyDetail(0, companyId, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                System.out.println("查询企业详情=========" + data);
                try {
                    // The reply's "data" field holds the company object. A null result draws
                    // nothing, so the card keeps its previous contents.
                    JSONObject object = JSON.parseObject(data);
                    String jData = object.getString("data");
                    CompanyDO finalCompanyDO = JSON.parseObject(jData, CompanyDO.class);
                    if (finalCompanyDO == null) {
                        new CompanyDO();
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvCompanyName.setText(finalCompanyDO.getCompanyName());
                                // daySub is the day difference DateTimeUtil.getDaySub gives
                                // between today and the company's end time. The expiry messages
                                // below print it as is.
                                long daySub = DateTimeUtil.getDaySub(DateTimeUtil.getCurrentDateStr(), finalCompanyDO.getEndTime());
                                Long vipGrade = finalCompanyDO.getVipGrade();
                                Long preVipGrade = finalCompanyDO.getPreVipGrade();
                                // The renewal tip shows only when daySub is between 1 and 3
                                // inclusive and the grade is above 0; for example, a difference of
                                // 2 with grade 3 shows it. This class never hides it again.
                                // vipGrade is a boxed Long unboxed by these comparisons, so the
                                // reply must include it.
                                if (daySub <= 3 && daySub >= 1 && vipGrade > 0) {
                                    lltishixinxi.setVisibility(View.VISIBLE);
                                }
                                // Grades 1 to 8 each select their own drawable, and grades 2 to 8
                                // also write the expiry text using daySub. Grade 1 leaves
                                // tvCompanyTime unchanged, as does any grade outside 1 to 8, which
                                // falls back to the vip0 drawable.
                                if (vipGrade == 1) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip1);
                                } else if (vipGrade == 2) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip2);
                                    tvCompanyTime.setText( "达人版将于" + daySub + "天后到期，请及时处理");
                                } else if (vipGrade == 3) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip3);
                                    tvCompanyTime.setText("VIP1" + "将于" + daySub + "天后到期，请及时处理");
                                } else if (vipGrade == 4) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip4);
                                    tvCompanyTime.setText( "VIP2" + "将于" + daySub + "天后到期，请及时处理");
                                } else if (vipGrade == 5) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip5);
                                    tvCompanyTime.setText( "VIP3" + "将于" + daySub + "天后到期，请及时处理");
                                } else if (vipGrade == 6) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip6);
                                    tvCompanyTime.setText( "VIP4" + "将于" + daySub + "天后到期，请及时处理");
                                } else if (vipGrade == 7) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip7);
                                    tvCompanyTime.setText( "VIP5" + "将于" + daySub + "天后到期，请及时处理");
                                } else if (vipGrade == 8) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip8);
                                    tvCompanyTime.setText("VIP体验版" + "将于" + daySub + "天后到期，请及时处理");
                                } else {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip0);
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    /**
     * Requests the plant list with "2" and an empty filter map. It hands the parsed list to
     * getMyBotanyByTask so the two counts can be added. A missing data field becomes an empty
     * list.
     */
    private void getBotanyList() {
        Map<String, String> map = new HashMap<String, String>();
        BotanyManager.getBotanyList(0, "2", map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                System.out.println("查询植物列表=========" + data);
                try {
                    List<BotanyBean> list = JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(data).getString("data"), BotanyBean.class);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    List<BotanyBean> finalTs = list;
                    getMyBotanyByTask(finalTs);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    /**
     * Requests the user's own plants and shows the sum of both list sizes; for example, 4 from
     * getBotanyList plus 2 here shows 6.
     */
    private void getMyBotanyByTask(List<BotanyBean> finalTs) {
        BotanyTaskManager.getMyBotanyList(0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                System.out.println("查询植物列表=========" + data);
                try {

                    List<BotanyDO> list = JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(data).getString("data"), BotanyDO.class);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // Stored before the post so the runnable reads the new list from the field.
                    myBoyantList = list;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mybotanyNum.setText(String.valueOf(finalTs.size() + myBoyantList.size()));
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    /**
     * endData is computed once and reused for the first type's load.
     */
    private void initTaskType() {
        String currentDateStr = DateTimeUtil.getCurrentDateStr() + " 23:59:59";
        Map<String, String> map = new HashMap<>();
        map.put("companyId", String.valueOf(currentUser.getCompanyId()));
        map.put("userId", String.valueOf(currentUser.getId()));
        map.put("endData", currentDateStr);
        TaskProjectTypeManager.getTaskProjectTypeList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                System.out.println("查询任务类型=========" + data);
                try {
                    List<TaskProjectTypeDO> list = JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(data).getString("data"), TaskProjectTypeDO.class);
                    // Only a non-empty list does anything. A null or empty reply loads no tasks,
                    // so the task list keeps what it showed before. The first type is requested
                    // and marked checked before the adapter is built, so the first chip is drawn
                    // selected and matches the loaded list.
                    if (list != null && list.size() > 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("endData", currentDateStr);
                        map.put("projectTypeId", "" + list.get(0).getId());
                        getTaskList(map);
                        list.get(0).setChecked(true);
                        // getActivity() is checked because the fragment may be detached when the
                        // reply arrives. Other callbacks post through the captured activity field
                        // instead.
                        if (getActivity() != null) {
                            List<TaskProjectTypeDO> finalTs = list;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    HomeTaskProjectTypeAdaper taskTypeAdaper = new HomeTaskProjectTypeAdaper(R.layout.homepage_task_project_type_item, finalTs);
                                    recyclerTaskType.setLayoutManager(linearLayoutManager);
                                    recyclerTaskType.setAdapter(taskTypeAdaper);
                                    recyclerTaskType.setNestedScrollingEnabled(false);
                                    taskTypeAdaper.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                            // Marks only the tapped position as checked and clears
                                            // every other entry, so exactly one type stays
                                            // selected. It then redraws and reloads tasks for that
                                            // type.
                                            for (int i = 0; i < finalTs.size(); i++) {
                                                if (i == position) {
                                                    finalTs.get(i).setChecked(true);
                                                } else {
                                                    finalTs.get(i).setChecked(false);
                                                }
                                            }
                                            taskTypeAdaper.notifyDataSetChanged();
                                            Map<String, String> map = new HashMap<>();
                                            // Rebuilt at tap time, so a tap after the day changes
                                            // filters by the new day.
                                            String currentDateStr = DateTimeUtil.getCurrentDateStr() + " 23:59:59";
                                            map.put("endData", currentDateStr);
                                            map.put("projectTypeId", "" + finalTs.get(position).getId());
                                            getTaskList(map);
                                        }
                                    });
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    /**
     * Sends the user's unionid as the token with an empty parameter map. The counts come back
     * grouped under taskTypeStatistics.
     */
    protected void initTask() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("taskMode", "2");
        String currentDateStr = DateTimeUtil.getCurrentDateStr() + " 23:59:59";
        map.put("finishData", currentDateStr);
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("taskMode", "1");
        String currentDateStr1 = DateTimeUtil.getCurrentDateStr() + " 23:59:59";
        map1.put("endData", currentDateStr1);
        Map<String, Object> map3 = new HashMap<String, Object>();
        String currentDateStr2 = DateTimeUtil.getCurrentDateStr() + " 23:59:59";
        map3.put("yuqiData", currentDateStr2);
        String token = currentUser.getUnionid();
        getKaPianTaskList(new HashMap<String, Object>(), token);
    }

    private void getKaPianTaskList(Map<String, Object> map, String token) {
        BotanyTaskManager.getBotanyTaskCountByToken(0, map, token, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                JSONObject obj = com.alibaba.fastjson.JSON.parseObject(data);
                // The code is read as a string and parsed, so a missing or non-numeric code throws
                // NumberFormatException from Integer.valueOf. Any code other than 200 leaves
                // statistics as a newly constructed object.
                Integer code = Integer.valueOf(obj.getString("code"));
                TaskTypeStatistics statistics = new TaskTypeStatistics();
                if (code == 200) {
                    String taskTypeStatistics = obj.getString("taskTypeStatistics");
                    statistics = JSON.parseObject(taskTypeStatistics, TaskTypeStatistics.class);
                }
                TaskTypeStatistics finalTaskTypeStatistics = statistics;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each label is updated only when its getter is non-null, so a missing
                        // field keeps the previous text. In the finished label the parentheses
                        // make the addition happen before the empty string is appended, so numeric
                        // counts 5 and 2 show 7.
                        if (finalTaskTypeStatistics.getDaibanNum() != null)
                            wateringDayNum.setText(finalTaskTypeStatistics.getDaibanNum() + "");
                        if (finalTaskTypeStatistics.getZhengchangNum() != null)
                            wateringDayFinishNum.setText((finalTaskTypeStatistics.getZhengchangNum() + finalTaskTypeStatistics.getYuqiNum()) + "");
                        if (finalTaskTypeStatistics.getYuqiweiNum() != null)
                            yuqiDayNum.setText(finalTaskTypeStatistics.getYuqiweiNum() + "");
                    }
                });
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    /**
     * Adds userId to the caller's map, so the map passed in is modified. A reply with no data
     * field counts as an empty list and shows the empty-state view instead of the list.
     */
    private void getTaskList(Map<String, String> map) {
        map.put("userId", String.valueOf(currentUser.getId()));
        BotanyTaskManager.getBotanyTaskList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                List<BotanyTaskDO> botanyTaskDOList = JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(data).getString("data"), BotanyTaskDO.class);
                System.out.println("任务列表查询结果==========" + botanyTaskDOList);
                List<BotanyTaskDO> finalBotanyTaskDOList = botanyTaskDOList == null ? new ArrayList<>() : botanyTaskDOList;
                activity.runOnUiThread(new Runnable() {
                    @Override

                    public void run() {
                        // A new LinearLayoutManager is set on every load. With a non-empty list, a
                        // new adapter is built whose check listener calls initData, so completing
                        // a task reloads the whole screen, not only the list.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        recyclerView.setLayoutManager(layoutManager);
                        if (finalBotanyTaskDOList.size() > 0) {
                            mTaskAdaper = new TaskAdaper(R.layout.task_item, finalBotanyTaskDOList, new TaskAdaper.OnCheckedChangeListener() {
                                @Override
                                public void onButtonClick(boolean ischeck, BotanyTaskDO btdo) {
                                    if (ischeck) {
                                        ToastUtil.showToast(getActivity(), "任务已完成");
                                    }
                                    initData();
                                }
                            });
                            recyclerView.setAdapter(mTaskAdaper);
                            mTaskAdaper.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    System.out.println();
                                    // The position indexes the list captured for this adapter,
                                    // which is the list it displays, so the detail screen gets the
                                    // id of the tapped task.
                                    BotanyTaskDO btdo = finalBotanyTaskDOList.get(position);
                                    Intent intent = new Intent(getContext(), BotanyTaskDetailActivity.class);
                                    intent.putExtra("id", btdo.getId());
                                    startActivity(intent);
                                }
                            });
                            recyclerView.setVisibility(View.VISIBLE);
                            wuTaskTextView.setVisibility(View.GONE);
                        } else {
                            wuTaskTextView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);

                        }

                    }
                });
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    /**
     * Resets the unread total before the callback sets it. Every update happens inside
     * runOnUiThread, so they never interleave.
     */
    private void getNoticeNum() {
        noticeNum = 0;
        getNoticeCuiban("1");
    }

    /**
     * Requests the first unread total with status "1". The result replaces noticeNum and drives
     * both the launcher badge chosen by getCSName and the in-app badge on infoTips.
     */
    private void getNoticeCuiban(String status) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("status", status);
        map.put("participantsId", "" + currentUser.getId());
        map.put("userId", "" + currentUser.getId());
        NoticeCuibanManager.getNoticeTotalCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                System.out.println("查询催办总数=========" + data);
                try {
                    data = com.alibaba.fastjson.JSON.parseObject(data).getString("data");
                    System.out.println("data====" + data);
                    String finalData = data;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The count must be a decimal integer string, since parseInt throws on
                            // anything else. Here "0" is stored too, unlike in the chained counters
                            // below.
                            if (finalData != null && !finalData.equals("")) {
                                noticeNum = Integer.parseInt(finalData);
                                // Only four of the labels getCSName can return set a launcher
                                // badge. Any other label, including a raw brand string, goes
                                // straight to the in-app badge below.
                                String csName = getCSName();
                                if (csName.equals("xiaomi")) {
                                    ShortcutBadger.setXiaomiBadgeNumber(getContext(), noticeNum);
                                } else if (csName.equals("oppo")) {
                                    ShortcutBadger.setOPPOBadgeNumber(getContext(), noticeNum);
                                } else if (csName.equals("vivo")) {
                                    ShortcutBadger.setVivoBadgeNumber(getContext(), noticeNum);
                                } else if (csName.equals("huawei")) {
                                    ShortcutBadger.setBadgeNumberHuawei(getContext(), noticeNum);
                                }
                            }
                            // Also runs when the count is empty, so the in-app badge is then
                            // redrawn with the 0 left by getNoticeNum.
                            BadgeUtil.Badge(activity, infoTips, noticeNum);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    /**
     * First of three chained counters. Each callback adds its non-zero count to noticeNum and then
     * starts the next request: getNoticeActivityRecord, then getNoticeCustomerHelp, which redraws
     * the badge. Starting each next request from inside the UI runnable keeps the additions in
     * sequence.
     */
    private void getNoticeTask(String status) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("participantsId", "" + currentUser.getId());
        map.put("status", status);
        NoticeTaskManager.getNoticeTaskCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                System.out.println("查询催办总数=========" + data);
                try {
                    data = com.alibaba.fastjson.JSON.parseObject(data).getString("data");
                    System.out.println("data====" + data);
                    String finalData = data;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Empty and "0" replies are skipped. Any other value must be a decimal
                            // integer for parseInt; for example, "3" raises noticeNum from 2 to 5.
                            if (finalData != null && !finalData.equals("") && !finalData.equals("0")) {
                                noticeNum += Integer.parseInt(finalData);
                            }
                            getNoticeActivityRecord("1");
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    private void getNoticeActivityRecord(String status) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("participantsId", "" + currentUser.getId());
        map.put("status", status);
        NoticeActivityRecordManager.getActivityRecordCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                System.out.println("查询催办总数=========" + data);
                try {
                    data = com.alibaba.fastjson.JSON.parseObject(data).getString("data");
                    System.out.println("data====" + data);
                    String finalData = data;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalData != null && !finalData.equals("") && !finalData.equals("0")) {
                                noticeNum += Integer.parseInt(finalData);
                            }
                            // Started only after this count is added, so getNoticeCustomerHelp
                            // sees the running total from both earlier steps.
                            getNoticeCustomerHelp("1");
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    /**
     * Last link of the chain. It filters by userId rather than participantsId and redraws the
     * infoTips badge with the final total; for example, 2 + 1 + 4 gives 7.
     */
    private void getNoticeCustomerHelp(String status) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", "" + currentUser.getId());
        map.put("status", status);
        CustomerHelpManager.getCustomerHelpCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                System.out.println("查询反馈未读总数=========" + data);
                try {
                    data = com.alibaba.fastjson.JSON.parseObject(data).getString("data");
                    System.out.println("data====" + data);
                    String finalData = data;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalData != null && !finalData.equals("") && !finalData.equals("0")) {
                                noticeNum += Integer.parseInt(finalData);
                            }
                            BadgeUtil.Badge(activity, infoTips, noticeNum);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    /**
     * Requests notices of type "3" and, while isExit is set, shows one AdDialog per record with
     * that record's image path and id. Several records open several stacked dialogs.
     */
    private void getNoticeActivityRecordList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "3");
        NoticeActivityManager.sendNoticeList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                System.out.println("查询催办通知列表=========" + data);
                try {
                    List<NoticeActivityRecordDO> noticeActivityList = JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(data).getString("data"), NoticeActivityRecordDO.class);
                    if (noticeActivityList == null) {
                        noticeActivityList = new ArrayList<>();
                    }
                    List<NoticeActivityRecordDO> finalTs = noticeActivityList;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalTs.size() > 0) {
                                for (NoticeActivityRecordDO nardo : finalTs) {
                                    if (UserApplication.getInstance().isExit()) {
                                        final AdDialog dialog = new AdDialog(activity, "http://www.app.example" + nardo.getUrlImg(), "notice", "" + nardo.getId());
                                        dialog.show();
                                    }
                                }

                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    /**
     * Same pattern for upgrade notices: one dialog per entry carrying its description text, gated
     * by isExit.
     */
    private void getNoticeUpgradeList() {
        Map<String, String> map = new HashMap<String, String>();
        NoticeUpgradeManager.getUpgradeList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                System.out.println("查询升级通知列表=========" + data);
                try {
                    List<NoticeUpgradeDO> upgradeList = JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(data).getString("data"), NoticeUpgradeDO.class);
                    if (upgradeList == null) {
                        upgradeList = new ArrayList<>();
                    }
                    List<NoticeUpgradeDO> finalTs = upgradeList;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalTs.size() > 0) {
                                for (NoticeUpgradeDO nudo : finalTs) {
                                    if (UserApplication.getInstance().isExit()) {
                                        final AdDialog dialog = new AdDialog(activity, "http://www.app.example/apk/upgrade.png", nudo.getDescribe(), "");
                                        dialog.show();
                                    }
                                }

                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    /**
     * Counts placed tasks with taskMode "1" for this user and writes the count to mybotanyNum. A
     * missing data field shows 0.
     */
    private void findFZTaskList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("taskMode", "1");
        map.put("userId", String.valueOf(currentUser.getId()));
        BotanyTaskManager.getBotanyTaskFZList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                List<BotanyTaskDO> botanyTaskDOList = JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(data).getString("data"), BotanyTaskDO.class);
                List<BotanyTaskDO> finalBotanyTaskDOList = botanyTaskDOList == null ? new ArrayList<>() : botanyTaskDOList;
                activity.runOnUiThread(new Runnable() {
                    @Override

                    public void run() {
                        mybotanyNum.setText(String.valueOf(finalBotanyTaskDOList.size()));
                    }
                });
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    /**
     * Only the first setting entry is used. getContext() is checked because the fragment may be
     * detached when the reply arrives.
     */
    private void getVersion() {
        Map<String, String> map = new HashMap<>();
        AppSettingManager.getProductList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                System.out.println("查询植物列表=========" + data);
                try {
                    List<AppSettingDO> list = JSON.parseArray(com.alibaba.fastjson.JSON.parseObject(data).getString("data"), AppSettingDO.class);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    List<AppSettingDO> finalTsList = list;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalTsList.size() > 0 && getContext() != null) {
                                String version = finalTsList.get(0).getVersion();
                                String status = finalTsList.get(0).getStatus();
                                PackageManager manager = getContext().getPackageManager();
                                PackageInfo info;
                                try {
                                    info = manager.getPackageInfo(getContext().getPackageName(), 0);
                                    String localversion = info.versionName;
                                    // The dialog appears when status is "1" and the server version
                                    // string differs in any way from the installed versionName,
                                    // including when the server string is the older one.
                                    if (status.equals("1") && !version.equals(localversion)) {
                                        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.myDialog1)
                                                .setTitle("提示")
                                                .setMessage("发现新版本，为了更好的使用体验，请前往【应用市场】进行版本升级")
                                                .setCancelable(false)
                                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                    }
                                                })
                                                .create();
                                        dialog.show();
                                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                                        params.width = getResources().getDisplayMetrics().widthPixels - 160;
                                        params.height = 550;

                                        dialog.getWindow().setAttributes(params);
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onHttpError(int requestId, Exception e) {
            }
        });
    }

    /**
     * Runs the version check only while isExit is set, so it happens once until onDestroyView
     * clears the flag.
     */
    public void updateVersion() {
        if (UserApplication.getInstance().isExit()) {
            //查询版本
            getVersion();
        }
    }

    /**
     * Clearing isExit stops the startup prompts, popups and version check from running again in a
     * recreated view while the flag stays false.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (UserApplication.getInstance().isExit()) {
            UserApplication.getInstance().saveExit(false);
        }
    }

    /**
     * Maps SystemUtil.getDeviceBrand(), compared case-insensitively, to the label getNoticeCuiban
     * switches on. Brands checked against a push library fall back to the last named brand's label
     * when the device reports no support. A brand string not listed here is returned unchanged, so
     * it matches no launcher-badge branch.
     */
    private String getCSName() {
        if (SystemUtil.getDeviceBrand().equalsIgnoreCase("HONOR")) {
            if (isHonorNewDevice()) {
                return "rongyao";
            } else {
                return "huawei";
            }
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("Huawei")) {
            return "huawei";
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("OPPO") || SystemUtil.getDeviceBrand().equalsIgnoreCase("OnePlus") || SystemUtil.getDeviceBrand().equalsIgnoreCase("realme")) {
            if (HeytapPushManager.isSupportPush(getActivity())) {
                return "oppo";
            } else {
                return "xiaomi";
            }
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("vivo")) {
            if (PushClient.getInstance(getActivity()).isSupport()) {
                return "vivo";
            } else {
                return "xiaomi";
            }
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("xiaomi")) {
            return "xiaomi";

        } else {
            return SystemUtil.getDeviceBrand();
        }
    }

    /**
     * True only when the manufacturer matches and isHonorOldDevice is false. A failed property
     * read gives "", so it counts as new on a matching manufacturer.
     */
    private boolean isHonorNewDevice() {
        return isHonorDevice() && !isHonorOldDevice();
    }

    /**
     * Uses Build.MANUFACTURER, while getCSName checks SystemUtil.getDeviceBrand(); both must match
     * for the first label.
     */
    private boolean isHonorDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    /**
     * An empty property value, including the "" returned when reflection fails, gives false.
     * Otherwise either marker substring makes it true.
     */
    public static boolean isHonorOldDevice() {
        String v = getBuildVersion("ro.build.version.emui");
        return !TextUtils.isEmpty(v) && (v.contains("MagicUI") || v.contains("MagicOS"));
    }

    /**
     * Reads a hidden system property by calling android.os.SystemProperties.get(String) through
     * reflection. Each failure is caught and logged, so the method returns "" instead of throwing.
     * The class object passed to invoke is ignored because the method is static.
     */
    public static String getBuildVersion(String name) {
        String version = "";
        try {
            @SuppressLint("PrivateApi") Class<?> cls = Class.forName("android.os.SystemProperties");
            Method m = cls.getDeclaredMethod("get", String.class);
            version = (String) m.invoke(cls, name);
        } catch (ClassNotFoundException e) {
            Log.e("HONOR", "getBuildVersion ClassNotFoundException" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.e("HONOR", "getBuildVersion NoSuchMethodException" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e("HONOR", "getBuildVersion IllegalAccessException" + e.getMessage());
        } catch (InvocationTargetException e) {
            Log.e("HONOR", "getBuildVersion InvocationTargetException" + e.getMessage());
        } catch (Exception e) {
            Log.e("HONOR", "getBuildVersion Exception" + e.getMessage());
        }
        Log.i("HONOR", "getBuildVersion: " + version);
        return version;
    }

    /**
     * currentUser comes from the cache before the request, so the login call has a user to send. A
     * 200 reply replaces it and saves it back. initData runs after every success callback, even
     * one with no data or another code, using the cached user. onHttpError does nothing, so no
     * screen load starts in that case.
     */
    private void getUserInfo() {
        currentUser = UserApplication.getInstance().getCurrentUser();
        UserManager.login(currentUser, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestId, int statusCode, String data) {
                if (data != null) {
                    JSONObject obj = com.alibaba.fastjson.JSON.parseObject(data);
                    // Same code parsing as getKaPianTaskList: the code string must be numeric.
                    Integer code = Integer.valueOf(obj.getString("code"));
                    if (code == 200) {
                        String resUser = obj.getString("data");
                        User user = JSON.parseObject(resUser, User.class);
                        // A null grade becomes 1 so later unboxing comparisons on getVipGrade do
                        // not fail.
                        if (user.getVipGrade() == null) {
                            user.setVipGrade(1L);
                        }
                        currentUser = user;
                        UserApplication.getInstance().saveCurrentUser(user);
                    }
                }
                initData();
            }

            @Override
            public void onHttpError(int requestId, Exception e) {

            }
        });
    }

    /**
     * Assigned in init through registerForActivityResult and used by the infoTips click.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /**
     * Shown to a user who has an organization but grade 0. The item listener passed here ignores
     * its callback.
     */
    private void getActivationPopupInfo() {
        ActivationPopupOption generalPopupWindow = new ActivationPopupOption(getContext(), new ActivationPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(boolean ischeck) {

            }
        });
        generalPopupWindow.setColors();
        generalPopupWindow.showPopupWindow();
    }

}
