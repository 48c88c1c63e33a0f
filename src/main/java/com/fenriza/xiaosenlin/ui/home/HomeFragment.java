/*
 * Builds the home screen: an organization card with membership grade and expiry text, today's
 * watering counts, a task list filtered by project type, an unread-notice badge and several
 * one-off popups. onCreateView inflates the binding, init caches views, wires click handlers and
 * registers the result launcher, then getUserInfo refreshes currentUser from the server and, on
 * success, runs initData on the UI thread. initData starts independent requests whose callbacks
 * parse the reply's "data" field with fastjson and post view updates through
 * activity.runOnUiThread. currentUser and noticeNum are shared by the handlers, and
 * UserApplication's isExit flag gates the popups until onDestroyView clears it.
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
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONException;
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
import com.fenriza.xiaosenlin.activity.user.NoviceGuidanceActivity;
import com.fenriza.xiaosenlin.activity.user.UserCompanyActivity;
import com.fenriza.xiaosenlin.activity.user.UserNoticeActivity;
import com.fenriza.xiaosenlin.activity.user.UserRechargeListActivity;
import com.fenriza.xiaosenlin.activity.user.VipFreeActivity;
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
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.AdDialog;
import com.fenriza.xiaosenlin.util.BadgeUtil;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.JSON;
import com.fenriza.xiaosenlin.util.Log;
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

public class HomeFragment extends Fragment {
    private FragmentHomeBinding binding;
    /**
     * Views cached from the binding in init; the network callbacks update the screen through these
     * fields rather than through binding.
     */
    private TextView tvCompanyName, mybotanyNum, wateringDayFinishNum, wateringDayNum, yuqiDayNum,tvCompanyTime;
    private ImageView ivCompanyGrade,ivRefresh,ivGotowechat;
    private LinearLayout llMemberManage,guidanceLl;
    private List<BotanyDO> myBoyantList = new ArrayList<>();
    private TaskAdaper mTaskAdaper;
    private Activity activity;
    private RecyclerView recyclerView, recyclerTaskType;
    private RelativeLayout infoTips, isCompany;
    private LinearLayout noCompany, wuTaskTextView, lltishixinxi, llShuaxin;
    /**
     * Unread total that BadgeUtil draws on infoTips and that getNoticeCuiban pushes to the
     * launcher badge; only code posted to the UI thread writes it.
     */
    private int noticeNum = 0;
    /**
     * getUserInfo sets this to the cached user right after init returns, so it is set before any
     * click can reach a listener, and a code-200 reply replaces it with the server copy. Every
     * click handler and request builder reads the role, id, company id and company name from it.
     */
    private User currentUser;
    /**
     * Copied from the host activity's intent in init; initData shows the trial-card popup only
     * when it equals the literal "addCompanyStatus".
     */
    private String addCompanyStatus = "";
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // These flags apply to the host activity's whole window, not just this fragment, and stay
        // set after the fragment leaves; the guard limits the call to API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        binding = FragmentHomeBinding.inflate(inflater, container, false);

        // Cached here because the callbacks below post to it with runOnUiThread; init and
        // getUserInfo both use it, so this assignment must come first.
        activity = getActivity();

        CoordinatorLayout root = binding.getRoot();
        // init must run before getUserInfo: it caches the views and registers
        // intentActivityResultLauncher, and getUserInfo's success path calls initData, which
        // touches those views.
        init();

        getUserInfo();

        return root;
    }

    private void init() {
        // The extra is null when the host intent lacks it, a case the null check in initData
        // allows for.
        addCompanyStatus=activity.getIntent().getStringExtra("addCompanyStatus");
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
        llShuaxin=binding.llShuaxin;
        ivRefresh=binding.ivRefresh;
        ivGotowechat=binding.ivGotowechat;
        llMemberManage=binding.llMemberManage;
        guidanceLl=binding.guidanceLl;

        // Role "1" is the only role these admin-only handlers let through; every other role,
        // including a null one, gets the no-permission toast.
        lltishixinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否是超级管理员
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

        // The three count cards open the same list screen and differ only in the "type" extra,
        // which carries the same labels getKaPianTaskList uses to route counts to their TextViews.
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

        // Only one of noCompany and isCompany is visible at a time; initData picks which from
        // whether the company name is empty.
        noCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddCompanyActivity.class);
                startActivity(intent);
            }
        });

        isCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否是超级管理员
                if ("1".equals(currentUser.getRole())) {
                    Intent intent = new Intent(getContext(), UserCompanyActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(activity, "没有权限，请联系管理员");
                }
            }
        });

        infoTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserNoticeActivity.class);
                // Launched through intentActivityResultLauncher rather than startActivity so the
                // notice screen's result comes back; on RESULT_OK with data the badge count is
                // fetched again.
                intentActivityResultLauncher.launch(intent);
            }
        });

        binding.createTaskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //判断公司信息是否为空
                if(currentUser.getCompanyName().equals("")){
                    final AlertDialog mdialog1 = new AlertDialog.Builder(getActivity(),R.style.myDialog1).setTitle("提示").setMessage("浇水管家任务系统重大升级将根据您所在的城市的温度以及环境信息为您推荐养护数据。为了确保数据的准确性请您创建组织并填写城市信息。")
                            .setCancelable(false)
                            .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create();
                    mdialog1.show();
                    WindowManager.LayoutParams params1 = mdialog1.getWindow().getAttributes();
                    // The dialog width is the screen width minus 160 px and the height is fixed,
                    // so a screen 1080 px wide gives a 920 × 650 px dialog.
                    params1.width = getResources().getDisplayMetrics().widthPixels - 160;
                    params1.height = 650;
                    mdialog1.getWindow().setAttributes(params1);
                }else{
                    Intent intent = new Intent(activity, CreateTaskActivity.class);
                    intent.putExtra("type", "add");
                    startActivity(intent);
                }

            }
        });

        // Registered during onCreateView, before the fragment reaches STARTED, which the Activity
        // Result API requires; infoTips' handler, set earlier in this method, only uses the
        // launcher on a later click, by which time it is assigned.
        intentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        System.out.println("result=====" + result);
                        if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                            getNoticeNum();
                        }
                    }
                }
        );
        // The refresh button spins ivRefresh with a linear interpolator so the rotation keeps a
        // steady speed, then reruns initData, which reissues every request; the toast appears at
        // once, before any response arrives.
        llShuaxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivRefresh.startAnimation(operatingAnim);
                initData();
                ToastUtil.showToast(getActivity(),"数据已刷新");
            }
        });
        // Gated by UserApplication's isExit flag, which onDestroyView clears, so the notification
        // prompt appears only on views created while the flag is set.
        if (UserApplication.getInstance().isExit()) {
            //判断通知是否开启
            if(!NotificationUtil.isNotifyEnabled(getContext())){
                final AlertDialog mdialog = new AlertDialog.Builder(getContext(),R.style.myDialog1).setTitle("提示").setMessage("当前消息通知未开启，无法接收任务通知！")
                        .setCancelable(false)
                        .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                // Three routes to notification settings: API 26 and above pass the
                                // package through Settings.EXTRA_APP_PACKAGE, API 21 to 25 pass it
                                // as "app_package" plus "app_uid" extras, and older releases open
                                // the app details page instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                    intent.putExtra("app_package", getContext().getPackageName());
                                    intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
                                } else {
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                                }
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                                dialog.cancel();
                            }
                        }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
                mdialog.show();
                WindowManager.LayoutParams params = mdialog.getWindow().getAttributes();
                params.width = getResources().getDisplayMetrics().widthPixels - 160;
                params.height = 550;
                mdialog.getWindow().setAttributes(params);
            }
        }
        // Organization members with role "1" go to the member screen and other members get the
        // no-permission toast, while users without an organization go to the creation screen.
        llMemberManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否有公司
                if(!currentUser.getCompanyName().equals("")){
                    //判断是否是超级管理员
                    if ("1".equals(currentUser.getRole())) {
                        Intent intent = new Intent(getContext(), UserCompanyActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(activity, "没有权限，请联系管理员");
                    }

                }else{
                    Intent intent = new Intent(getContext(), AddCompanyActivity.class);
                    startActivity(intent);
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

    //刷新页面数据
    private void initData() {
        // The count kept in UserApplication is read, the guidance popup is shown while it is below
        // 3, and the incremented count is saved through isDanceNum; starting from 0 it shows on
        // three runs (0→1, 1→2, 2→3) and stops once 3 is stored. The isExit gate limits it further
        // to views created while that flag is set.
        if (UserApplication.getInstance().isExit()) {
            int danceNum = UserApplication.getInstance().getDanceNum();
            if (danceNum < 3) {
                AdDialog adDialog = new AdDialog(activity, "http://www.garden.example/apk/popup_guidance.png", "guidance", "");
                adDialog.show();
                danceNum = danceNum + 1;
                UserApplication.getInstance().isDanceNum(danceNum);
            }
        }
        // Putting "" back into the host intent means a view created later from the same intent
        // reads an empty status in init and skips the trial-card popup.
        if(addCompanyStatus!=null&&addCompanyStatus.equals("addCompanyStatus")){
            activity.getIntent().putExtra("addCompanyStatus","");
            AdDialog adDialog = new AdDialog(activity, "http://www.garden.example/apk/tiyanka.png", "tiyanka", "");
            adDialog.show();
        }
        // initData is reached from the UI thread (getUserInfo's posted runnable, the refresh
        // click, the task adapter callback), where runOnUiThread runs the block at once. Without
        // an organization the card switches to the join prompt and the task list is fetched with
        // an empty projectTypeId; with one, the company detail and project types are fetched, and
        // initTaskType then loads the list for the first type.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (currentUser.getCompanyName().equals("")) {
                    isCompany.setVisibility(View.GONE);
                    noCompany.setVisibility(View.VISIBLE);
                    ivCompanyGrade.setBackgroundResource(R.drawable.vip1);
                    recyclerTaskType.setVisibility(View.GONE);
                    Map<String, String> map = new HashMap<>();
                    map.put("endData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
                    map.put("projectTypeId", "");
                    getTaskList(map);
                } else {
                    isCompany.setVisibility(View.VISIBLE);
                    noCompany.setVisibility(View.GONE);
                    getCompanyDetail(currentUser.getCompanyId()); // 获取公司详情
                    recyclerTaskType.setVisibility(View.VISIBLE);
                    initTaskType(); // 获取任务类型
                }
            }
        });
        // Set again on every initData call, replacing the previous listener. Grade "1" or no
        // organization opens the free-membership screen and any other grade opens the recharge
        // list; String.valueOf turns the Long grade 1 into "1", and getUserInfo defaults a missing
        // grade to 1.
        ivCompanyGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("1".equals(String.valueOf(currentUser.getVipGrade())) || currentUser.getCompanyName().equals("")) {
                    //判断公司信息是否为空
                    Intent intent = new Intent(getContext(), VipFreeActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), UserRechargeListActivity.class);
                    startActivity(intent);
                }

            }
        });

        ivGotowechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the release build of the mini program at its index page through
                // IWXAPI.sendReq; the value sendReq returns is not checked here.
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填写微信小程序的原始ID
                req.path = "/pages/index/index"; // 拉起小程序页面的可带参路径，不填写默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        });

        //查询卡片任务数量
        initTask();
        //查询植物数量
        findFZTaskList();
        //查询催办提醒总数
        getNoticeNum();
        //查询活动通知结果
        getNoticeActivityRecordList();
        //查询升级通知结果
        getNoticeUpgradeList();
        //检查版本更新
        updateVersion();

    }

    //查询公司详情
    private void getCompanyDetail(int companyId) {
        CompanyManager.getCompanyDetail(0, companyId, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {
                System.out.println("查询企业详情=========" + json);
                // A null CompanyDO after parsing leaves the card untouched; otherwise the name,
                // grade icon, expiry text and both expiry popups are updated on the UI thread.
                try {
                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);

                    String data = object.getString("data");
                    CompanyDO companyDO = JSON.parseObject(data, CompanyDO.class);
                    CompanyDO finalCompanyDO = companyDO;
                    if (companyDO == null) {
                        companyDO = new CompanyDO();
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvCompanyName.setText(finalCompanyDO.getCompanyName());
                                // daySub, from DateTimeUtil.getDaySub with today's date and the
                                // company end time, drives three rules: 1 to 3 with a grade above
                                // 0 shows the renewal tip; -6 to 0 with previous grade 8 and
                                // current grade 1 shows the expired popup; grades 2 to 8 print
                                // daySub into the expiry text. Example: grade 4 with daySub 2
                                // shows the tip and the VIP2 text with 2 days.
                                long daySub = DateTimeUtil.getDaySub(DateTimeUtil.getCurrentDateStr(), finalCompanyDO.getEndTime());
                                Long vipGrade = finalCompanyDO.getVipGrade();
                                Long preVipGrade = finalCompanyDO.getPreVipGrade();
                                if (daySub <= 3 && daySub >= 1) {
                                    if (vipGrade > 0) {
                                        lltishixinxi.setVisibility(View.VISIBLE);
                                    }

                                }
                                // Example: daySub -3 with preVipGrade 8 and vipGrade 1 shows the
                                // expired popup if isExit is set, while daySub -7 shows nothing.
                                if (daySub >= -6 && daySub <= 0 && (preVipGrade == 8 & vipGrade == 1)) {
                                    if(UserApplication.getInstance().isExit()){
                                        AdDialog adDialog = new AdDialog(activity, "http://www.garden.example/apk/vipyiguoqi.png", "daoqi", "");
                                        adDialog.show();
                                    }

                                }

                                // Grade 1 only sets the icon and leaves tvCompanyTime as it was; a
                                // grade outside 1 to 8 changes neither view.
                                if (vipGrade == 1) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip1);
                                } else if (vipGrade == 2) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip2);
                                    tvCompanyTime.setText("达人版将于"+daySub+"天后到期，请及时处理");
                                } else if (vipGrade == 3) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip3);
                                    tvCompanyTime.setText("VIP1将于"+daySub+"天后到期，请及时处理");
                                } else if (vipGrade == 4) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip4);
                                    tvCompanyTime.setText("VIP2将于"+daySub+"天后到期，请及时处理");
                                } else if (vipGrade == 5) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip5);
                                    tvCompanyTime.setText("VIP3将于"+daySub+"天后到期，请及时处理");
                                } else if (vipGrade == 6) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip6);
                                    tvCompanyTime.setText("VIP4将于"+daySub+"天后到期，请及时处理");
                                } else if (vipGrade == 7) {
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip7);
                                    tvCompanyTime.setText("VIP5将于"+daySub+"天后到期，请及时处理");
                                } else if (vipGrade == 8){
                                    ivCompanyGrade.setBackgroundResource(R.drawable.vip8);
                                    tvCompanyTime.setText("VIP体验版将于"+daySub+"天后到期，请及时处理");
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception e) {
            }
        });
    }

    private void getBotanyList() {
        //请求获取公共植物
        Map<String, String> map = new HashMap<>();
        BotanyManager.getBotanyList(0, "2", map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {
                System.out.println("查询植物列表=========" + json);
                try {
                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);

                    String data = object.getString("data");
                    List<BotanyBean> ts = JSON.parseArray(data, BotanyBean.class);
                    List<BotanyBean> finalTs = ts == null ? new ArrayList<>() : ts;
                    getMyBotanyByTask(finalTs);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception e) {
            }
        });
    }

    private void getMyBotanyByTask(List<BotanyBean> finalTs) {
        //获取我的植物列表
        BotanyTaskManager.getMyBotanyList(0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {
                System.out.println("查询植物列表=========" + json);
                try {

                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);

                    String data = object.getString("data");
                    List<BotanyDO> botanyDOs = JSON.parseArray(data, BotanyDO.class);
                    List<BotanyDO> finalBotanyDOS = botanyDOs == null ? new ArrayList<>() : botanyDOs;
                    myBoyantList = finalBotanyDOS;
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
            public void onHttpError(int code, Exception e) {
            }
        });
    }

    /**
     * Types are fetched for this user and company up to the end of today. For a non-empty list the
     * first type is marked checked and its tasks are requested at once, before the adapter is
     * built; an empty or null list leaves the row and the task list unchanged.
     */
    private void initTaskType() {
        String endDate = DateTimeUtil.getCurrentDateStr() + " 23:59:59";
        Map<String, String> map = new HashMap<>();
        map.put("companyId", String.valueOf(currentUser.getCompanyId()));
        map.put("userId", String.valueOf(currentUser.getId()));
        map.put("endData", endDate);
        //获取任务类型
        TaskProjectTypeManager.getTaskProjectTypeList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {
                System.out.println("查询任务类型=========" + json);
                try {
                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);

                    List<TaskProjectTypeDO> ts = JSON.parseArray(object.getString("data"), TaskProjectTypeDO.class);

                    List<TaskProjectTypeDO> finalTs = ts;
                    if (ts != null && ts.size() > 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("endData", endDate);
                        map.put("projectTypeId", ts.get(0).getId() + "");
                        getTaskList(map);
                        // Marking the first type checked before the adapter is built makes it
                        // appear selected on first display.
                        ts.get(0).setChecked(true);
                        // getActivity returns null once the fragment is detached, which can happen
                        // before this reply arrives; the getTaskList call above posts through the
                        // cached activity field instead.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    HomeTaskProjectTypeAdaper mTaskTypeAdaper = new HomeTaskProjectTypeAdaper(R.layout.homepage_task_project_type_item, finalTs);
                                    recyclerTaskType.setLayoutManager(linearLayoutManager);
                                    recyclerTaskType.setAdapter(mTaskTypeAdaper);
                                    recyclerTaskType.setNestedScrollingEnabled(false);
                                    mTaskTypeAdaper.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                                            // Keeps exactly one type checked: a click on position
                                            // i sets i and clears the rest, so with three types a
                                            // click on index 2 leaves false, false, true, then the
                                            // task list for that type's id is requested.
                                            for (int j = 0; j < finalTs.size(); j++) {
                                                if (j == i) {
                                                    finalTs.get(j).setChecked(true);
                                                } else {
                                                    finalTs.get(j).setChecked(false);
                                                }
                                            }
                                            mTaskTypeAdaper.notifyDataSetChanged();
                                            Map<String, String> map = new HashMap<>();
                                            map.put("endData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
                                            map.put("projectTypeId", finalTs.get(i).getId() + "");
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
            public void onHttpError(int code, Exception e) {

            }
        });
    }
    /**
     * Issues three independent count requests (watered, still to water, overdue), each with a
     * cutoff of 23:59:59 today; the replies may come back in any order, but each writes a
     * different TextView.
     */
    protected void initTask() {


        Map<String, String> map =new HashMap<>();
        //任务类型 已浇水
        map.put("taskMode","2");
        //完成时间
        map.put("finishData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
        getKaPianTaskList(map,"今日已浇水");

        Map<String,String> map1 = new HashMap<>();
//任务类型 待浇水
        map1.put("taskMode","1");
//截止时间
        map1.put("endData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
        getKaPianTaskList(map1,"今日待浇水");

        Map<String,String> map2 = new HashMap<>();
//逾期日期
        map2.put("yuqiData", DateTimeUtil.getCurrentDateStr() + " 23:59:59");
        getKaPianTaskList(map2,"今日已逾期");

    }
    /**
     * The status label both tags the request and picks the TextView on reply; a label other than
     * the three initTask passes updates nothing. userId is added to the caller's map in place.
     */
    private void getKaPianTaskList(Map<String,String> map, String status){
        map.put("userId", String.valueOf(currentUser.getId()));
        //获取卡片任务数量
        BotanyTaskManager.getBotanyTaskCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {
                com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);
                // A reply whose code is not 200 shows 0; with code 200 and data "5" for the
                // still-to-water label, wateringDayNum shows 5.
                int code2 = Integer.valueOf(object.getString("code"));
                int finalCount = code2 == 200 ? Integer.valueOf(object.getString("data")) : 0;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(status.equals("今日待浇水")){
                            wateringDayNum.setText(String.valueOf(finalCount));
                        }else if(status.equals("今日已浇水")){
                            wateringDayFinishNum.setText(String.valueOf(finalCount));
                        }else if(status.equals("今日已逾期")){
                            yuqiDayNum.setText(String.valueOf(finalCount));
                        }

                    }
                });

            }

            @Override
            public void onHttpError(int code, Exception e) {

            }
        });
    }

    /**
     * Each reply rebuilds the layout manager and, for a non-empty list, a new TaskAdaper; an empty
     * or null list shows the empty-state view and hides the RecyclerView instead. userId is added
     * to the caller's map in place.
     */
    private void getTaskList(Map<String, String> map) {
        map.put("userId", String.valueOf(currentUser.getId()));
        //获取任务列表
        BotanyTaskManager.getBotanyTaskList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {

                com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);

                List<BotanyTaskDO> botanyTaskDOList = JSON.parseArray(object.getString("data"), BotanyTaskDO.class);

                System.out.println("任务列表查询结果==========" + botanyTaskDOList);

                List<BotanyTaskDO> finalBotanyTaskDOList = botanyTaskDOList != null ? botanyTaskDOList : new ArrayList<>();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        if (finalBotanyTaskDOList.size() > 0) {
                            mTaskAdaper = new TaskAdaper(R.layout.task_item, finalBotanyTaskDOList, new TaskAdaper.OnCheckedChangeListener() {
                                @Override
                                public void onButtonClick(boolean finish, BotanyTaskDO botanyTaskDO) {
                                    if (finish) {
                                        ToastUtil.showToast(getActivity(), "任务已完成");
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            initData();
                                        }
                                    });
                                }
                            });
                            recyclerView.setAdapter(mTaskAdaper);
                            mTaskAdaper.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    System.out.println();
                                    // The position indexes into the list this adapter was built
                                    // from, so the id passed to the detail screen is that of the
                                    // clicked row.
                                    BotanyTaskDO botanyTaskDO = finalBotanyTaskDOList.get(position);
                                    Intent intent = new Intent(getContext(), BotanyTaskDetailActivity.class);
                                    intent.putExtra("id", botanyTaskDO.getId());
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
            public void onHttpError(int code, Exception e) {

            }
        });
    }

    /**
     * Resets the total before the unread-count request sets it. Every update runs inside
     * runOnUiThread, so updates happen one at a time on the main thread.
     */
    private void getNoticeNum() {
        noticeNum = 0;
        //查询催办类型未读
        getNoticeCuiban("1");
    }

    /**
     * Sets noticeNum to the unread reminder count, pushes the total to the launcher badge for the
     * key from getCSName, then draws it on infoTips. Example: noticeNum 0 and data "4" give a
     * badge of 4. A null or empty data field skips the launcher badge, but infoTips is still
     * redrawn with the current total.
     */
    private void getNoticeCuiban(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status);                  //未读
        map.put("participantsId", currentUser.getId() + "");        //参与人ID
        map.put("userId", currentUser.getId() + "");        //用户ID
        //获取催办未读总数
        NoticeCuibanManager.getNoticeTotalCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {
                System.out.println("查询催办总数=========" + json);
                try {
                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);

                    String data = object.getString("data");
                    System.out.println("data====" + data);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null && !data.equals("")) {
                                noticeNum = Integer.parseInt(data);
                                String csName = getCSName();
                                // Only four brand keys have a launcher setter; the other keys
                                // getCSName can return, such as "rongyao" or a raw brand name,
                                // leave the launcher badge unchanged.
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

                            // Runs whether or not data was usable, so on an empty reply infoTips
                            // shows the value noticeNum already held, which is 0 after
                            // getNoticeNum's reset.
                            BadgeUtil.Badge(activity, infoTips, noticeNum);
                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception e) {

            }
        });
    }

    private void getNoticeTask(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("participantsId", currentUser.getId() + "");        //参与人ID
        map.put("status", status);                  //未读
        //获取任务通知未读总数
        NoticeTaskManager.getNoticeTaskCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {
                System.out.println("查询催办总数=========" + json);
                try {
                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);

                    String data = object.getString("data");
                    System.out.println("data====" + data);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null && !data.equals("") && !data.equals("0")) {
                                noticeNum += Integer.parseInt(data);
                            }

                            getNoticeActivityRecord("1");
                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception e) {

            }
        });
    }

    private void getNoticeActivityRecord(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("participantsId", currentUser.getId() + "");        //参与人ID
        map.put("status", status);                  //未读
        //获取活动通知未读总数
        NoticeActivityRecordManager.getActivityRecordCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {
                System.out.println("查询催办总数=========" + json);
                try {
                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);

                    String data = object.getString("data");
                    System.out.println("data====" + data);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null && !data.equals("") && !data.equals("0")) {
                                noticeNum += Integer.parseInt(data);
                            }
                            getNoticeCustomerHelp("1");
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception e) {

            }
        });
    }

    private void getNoticeCustomerHelp(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", currentUser.getId() + "");        //用户ID
        map.put("status", status);                  //未读
        //获取反馈未读总数
        CustomerHelpManager.getCustomerHelpCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {
                System.out.println("查询反馈未读总数=========" + json);
                try {
                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);

                    String data = object.getString("data");
                    System.out.println("data====" + data);

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null && !data.equals("") && !data.equals("0")) {
                                noticeNum += Integer.parseInt(data);
                            }
                            BadgeUtil.Badge(activity, infoTips, noticeNum);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int code, Exception e) {

            }
        });
    }

    /**
     * Type "3" requests activity notices; every record in the reply opens its own AdDialog built
     * from the record's image path and id, so two records stack two dialogs, and none open unless
     * isExit is set.
     */
    private void getNoticeActivityRecordList() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        //获取活动通知列表
        NoticeActivityManager.sendNoticeList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {
                System.out.println("查询催办通知列表=========" + json);
                try {
                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);

                    String data = object.getString("data");
                    List<NoticeActivityRecordDO> ts = JSON.parseArray(data, NoticeActivityRecordDO.class);
                    List<NoticeActivityRecordDO> finalTs = ts == null ? new ArrayList<>() : ts;


                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalTs.size() > 0) {
                                for (NoticeActivityRecordDO tBean : finalTs) {
                                    if (UserApplication.getInstance().isExit()) {
                                        AdDialog adDialog = new AdDialog(activity, "http://www.garden.example" + tBean.getUrlImg(), "notice", tBean.getId() + "");
                                        adDialog.show();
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
            public void onHttpError(int code, Exception e) {

            }
        });
    }

    /**
     * Every upgrade record opens one dialog with the same image and that record's description; an
     * empty list or a cleared isExit flag shows nothing.
     */
    private void getNoticeUpgradeList() {
        //获取升级列表
        NoticeUpgradeManager.getUpgradeList(0, new HashMap<>(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {
                System.out.println("查询升级通知列表=========" + json);
                try {
                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);

                    String data = object.getString("data");
                    List<NoticeUpgradeDO> ts = JSON.parseArray(data, NoticeUpgradeDO.class);
                    List<NoticeUpgradeDO> finalTs = ts == null ? new ArrayList<>() : ts;


                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalTs.size() > 0) {
                                for (NoticeUpgradeDO tBean : finalTs) {
                                    if(UserApplication.getInstance().isExit()){
                                        AdDialog adDialog = new AdDialog(activity, "http://www.garden.example/apk/upgrade.png", tBean.getDescribe(), "");
                                        adDialog.show();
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
            public void onHttpError(int code, Exception e) {

            }
        });
    }

    /**
     * Counts the tasks returned for taskMode "1" and this user, and shows that count as the plant
     * total in mybotanyNum.
     */
    private void findFZTaskList() {
        Map<String, String> map = new HashMap<>();
        map.put("taskMode", "1");
        map.put("userId", String.valueOf(currentUser.getId()));
        //获取任务列表
        BotanyTaskManager.getBotanyTaskFZList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {

                com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);

                List<BotanyTaskDO> botanyTaskDOList = JSON.parseArray(object.getString("data"), BotanyTaskDO.class);

                List<BotanyTaskDO> finalBotanyTaskDOList = botanyTaskDOList != null ? botanyTaskDOList : new ArrayList<>();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mybotanyNum.setText(String.valueOf(finalBotanyTaskDOList.size()));
                    }
                });
            }

            @Override
            public void onHttpError(int code, Exception e) {

            }
        });
    }

    /**
     * Only the first setting in the reply is used. The dialog appears when its status is "1" and
     * its version string is not equal to this package's versionName, so "2.1.0" against "2.0.9"
     * prompts and identical strings do not. getContext is checked because the reply can arrive
     * after the fragment is detached.
     */
    private void getVersion() {
        AppSettingManager.getProductList(0, new HashMap<>(), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {
                System.out.println("查询植物列表=========" + json);
                try {

                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);
                    String data = object.getString("data");
                    List<AppSettingDO> tsList = JSON.parseArray(data, AppSettingDO.class);
                    List<AppSettingDO> finalTsList = tsList == null ? new ArrayList<>() : tsList;

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalTsList.size() > 0 && getContext() != null) {
                                String version = finalTsList.get(0).getVersion();
                                String status = finalTsList.get(0).getStatus();
                                PackageManager manager = getContext().getPackageManager();
                                PackageInfo info = null;
                                try {
                                    info = manager.getPackageInfo(getContext().getPackageName(), 0);
                                    String appVersion = info.versionName; // 版本名
                                    if (status.equals("1") && !version.equals(appVersion)) {
                                        final AlertDialog mdialog = new AlertDialog.Builder(getContext(),R.style.myDialog1).setTitle("提示").setMessage("发现新版本，为了更好的使用体验，请前往【应用市场】进行版本升级")
                                                .setCancelable(false)
                                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                }).create();
                                        mdialog.show();
                                        WindowManager.LayoutParams params = mdialog.getWindow().getAttributes();
                                        params.width = getResources().getDisplayMetrics().widthPixels - 160;
                                        params.height = 550;
                                        mdialog.getWindow().setAttributes(params);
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
            public void onHttpError(int code, Exception e) {
            }
        });
    }

    /**
     * The version check runs only while isExit is set, so views created after onDestroyView clears
     * the flag skip it.
     */
    public void updateVersion() {
        if (UserApplication.getInstance().isExit()) {
            getVersion();
        }
    }

    /**
     * Clearing isExit here turns off every popup gated on it (notification prompt, guidance,
     * expiry, notice and upgrade dialogs, version check) for views created later.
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
     * Assigned in init during onCreateView and used by infoTips' click handler to open the notice
     * screen for a result.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;


    //根据手机品牌获取角标类型
    private String getCSName() {
        if (SystemUtil.getDeviceBrand().equalsIgnoreCase("HONOR")) {
            // Returns a separate key when isHonorNewDevice holds; otherwise this brand shares its
            // key with the next branch.
            if (isHonorNewDevice()) {
                return "rongyao";
            }
            return "huawei";
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("Huawei")) {
            return "huawei";
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("OPPO") || SystemUtil.getDeviceBrand().equalsIgnoreCase("OnePlus") || SystemUtil.getDeviceBrand().equalsIgnoreCase("realme")) {
            if (HeytapPushManager.isSupportPush(getActivity())) {
                return "oppo";
            }
            return "xiaomi";
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("vivo")) {
            if (PushClient.getInstance(getActivity()).isSupport()) {
                return "vivo";
            }
            return "xiaomi";
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("xiaomi")) {
            return "xiaomi";
        } else {
            return SystemUtil.getDeviceBrand();
        }
    }

    /**
     * 是否是新的华为荣耀手机
     *
     * @return
     */
    private boolean isHonorNewDevice() {
        // True only when Build.MANUFACTURER matches and the property from getBuildVersion is empty
        // or contains neither marker string; getCSName checks the brand, while this checks the
        // manufacturer.
        return isHonorDevice() && !isHonorOldDevice();
    }

    /**
     * 是否是华为荣耀手机
     *
     * @return
     */
    private boolean isHonorDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    /**
     * 是否是老的华为荣耀手机
     *
     * @return
     */
    public static boolean isHonorOldDevice() {
        // An empty value, including the "" getBuildVersion returns on any failure, counts as not
        // old.
        String emuiVersion = getBuildVersion("ro.build.version.emui");
        if (!TextUtils.isEmpty(emuiVersion)) {
            return emuiVersion.contains("MagicUI") || emuiVersion.contains("MagicOS");
        }
        return false;
    }

    @SuppressLint("PrivateApi")
    public static String getBuildVersion(String key) {
        String value = "";
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method m = clz.getDeclaredMethod("get", String.class);
            value = (String) m.invoke(clz, key);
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
        Log.i("HONOR", "getBuildVersion: " + value);
        return value;
    }

    /**
     * currentUser is set from the cached copy before the request, so listeners have a user before
     * the reply; only a reply with code 200 replaces it, saves it back to UserApplication and runs
     * initData. A null body, another code or an HTTP error means initData never runs for this
     * view.
     */
    private void getUserInfo() {
        currentUser = UserApplication.getInstance().getCurrentUser();
        //获取用户信息
        UserManager.login(currentUser, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int code1, int code, String json) {
                if (json != null) {
                    com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);
                    int code2 = Integer.valueOf(object.getString("code"));
                    if (code2 == 200) {
                        User userDTO = JSON.parseObject(object.getString("data"), User.class);
                        // A missing grade becomes 1, so String.valueOf in the grade-icon handler
                        // yields "1" instead of "null" and sends such users to the free-membership
                        // screen.
                        if (userDTO.getVipGrade() == null) {
                            userDTO.setVipGrade(1L);
                        }
                        currentUser = userDTO;
                        //记录用户信息
                        UserApplication.getInstance().saveCurrentUser(userDTO);

                        // initData touches views and shows dialogs, so it is posted to the UI
                        // thread from this network callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        });
                    }
                }

            }

            @Override
            public void onHttpError(int code, Exception e) {
            }
        });
    }

}
