/*
 * Shows one reminder notice: it fetches the notice whose id arrives in the Intent, fills the text
 * views, and can mark the notice as handled and refresh the launcher badge. Control runs onCreate
 * → init (binds views and click handlers) → initData → getNoticeCuibanDetail. That fetch's success
 * callback stores noticeDO, fills the views on the UI thread, and calls updateNoticeStatus when
 * the status is "1". On a code 200 reply, updateNoticeStatus calls getNoticeListWd, which reads
 * the unread count and picks a badge method through getCSName. The "go detail" click handler reads
 * the same noticeDO field that the fetch writes.
 */
package com.fenriza.xiaosenlin.activity.notice;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.heytap.msp.push.HeytapPushManager;
import com.vivo.push.PushClient;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.task.BotanyTaskDetailActivity;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.NoticeCuibanManager;
import com.fenriza.xiaosenlin.model.NoticeCuibanDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ShortcutBadger;
import com.fenriza.xiaosenlin.util.push.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 催办通知详情Activity
 *
 */
public class NoticeCuibanDetailActivity extends BaseActivity {

    /**
     * 日志标记
     */
    private static final String TAG = "NoticeCuibanDetailActivity";

    /**
     * 催办通知DO
     */
    private NoticeCuibanDO noticeDO;

    /**
     * 未处理通知数量
     */
    private int noticeNum = 0;

    /**
     * 返回格式化的机型名
     */
    private String getCSName() {
        // Maps the device brand to a badge key. For example, an "OnePlus" device where Heytap push
        // is supported gives "oppo", and one without support falls back to "xiaomi". An unlisted
        // brand is returned as is, so it matches none of the badge branches in getNoticeListWd.
        String csName = "";
        if (SystemUtil.getDeviceBrand().equalsIgnoreCase("HONOR")) {
            // The HONOR brand check is followed by a Build.MANUFACTURER check plus the emui
            // property check. "rongyao" results only when the manufacturer is HONOR and the
            // property lacks MagicUI/MagicOS. No badge branch handles "rongyao", so those devices
            // get no badge update.
            if (isHonorNewDevice()) {
                // 荣耀新机
                csName = "rongyao";
            } else {
                csName = "huawei";
            }
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("Huawei")) {
            // 华为
            csName = "huawei";
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("OPPO") || SystemUtil.getDeviceBrand().equalsIgnoreCase("OnePlus") || SystemUtil.getDeviceBrand().equalsIgnoreCase("realme")) { // OPPO/一加/Realme 合并
            // 判断是否支持OPPO push推送
            if (HeytapPushManager.isSupportPush(getApplicationContext())) {
                // 支持OPPO push推送
                csName = "oppo";
            } else {
                // 不支持OPPO push推送
                csName = "xiaomi";
            }
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("vivo")) {
            // 判断是否支持vivo push推送
            PushClient client  = PushClient.getInstance(getApplicationContext());
            // A vivo device whose push client reports no support is treated as "xiaomi" for badge
            // purposes, the same as the OPPO-family fallback.
            if (client.isSupport()) {
                // 支持vivo push推送
                csName = "vivo";
            } else {
                // 不支持vivo push推送
                csName = "xiaomi";
            }
        } else if (SystemUtil.getDeviceBrand().equalsIgnoreCase("xiaomi")) {
            // 小米
            csName = "xiaomi";
        } else {
            // 其他机型或者未识别出品牌
            csName = SystemUtil.getDeviceBrand();
        }
        return csName;
    }

    /**
     * 判断是否是荣耀新机
     * @return boolean
     */
    private boolean isHonorNewDevice() {
        // 荣耀设备且不是老机
        return isHonorDevice() && !isHonorOldDevice();
    }

    /**
     * 是否 荣耀设备
     * @return boolean
     */
    private boolean isHonorDevice() {
        // The comparison ignores case, so "honor" and "Honor" both count.
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    /**
     * 判断是否是荣耀老机
     * @return boolean
     */
    public static boolean isHonorOldDevice() {
        // getBuildVersion returns "" on any reflection failure, and an empty value makes this
        // method return false (not old).
        String emuiVer = getBuildVersion("ro.build.version.emui");
        if (!TextUtils.isEmpty(emuiVer)) {
            if (emuiVer.contains("MagicUI") || emuiVer.contains("MagicOS")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通过反射获取系统属性
     * @param key 版本名 "ro.build.version.emui"
     */
    public static String getBuildVersion(String key) {
        String version;
        try {
            // Reads the property through android.os.SystemProperties.get(String), reached by
            // reflection. get is invoked with the Class object as receiver, which only works
            // because that method is static.
            Class clz = Class.forName("android.os.SystemProperties");
            Method m = clz.getDeclaredMethod("get", String.class);
            version = (String) m.invoke(clz, key);
        } catch (ClassNotFoundException exception) {
            Log.e("HONOR", "getBuildVersion ClassNotFoundException" + exception.getMessage());
            version = "";
        } catch (NoSuchMethodException exception) {
            Log.e("HONOR", "getBuildVersion NoSuchMethodException" + exception.getMessage());
            version = "";
        } catch (IllegalAccessException exception) {
            Log.e("HONOR", "getBuildVersion IllegalAccessException" + exception.getMessage());
            version = "";
        } catch (InvocationTargetException exception) {
            Log.e("HONOR", "getBuildVersion InvocationTargetException" + exception.getMessage());
            version = "";
        } catch (Exception exception) {
            Log.e("HONOR", "getBuildVersion Exception" + exception.getMessage());
            version = "";
        }
        Log.i("HONOR", "getBuildVersion: " + version);
        return version;
    }

    /**
     * The order is needed: the layout must be set before init's findViewById calls, and the views
     * must be bound before initData starts the request whose callback writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_cuiban_detail);
        setTitle("催办通知详情");
        init();
        initData();
    }

    /**
     * 控件初始化
     * 点击事件初始化
     */
    private void init() {
        // 设置背景
        setBackground(R.color.white);
        // The view fields are declared at the bottom of the class. They stay null until this runs.
        this.hulueTextView = (TextView) findViewById(R.id.hulueTextView);
        this.goDetailTextView = (TextView) findViewById(R.id.goDetailTextView);
        this.tvContent = (TextView) findViewById(R.id.tvContent);
        this.createTimeTextView = (TextView) findViewById(R.id.createTimeTextView);
        this.tvTaskName = (TextView) findViewById(R.id.tvTaskName);
        this.tvYuqi = (TextView) findViewById(R.id.tvYuqi);
        this.goDetailTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // noticeDO stays null until the detail fetch succeeds, so a tap before then does
                // nothing. After a successful parse it is never null, because a null result is
                // replaced with an empty object.
                if (noticeDO == null) {
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), BotanyTaskDetailActivity.class);
                intent.putExtra("id", noticeDO.getTaskId());
                intent.putExtra("backstatus", false);
                startActivity(intent);
            }
        });
        this.hulueTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like back(), this does not start the list activity. The Intent only travels as
                // result data with RESULT_OK so the caller can react.
                Intent intent = new Intent(NoticeCuibanDetailActivity.this, NoticeCuibanListActivity.class);
                setResult(android.app.Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        getNoticeCuibanDetail();
    }

    /**
     * 获取催办通知详情
     */
    private void getNoticeCuibanDetail() {
        // A missing "id" extra defaults to 0, and the request is still sent with that id.
        int id = getIntent().getIntExtra("id", 0);
        NoticeCuibanManager.getNoticeCuibanDetail(0, id, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String response) {
                System.out.println("查询催办通知详情=========" + response);
                try {
                    // If "data" is absent or parses to null, the empty NoticeCuibanDO substituted
                    // below keeps the UI code from dereferencing null. The text views then get
                    // that object's empty values.
                    JSONObject responseObject = JSON.parseObject(response);
                    String data = responseObject.getString("data");
                    NoticeCuibanDetailActivity.this.noticeDO = com.fenriza.xiaosenlin.util.JSON.parseObject(data, NoticeCuibanDO.class);
                    if (NoticeCuibanDetailActivity.this.noticeDO == null) {
                        NoticeCuibanDetailActivity.this.noticeDO = new NoticeCuibanDO();
                    }
                    // A final local copy is needed for capture by the Runnable. It also fixes the
                    // object this Runnable renders, even if the field changes later.
                    final NoticeCuibanDO finalNoticeDO = NoticeCuibanDetailActivity.this.noticeDO;
                    // runOnUiThread runs the block at once when already on the main thread and
                    // posts it otherwise, so view updates always happen on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            tvContent.setText(finalNoticeDO.getContent());
                            String createTime = DateTimeUtil.transformDateToString(finalNoticeDO.getCreateTime(), "yyyy/MM/dd HH:mm");
                            createTimeTextView.setText(createTime);
                            tvTaskName.setText(finalNoticeDO.getTaskName());
                            tvYuqi.setText(finalNoticeDO.getCuiyixiataskStatus());
                            // Only a notice with status "1" is marked "2". Opening a notice that
                            // is already "2" sends no update and so no badge refresh.
                            if ("1".equals(finalNoticeDO.getStatus())) {
                                updateNoticeStatus(finalNoticeDO.getId());
                            }

                        }
                    });
                } catch (JSONException exception) {
                    // Only JSON parse failures are caught. They are printed, and the screen stays
                    // unfilled with noticeDO still null.
                    exception.printStackTrace();
                }
            }

            // HTTP failures are ignored, leaving the screen blank and the go-detail button inert.
            @Override
            public void onHttpError(int requestCode, Exception error) {
            }
        });
    }

    /**
     * 更新通知状态
     * @param id 通知id
     */
    private void updateNoticeStatus(int id) {
        // The update body carries only the id and the new status "2". Other fields of the fetched
        // notice are not sent.
        NoticeCuibanDO noticeCuibanDO = new NoticeCuibanDO();
        noticeCuibanDO.setId(id);
        noticeCuibanDO.setStatus("2");
        NoticeCuibanManager.updateNoticeCuiban(noticeCuibanDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // The code arrives as a string and is parsed to an int. Only 200 triggers the
                    // unread-count refresh.
                    int code = Integer.valueOf(jsonObject.getString("code"));
                    if (code == 200) {
                        getNoticeListWd();
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }

    @Override
    public void back() {
        // This does the same as the ignore button: RESULT_OK with list-activity data, then finish.
        Intent intent = new Intent(this, NoticeCuibanListActivity.class);
        setResult(android.app.Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 查询催办未读数量
     */
    private void getNoticeListWd() {
        // The count is filtered to status "1", with the current user's id used for both
        // participantsId and userId.
        User currentUser = UserApplication.getInstance().getCurrentUser();
        Map<String, String> conditionMap = new HashMap<String, String>();
        conditionMap.put("status", "1");
        conditionMap.put("participantsId", "" + currentUser.getId());
        conditionMap.put("userId", "" + currentUser.getId());
        NoticeCuibanManager.getNoticeTotalCount(0, conditionMap, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String response) {
                System.out.println("查询催办总数=========" + response);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    final String data = jsonObject.getString("data");
                    System.out.println("data====" + data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (data != null && !data.equals("")) {
                                // noticeNum starts at 0 and is only increased here, once per
                                // successful count reply. In the usual single pass, a reply of
                                // data "3" sets the badge to 3. A null or empty data skips the
                                // badge update entirely.
                                noticeNum = noticeNum + Integer.parseInt(data);

                                // The brand key chooses the badge method. Keys other than the four
                                // handled ones, including "rongyao", leave the badge unchanged.
                                String csName = getCSName();
                                if (csName.equals("xiaomi")) {
                                    ShortcutBadger.setXiaomiBadgeNumber(getApplicationContext(), noticeNum);
                                } else if (csName.equals("oppo")) {
                                    ShortcutBadger.setOPPOBadgeNumber(getApplicationContext(), noticeNum);
                                } else if (csName.equals("vivo")) {
                                    ShortcutBadger.setVivoBadgeNumber(getApplicationContext(), noticeNum);
                                } else if (csName.equals("huawei")) {
                                    ShortcutBadger.setBadgeNumberHuawei(getApplicationContext(), noticeNum);
                                }
                            }
                        }
                    });
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {
            }
        });
    }

    /**
     * 忽略按钮
     */
    private TextView hulueTextView;

    /**
     * 通知详情内容
     */
    private TextView tvContent;

    /**
     * 查看详情按钮
     */
    private TextView goDetailTextView;

    /**
     * 通知创建时间
     */
    private TextView createTimeTextView;

    /**
     * 任务名称
     */
    private TextView tvTaskName;

    /**
     * 任务逾期状态
     */
    private TextView tvYuqi;

}
