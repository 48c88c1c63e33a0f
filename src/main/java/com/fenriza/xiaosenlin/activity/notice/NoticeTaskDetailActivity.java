/*
 * Shows one task notice, loaded from the server by the int extra "id", and fills the task name,
 * content and creation time views. When the loaded notice has status "1", it sends an update with
 * status "2". After that update returns code 200, it asks for the count of status "1" notices for
 * the current user and sets the launcher badge number. getCSName picks the vendor-specific badge
 * call for that. The ignore button and back() both finish with RESULT_OK. The detail button opens
 * BotanyTaskDetailActivity for the notice's task id.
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
import com.fenriza.xiaosenlin.manager.NoticeTaskManager;
import com.fenriza.xiaosenlin.model.NoticeTaskDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ShortcutBadger;
import com.fenriza.xiaosenlin.util.push.SystemUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 任务通知详情
 */
public class NoticeTaskDetailActivity  extends BaseActivity {

    /**
     * Used only by the log call inside the detail response handler.
     */
    private static final String TAG = "NoticeCuibanDetailActivity";

    private TextView hulueTextView,goDetailTextView;
    private TextView createTimeTextView;
    private TextView tvTaskName,tvContent;

    /**
     * Stays null until the detail response is parsed, so a click on the detail button before then
     * does nothing.
     */
    private NoticeTaskDO ts;

    /**
     * Each successful count response adds to this value rather than replacing it: starting at 0, a
     * data value of "3" makes it 3, and a later "3" makes it 6.
     */
    private int noticeNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notice_task_detail);
        setTitle("任务通知详情");
        init();
        initData();
    }

    /**
     * Has to run after setContentView, because findViewById looks up views in the layout that call
     * set.
     */
    private void init() {
        setBackground(R.color.white);

        hulueTextView = findViewById(R.id.hulueTextView);
        goDetailTextView = findViewById(R.id.goDetailTextView);
        createTimeTextView = findViewById(R.id.createTimeTextView);
        tvTaskName = findViewById(R.id.tvTaskName);
        tvContent = findViewById(R.id.tvContent);

        goDetailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), BotanyTaskDetailActivity.class);
                // The intent is built first, but the method returns before startActivity while the
                // notice has not loaded.
                if (ts == null) {
                    return;
                }
                intent.putExtra("id", ts.getTaskId());
                // "backstatus" is passed as false to the detail screen; how it is read is up to
                // that activity.
                intent.putExtra("backstatus", false);
                startActivity(intent);
            }
        });

        hulueTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent only carries the result back to the caller's onActivityResult; it
                // does not start NoticeTaskListActivity.
                Intent intent = new Intent(NoticeTaskDetailActivity.this, NoticeTaskListActivity.class);
                NoticeTaskDetailActivity.this.setResult(RESULT_OK, intent);
                //返回
                NoticeTaskDetailActivity.this.finish();
            }
        });
    }

    private void initData(){
        getNoticeTaskDetail();
    }


    /**
     * 查询任务通知详情
     */
    private void getNoticeTaskDetail(){
        // Request code 0; a missing "id" extra is sent as 0.
        NoticeTaskManager.getNoticeTaskDetail(0, getIntent().getIntExtra("id", 0), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String body) {
                System.out.println("查询任务通知详情========="+body);
                try {
                    JSONObject json = JSON.parseObject(body);
                    // The notice is the JSON object under the body's "data" key, and it is mapped
                    // onto NoticeTaskDO.
                    String got = json.getString("data");
                    ts = com.fenriza.xiaosenlin.util.JSON.parseObject(got, NoticeTaskDO.class);
                    if(ts == null){
                        // An empty NoticeTaskDO stands in when "data" yields nothing, so the
                        // getters below still have an object to read.
                        ts = new NoticeTaskDO();
                    }
                    // Snapshots the reference so the posted Runnable shows this response's notice
                    // even if ts is reassigned before it runs.
                    NoticeTaskDO finalTs = ts;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"code: ");
                            tvContent.setText(finalTs.getContent());
                            // Formats the creation time as year/month/day hour:minute, with a
                            // 24-hour clock.
                            String d = DateTimeUtil.transformDateToString(finalTs.getCreateTime(),"yyyy/MM/dd HH:mm");
                            createTimeTextView.setText(d);
                            tvTaskName.setText(finalTs.getTaskName());
                            //设置为已查看
                            if("1".equals(finalTs.getStatus())){
                                // The unread count in getNoticeListWd also filters on status "1",
                                // so the update to "2" removes this notice from that count.
                                updateNoticeStatus(finalTs.getId());
                            }
                        }
                    });
                } catch (JSONException e) {
                    // A body that fails to parse is only printed, and the views keep their layout
                    // defaults.
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception exception) {

            }
        });
    }

    private void updateNoticeStatus(int noticeId){
        // Only the id and the new status are set; the other fields of the update object are left
        // at their defaults.
        NoticeTaskDO ntdo = new NoticeTaskDO();
        ntdo.setId(noticeId);
        ntdo.setStatus("2");
        NoticeTaskManager.updateNoticeTask(ntdo, 0, new OnHttpResponseUserListener() {

            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String body) {
                try {
                    JSONObject json = JSON.parseObject(body);
                    String codejson  = json.getString("code");
                    // The server's "code" field arrives as a string, so it is converted before the
                    // comparison. Only 200 triggers the badge refresh.
                    int code = Integer.valueOf(codejson);
                    if(code==200){
                        getNoticeListWd();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception exception) {

            }
        });
    }

    @Override
    public void back() {
        // Does the same as the ignore button, so the system back path also reports RESULT_OK to
        // the caller.
        setResult(RESULT_OK, new Intent(this, NoticeTaskListActivity.class));
        finish();
    }


    /**
     * 查询所有未读的消息
     */
    private void getNoticeListWd(){
        User u = UserApplication.getInstance().getCurrentUser();
        // The current user's id is sent as both participantsId and userId, and status "1"
        // restricts the count to unread notices.
        Map<String,String> params = new HashMap<>();
        params.put("status","1");
        params.put("participantsId",""+u.getId());
        params.put("userId",""+u.getId());
        NoticeCuibanManager.getNoticeTotalCount(0,params,new OnHttpResponseUserListener(){
            @Override
            public void onHttpSuccess(int requestCode, int resultCode, String body) {
                System.out.println("查询催办总数========="+body);
                try {
                    JSONObject json = JSON.parseObject(body);
                    String data = json.getString("data");
                    System.out.println("data===="+data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty "data" leaves the badge untouched. Otherwise the
                            // number is added to noticeNum, and that total is shown as the badge.
                            if(data!=null && !data.equals("")){
                                noticeNum += Integer.parseInt(data);
                                // Only the results "xiaomi", "oppo", "vivo" and "huawei" set a
                                // badge. "rongyao" and any other brand string fall through without
                                // one.
                                String cs_brand = getCSName();
                                if(cs_brand.equals("xiaomi")){
                                    ShortcutBadger.setXiaomiBadgeNumber(getApplicationContext(),noticeNum);
                                }else if(cs_brand.equals("oppo")){
                                    ShortcutBadger.setOPPOBadgeNumber(getApplicationContext(),noticeNum);
                                }else if(cs_brand.equals("vivo")){
                                    ShortcutBadger.setVivoBadgeNumber(getApplicationContext(),noticeNum);
                                }else if(cs_brand.equals("huawei")){
                                    ShortcutBadger.setBadgeNumberHuawei(getApplicationContext(),noticeNum);
                                }
                            }
                        }});
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onHttpError(int requestCode, Exception exception) {

            }
        });
    }

    /**
     * 根据服务商判断使用哪个平台的推送消息
     * @return
     */
    private String getCSName(){
        // Brands are compared case-insensitively. An HONOR brand maps to "rongyao" only when
        // isHonorNewDevice holds, and to "huawei" otherwise.
        if(SystemUtil.getDeviceBrand().equalsIgnoreCase("HONOR")){
            if(isHonorNewDevice()){
                return "rongyao";
            }
            return "huawei";
        }else if(SystemUtil.getDeviceBrand().equalsIgnoreCase("Huawei")){
            return "huawei";
        }else if(SystemUtil.getDeviceBrand().equalsIgnoreCase("OPPO") || SystemUtil.getDeviceBrand().equalsIgnoreCase("OnePlus")
                || SystemUtil.getDeviceBrand().equalsIgnoreCase("realme")){
            // When the Heytap push SDK reports no support on an OPPO, OnePlus or realme device,
            // the method falls back to "xiaomi".
            if(HeytapPushManager.isSupportPush(getApplicationContext())){
                return "oppo";
            }
            return "xiaomi";
        }else if(SystemUtil.getDeviceBrand().equalsIgnoreCase("vivo")){
            // A vivo device whose PushClient reports no support also falls back to "xiaomi".
            if(PushClient.getInstance(getApplicationContext()).isSupport()){
                return "vivo";
            }
            return "xiaomi";
        }else if(SystemUtil.getDeviceBrand().equalsIgnoreCase("xiaomi")){
            return "xiaomi";
        }
        // Any other brand is returned exactly as reported. It cannot match the lower-case names
        // checked by the badge code, because those brands were handled above.
        return SystemUtil.getDeviceBrand();
    }

    private boolean isHonorNewDevice() {
        // Checks Build.MANUFACTURER, while getCSName checked the brand. A device counts as new
        // only when its manufacturer is HONOR and the property test in isHonorOldDevice fails.
        return isHonorDevice() && (!isHonorOldDevice());
    }

    private boolean isHonorDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    public static boolean isHonorOldDevice() {
        String emuiVersion = getBuildVersion("ro.build.version.emui");
        // An empty or unreadable property counts as not old. The device counts as old only when
        // the value contains "MagicUI" or "MagicOS".
        return !TextUtils.isEmpty(emuiVersion) && (emuiVersion.contains("MagicUI") || emuiVersion.contains("MagicOS"));
    }

    public static String getBuildVersion(String property) {
        String deviceVersion = "";
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            // Calls the static SystemProperties.get(String) through reflection, since that class
            // is not part of the public SDK. The receiver passed to invoke is ignored for a static
            // method.
            deviceVersion = (String) clz.getDeclaredMethod("get", String.class).invoke(clz, property);
        } catch(ClassNotFoundException e) {
            Log.e("HONOR", "getBuildVersion ClassNotFoundException" + e.getMessage());
        } catch(NoSuchMethodException e) {
            Log.e("HONOR", "getBuildVersion NoSuchMethodException" + e.getMessage());
        } catch(IllegalAccessException e) {
            Log.e("HONOR", "getBuildVersion IllegalAccessException" + e.getMessage());
        } catch(InvocationTargetException e) {
            Log.e("HONOR", "getBuildVersion InvocationTargetException" + e.getMessage());
        } catch(Exception e) {
            // Every failure is logged and the initial empty string is returned, so callers get ""
            // rather than an exception.
            Log.e("HONOR", "getBuildVersion Exception" + e.getMessage());
        }
        Log.i("HONOR", "getBuildVersion: " + deviceVersion);
        return deviceVersion;
    }

}
