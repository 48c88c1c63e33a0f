/*
 * Builds the message screen, which has four rows: cuiban, task, official activity record and
 * feedback. Each row shows a badge count and a preview of its newest entry. onCreate first runs
 * init, which binds the views, click handlers and result launcher, then initData, which sends a
 * count request and a list request for each row through the matching manager class. Each success
 * callback reads the "data" field of the JSON reply and posts its view changes to the UI thread
 * with runOnUiThread. An OK result with data from any opened list screen makes this screen finish
 * and start a fresh copy, so all eight requests run again.
 */
package com.fenriza.xiaosenlin.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.MainActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.activity.notice.NoticeActivityRecordListActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeCuibanListActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeCustomerHelpListActivity;
import com.fenriza.xiaosenlin.activity.notice.NoticeTaskListActivity;
import com.fenriza.xiaosenlin.adapter.CustomerHelpDetailAdaper;
import com.fenriza.xiaosenlin.application.UserApplication;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.CustomerHelpManager;
import com.fenriza.xiaosenlin.manager.NoticeActivityRecordManager;
import com.fenriza.xiaosenlin.manager.NoticeCuibanManager;
import com.fenriza.xiaosenlin.manager.NoticeTaskManager;
import com.fenriza.xiaosenlin.model.CustomerHelpDO;
import com.fenriza.xiaosenlin.model.NoticeActivityRecordDO;
import com.fenriza.xiaosenlin.model.NoticeCuibanDO;
import com.fenriza.xiaosenlin.model.NoticeTaskDO;
import com.fenriza.xiaosenlin.model.User;
import com.fenriza.xiaosenlin.util.BadgeUtil;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息
 */
public class UserNoticeActivity extends BaseActivity {

    /**
     * Used only as the tag for the Log.d calls inside the UI-thread runnables.
     */
    private static final String TAG="UserNoticeActivity";

    /**
     * Logged-in user, read once in init. Its id becomes the participantsId or userId of every
     * request, so init must run before initData.
     */
    private User currentUser;
    /**
     * Clickable row containers. Each one launches its own list activity through
     * intentActivityResultLauncher.
     */
    private LinearLayout ll_cuiban_notice;
    private LinearLayout ll_task_notice;
    /**
     * Time and preview text pairs, filled only from the first item of each list reply. The time
     * views are made visible only when that list is non-empty.
     */
    private TextView tvCuibanTime;
    private TextView tvCuibanTask;
    private TextView tvTaskTime;
    private TextView tvTask;
    private TextView tvActivityRecordTime;
    private TextView tvActivityRecord;
    private LinearLayout ll_guanfang_notice;
    private LinearLayout ll_fankui_notice;
    private TextView tvFankuiTime;
    private TextView tvFankui;
    /**
     * Badge anchors that the count callbacks pass to BadgeUtil.noticeBadge. They are separate
     * views from the clickable ll_*_notice rows above.
     */
    private LinearLayout llCuiban;
    private LinearLayout llTask;
    private LinearLayout llguanfang;
    private LinearLayout llfankui;

    RecyclerView recyclerView;
    CustomerHelpDetailAdaper mSortAdaper;

    /**
     * The order matters here: init binds every view and reads currentUser before initData builds
     * request maps from currentUser and schedules callbacks that write into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_notice);
        setTitle("消息");
        init();
        initData();
    }

    /**
     * The click listeners read intentActivityResultLauncher only when a click happens. It is
     * assigned further down in this same method, so it is already set before any click can arrive.
     */
    private void init() {
        setBackground(R.color.white);
        currentUser = UserApplication.getInstance().getCurrentUser();
        ll_cuiban_notice = (LinearLayout) findViewById(R.id.ll_cuiban_notice);
        ll_task_notice = (LinearLayout) findViewById(R.id.ll_task_notice);
        ll_guanfang_notice = (LinearLayout) findViewById(R.id.ll_guanfang_notice);
        ll_fankui_notice = (LinearLayout) findViewById(R.id.ll_fankui_notice);

        tvCuibanTime=(TextView)findViewById(R.id.tvCuibanTime);
        tvCuibanTask=(TextView)findViewById(R.id.tvCuibanTask);
        tvTaskTime=(TextView)findViewById(R.id.tvTaskTime);
        tvTask=(TextView)findViewById(R.id.tvTask);
        tvActivityRecordTime=(TextView)findViewById(R.id.tvActivityRecordTime);
        tvActivityRecord=(TextView)findViewById(R.id.tvActivityRecord);
        tvFankuiTime=(TextView)findViewById(R.id.tvFankuiTime);
        tvFankui=(TextView)findViewById(R.id.tvFankui);

        llCuiban=(LinearLayout)findViewById(R.id.llCuiban);
        llTask=(LinearLayout)findViewById(R.id.llTask);
        llguanfang=(LinearLayout)findViewById(R.id.llguanfang);
        llfankui=(LinearLayout)findViewById(R.id.llfankui);

        // All four rows use the same pattern: build an explicit Intent for the row's list activity
        // and launch it through the shared launcher, so every return comes back to the single
        // callback registered below.
        ll_cuiban_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), NoticeCuibanListActivity.class);
                intentActivityResultLauncher.launch(intent);
            }
        });
        ll_task_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), NoticeTaskListActivity.class);
                intentActivityResultLauncher.launch(intent);
            }
        });
        ll_guanfang_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),NoticeActivityRecordListActivity.class);
                intentActivityResultLauncher.launch(intent);
            }
        });
        ll_fankui_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), NoticeCustomerHelpListActivity.class);
                intentActivityResultLauncher.launch(intent);
            }
        });

        // Registration happens here, during onCreate, because the Activity Result API requires
        // launchers to be registered before the activity reaches STARTED. Registering later, for
        // example inside a click handler, throws IllegalStateException.
        intentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),// 这里指定是 startActivityForResult
                new ActivityResultCallback<ActivityResult>() { // 这里接收回调
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        System.out.println("result====="+result);
                        // 子页面返回数据时重新打开本页面以刷新
                        if(result.getData()!=null &&  result.getResultCode()==RESULT_OK){
                            // Both checks must pass. A cancelled return, or RESULT_OK without an
                            // Intent, leaves the current screen and its badges as they are. When
                            // both pass, finishing and then starting a new instance runs onCreate
                            // again, and with it all eight requests.
                            finish();
                            Intent intent = new Intent(UserNoticeActivity.this, UserNoticeActivity.class);
                            startActivity(intent);
                        }
                    }
                }
        );
    }

    /**
     * Each count query is passed the status "1", while no list query sends a status at all. Each
     * callback writes only its own row's views, so no two requests share any view state.
     */
    private void initData() {
        getNoticeCuiban("1");
        getNoticeCuibanList();
        getNoticeTask("1");
        getNoticeTaskList();
        getNoticeActivityRecord("1");
        getNoticeActivityRecordList();
        getNoticeCustomerHelp("1");
        getNoticeCustomerHelpList();
    }

    /**
     * 查询催办通知数量
     */
    private void getNoticeCuiban(String status) {
        // Sends status and participantsId, then treats the reply's "data" string as the count. For
        // example, data "3" becomes 3 through Integer.parseInt and is badged onto llCuiban. If
        // data is null, "" or "0", BadgeUtil is not called at all.
        Map<String, String> map = new HashMap<String, String>();
        map.put("status",status);
        map.put("participantsId",""+currentUser.getId());
        NoticeCuibanManager.getNoticeCuibanCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int method, int status, String returnParams) {
                System.out.println("查询催办总数========="+returnParams);
                try {
                    JSONObject json = JSONObject.parseObject(returnParams);
                    String data=json.getString("data");
                    System.out.println("data===="+data);
                    // Parsing and reading "data" happen on whatever thread delivers the callback.
                    // Only the view work is posted with runOnUiThread, because Android views may
                    // only be touched on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"code: ");
                            // Any value that passes these three guards goes straight to
                            // Integer.parseInt, so this field is expected to be a decimal integer
                            // string.
                            if (data != null && !data.equals("") && !data.equals("0")) {
                                BadgeUtil.noticeBadge(UserNoticeActivity.this.getApplicationContext(),llCuiban, Integer.parseInt(data));
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Failures are dropped here, as in every other query in this class. No message is
            // shown, no badge changes, and the row keeps whatever text the layout gives it.
            @Override
            public void onHttpError(int method, Exception e) {

            }
        });
    }

    /**
     * 通知催办列表查询
     */
    private void getNoticeCuibanList() {
        // Loads the cuiban list for participantsId alone, with no status filter, and shows only
        // its first element as the row preview.
        Map<String, String> map = new HashMap<String, String>();
        map.put("participantsId",""+currentUser.getId());
        NoticeCuibanManager.getNoticeCuibanList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int method, int status, String returnParams) {
                System.out.println("查询催办通知列表========="+returnParams);
                try {
                    JSONObject json = JSONObject.parseObject(returnParams);
                    String data=json.getString("data");
                    // Parsed with the app's own JSON helper rather than fastjson's. A null result
                    // is replaced by an empty list, so the UI code below can safely call size()
                    // and fall into the "无通知" branch.
                    List<NoticeCuibanDO> ts = com.fenriza.xiaosenlin.util.JSON.parseArray(data, NoticeCuibanDO.class);
                    if (ts == null) {
                        ts = new ArrayList<NoticeCuibanDO>();
                    }
                    // Copied into a final local because the anonymous Runnable may only capture
                    // effectively final variables, and ts is reassigned above.
                    final List<NoticeCuibanDO> finalTs = ts;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"code: ");
                            // Only finalTs.get(0) is used, so the order in which the server
                            // returns the list decides which entry is previewed.
                            if (finalTs.size()>0) {
                                NoticeCuibanDO ncdo=finalTs.get(0);
                                // Worked cases for the bands below. 800 is above 720, so the date
                                // is shown as yyyy-MM-dd. 150 gives 150/60 = 2 by integer
                                // division, so "2小时前" is shown. 0 is below 1, so "刚刚" is shown. 45
                                // shows "45分钟前". The official row uses 24*60 instead of 720 as its
                                // first band, so the same value 800 gives a date here but "13小时前"
                                // there.
                                long differMini = DateTimeUtil.getDifferMini(ncdo.getCreateTime(), DateTimeUtil.getCurrentDateLong());
                                if(differMini>720){
                                    String format = DateTimeUtil.format(ncdo.getCreateTime(), "yyyy-MM-dd");
                                    tvCuibanTime.setText(format);
                                }else if(differMini>=60){
                                    tvCuibanTime.setText(differMini/60+"小时前");
                                }else if(differMini<1){
                                    tvCuibanTime.setText("刚刚");
                                }else{
                                    tvCuibanTime.setText(differMini+"分钟前");
                                }
                                tvCuibanTask.setText(ncdo.getContent());
                                // Visibility is set only on this branch. On an empty list only the
                                // preview text changes, and the time view keeps its layout
                                // visibility.
                                tvCuibanTime.setVisibility(View.VISIBLE);
                            }else{
                                tvCuibanTask.setText("无通知");
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onHttpError(int method, Exception e) {

            }
        });
    }

    /**
     * 查询任务通知数量
     */
    private void getNoticeTask(String status) {
        // Same flow as getNoticeCuiban, but it asks NoticeTaskManager and badges llTask. Putting
        // the map entries in a different order has no effect, because the HashMap keeps no
        // insertion order.
        Map<String, String> map = new HashMap<String, String>();
        map.put("participantsId",""+currentUser.getId());
        map.put("status",status);
        NoticeTaskManager.getNoticeTaskCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int method, int status, String returnParams) {
                System.out.println("查询催办总数========="+returnParams);
                try {
                    JSONObject json = JSONObject.parseObject(returnParams);
                    String data=json.getString("data");
                    System.out.println("data===="+data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"code: ");
                            // Same guard as the cuiban count: null, "" or "0" skips the badge
                            // call, and anything else must parse as an integer.
                            if (data != null && !data.equals("") && !data.equals("0")) {
                                BadgeUtil.noticeBadge(UserNoticeActivity.this.getApplicationContext(),llTask, Integer.parseInt(data));
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onHttpError(int method, Exception e) {

            }
        });
    }

    /**
     * 任务通知列表查询
     */
    private void getNoticeTaskList() {
        // Mirrors getNoticeCuibanList for task notices, writing into tvTaskTime and tvTask from
        // the first returned item.
        Map<String, String> map = new HashMap<String, String>();
        map.put("participantsId",""+currentUser.getId());
        NoticeTaskManager.getNoticeTaskList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int method, int status, String returnParams) {
                System.out.println("查询催办通知列表========="+returnParams);
                try {
                    JSONObject json = JSONObject.parseObject(returnParams);
                    String data=json.getString("data");
                    List<NoticeTaskDO> ts = com.fenriza.xiaosenlin.util.JSON.parseArray(data, NoticeTaskDO.class);
                    if (ts == null) {
                        ts = new ArrayList<NoticeTaskDO>();
                    }
                    final List<NoticeTaskDO> finalTs = ts;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"code: ");
                            if (finalTs.size()>0) {
                                NoticeTaskDO ntdo=finalTs.get(0);
                                long differMini = DateTimeUtil.getDifferMini(ntdo.getCreateTime(), DateTimeUtil.getCurrentDateLong());
                                // Uses the same 720, 60 and 1 bands as the cuiban row. For
                                // example, 61 gives 61/60 = 1, so "1小时前" is shown, and 59 falls to
                                // the last branch and shows "59分钟前".
                                if(differMini>720){
                                    String format = DateTimeUtil.format(ntdo.getCreateTime(), "yyyy-MM-dd");
                                    tvTaskTime.setText(format);
                                //大于一小时
                                }else if(differMini>=60){
                                    tvTaskTime.setText(differMini/60+"小时前");
                                }else if(differMini<1){
                                    tvTaskTime.setText("刚刚");
                                }else{
                                    tvTaskTime.setText(differMini+"分钟前");
                                }
                                tvTask.setText(ntdo.getContent());
                                tvTaskTime.setVisibility(View.VISIBLE);
                            }else{
                                tvTask.setText("无通知");
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onHttpError(int method, Exception e) {

            }
        });
    }

    /**
     * 查询官方通知数量
     */
    private void getNoticeActivityRecord(String status) {
        // Counts official activity-record notices for participantsId with the given status, then
        // badges llguanfang under the same null, "" and "0" guard.
        Map<String, String> map = new HashMap<String, String>();
        map.put("participantsId",""+currentUser.getId());
        map.put("status",status);
        NoticeActivityRecordManager.getActivityRecordCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int method, int status, String returnParams) {
                System.out.println("查询催办总数========="+returnParams);
                try {
                    JSONObject json = JSONObject.parseObject(returnParams);
                    String data=json.getString("data");
                    System.out.println("data===="+data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"code: ");
                            if (data != null && !data.equals("") && !data.equals("0")) {
                                BadgeUtil.noticeBadge(UserNoticeActivity.this.getApplicationContext(),llguanfang, Integer.parseInt(data));
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onHttpError(int method, Exception e) {

            }
        });
    }

    /**
     * 官方通知列表查询
     */
    private void getNoticeActivityRecordList() {
        // Loads the official activity-record list without a status filter. The preview takes the
        // first record's content and creation time.
        Map<String, String> map = new HashMap<String, String>();
        map.put("participantsId",""+currentUser.getId());
        NoticeActivityRecordManager.getActivityRecordList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int method, int status, String returnParams) {
                System.out.println("查询催办通知列表========="+returnParams);
                try {
                    JSONObject json = JSONObject.parseObject(returnParams);
                    String data=json.getString("data");
                    List<NoticeActivityRecordDO> ts = com.fenriza.xiaosenlin.util.JSON.parseArray(data, NoticeActivityRecordDO.class);
                    if (ts == null) {
                        ts = new ArrayList<NoticeActivityRecordDO>();
                    }
                    final List<NoticeActivityRecordDO> finalTs = ts;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"code: ");
                            if (finalTs.size()>0) {
                                NoticeActivityRecordDO nardo=finalTs.get(0);
                                long differMini = DateTimeUtil.getDifferMini(nardo.getCreateTime(), DateTimeUtil.getCurrentDateLong());
                                System.out.println("differMini========="+differMini);
                                // This row switches to a date only above 24*60 = 1440, twice the
                                // 720 used by the other three rows. For example, 1000 shows
                                // "16小时前" here (1000/60 = 16) but a date in the cuiban, task and
                                // feedback rows.
                                if(differMini>24*60){
                                    String format = DateTimeUtil.format(nardo.getCreateTime(), "yyyy-MM-dd");
                                    tvActivityRecordTime.setText(format);
                                }else if(differMini>=60){
                                    tvActivityRecordTime.setText(differMini/60+"小时前");
                                }else if(differMini<1){
                                    tvActivityRecordTime.setText("刚刚");
                                }else{
                                    tvActivityRecordTime.setText(differMini+"分钟前");
                                }
                                tvActivityRecord.setText(nardo.getContent());
                                tvActivityRecordTime.setVisibility(View.VISIBLE);
                            }else{
                                tvActivityRecord.setText("无通知");
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onHttpError(int method, Exception e) {

            }
        });
    }

    /**
     * 查询反馈通知数量
     */
    private void getNoticeCustomerHelp(String status) {
        // Unlike the other three count queries, this one sends userId instead of participantsId,
        // together with status. The count it returns badges llfankui.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId",""+currentUser.getId());
        map.put("status",status);
        CustomerHelpManager.getCustomerHelpCount(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int method, int status, String returnParams) {
                System.out.println("查询反馈未读总数========="+returnParams);
                try {
                    JSONObject json = JSONObject.parseObject(returnParams);
                    String data=json.getString("data");
                    System.out.println("data===="+data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"code: ");
                            if (data != null && !data.equals("") && !data.equals("0")) {
                                BadgeUtil.noticeBadge(UserNoticeActivity.this.getApplicationContext(),llfankui, Integer.parseInt(data));
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onHttpError(int method, Exception e) {

            }
        });
    }

    /**
     * 反馈通知列表查询
     */
    private void getNoticeCustomerHelpList() {
        // The feedback list is also keyed by userId. Its preview text comes from getDescribe()
        // rather than getContent(), which the other three rows use.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId",""+currentUser.getId());
        CustomerHelpManager.getCustomerHelpList(0, map, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int method, int status, String returnParams) {
                System.out.println("查询催办通知列表========="+returnParams);
                try {
                    JSONObject json = JSONObject.parseObject(returnParams);
                    String data=json.getString("data");
                    List<CustomerHelpDO> ts = com.fenriza.xiaosenlin.util.JSON.parseArray(data, CustomerHelpDO.class);
                    if (ts == null) {
                        ts = new ArrayList<CustomerHelpDO>();
                    }
                    final List<CustomerHelpDO> finalTs = ts;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"code: ");
                            if (finalTs.size()>0) {
                                CustomerHelpDO chdo=finalTs.get(0);
                                long differMini = DateTimeUtil.getDifferMini(chdo.getCreateTime(), DateTimeUtil.getCurrentDateLong());
                                // Same 720, 60 and 1 bands as the cuiban and task rows. For
                                // example, 30 shows "30分钟前" and 200 shows "3小时前" (200/60 = 3).
                                if(differMini>720){
                                    String format = DateTimeUtil.format(chdo.getCreateTime(), "yyyy-MM-dd");
                                    tvFankuiTime.setText(format);
                                }else if(differMini>=60){
                                    tvFankuiTime.setText(differMini/60+"小时前");
                                }else if(differMini<1){
                                    tvFankuiTime.setText("刚刚");
                                }else{
                                    tvFankuiTime.setText(differMini+"分钟前");
                                }
                                tvFankui.setText(chdo.getDescribe());
                                tvFankuiTime.setVisibility(View.VISIBLE);
                            }else{
                                tvFankui.setText("无通知");
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onHttpError(int method, Exception e) {

            }
        });
    }

    /**
     * Overrides BaseActivity's back(). It opens MainActivity with the extra "index" set to the
     * String "1", then finishes this screen so it is removed from the back stack. Because the
     * extra is a String, the receiver has to read it as a String extra, not as an int.
     */
    @Override
    public void back() {
        Intent intent = new Intent(UserNoticeActivity.this, MainActivity.class);
        intent.putExtra("index", "1");
        startActivity(intent);
        this.finish();
    }
    /**
     * Shared by all four row clicks. It is assigned in init during onCreate, and its callback is
     * the only place that reacts to results returned from the list screens.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncher;

}
