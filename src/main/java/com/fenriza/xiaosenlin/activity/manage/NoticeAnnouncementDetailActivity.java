/*
 * Provides a form for creating or editing one notice activity: name, an uploaded image, content,
 * start and end dates, and a reminder type. When the intent's "status" extra is "update", the
 * record with the intent's "id" is fetched and its values fill the form. Otherwise the form starts
 * empty. The "add image" tap checks the storage permission, then picks and previews a gallery
 * image and uploads it. The server path that comes back is kept in imgurl. Saving checks every
 * field, builds a NoticeActivityDO and sends it to the add or update call. On server code 200 the
 * activity returns RESULT_OK and closes.
 */
package com.fenriza.xiaosenlin.activity.manage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.fenriza.xiaosenlin.BaseActivity;
import com.fenriza.xiaosenlin.R;
import com.fenriza.xiaosenlin.interfaces.OnHttpResponseUserListener;
import com.fenriza.xiaosenlin.manager.FileUploadManager;
import com.fenriza.xiaosenlin.manager.NoticeActivityManager;
import com.fenriza.xiaosenlin.model.NoticeActivityDO;
import com.fenriza.xiaosenlin.util.DateTimeUtil;
import com.fenriza.xiaosenlin.util.GlideEngine;
import com.fenriza.xiaosenlin.util.Log;
import com.fenriza.xiaosenlin.util.PopupWindow.PicEmpowerPopupOption;
import com.fenriza.xiaosenlin.util.ToastUtil;

import java.util.ArrayList;

public class NoticeAnnouncementDetailActivity extends BaseActivity {
    private static final String TAG = "NoticeAnnouncementDetailActivity";
    /**
     * Request code for the storage permission; onRequestPermissionsResult only reacts to results
     * carrying this value.
     */
    private static Integer REQUEST_CODE = 100;
    private TextView etName;
    private ImageView ivUrlImg;
    private TextView etContent;
    private Button btStartTime;
    private Button btEndTime;
    private TextView tvType;
    private TextView tv_add;
    private Button btSaveNotice;
    /**
     * Reminder type code sent to the server: "1", "2" or "3". The detail load or the option picker
     * sets it; the label shown in tvType is kept separately.
     */
    private String type = "";
    /**
     * Server path of the uploaded image, not the local file. It is set only by a successful upload
     * or by the detail load, and notice() refuses to save while it is empty.
     */
    private String imgurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_announcement_detail);
        setTitle("通知活动详情");
        init();
        initData();
    }

    private void init() {
        setBackground(R.color.white);
        etName = findViewById(R.id.etName);
        ivUrlImg = findViewById(R.id.ivUrlImg);
        etContent = findViewById(R.id.etContent);
        btStartTime = findViewById(R.id.btStartTime);
        btEndTime = findViewById(R.id.btEndTime);
        tvType = findViewById(R.id.tvType);
        tv_add = findViewById(R.id.tv_add);
        btSaveNotice = findViewById(R.id.btSaveNotice);

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With read permission already granted, the gallery opens at once; otherwise an
                // explanation popup runs first and may request the permission.
                if (ContextCompat.checkSelfPermission(NoticeAnnouncementDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    photoAndAll(ivUrlImg);
                } else {
                    getLoginPopupInfo();
                }
            }
        });

        btSaveNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notice();
            }
        });
    }

    private void initData() {
        // Only the "update" status loads existing data; any other status leaves the form blank for
        // a new record.
        if (getIntent().getStringExtra("status").equals("update")) {
            getAnnouncementDetail();
        }

    }

    /**
     * Checks the fields in form order and stops at the first empty one, showing a toast for that
     * field only. Then it copies the form into a NoticeActivityDO and dispatches by the intent's
     * "status" extra.
     */
    private void notice() {
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtil.showToast(this, "活动名称不能为空");
            return;
        }
        // The image check uses imgurl rather than the ImageView, so a previewed image whose upload
        // has not yet succeeded still blocks saving.
        if (TextUtils.isEmpty(imgurl)) {
            ToastUtil.showToast(this, "弹框图片不能为空");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText())) {
            ToastUtil.showToast(this, "活动方案不能为空");
            return;
        }
        if (TextUtils.isEmpty(btStartTime.getText())) {
            ToastUtil.showToast(this, "开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(btEndTime.getText())) {
            ToastUtil.showToast(this, "结束时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvType.getText())) {
            ToastUtil.showToast(this, "提醒方式不能为空");
            return;
        }
        String status = getIntent().getStringExtra("status");
        NoticeActivityDO noticeActivityDO = new NoticeActivityDO();
        noticeActivityDO.setContent(etContent.getText().toString());
        noticeActivityDO.setName(etName.getText().toString());
        noticeActivityDO.setUrlImg(imgurl);
        // The text is parsed with "yyyy-MM-dd", the same pattern the date pickers write and the
        // detail load formats with, so the two sides stay in step.
        noticeActivityDO.setStartTime(DateTimeUtil.transformStringToDate(btStartTime.getText().toString(), "yyyy-MM-dd"));
        noticeActivityDO.setEndTime(DateTimeUtil.transformStringToDate(btEndTime.getText().toString(), "yyyy-MM-dd"));
        noticeActivityDO.setType(type);
        if (status.equals("update")) {
            // Update sends the id from the intent, falling back to 0 when the extra is absent.
            noticeActivityDO.setId(getIntent().getIntExtra("id", 0));
            updateNotice(noticeActivityDO);
        } else {
            addNotice(noticeActivityDO);
        }
    }

    /**
     * Posts a new record. On a response whose "code" field parses to 200, it toasts, sets
     * RESULT_OK with an intent and finishes, which lets the list screen reload. Any other code
     * shows the server's "msg" text.
     */
    private void addNotice(NoticeActivityDO noticeActivityDO) {
        NoticeActivityManager.addNoticeActivity(noticeActivityDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int statusCode, String resultStrJsonStr) {
                JSONObject jsonObject = JSON.parseObject(resultStrJsonStr);
                int code;
                code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 200) {
                    ToastUtil.showToast(NoticeAnnouncementDetailActivity.this, "保存成功");
                    Intent intent = new Intent(getApplicationContext(), NoticeAnnouncementActivity.class);
                    // The result intent carries data, so a caller that checks for non-null data
                    // along with RESULT_OK also treats this as a success.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    String msg = jsonObject.getString("msg");
                    ToastUtil.showToast(NoticeAnnouncementDetailActivity.this, msg);
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }

    /**
     * Same response handling as addNotice, but the record sent already carries the id, and the
     * update call is made instead.
     */
    private void updateNotice(NoticeActivityDO noticeActivityDO) {
        NoticeActivityManager.updateNoticeActivity(noticeActivityDO, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int statusCode, String resultStrJsonStr) {
                JSONObject jsonObject = JSON.parseObject(resultStrJsonStr);
                int code;
                code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 200) {
                    ToastUtil.showToast(NoticeAnnouncementDetailActivity.this, "保存成功");
                    Intent intent = new Intent(getApplicationContext(), NoticeAnnouncementActivity.class);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    String msg = jsonObject.getString("msg");
                    ToastUtil.showToast(NoticeAnnouncementDetailActivity.this, msg);
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }

    /**
     * Fetches one record by the intent's "id" and parses the response's "data" field into a
     * NoticeActivityDO. If parsing yields null, an empty object is used instead. The form is then
     * filled on the UI thread.
     */
    private void getAnnouncementDetail() {
        NoticeActivityManager.getNoticeActivityDetail(0, getIntent().getIntExtra("id", 0), new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int statusCode, String resultStrJsonStr) {
                System.out.println("查询官方通知详情=========" + resultStrJsonStr);
                try {
                    // 解析服务器返回的解析对象转换为我们的目标对象
                    JSONObject jsonObject = JSON.parseObject(resultStrJsonStr);
                    String dataJson = jsonObject.getString("data");
                    NoticeActivityDO result = com.fenriza.xiaosenlin.util.JSON.parseObject(dataJson, NoticeActivityDO.class);
                    final NoticeActivityDO ts;
                    if (result != null) {
                        ts = result;
                    } else {
                        ts = new NoticeActivityDO();
                    }
                    // The HTTP callback may run off the main thread, so all view updates and the
                    // shared-state writes go through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "code: ");
                            etName.setText(ts.getName());
                            Glide.with(getApplicationContext()).load("http://www.server.example" + ts.getUrlImg()).into(ivUrlImg);
                            etContent.setText(ts.getContent());
                            btStartTime.setText(DateTimeUtil.format(ts.getStartTime(), "yyyy-MM-dd"));
                            btEndTime.setText(DateTimeUtil.format(ts.getEndTime(), "yyyy-MM-dd"));
                            // Maps the stored code to the picker's labels: "1", "2" and "3" give
                            // the three options in picker order. Any other code leaves tvType
                            // unchanged.
                            if (ts.getType().equals("1")) {
                                tvType.setText("弹窗+官方通知");
                            } else if (ts.getType().equals("2")) {
                                tvType.setText("仅弹窗");
                            }
                            if (ts.getType().equals("3")) {
                                tvType.setText("仅官方通知");
                            }
                            // Copying type and imgurl lets an edited record be saved again without
                            // re-picking the reminder or re-uploading the image.
                            type = ts.getType();
                            imgurl = ts.getUrlImg();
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
     * 提醒方式
     */
    public void typeChoose(View view) {
        // Offers the three reminder labels. The zero-based position becomes the code, so picking
        // the second label (position 1) stores type "2", the same mapping the detail load reads
        // back.
        OptionPicker picker = new OptionPicker(this);
        picker.setData("弹窗+官方通知", "仅弹窗", "仅官方通知");
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                System.out.println("position=====" + position);
                type = position + 1 + "";
                tvType.setText(String.valueOf(item));
            }
        });
        picker.show();
    }

    /**
     * 从相册选择图片
     */
    private void photoAndAll(ImageView imageView) {
        // Opens the gallery for a single image. The first result is shown at once from getPath,
        // and its getRealPath file is passed to the upload.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        Log.e("leo", "图片路径" + list.get(0).getPath());
                        Log.e("leo", "绝对路径" + list.get(0).getRealPath());
                        Glide.with(NoticeAnnouncementDetailActivity.this).load(list.get(0).getPath()).into(imageView);
                        imageUpLoad(list.get(0).getRealPath());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
    /**
     * 上传图片
     */
    public void imageUpLoad(String fileUrl) {
        // Uploads the file at the given path. On code 200 the response's "data" string becomes
        // imgurl, which notice() later sends. Any other code shows a generic service-error toast
        // and leaves imgurl as it was.
        FileUploadManager.fileUpload(fileUrl, 0, new OnHttpResponseUserListener() {
            @Override
            public void onHttpSuccess(int requestCode, int statusCode, String resultData) {
                System.out.println("resultData===========" + resultData);
                JSONObject jsonObject = JSON.parseObject(resultData);
                int code;
                code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 200) {
                    imgurl = jsonObject.getString("data");
                } else {
                    ToastUtil.showToast(NoticeAnnouncementDetailActivity.this, "服务异常，请稍后再试");
                }
            }

            @Override
            public void onHttpError(int requestCode, Exception error) {

            }
        });
    }
    //开始时间
    public void taskStartDateBtn(View view) {
        // Year-month-day wheel bounded from DateEntity.today() to three months ahead. The picked
        // date is written into the button text, which notice() later parses.
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        wheelLayout.setRange(DateEntity.today(), DateEntity.monthOnFuture(3));
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setIndicatorEnabled(true);
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                String monthOfYear;
                String dayOfMonth;
                // Zero-pads month and day to two digits so the text matches "yyyy-MM-dd". For
                // example, month 3 and day 7 become "03" and "07".
                if (month < 10) {
                    monthOfYear = "0" + month + "";
                } else {
                    monthOfYear = month + "";
                }
                if (day < 10) {
                    dayOfMonth = "0" + day + "";
                } else {
                    dayOfMonth = day + "";
                }
                btStartTime.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
            }
        });
        picker.show();
    }
    //结束时间
    public void taskEndDateBtn(View view) {
        // Same picker and padding as the start date, but writes to btEndTime. No check compares it
        // against the start date.
        DatePicker picker = new DatePicker(this);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        wheelLayout.setDateFormatter(new UnitDateFormatter());
        wheelLayout.setRange(DateEntity.today(), DateEntity.monthOnFuture(3));
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setIndicatorEnabled(true);
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                String monthOfYear;
                String dayOfMonth;
                if (month < 10) {
                    monthOfYear = "0" + month + "";
                } else {
                    monthOfYear = month + "";
                }
                if (day < 10) {
                    dayOfMonth = "0" + day + "";
                } else {
                    dayOfMonth = day + "";
                }
                btEndTime.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
            }
        });
        picker.show();
    }

    /**
     * Shows an explanation popup before asking for storage access. Only a positive choice (yesno
     * true) triggers the system permission request.
     */
    private void getLoginPopupInfo() {
        PicEmpowerPopupOption loginPopupOption = new PicEmpowerPopupOption(this, new PicEmpowerPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(boolean yesno) {
                if (yesno) {
                    ActivityCompat.requestPermissions(NoticeAnnouncementDetailActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
                }
            }
        });
        loginPopupOption.setColors();
        loginPopupOption.showPopupWindow();
    }

    /**
     * 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The gallery opens only for this screen's request code, and only when the first
        // permission result is granted. A denial does nothing further.
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoAndAll(ivUrlImg);
            }
        }
    }
}
