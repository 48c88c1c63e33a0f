package com.fenriza.xiaosenlin.activity.notice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.heytap.msp.push.HeytapPushManager;
import com.vivo.push.PushClient;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.user.UserNoticeActivity;
import com.fenriza.xiaosenlin.adapter.NoticeActivityRecordAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.NoticeCuibanManager;
import com.fenriza.xiaosenlin.manager.NoticeActivityRecordManager;
import com.fenriza.xiaosenlin.model.NoticeActivityRecordDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ShortcutBadger;
import com.fenriza.xiaosenlin.util.ToastUtil;
import com.fenriza.xiaosenlin.util.push.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeActivityRecordListActivity extends BaseActivity {

    private static final String TAG = "NoticeActivityRecordListActivity";

    private TextView tvStatusWeidu; // 未读
    private TextView tvStatusYidu; // 已读

    private TextView weiToticeTextView; // 未读无消息
    private TextView yiToticeTextView; // 已读无消息

    private LinearLayout weiduLinearLayout; // 未读
    private LinearLayout yiduLinearLayout; // 已读

    RecyclerView weidurecyclerView; // 未读
    RecyclerView yidurecyclerView; // 已读

    NoticeActivityRecordAdaper mSortAdaper; // 未读
    NoticeActivityRecordAdaper mSortAdaper1; // 已读

    List<NoticeActivityRecordDO> weiduList = new ArrayList<>();
    List<NoticeActivityRecordDO> yduList = new ArrayList<>();

    String status = "未读";
    private int noticeNum = 0;
    ActivityResultLauncher<Intent> intentActivityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_cuiban_list);
        setTitle("官方通知");
        titleRight.setTextColor(getResources().getColorStateList(R.color.chuangjian, null));
        setTitleRight("标记为已读", null);

        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);

        weidurecyclerView = this.findViewById(R.id.weidurecyclerView);
        yidurecyclerView = this.findViewById(R.id.yidurecyclerView);

        tvStatusWeidu = this.findViewById(R.id.tv_status_weidu);
        tvStatusYidu = this.findViewById(R.id.tv_status_yidu);

        weiToticeTextView = this.findViewById(R.id.weiToticeTextView);
        yiToticeTextView = this.findViewById(R.id.yiToticeTextView);

        yiduLinearLayout = this.findViewById(R.id.yiduLinearLayout);
        weiduLinearLayout = this.findViewById(R.id.weiduLinearLayout);

        tvStatusWeidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "未读";
                titleRight.setTextColor(getResources().getColorStateList(R.color.chuangjian, null));
                setTitleRight("标记为已读", null);

                tvStatusWeidu.setTextColor(getResources().getColorStateList(R.color.black, null));
                tvStatusWeidu.getPaint().setFakeBoldText(true);

                weidurecyclerView.setVisibility(View.VISIBLE);
                weiduLinearLayout.setVisibility(View.VISIBLE);

                tvStatusYidu.setTextColor(getResources().getColorStateList(R.color.grey, null));
                tvStatusYidu.getPaint().setFakeBoldText(false);

                yidurecyclerView.setVisibility(View.GONE);
                yiduLinearLayout.setVisibility(View.GONE);

            }
        });
        tvStatusYidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "已读";
                titleRight.setTextColor(getResources().getColorStateList(R.color.yuqiwei, null));
                setTitleRight("全部删除", null);

                tvStatusYidu.setTextColor(getResources().getColorStateList(R.color.black, null));
                tvStatusYidu.getPaint().setFakeBoldText(true);

                yidurecyclerView.setVisibility(View.VISIBLE);
                yiduLinearLayout.setVisibility(View.VISIBLE);

                tvStatusWeidu.setTextColor(getResources().getColorStateList(R.color.grey, null));
                tvStatusWeidu.getPaint().setFakeBoldText(false);

                weidurecyclerView.setVisibility(View.GONE);
                weiduLinearLayout.setVisibility(View.GONE);

            }
        });
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                System.out.println("result=====" + result);
                if (result.getData()!=null && result.getResultCode()==-1) {
                    initData();
                }
            }
        });
    }

    private void initData() {
        getNoticeList("1");
        getNoticeList("2");
    }

    private void getNoticeList(String status) {
        User currentUser = UserApplication.getInstance().getCurrentUser();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("status", status);
        paramsMap.put("participantsId", currentUser.getId() + "");
        NoticeActivityRecordManager.getActivityRecordList(0, paramsMap, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int id, int code, String response) {
                System.out.println("查询官方通知列表=========" + response);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);

                    String data = jsonObject.getString("data");

                    List<NoticeActivityRecordDO> ts = com.fenriza.xiaosenlin.util.JSON.parseArray(data, NoticeActivityRecordDO.class);
                    if (ts == null)
                        ts = new ArrayList<NoticeActivityRecordDO>();

                    List<NoticeActivityRecordDO> finalTs = ts;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            if ("1".equals(status)) {
                                weiduList = finalTs;
                                mSortAdaper = new NoticeActivityRecordAdaper(R.layout.notice_task_item, finalTs);
                                weidurecyclerView.setLayoutManager((new LinearLayoutManager(getApplicationContext())));
                                weidurecyclerView.setAdapter(mSortAdaper);
                                weidurecyclerView.setNestedScrollingEnabled(false);

                                tvStatusWeidu.setText("未读(" + finalTs.size() + ")");
                                mSortAdaper.addChildClickViewIds(R.id.ll_help_detail_goto);
                                mSortAdaper.setOnItemChildClickListener(new OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        NoticeActivityRecordDO ndo = finalTs.get(position);
                                        Intent intent = new Intent(getApplicationContext(), NoticeActivityRecordDetailActivity.class);
                                        intent.putExtra("id", ndo.getId());

                                        intentActivityResultLauncher.launch(intent);
                                    }
                                });

                                if (finalTs.size() > 0) {
                                    weiToticeTextView.setVisibility(View.GONE);
                                } else {
                                    weiToticeTextView.setVisibility(View.VISIBLE);
                                }

                            } else {
                                yduList = finalTs;
                                mSortAdaper1 = new NoticeActivityRecordAdaper(R.layout.notice_task_item, finalTs);
                                yidurecyclerView.setLayoutManager((new LinearLayoutManager(getApplicationContext())));
                                yidurecyclerView.setAdapter(mSortAdaper1);
                                yidurecyclerView.setNestedScrollingEnabled(false);

                                tvStatusYidu.setText("已读(" + finalTs.size() + ")");
                                mSortAdaper1.addChildClickViewIds(R.id.ll_help_detail_goto);
                                mSortAdaper1.setOnItemChildClickListener(new OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        NoticeActivityRecordDO ndo = finalTs.get(position);
                                        Intent intent = new Intent(getApplicationContext(), NoticeActivityRecordDetailActivity.class);
                                        intent.putExtra("id", ndo.getId());
                                        intentActivityResultLauncher.launch(intent);
                                    }
                                });

                                if (finalTs.size() > 0) {
                                    yiToticeTextView.setVisibility(View.GONE);
                                } else {
                                    yiToticeTextView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int id, Exception e) {

            }
        });
    }

    // 返回销毁此页面
    @Override
    public void back() {
        setResult(RESULT_OK, new Intent(this, UserNoticeActivity.class));
        finish();
    }

    // 右上角按钮点击
    @Override
    protected void onRightClick() {
        String tishiText = "";
        if (status.equals("未读")) {
            tishiText = "即将把全部未读消息标记为已读";
        } else {
            tishiText = "即将把全部已读消息删除";
        }

        AlertDialog alertDialog = (new AlertDialog.Builder(this, R.style.myDialog1))
                .setTitle("提示")
                .setMessage(tishiText)
                .setCancelable(false)

                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        if (status.equals("未读")) {
                            updateStatus();
                        } else {
                            deleteStatus();

                        }
                        arg0.cancel();
                    }
                })
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.cancel();
                    }
                })
                .create();
        alertDialog.show();
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = getResources().getDisplayMetrics().widthPixels - 160; //宽度为屏幕宽度减160
        p.height = 550; //高度
        alertDialog.getWindow().setAttributes(p);     //设置生效
    }

    // 状态更新为已读
    private void updateStatus() {
        User currentUser = UserApplication.getInstance().getCurrentUser();

        NoticeActivityRecordDO ndo = new NoticeActivityRecordDO();
        ndo.setParticipantsId(currentUser.getId());

        NoticeActivityRecordManager.updateNoticeTaskStatus(ndo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int id, int code, String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);

                    Integer code1 = Integer.valueOf(jsonObject.getString("code"));

                    if (code1 == 200) {
                        ToastUtil.showToast(NoticeActivityRecordListActivity.this, "标记成功");
                        getNoticeList("1");
                        getNoticeList("2");
                        getNoticeListWd(); // 查询总数，视觉改变未读角标

                    } else {
                        ToastUtil.showToast(NoticeActivityRecordListActivity.this, "服务异常，请稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int id, Exception e) {

            }
        });

    }

    // 全部删除
    private void deleteStatus() {
        User currentUser = UserApplication.getInstance().getCurrentUser();

        NoticeActivityRecordDO ndo = new NoticeActivityRecordDO();
        ndo.setParticipantsId(currentUser.getId());

        NoticeActivityRecordManager.deleteNoticeTaskStatus(ndo, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int id, int code, String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);

                    Integer code1 = Integer.valueOf(jsonObject.getString("code"));

                    if (code1 == 200) {
                        ToastUtil.showToast(NoticeActivityRecordListActivity.this, "删除成功");
                        getNoticeList("1");
                        getNoticeList("2");

                    } else {
                        ToastUtil.showToast(NoticeActivityRecordListActivity.this, "服务异常，请稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int id, Exception e) {

            }
        });
    }

    // 查询未读消息总量并更新角标
    private void getNoticeListWd() {
        User currentUser = UserApplication.getInstance().getCurrentUser();
        //查询总数
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("status", "1");
        paramsMap.put("participantsId", currentUser.getId() + "");
        paramsMap.put("userId", currentUser.getId() + "");

        NoticeCuibanManager.getNoticeTotalCount(0, paramsMap, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int id, int code, String response) {
                System.out.println("查询催办总数=========" + response);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);

                    String data = jsonObject.getString("data");
                    System.out.println("data====" + data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null && !data.equals("")) {
                                noticeNum = Integer.parseInt(data);

                                // 角标
                                String phoneBrand = getCSName();
                                if (phoneBrand.equals("xiaomi")) {
                                    ShortcutBadger.setXiaomiBadgeNumber(getApplicationContext(), noticeNum);
                                } else if (phoneBrand.equals("oppo")) {
                                    ShortcutBadger.setOPPOBadgeNumber(getApplicationContext(), noticeNum);
                                } else if (phoneBrand.equals("vivo")) {
                                    ShortcutBadger.setVivoBadgeNumber(getApplicationContext(), noticeNum);
                                } else if (phoneBrand.equals("huawei")) {
                                    ShortcutBadger.setBadgeNumberHuawei(getApplicationContext(), noticeNum);
                                }
                            }


                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int id, Exception e) {

            }
        });
    }

    // 获得手机品牌
    private String getCSName() {
        if (SystemUtil.getDeviceBrand().equalsIgnoreCase("HONOR")) {
            if (isHonorNewDevice()) {

                return "rongyao";
            } else {

                return "huawei";
            }
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("Huawei")) {

            return "huawei";
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("OPPO")
                || SystemUtil.getDeviceBrand().equalsIgnoreCase("OnePlus")
                || SystemUtil.getDeviceBrand().equalsIgnoreCase("realme")) {
            if (HeytapPushManager.isSupportPush(getApplicationContext())) {

                return "oppo";
            } else {
                // 不支持oppo推送时按xiaomi处理
                return "xiaomi";
            }
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("vivo")) {
            // 不支持vivo推送时按xiaomi处理
            if (PushClient.getInstance(getApplicationContext()).isSupport()) {

                return "vivo";
            } else {
                return "xiaomi";
            }
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("xiaomi")) {

            return "xiaomi";
        }
        return SystemUtil.getDeviceBrand();
    }

    // 是否为新版荣耀设备
    private boolean isHonorNewDevice() {
        return isHonorDevice() && !isHonorOldDevice();
    }

    private boolean isHonorDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    public static boolean isHonorOldDevice() {
        String deviceName = getBuildVersion("ro.build.version.emui");
        return !TextUtils.isEmpty(deviceName) && (deviceName.contains("MagicUI") || deviceName.contains("MagicOS"));
    }

    public static String getBuildVersion(String key) {
        String value = "";

        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", new Class[]{String.class});
            value = (String) get.invoke(c, new Object[]{key});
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
}
