/*
 * Lets a user create or edit an upgrade notice with a name, a description, and a start and end
 * date-time chosen through wheel pickers. The launching Intent's "status" extra selects the mode.
 * When it is "update", onCreate loads the notice named by the "id" extra into the form, and saving
 * sends an update carrying that id; any other value makes saving send an add. The picker handlers
 * write zero-padded "yyyy-MM-dd" and "HH:mm" text onto the buttons, and notice() rebuilds Date
 * values from that text, so the button labels hold the chosen date and time until saving. After a
 * 200 response the activity returns RESULT_OK and finishes.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.NoticeUpgradeManager;
import com.fenriza.xiaosenlin.model.NoticeUpgradeDO;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.ToastUtil;

public class NoticeUpgradeDetailActivity extends BaseActivity {
    private static final String TAG = "NoticeUpgradeDetailActivity";

    /*** 公告名称*/
    private TextView etName;

    /*** 公告方案*/
    private TextView etContent;

    /**
     * Show the chosen times as "HH:mm". notice() reads this text back, so it must stay in that
     * format.
     */
    private Button btStartTime,
                    btEndTime;

    /**
     * Show the chosen dates as "yyyy-MM-dd". notice() joins this text with the matching time
     * button's text.
     */
    private Button btStartDate,
                    btEndDate;

    private Button btSaveNotice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_upgrade_detail);
        setTitle("升级公告详情");

        // init must run before initData, because the detail callback writes into the views that
        // init looks up.
        init();

        initData();

    }

    private void init() {
        setBackground(R.color.white);

        etName = (TextView) findViewById(R.id.etName);
        etContent  = (TextView) findViewById(R.id.etContent);

        btStartTime  = (Button) findViewById(R.id.btStartTime);
        btEndTime  = (Button) findViewById(R.id.btEndTime);


        btStartDate  = (Button) findViewById(R.id.btStartDate);
        btEndDate  = (Button) findViewById(R.id.btEndDate);
        btSaveNotice  = (Button) findViewById(R.id.btSaveNotice);
        btSaveNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notice();
            }
        });
    }

    private void initData() {
        // The launching Intent must carry a "status" extra, since equals is called on it directly.
        // "update" loads an existing notice; any other value leaves the form blank for a new one.
        String status = getIntent().getStringExtra("status");
        if (status.equals("update")) {
                getUpgradeDetail();
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, showing a toast that
     * names it. No request is sent until all six fields have text.
     */
    private void notice() {

        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.showToast(NoticeUpgradeDetailActivity.this, "公告名称不能为空");
            return ;
        }

        if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtil.showToast(NoticeUpgradeDetailActivity.this, "公告方案不能为空");
            return ;
        }

        if (TextUtils.isEmpty(btStartDate.getText())) {
            ToastUtil.showToast(NoticeUpgradeDetailActivity.this, "开始日期不能为空");
            return ;
        }

        if (TextUtils.isEmpty(btEndDate.getText())) {
            ToastUtil.showToast(NoticeUpgradeDetailActivity.this, "结束日期不能为空");
            return ;
        }

        if (TextUtils.isEmpty(btStartTime.getText())) {
            ToastUtil.showToast(NoticeUpgradeDetailActivity.this, "开始时间不能为空");
            return ;
        }

        if (TextUtils.isEmpty(btEndTime.getText())) {
            ToastUtil.showToast(NoticeUpgradeDetailActivity.this, "结束时间不能为空");
            return ;
        }

        // Reads the mode again from the Intent, so add versus update is decided the same way as in
        // initData.
        String status = getIntent().getStringExtra("status");

        NoticeUpgradeDO model = new NoticeUpgradeDO();
        model.setDescribe(etContent.getText().toString());
        model.setName(etName.getText().toString());
        // Joins the date text, a space, the time text and ":00" to fill the seconds the picker
        // never shows. For example, a time of "09:05" becomes "09:05:00" after the date, which
        // matches the "yyyy-MM-dd HH:mm:ss" pattern.
        model.setStartTime(DateTimeUtil.transformStringToDate(btStartDate.getText().toString() + " " + btStartTime.getText().toString() + ":00", "yyyy-MM-dd HH:mm:ss"));
        model.setEndTime(DateTimeUtil.transformStringToDate(btEndDate.getText().toString() + " " + btEndTime.getText().toString() + ":00", "yyyy-MM-dd HH:mm:ss"));

        if (status.equals("update")) {
            // The update targets the id the screen was opened with. A missing extra gives 0.
            model.setId(getIntent().getIntExtra("id", 0));
            updateNotice(model);
        }
        else {
            addNotice(model);
        }
    }

    private void addNotice(NoticeUpgradeDO model) {
        // The server replies with a JSON body whose "code" field arrives as a string and is parsed
        // to an int. 200 means the save worked; any other code shows the server's own "msg" text
        // and keeps the form open.
        NoticeUpgradeManager.addNoticeUpgrade(model, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int http_code, String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                int code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 200) {
                    ToastUtil.showToast(NoticeUpgradeDetailActivity.this, "保存成功");
                    // The result Intent carries no extras. Only RESULT_OK tells the caller that
                    // the save succeeded.
                    Intent intent  = new Intent(getApplicationContext(), NoticeUpgradeActivity.class);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else {
                    String msg = jsonObject.getString("msg");
                    ToastUtil.showToast(NoticeUpgradeDetailActivity.this, msg);
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception e) {
                // On a transport failure the form is left untouched, so the user can press save
                // again.
                ToastUtil.showToast(NoticeUpgradeDetailActivity.this, "服务异常，请稍后再试");
            }
        });
    }

    private void updateNotice(NoticeUpgradeDO model) {
        // Handles the response the same way as addNotice; only the manager call differs.
        NoticeUpgradeManager.updateNoticeUpgrade(model, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int http_code, String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                int code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 200) {
                    ToastUtil.showToast(NoticeUpgradeDetailActivity.this, "保存成功");
                    Intent intent  = new Intent(getApplicationContext(), NoticeUpgradeActivity.class);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else {
                    String msg = jsonObject.getString("msg");
                    ToastUtil.showToast(NoticeUpgradeDetailActivity.this, msg);
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception e) {
                ToastUtil.showToast(NoticeUpgradeDetailActivity.this, "服务异常，请稍后再试");
            }
        });
    }

    private void getUpgradeDetail() {
        // Fetches the notice named by the "id" extra. A missing extra asks for id 0.
        NoticeUpgradeManager.getNoticeUpgradeDetail(0, getIntent().getIntExtra("id", 0), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int http_code, String json) {
                System.out.println("查询官方通知详情========="+json);
                try {
                    JSONObject jsonObject = JSON.parseObject(json);
                    // The payload sits under "data" and is parsed with the project's own JSON
                    // helper.
                    NoticeUpgradeDO model = com.fenriza.xiaosenlin.util.JSON.parseObject(jsonObject.getString("data"), NoticeUpgradeDO.class);

                    // A null payload is replaced by an empty model, so the UI code below never
                    // dereferences null.
                    final NoticeUpgradeDO finalTs = model!=null?model:new NoticeUpgradeDO();


                    // View updates are posted through runOnUiThread, so they run on the UI thread
                    // whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");

                            etName.setText(finalTs.getName());
                            etContent.setText(finalTs.getDescribe());
                            // Each stored Date is split across two buttons, a date part and an
                            // "HH:mm" time part. These are the same formats notice() joins back
                            // together when saving.
                            btStartDate.setText(DateTimeUtil.format(finalTs.getStartTime(), "yyyy-MM-dd"));
                            btEndDate.setText(DateTimeUtil.format(finalTs.getEndTime(), "yyyy-MM-dd"));
                            btStartTime.setText(DateTimeUtil.format(finalTs.getStartTime(), "HH:mm"));
                            btEndTime.setText(DateTimeUtil.format(finalTs.getEndTime(), "HH:mm"));

                        }
                    });
                } catch (JSONException e) {
                    // A parse failure is only printed. The form stays blank, so the user can still
                    // fill it in by hand.
                    e.printStackTrace();
                }
            }

            // Load failures are ignored, which leaves the form empty.
            @Override
            public void onHttpError(int requestCode, Exception e) {
            }
        });
    }


    // 选择开始日期
    public void btStartDateBtn(View view) {
        // Takes a View parameter so it can serve as a click handler. A new picker is built on
        // every call.
        DatePicker picker = new DatePicker(this);
        DateWheelLayout dateWheelLayout = picker.getWheelLayout();
        dateWheelLayout.setDateMode(0);
        dateWheelLayout.setDateFormatter(new UnitDateFormatter());
        // Only dates from today up to three months ahead can be picked.
        dateWheelLayout.setRange(DateEntity.today(), DateEntity.monthOnFuture(3));
        dateWheelLayout.setCurtainEnabled(true);
        dateWheelLayout.setIndicatorEnabled(true);
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                String m, d;
                // Pads single digits so the text matches "yyyy-MM-dd". For example, month 3 and
                // day 7 become "03" and "07".
                m = month < 10 ? "0" + month : "" + month;
                d = day < 10 ? "0" + day : "" + day;
                btStartDate.setText(year + "-" + m + "-" + d);
            }
        });
        picker.show();
    }

    // 选择结束日期
    public void btEndDateBtn(View view) {
        // Same picker setup as for the start date, but the result goes to the end-date button.
        DatePicker picker = new DatePicker(this);
        DateWheelLayout dateWheelLayout = picker.getWheelLayout();
        dateWheelLayout.setDateMode(0);
        dateWheelLayout.setDateFormatter(new UnitDateFormatter());
        dateWheelLayout.setRange(DateEntity.today(), DateEntity.monthOnFuture(3));
        dateWheelLayout.setCurtainEnabled(true);
        dateWheelLayout.setIndicatorEnabled(true);
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                String m, d;
                m = month < 10 ? "0" + month : "" + month;
                d = day < 10 ? "0" + day : "" + day;
                btEndDate.setText(year + "-" + m + "-" + d);
            }
        });
        picker.show();
    }

    public void onStartTime(View view) {
        TimePicker picker = new TimePicker(this);
        TimeWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setTimeMode(1);
        wheelLayout.setTimeFormatter(new UnitTimeFormatter());
        // The picker opens at the current time instead of a fixed default.
        wheelLayout.setDefaultValue(TimeEntity.now());
        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                String h,m;
                // Pads to two digits and drops the seconds. For example, hour 9 and minute 5 give
                // "09:05"; notice() later appends ":00".
                h = hour<10?"0"+hour:""+hour;
                m = minute<10?"0"+minute:""+minute;
                btStartTime.setText(h+":"+m);
            }
        });
        picker.show();
    }

    public void onEndTime(View view) {
        // Same setup as onStartTime, but the result goes to the end-time button.
        TimePicker picker = new TimePicker(this);
        TimeWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setTimeMode(1);
        wheelLayout.setTimeFormatter(new UnitTimeFormatter());
        wheelLayout.setDefaultValue(TimeEntity.now());
        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                String h,m;
                h = hour<10?"0"+hour:""+hour;
                m = minute<10?"0"+minute:""+minute;
                btEndTime.setText(h+":"+m);
            }
        });
        picker.show();
    }
}
